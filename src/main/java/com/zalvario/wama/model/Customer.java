/*
 * Holds a customer with its point of sale and addresses and parcels it between Android components.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them. The
 * nullable id and birth date are each preceded by a flag byte. The address set travels as a list
 * and is rebuilt as a HashSet. equals compares the fields a list row shows, and getFullName builds
 * the display name from name and surname.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * A customer of a point of sale, with its addresses (the first one is the one shown in lists).
 */
public class Customer implements Parcelable {

    private Long id;

    private String name;

    private String surname;

    private Date dateOfBirth;

    private PointOfSale pointOfSale;

    private Set<Address> addresses;

    private String timeCreated;

    /**
     * Compared in equals and hashCode, so a customer whose modification time differs counts as
     * changed even when the other fields match.
     */
    private String timeModified;

    public Customer() {
    }

    protected Customer(Parcel in) {
        // 0 means a null id, 1 means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
        surname = in.readString();
        // The birth date travels as epoch millis behind the same null flag.
        if (in.readByte() == 0) {
            dateOfBirth = null;
        } else {
            dateOfBirth = new Date(in.readLong());
        }
        pointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
        // The Address class loader lets the list's parcelables be recreated; a null written list
        // reads back as null, kept distinct from an empty set.
        List<Address> addressList = in.readArrayList(Address.class.getClassLoader());
        // HashSet collapses addresses that Address.equals judges equal into one entry.
        addresses = addressList == null ? null : new HashSet<>(addressList);
        timeCreated = in.readString();
        timeModified = in.readString();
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
        dest.writeString(surname);
        if (dateOfBirth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dateOfBirth.getTime());
        }
        dest.writeParcelable(pointOfSale, flags);
        // Parcel writes lists rather than sets, so the set is copied to an ArrayList; null is
        // passed straight through and read back as null.
        dest.writeList(addresses == null ? null : new ArrayList<>(addresses));
        dest.writeString(timeCreated);
        dest.writeString(timeModified);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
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

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * Name and surname, each trimmed, joined by one space; a missing part is left out, so only a
     * name gives just the name and neither gives "".
     */
    public String getFullName() {
        StringBuilder fullName = new StringBuilder();
        // Blank parts are skipped before trimming and joining, e.g. name " Ann " and surname null
        // give "Ann", and name "" with surname "Lee" gives "Lee" with no leading space.
        if (name != null && !name.trim().isEmpty()) {
            fullName.append(name.trim());
        }
        if (surname != null && !surname.trim().isEmpty()) {
            // The space is added only when a name is already in the builder, so there is never a
            // leading or doubled space.
            if (fullName.length() > 0) {
                fullName.append(' ');
            }
            fullName.append(surname.trim());
        }
        return fullName.toString();
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public PointOfSale getPointOfSale() {
        return pointOfSale;
    }

    public void setPointOfSale(PointOfSale pointOfSale) {
        this.pointOfSale = pointOfSale;
    }

    public Set<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(Set<Address> addresses) {
        this.addresses = addresses;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public String getTimeModified() {
        return timeModified;
    }

    /**
     * Compares what a customer row shows, so the paged list rebinds a row whose customer was
     * edited (same id, new name, birth date, addresses or modification time).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Customer other = (Customer) o;
        // Addresses compare as sets, so their order plays no part; timeCreated and pointOfSale are
        // left out.
        return Objects.equals(id, other.id)
                && Objects.equals(name, other.name)
                && Objects.equals(surname, other.surname)
                && Objects.equals(dateOfBirth, other.dateOfBirth)
                && Objects.equals(timeModified, other.timeModified)
                && Objects.equals(addresses, other.addresses);
    }

    @Override
    public int hashCode() {
        // Uses a subset of the fields equals checks (addresses are left out), so equal customers
        // still always share a hash.
        return Objects.hash(id, name, surname, dateOfBirth, timeModified);
    }
}
