package com.zalvario.wama.model;

/**
 * The signed-in user's name and photo as kept in the shared preferences.
 */
public class User {

    private String login;

    private String firstName;

    private String lastName;

    private String photo;

    public void setLogin(String login) {
        this.login = login;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
