package com.zalvario.wama.model;

/**
 * Per-user settings kept by the server apart from the account; the app sends only the Firebase
 * messaging token.
 */
public class UserInfo {

    private String firebaseToken;

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }
}
