package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A line of a stock transfer: {"id", "product", "productName", "productCode", "quantity",
 * "basePrice", "taxIncluded", "taxValue" (the rate of the chosen tax), "notes"}.
 */
public class StockTransferEntry implements Parcelable {

    private Long id;
    private Product product;
    private String productName;
    private String productCode;
    private BigDecimal quantity;
    private BigDecimal basePrice;
    private Boolean taxIncluded;
    private BigDecimal taxValue;
    private String notes;

    public StockTransferEntry() {
    }

    protected StockTransferEntry(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        product = in.readParcelable(Product.class.getClassLoader());
        productName = in.readString();
        productCode = in.readString();
        quantity = (BigDecimal) in.readSerializable();
        basePrice = (BigDecimal) in.readSerializable();
        taxIncluded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        taxValue = (BigDecimal) in.readSerializable();
        notes = in.readString();
    }

    public Long getId() {
        return id;
    }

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

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(BigDecimal basePrice) {
        this.basePrice = basePrice;
    }

    public Boolean getTaxIncluded() {
        return taxIncluded;
    }

    public void setTaxIncluded(Boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }

    public BigDecimal getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(BigDecimal taxValue) {
        this.taxValue = taxValue;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeParcelable(product, flags);
        dest.writeString(productName);
        dest.writeString(productCode);
        dest.writeSerializable(quantity);
        dest.writeSerializable(basePrice);
        dest.writeValue(taxIncluded);
        dest.writeSerializable(taxValue);
        dest.writeString(notes);
    }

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
