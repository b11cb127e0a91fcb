/*
 * Holds one field validation failure, naming the object, the field and the error key. Instances
 * are filled from the server's error body and read through the getters.
 */
package com.zalvario.wama.model;

import java.io.Serializable;

/**
 * One failed field validation inside an ErrorDTO, e.g. { "objectName": "location", "field":
 * "code", "message": "NoSpaces" }.
 */
public class FieldErrorDTO implements Serializable {

    private String objectName;

    private String field;

    private String message;

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
