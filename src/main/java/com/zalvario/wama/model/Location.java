/*
 * Holds a storage location and parcels it, together with its point of sale, between Android
 * components. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Boxed numbers go through readValue and writeValue so nulls survive, and productQuantity travels
 * as a Serializable BigDecimal. equals and hashCode use only id, and toString gives the text
 * spinners and autocomplete lists show.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * A storage location of a point of sale: {"id", "name", "code", "latitude", "longitude",
 * "priority", "pointOfSale", "timeCreated", "timeModified", "productQuantity"}. Priority 0 marks
 * the default location; productQuantity is the stock held there (in a product's location list,
 * of that product). Locations are equal when their ids are.
 */
public class Location implements Parcelable {

    private Long id;
    private String name;
    private String code;
    /**
     * Latitude and longitude are kept as text and not parsed in this class.
     */
    private String latitude;
    private String longitude;
    /**
     * Boxed so a missing priority stays null rather than becoming 0, which would mark the location
     * as the default.
     */
    private Integer priority;
    private PointOfSale pointOfSale;
    private String timeCreated;
    private String timeModified;
    /**
     * BigDecimal keeps fractional stock exact, e.g. 2.5 stays 2.5 with no binary rounding.
     */
    private BigDecimal productQuantity;

    public Location() {
    }

    protected Location(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        code = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        priority = (Integer) in.readValue(Integer.class.getClassLoader());
        // The nested point of sale is parcelled in full; writeParcelable writes a null marker, so
        // a location without one reads back with null.
        pointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
        timeCreated = in.readString();
        timeModified = in.readString();
        // readSerializable returns null when null was written; the cast must match the BigDecimal
        // written last in writeToParcel.
        productQuantity = (BigDecimal) in.readSerializable();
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public PointOfSale getPointOfSale() {
        return pointOfSale;
    }

    public void setPointOfSale(PointOfSale pointOfSale) {
        this.pointOfSale = pointOfSale;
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

    public BigDecimal getProductQuantity() {
        return productQuantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Location)) {
            return false;
        }
        Location other = (Location) o;
        // A null id is never equal to anything but the same object, so unsaved locations never
        // match each other.
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null id, consistent with equals because id-less locations are never equal
        // to each other.
        return Objects.hashCode(id);
    }

    /**
     * Spinner and autocomplete text.
     */
    @Override
    public String toString() {
        // A null name becomes "", so spinners and autocomplete never show the text "null".
        return name != null ? name : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; the boxed id and priority use
        // writeValue so null survives.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeValue(priority);
        dest.writeParcelable(pointOfSale, flags);
        dest.writeString(timeCreated);
        dest.writeString(timeModified);
        dest.writeSerializable(productQuantity);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
