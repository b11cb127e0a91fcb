package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country as the server and the local country list hold it: id, ISO 3166 alpha-2 code (e.g.
 * "IT") and name. Spinners show it through toString, so that returns the name.
 */
public class Country implements Parcelable {

    private Long id;

    private String code;

    private String name;

    public Country() {
    }

    protected Country(Parcel in) {
        // 0 means a null id, 1 means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        code = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(code);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The ISO code identifies a country, so a country read from the server matches the same
     * country from another response or from the local list. Without a code only the same object
     * is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Country other = (Country) o;
        return code != null && code.equalsIgnoreCase(other.code);
    }

    @Override
    public int hashCode() {
        return code == null ? 0 : code.toUpperCase().hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
