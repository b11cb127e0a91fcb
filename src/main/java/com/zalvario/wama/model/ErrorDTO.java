package com.zalvario.wama.model;

import java.io.Serializable;
import java.util.List;

/**
 * Validation error body, e.g. { "message": "error.validation", "fieldErrors": [ ... ] }. The
 * field errors keep the server's order, so the first one is the one reported.
 */
public class ErrorDTO implements Serializable {

    private String message;

    private List<FieldErrorDTO> fieldErrors;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<FieldErrorDTO> getFieldErrors() {
        return fieldErrors;
    }

    public void setFieldErrors(List<FieldErrorDTO> fieldErrors) {
        this.fieldErrors = fieldErrors;
    }
}
