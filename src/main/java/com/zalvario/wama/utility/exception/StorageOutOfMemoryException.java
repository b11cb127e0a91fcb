/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package com.zalvario.wama.utility.exception;

public class StorageOutOfMemoryException extends Exception {
    public StorageOutOfMemoryException(String s) {
        super(s);
    }
}
