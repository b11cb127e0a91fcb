package com.zalvario.wama.model;

/**
 * Body of a message sent to support: the sender's email and the message text.
 */
public class ContactRequest {

    private String email;

    private String message;

    public ContactRequest(String email, String message) {
        this.email = email;
        this.message = message;
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }
}
