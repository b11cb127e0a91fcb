/*
 * Holds a purchase order's id, codes, note, time strings, supplier, point of sale, status,
 * shipping address and an ordered set of entries. It meets the AbstractOrder contract by exposing
 * those entries through getOrderEntries, and it passes between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in step: the id with its presence flag, the
 * eight strings, supplier, point of sale and status, then the entry list and finally the shipping
 * address.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.springframework.util.CollectionUtils;

public class PurchaseOrder extends AbstractOrder implements Parcelable {

    private Long id;

    private String code;

    private String supplierCode;

    private String note;

    private String timeCreated;

    private String timeModified;

    private String timeExpectedDelivery;

    private String timeRequestedDelivery;

    private String timeClosed;

    private Supplier supplier;

    private PointOfSale pointOfSale;

    private PurchaseOrderStatus status;

    /**
     * Keeps entries in insertion order and drops an entry equal to one already present, as judged
     * by PurchaseOrderEntry's equals and hashCode; it starts empty but can become null.
     */
    private LinkedHashSet<PurchaseOrderEntry> entries = new LinkedHashSet<>();

    private Address shippingAddress;

    public PurchaseOrder() {
    }

    protected PurchaseOrder(Parcel in) {
        // Flag byte 0 means the id was null and no long follows; 1 means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        code = in.readString();
        supplierCode = in.readString();
        note = in.readString();
        timeCreated = in.readString();
        timeModified = in.readString();
        timeExpectedDelivery = in.readString();
        timeRequestedDelivery = in.readString();
        timeClosed = in.readString();
        supplier = in.readParcelable(Supplier.class.getClassLoader());
        pointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
        // Status is read as a Parcelable, so PurchaseOrderStatus must implement Parcelable and
        // expose a CREATOR.
        status = in.readParcelable(PurchaseOrderStatus.class.getClassLoader());
        // The entries come back as an ArrayList and are rebuilt into a LinkedHashSet in the order
        // written. Because the writer stores null for an empty set, entries can become null rather
        // than an empty set, so callers of getOrderEntries must handle null after unparcelling.
        ArrayList<PurchaseOrderEntry> purchaseOrderEntryList = in.readArrayList(PurchaseOrderEntry.class.getClassLoader());
        entries = (purchaseOrderEntryList == null) ? null : new LinkedHashSet<>(purchaseOrderEntryList);
        shippingAddress = in.readParcelable(Address.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeLong cannot carry null, so a presence byte comes first and the constructor
        // checks it before reading the long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(code);
        dest.writeString(supplierCode);
        dest.writeString(note);
        dest.writeString(timeCreated);
        dest.writeString(timeModified);
        dest.writeString(timeExpectedDelivery);
        dest.writeString(timeRequestedDelivery);
        dest.writeString(timeClosed);
        dest.writeParcelable(supplier, flags);
        dest.writeParcelable(pointOfSale, flags);
        dest.writeParcelable(status, flags);
        // The set is copied into an ArrayList in iteration order because Parcel.writeList takes a
        // List; a null or empty set is written as null.
        dest.writeList(!CollectionUtils.isEmpty(entries) ? new ArrayList<>(entries) : null);
        dest.writeParcelable(shippingAddress, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PurchaseOrder> CREATOR = new Creator<PurchaseOrder>() {
        @Override
        public PurchaseOrder createFromParcel(Parcel in) {
            return new PurchaseOrder(in);
        }

        @Override
        public PurchaseOrder[] newArray(int size) {
            return new PurchaseOrder[size];
        }
    };

    @Override
    public LinkedHashSet<PurchaseOrderEntry> getOrderEntries() {
        return entries;
    }

    /**
     * Stores the given set as it is; null is accepted and is later written to a parcel as null.
     */
    public void setOrderEntries(LinkedHashSet<PurchaseOrderEntry> entries) {
        this.entries = entries;
    }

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

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public void setTimeModified(String timeModified) {
        this.timeModified = timeModified;
    }

    public String getTimeExpectedDelivery() {
        return timeExpectedDelivery;
    }

    public void setTimeExpectedDelivery(String timeExpectedDelivery) {
        this.timeExpectedDelivery = timeExpectedDelivery;
    }

    public String getTimeRequestedDelivery() {
        return timeRequestedDelivery;
    }

    public void setTimeRequestedDelivery(String timeRequestedDelivery) {
        this.timeRequestedDelivery = timeRequestedDelivery;
    }

    public String getTimeClosed() {
        return timeClosed;
    }

    public void setTimeClosed(String timeClosed) {
        this.timeClosed = timeClosed;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }

    public PointOfSale getPointOfSale() {
        return pointOfSale;
    }

    public void setPointOfSale(PointOfSale pointOfSale) {
        this.pointOfSale = pointOfSale;
    }

    public PurchaseOrderStatus getStatus() {
        return status;
    }

    public void setStatus(PurchaseOrderStatus status) {
        this.status = status;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    @Override
    public AbstractOrderEntry createOrderEntry(Product product, BigDecimal quantity) {
        return null;
    }

    @Override
    public void validateProduct(Product product) {

    }

    @Override
    public void validateOrder() {

    }

    @Override
    public BigDecimal getTaxValue() {
        return null;
    }

    @Override
    public BigDecimal getTotal() {
        return null;
    }

    @Override
    public void setTotal(BigDecimal total) {

    }

    @Override
    public BigDecimal getSubtotal() {
        return null;
    }

    @Override
    public void setSubtotal(BigDecimal subtotal) {

    }

    @Override
    public BigDecimal getDiscount() {
        return null;
    }

    @Override
    public void setDiscount(BigDecimal discount) {

    }

    @Override
    public Currency getCurrency() {
        return null;
    }

    @Override
    public void setTaxValue(BigDecimal taxValue) {

    }

    @Override
    public BigDecimal getDiscountPercentageValue() {
        return null;
    }

    @Override
    public Boolean isDiscountPercentage() {
        return null;
    }

    @Override
    public void setDiscountPercentage(Boolean discountPercentage) {

    }

    @Override
    public void setDiscountPercentageValue(BigDecimal discountPercentageValue) {

    }

    @Override
    public void setCurrency(Currency currency) {

    }
}
