/*
 * Holds one contact's name, phone, email and postal address parts as plain mutable fields. Only
 * some fields have getters, and hasAddress is the only shown code that reads several of the
 * address fields, including the ones without a getter.
 */
package com.zalvario.wama.dto;

/**
 * A contact picked from the phone's address book: name, first phone number, first email and
 * first postal address.
 */
public class Contact {

    private String givenName;

    private String middleName;

    private String familyName;

    private String contactNumber;

    /**
     * An int field holds 0 until setContactType is called.
     */
    private int contactType;

    private String emailId;

    private String poBox;

    private String street;

    private String neighborhood;

    private String city;

    private String state;

    private String zipcode;

    private String country;

    private String formattedAddress;

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    /**
     * True when the contact has any postal address part.
     */
    public boolean hasAddress() {
        // The check covers eight address fields, so any single non-blank part is enough; for
        // example, only a city gives true, while only a street of "  " gives false.
        return hasText(poBox) || hasText(street) || hasText(neighborhood) || hasText(city)
                || hasText(state) || hasText(zipcode) || hasText(country) || hasText(formattedAddress);
    }

    private static boolean hasText(String value) {
        // trim() removes leading and trailing characters up to the space character, so null, empty
        // and whitespace-only values all count as having no text.
        return value != null && !value.trim().isEmpty();
    }
}
