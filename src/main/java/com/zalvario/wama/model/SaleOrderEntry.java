/*
 * Holds one sale order line as a mutable bean that Android can pass between components as a
 * Parcelable. The parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, using the same Parcel method for each field. The overridden getters and setters are
 * the ones the supertype declares, so code that works on any order entry reads and updates
 * quantity, prices, tax and currency through them. Setting one amount never recomputes the others.
 */
package com.zalvario.wama.model;

import android.os.Parcel;

import java.math.BigDecimal;

/**
 * A line of a sale order: {"id", "product", "productName", "code", "quantity", "basePrice" (net
 * unit price), "totalPrice" (net line total after discount), "taxPercentage", "taxValue",
 * "discountValue", "discountPercentage", "currency"}. OrderCalculationService fills the amounts.
 * Equality is identity: cart lines are merged by product id in AbstractOrder, and lines of
 * keypad amounts have no product id at all.
 */
public class SaleOrderEntry extends AbstractOrderEntry {

    private Long id;
    private Product product;
    private String productName;
    private String code;
    private BigDecimal quantity;
    private BigDecimal basePrice;
    private BigDecimal totalPrice;
    private BigDecimal taxPercentage;
    private BigDecimal taxValue;
    private BigDecimal discountValue;
    /**
     * Boxed Boolean so it can be null; writeValue and readValue carry that null across the parcel.
     */
    private Boolean discountPercentage;
    private Currency currency;

    public SaleOrderEntry() {
    }

    /**
     * Must read the same fields in the same order, with the same Parcel methods, as writeToParcel;
     * if a field is added at a different position in one of them, every later field is read from
     * the wrong bytes.
     */
    protected SaleOrderEntry(Parcel in) {
        // readValue returns null when a null Long was written, so an entry without an id stays
        // without one.
        id = (Long) in.readValue(Long.class.getClassLoader());
        product = in.readParcelable(Product.class.getClassLoader());
        productName = in.readString();
        code = in.readString();
        // Each BigDecimal travels as a Serializable; a null amount is written as null and comes
        // back as null.
        quantity = (BigDecimal) in.readSerializable();
        basePrice = (BigDecimal) in.readSerializable();
        totalPrice = (BigDecimal) in.readSerializable();
        taxPercentage = (BigDecimal) in.readSerializable();
        taxValue = (BigDecimal) in.readSerializable();
        discountValue = (BigDecimal) in.readSerializable();
        discountPercentage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Product and Currency are nested Parcelables, read with their own class loaders so their
        // CREATOR fields can be found.
        currency = in.readParcelable(Currency.class.getClassLoader());
    }

    /**
     * Keep this field order matched with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeParcelable(product, flags);
        dest.writeString(productName);
        dest.writeString(code);
        dest.writeSerializable(quantity);
        dest.writeSerializable(basePrice);
        dest.writeSerializable(totalPrice);
        dest.writeSerializable(taxPercentage);
        dest.writeSerializable(taxValue);
        dest.writeSerializable(discountValue);
        dest.writeValue(discountPercentage);
        dest.writeParcelable(currency, flags);
    }

    /**
     * None of the fields holds a file descriptor, so no special contents are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field; Android uses it to rebuild entries, singly or as
     * arrays, from a parcel.
     */
    public static final Creator<SaleOrderEntry> CREATOR = new Creator<SaleOrderEntry>() {
        @Override
        public SaleOrderEntry createFromParcel(Parcel in) {
            return new SaleOrderEntry(in);
        }

        @Override
        public SaleOrderEntry[] newArray(int size) {
            return new SaleOrderEntry[size];
        }
    };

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

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Stores the value only; totalPrice and taxValue keep their old values until they are set
     * again.
     */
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

    @Override
    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    @Override
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public BigDecimal getTaxPercentage() {
        return taxPercentage;
    }

    @Override
    public void setTaxPercentage(BigDecimal taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Override
    public BigDecimal getTaxValue() {
        return taxValue;
    }

    @Override
    public void setTaxValue(BigDecimal taxValue) {
        this.taxValue = taxValue;
    }

    public BigDecimal getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(BigDecimal discountValue) {
        this.discountValue = discountValue;
    }

    public void setDiscountPercentage(Boolean discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    @Override
    public Currency getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
