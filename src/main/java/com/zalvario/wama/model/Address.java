/*
 * Address record that can pass between Android components as a Parcel and can be flattened into
 * one search string. Identity rests on the id alone, so two copies with different text but the
 * same id are equal. writeToParcel and CREATOR must handle fields in the same order, and Boolean
 * flags lose their null state on the way, coming back false.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.springframework.util.StringUtils;

/**
 * Physical address.
 */
public class Address implements Parcelable {

    private Long id;
    private String line1;
    private String line2;
    private String line3;
    private String taxRegistrationNumber;
    private String phone1;
    private String phone2;
    private String email;
    private String city;
    private String postcode;
    private String longitude;
    private String latitude;
    private Boolean defaultAddress;
    private Boolean deliveryAddress;
    private Boolean paymentAddress;
    private Boolean historical;

    private Country country;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getTaxRegistrationNumber() {
        return taxRegistrationNumber;
    }

    public void setTaxRegistrationNumber(String taxRegistrationNumber) {
        this.taxRegistrationNumber = taxRegistrationNumber;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Boolean getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(Boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public Boolean getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Boolean deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Boolean getPaymentAddress() {
        return paymentAddress;
    }

    public void setPaymentAddress(Boolean paymentAddress) {
        this.paymentAddress = paymentAddress;
    }

    public Boolean getHistorical() {
        return historical;
    }

    public void setHistorical(Boolean historical) {
        this.historical = historical;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    /**
     * Two distinct instances are equal only when both ids are non-null and the same, so an address
     * without an id equals nothing but itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Address address = (Address) o;

        return address.getId() != null && address.getId().equals(id);

    }

    /**
     * Depends only on id, matching equals; every address with a null id hashes to 31.
     */
    @Override
    public int hashCode() {
        return 31 + (id == null ? 0 : id.hashCode());
    }

    /**
     * Lists every field except country.
     */
    @Override
    public String toString() {
        return "Address{" +
                "id=" + id +
                ", line1='" + line1 + '\'' +
                ", line2='" + line2 + '\'' +
                ", line3='" + line3 + '\'' +
                ", taxRegistrationNumber='" + taxRegistrationNumber + '\'' +
                ", phone1='" + phone1 + '\'' +
                ", phone2='" + phone2 + '\'' +
                ", email='" + email + '\'' +
                ", city='" + city + '\'' +
                ", postcode='" + postcode + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", defaultAddress='" + defaultAddress + '\'' +
                ", deliveryAddress='" + deliveryAddress + '\'' +
                ", paymentAddress='" + paymentAddress + '\'' +
                ", historical='" + historical + '\'' +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must take the same position in
     * both.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        public Address createFromParcel(Parcel in) {
            Address address = new Address();

            // id comes back null when it was null on writing.
            address.setId((Long) in.readValue(Long.class.getClassLoader()));
            address.setLine1(in.readString());
            address.setLine2(in.readString());
            address.setLine3(in.readString());
            address.setTaxRegistrationNumber(in.readString());
            address.setPhone1(in.readString());
            address.setPhone2(in.readString());
            address.setEmail(in.readString());
            address.setCity(in.readString());
            address.setPostcode(in.readString());
            address.setLongitude(in.readString());
            address.setLatitude(in.readString());
            // Each flag was written as one byte, 1 only for true, so a null flag is read back as
            // false rather than null.
            address.setDefaultAddress(in.readByte() != 0);
            address.setDeliveryAddress(in.readByte() != 0);
            address.setPaymentAddress(in.readByte() != 0);
            address.setHistorical(in.readByte() != 0);
            // The country is nested as its own Parcelable and needs its class loader to be
            // rebuilt.
            address.setCountry((Country) in.readParcelable(Country.class.getClassLoader()));

            return address;
        }

        // Required by Parcelable for creating typed arrays of addresses.
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // id may be null, for an address the server has not yet saved.
        out.writeValue(id);
        out.writeString(line1);
        out.writeString(line2);
        out.writeString(line3);
        out.writeString(taxRegistrationNumber);
        out.writeString(phone1);
        out.writeString(phone2);
        out.writeString(email);
        out.writeString(city);
        out.writeString(postcode);
        out.writeString(longitude);
        out.writeString(latitude);
        // Null and false both become 0, so the reader cannot tell them apart.
        out.writeByte((byte) (defaultAddress != null && defaultAddress ? 1 : 0));
        out.writeByte((byte) (deliveryAddress != null && deliveryAddress ? 1 : 0));
        out.writeByte((byte) (paymentAddress != null && paymentAddress ? 1 : 0));
        out.writeByte((byte) (historical != null && historical ? 1 : 0));
        // The flags passed in are forwarded, so the country is written under the same rules.
        out.writeParcelable(country, i);
    }

    /**
     * Joins the non-blank parts in the order line1, line2, line3, postcode, city, country name,
     * each followed by a space. For line1 "1 Main St", postcode "12345" and city "Springfield" the
     * result is "1 Main St 12345 Springfield ", with the trailing space kept.
     */
    public String getAddressStringForLookup() {
        StringBuilder addressTextBuilder = new StringBuilder();

        // StringUtils.hasText skips null, empty and whitespace-only parts, so blank lines leave no
        // double spaces.
        if (StringUtils.hasText(line1)) {
            addressTextBuilder.append(line1 + " ");
        }

        if (StringUtils.hasText(line2)) {
            addressTextBuilder.append(line2 + " ");
        }

        if (StringUtils.hasText(line3)) {
            addressTextBuilder.append(line3 + " ");
        }

        if (StringUtils.hasText(postcode)) {
            addressTextBuilder.append(postcode + " ");
        }

        if (StringUtils.hasText(city)) {
            addressTextBuilder.append(city + " ");
        }

        // The country name is appended whenever a country is set, without the blank check the
        // other parts get.
        if (country != null) {
            addressTextBuilder.append(country.getName() + " ");
        }

        return addressTextBuilder.toString();
    }
}
