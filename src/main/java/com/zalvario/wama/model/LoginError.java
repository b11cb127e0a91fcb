package com.zalvario.wama.model;

/**
 * Error body of a refused OAuth2 token request, e.g.
 * { "error": "invalid_grant", "error_description": "Bad credentials" }. The field names follow
 * the JSON keys, so Gson fills them as they are.
 */
public class LoginError {

    private String error;

    private String error_description;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }
}
