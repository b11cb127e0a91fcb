/*
 * Holds one named custom field of a product and parcels it. The Parcel constructor reads id, name
 * and value in the order writeToParcel writes them, and CREATOR builds instances through that
 * constructor.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named free-text field of a product, sent as {"id", "name", "value"}.
 */
public class CustomField implements Parcelable {

    private Long id;
    private String name;
    private String value;

    public CustomField() {
    }

    protected CustomField(Parcel in) {
        // readValue pairs with writeValue, which tags the type, so a null id comes back as null
        // rather than 0.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        value = in.readString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(value);
    }

    public static final Creator<CustomField> CREATOR = new Creator<CustomField>() {
        @Override
        public CustomField createFromParcel(Parcel in) {
            return new CustomField(in);
        }

        @Override
        public CustomField[] newArray(int size) {
            return new CustomField[size];
        }
    };
}
