/*
 * Holds one supplier as a mutable bean for lists and spinners and passes it between Android
 * components as a Parcelable. Equality and hashing come from the id alone, so a supplier read back
 * from the server matches a stored one with the same id even if its other fields differ. A
 * name-only placeholder has no id and so matches nothing but itself. The parcel constructor and
 * writeToParcel share one field order.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * A supplier of a point of sale: {"id", "name", "code", "otherInfo", "priority", "address",
 * "pointOfSale", "timeCreated", "timeModified", "productQuantity"}. Priority 0 marks the default
 * supplier; productQuantity is the stock bought from it (in a product's supplier list, of that
 * product). Suppliers are equal when their ids are; the "select" placeholder has no id.
 */
public class Supplier implements Parcelable {

    private Long id;
    private String name;
    private String code;
    private String otherInfo;
    private Address address;
    /**
     * Boxed Integer, so a supplier without a priority holds null; writeValue and readValue keep
     * that null.
     */
    private Integer priority;
    private PointOfSale pointOfSale;
    private String timeCreated;
    private String timeModified;
    /**
     * No setter exists; within this class only the parcel constructor fills it.
     */
    private BigDecimal productQuantity;

    public Supplier() {
    }

    /**
     * A placeholder item for spinners, carrying only a name.
     */
    public Supplier(String name) {
        // The id stays null, so this placeholder equals only itself and never matches a real
        // supplier when a spinner selection is looked up.
        this.name = name;
    }

    /**
     * Reads fields in the same order and with the same Parcel methods as writeToParcel; both must
     * change together.
     */
    protected Supplier(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        code = in.readString();
        otherInfo = in.readString();
        address = in.readParcelable(Address.class.getClassLoader());
        priority = (Integer) in.readValue(Integer.class.getClassLoader());
        pointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
        timeCreated = in.readString();
        timeModified = in.readString();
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

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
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
        if (!(o instanceof Supplier)) {
            return false;
        }
        Supplier other = (Supplier) o;
        // Two suppliers with id 7 are equal whatever their names; two placeholders named "Select"
        // are not, because both ids are null.
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id; equal suppliers always share a non-null id, so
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
        // Keep this order matched with the Parcel constructor.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(otherInfo);
        dest.writeParcelable(address, flags);
        dest.writeValue(priority);
        dest.writeParcelable(pointOfSale, flags);
        dest.writeString(timeCreated);
        dest.writeString(timeModified);
        dest.writeSerializable(productQuantity);
    }

    /**
     * Parcelable requires this static field; Android uses it to rebuild suppliers from a parcel.
     */
    public static final Creator<Supplier> CREATOR = new Creator<Supplier>() {
        @Override
        public Supplier createFromParcel(Parcel in) {
            return new Supplier(in);
        }

        @Override
        public Supplier[] newArray(int size) {
            return new Supplier[size];
        }
    };
}
