package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A shop or warehouse of the company. The user works in one point of sale at a time; its
 * currencies are the ones prices can be given in. Spinners show it through toString (the name).
 */
public class PointOfSale implements Parcelable {

    private Long id;

    private String name;

    private String code;

    private Address address;

    private Company company;

    private Set<Currency> currencies;

    public PointOfSale() {
    }

    protected PointOfSale(Parcel in) {
        // 0 means a null id, 1 means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
        code = in.readString();
        address = in.readParcelable(Address.class.getClassLoader());
        company = in.readParcelable(Company.class.getClassLoader());
        // A null set was written as a null list and comes back null.
        List<Currency> currencyList = in.readArrayList(Currency.class.getClassLoader());
        currencies = currencyList == null ? null : new LinkedHashSet<>(currencyList);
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
        dest.writeString(code);
        dest.writeParcelable(address, flags);
        dest.writeParcelable(company, flags);
        dest.writeList(currencies == null ? null : new ArrayList<>(currencies));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PointOfSale> CREATOR = new Creator<PointOfSale>() {
        @Override
        public PointOfSale createFromParcel(Parcel in) {
            return new PointOfSale(in);
        }

        @Override
        public PointOfSale[] newArray(int size) {
            return new PointOfSale[size];
        }
    };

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Set<Currency> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(Set<Currency> currencies) {
        this.currencies = currencies;
    }

    /**
     * Identity is the id alone; two points of sale with null ids are equal only when they are the
     * same object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PointOfSale other = (PointOfSale) o;
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return 31 + (id == null ? 0 : id.hashCode());
    }

    @Override
    public String toString() {
        return name;
    }
}
