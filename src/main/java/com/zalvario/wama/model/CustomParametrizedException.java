package com.zalvario.wama.model;

import java.io.Serializable;

/**
 * Error body the server sends for a parametrized error: a translation key in message and the
 * values to format it with in params, e.g. { "message": "wamaApp.lotNumber.error.notEnough",
 * "params": ["LOT-1"] }. Parsed with Gson, so it is a plain holder and not a Throwable.
 */
public class CustomParametrizedException implements Serializable {

    private String message;

    private String[] params;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String[] getParams() {
        return params;
    }

    public void setParams(String[] params) {
        this.params = params;
    }
}
