package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The company owning the points of sale: its address and whether lot numbers and expiry dates
 * are tracked.
 */
public class Company implements Parcelable {

    // id and name are not read by the app; they are kept so a company sent back to the server
    // (inside its point of sale) keeps them.
    private Long id;

    private String name;

    private Address address;

    private Boolean lotNumbers;

    private Boolean expiryDates;

    public Company() {
    }

    protected Company(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
        address = in.readParcelable(Address.class.getClassLoader());
        // 0 = null, 1 = true, 2 = false
        byte tmpLotNumbers = in.readByte();
        lotNumbers = tmpLotNumbers == 0 ? null : tmpLotNumbers == 1;
        byte tmpExpiryDates = in.readByte();
        expiryDates = tmpExpiryDates == 0 ? null : tmpExpiryDates == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
        dest.writeParcelable(address, flags);
        dest.writeByte((byte) (lotNumbers == null ? 0 : lotNumbers ? 1 : 2));
        dest.writeByte((byte) (expiryDates == null ? 0 : expiryDates ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Boolean getLotNumbers() {
        return lotNumbers;
    }

    public void setLotNumbers(Boolean lotNumbers) {
        this.lotNumbers = lotNumbers;
    }

    public Boolean getExpiryDates() {
        return expiryDates;
    }

    public void setExpiryDates(Boolean expiryDates) {
        this.expiryDates = expiryDates;
    }
}
