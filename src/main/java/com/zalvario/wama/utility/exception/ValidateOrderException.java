/*
 * Checked exception built from either a message or an integer code; getCode returns 0 when the
 * message constructor was used.
 */
package com.zalvario.wama.utility.exception;

public class ValidateOrderException extends Exception {
    private int code;

    public ValidateOrderException(int code) {
        this.code = code;
    }

    public ValidateOrderException(String s) {
        super(s);
    }

    public int getCode() {
        return code;
    }

}
