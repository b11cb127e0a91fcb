package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A production lot: {"id", "name", "description", "closed"}. A lot typed by the user is sent with
 * a name and no id. Lots are equal when their ids are, whatever the subclass, so a stock entry's
 * lot finds its LotNumberDTO in a spinner list.
 */
public class LotNumber implements Parcelable {

    private Long id;
    private String name;
    private String description;
    private Boolean closed;

    public LotNumber(String name) {
        this.name = name;
    }

    public LotNumber(LotNumber lotNumber) {
        if (lotNumber != null) {
            this.id = lotNumber.getId();
            this.name = lotNumber.getName();
            this.description = lotNumber.getDescription();
            this.closed = lotNumber.isClosed();
        }
    }

    /**
     * Reads the fields in writeToParcel's order; subclasses read theirs after this.
     */
    protected LotNumber(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        closed = (Boolean) in.readValue(Boolean.class.getClassLoader());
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean isClosed() {
        return closed;
    }

    public void setClosed(Boolean closed) {
        this.closed = closed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LotNumber)) {
            return false;
        }
        LotNumber other = (LotNumber) o;
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    /**
     * Spinner text.
     */
    @Override
    public String toString() {
        return name != null ? name : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeValue(closed);
    }

    public static final Creator<LotNumber> CREATOR = new Creator<LotNumber>() {
        @Override
        public LotNumber createFromParcel(Parcel in) {
            return new LotNumber(in);
        }

        @Override
        public LotNumber[] newArray(int size) {
            return new LotNumber[size];
        }
    };
}
