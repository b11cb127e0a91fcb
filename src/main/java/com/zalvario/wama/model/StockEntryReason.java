/*
 * Holds one stock entry reason for display in a spinner, passes it between Android components as a
 * Parcelable, and takes equality and hashing from the id alone, so only saved reasons can match
 * each other.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Why stock was loaded or unloaded: {"id", "name"}. A reason typed by the user is sent with a
 * name and no id. Reasons are equal when their ids are.
 */
public class StockEntryReason implements Parcelable {

    private Long id;
    private String name;

    public StockEntryReason() {
    }

    /**
     * Leaves the id null, so this reason equals no other instance until an id is set.
     */
    public StockEntryReason(String name) {
        this.name = name;
    }

    /**
     * Reads id then name, the order writeToParcel writes them.
     */
    protected StockEntryReason(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StockEntryReason)) {
            return false;
        }
        StockEntryReason other = (StockEntryReason) o;
        // A null id makes a reason equal only to itself: two new StockEntryReason("Damaged") are
        // not equal though the names match, while two reasons with id 5 are equal whatever their
        // names.
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id; equal reasons always share a non-null id, so
        // their hash codes agree.
        return Objects.hashCode(id);
    }

    /**
     * Spinner text.
     */
    @Override
    public String toString() {
        // A null name shows as an empty string rather than the text "null".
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
    }

    public static final Creator<StockEntryReason> CREATOR = new Creator<StockEntryReason>() {
        @Override
        public StockEntryReason createFromParcel(Parcel in) {
            return new StockEntryReason(in);
        }

        @Override
        public StockEntryReason[] newArray(int size) {
            return new StockEntryReason[size];
        }
    };
}
