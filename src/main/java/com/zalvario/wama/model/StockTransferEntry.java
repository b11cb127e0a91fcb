/*
 * Holds one stock transfer line as a mutable bean that Android can pass as a Parcelable. The tax
 * rate lives in a single field that answers both as the tax value and as the tax percentage, so
 * code that works on any order entry and asks for the percentage gets the rate. The parcel
 * constructor and writeToParcel share one field order. Setting an amount recomputes nothing.
 */
package com.zalvario.wama.model;

import android.os.Parcel;

import java.math.BigDecimal;

/**
 * A line of a stock transfer: {"id", "product", "productName", "productCode", "quantity",
 * "basePrice", "taxIncluded", "taxValue" (the rate of the chosen tax), "notes"}, and as an order
 * line "totalPrice" and "currency". Its tax percentage is that same rate, kept in taxValue, as the
 * entry dialog sets it. It is an AbstractOrderEntry so the product picker can read its product.
 */
public class StockTransferEntry extends AbstractOrderEntry {

    private Long id;
    private Product product;
    private String productName;
    private String productCode;
    private BigDecimal quantity;
    private BigDecimal basePrice;
    private Boolean taxIncluded;
    /**
     * The only tax field: getTaxPercentage and setTaxPercentage read and write it too, so there is
     * no separate percentage to keep in step.
     */
    private BigDecimal taxValue;
    private String notes;
    private BigDecimal totalPrice;
    private Currency currency;

    public StockTransferEntry() {
    }

    /**
     * Reads fields in the same order and with the same Parcel methods as writeToParcel; adding a
     * field means adding it at the same position in both.
     */
    protected StockTransferEntry(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        product = in.readParcelable(Product.class.getClassLoader());
        productName = in.readString();
        productCode = in.readString();
        quantity = (BigDecimal) in.readSerializable();
        basePrice = (BigDecimal) in.readSerializable();
        // Boxed Boolean; writeValue and readValue keep a null across the parcel.
        taxIncluded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        taxValue = (BigDecimal) in.readSerializable();
        notes = in.readString();
        totalPrice = (BigDecimal) in.readSerializable();
        currency = in.readParcelable(Currency.class.getClassLoader());
    }

    /**
     * No setter exists; within this class only the parcel constructor fills the id.
     */
    public Long getId() {
        return id;
    }

    @Override
    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    @Override
    public BigDecimal getQuantity() {
        return quantity;
    }

    @Override
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    @Override
    public BigDecimal getBasePrice() {
        return basePrice;
    }

    @Override
    public void setBasePrice(BigDecimal basePrice) {
        this.basePrice = basePrice;
    }

    public Boolean getTaxIncluded() {
        return taxIncluded;
    }

    public void setTaxIncluded(Boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }

    @Override
    public BigDecimal getTaxValue() {
        return taxValue;
    }

    @Override
    public void setTaxValue(BigDecimal taxValue) {
        this.taxValue = taxValue;
    }

    /**
     * Returns the same field as getTaxValue: after setTaxPercentage(new BigDecimal("19")),
     * getTaxValue() also gives 19, and setting either one overwrites the other.
     */
    @Override
    public BigDecimal getTaxPercentage() {
        return taxValue;
    }

    @Override
    public void setTaxPercentage(BigDecimal taxPercentage) {
        this.taxValue = taxPercentage;
    }

    @Override
    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    @Override
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public Currency getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order matched with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeParcelable(product, flags);
        dest.writeString(productName);
        dest.writeString(productCode);
        dest.writeSerializable(quantity);
        dest.writeSerializable(basePrice);
        dest.writeValue(taxIncluded);
        // The rate is written once; since the percentage has no slot of its own, the alias still
        // holds after the round trip.
        dest.writeSerializable(taxValue);
        dest.writeString(notes);
        dest.writeSerializable(totalPrice);
        dest.writeParcelable(currency, flags);
    }

    /**
     * Parcelable requires this static field; Android uses it to rebuild lines from a parcel.
     */
    public static final Creator<StockTransferEntry> CREATOR = new Creator<StockTransferEntry>() {
        @Override
        public StockTransferEntry createFromParcel(Parcel in) {
            return new StockTransferEntry(in);
        }

        @Override
        public StockTransferEntry[] newArray(int size) {
            return new StockTransferEntry[size];
        }
    };
}
