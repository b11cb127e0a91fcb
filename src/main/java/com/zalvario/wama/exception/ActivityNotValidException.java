/*
 * Checked exception signalling that an activity is not valid, created with or without a message.
 */
package com.zalvario.wama.exception;

public class ActivityNotValidException extends Exception {

    public ActivityNotValidException() {
        super();
    }

    public ActivityNotValidException(String message) {
        super(message);
    }

}
