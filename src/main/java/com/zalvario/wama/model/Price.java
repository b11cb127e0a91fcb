package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvario.wama.utility.PriceUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A price of a product or stock entry: {"id", "price", "netValue", "grossValue", "taxValue",
 * "taxIncluded", "tax", "currency", "pointOfSale"}. "price" is the amount the user typed; with
 * taxIncluded it is the gross amount, otherwise the net one. The net, gross and tax values are
 * derived by PriceUtils.
 */
public class Price implements Parcelable {

    private Long id;
    private BigDecimal price;
    private BigDecimal netValue;
    private BigDecimal grossValue;
    private BigDecimal taxValue;
    private Boolean taxIncluded;
    private Tax tax;
    private Currency currency;
    private PointOfSale pointOfSale;

    public Price() {
    }

    protected Price(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        price = (BigDecimal) in.readSerializable();
        netValue = (BigDecimal) in.readSerializable();
        grossValue = (BigDecimal) in.readSerializable();
        taxValue = (BigDecimal) in.readSerializable();
        byte tmpTaxIncluded = in.readByte();
        taxIncluded = tmpTaxIncluded == 0 ? null : tmpTaxIncluded == 1;
        tax = in.readParcelable(Tax.class.getClassLoader());
        currency = in.readParcelable(Currency.class.getClassLoader());
        pointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
    }

    /**
     * A detached copy to calculate with, so calculations never change the product's own price. A
     * missing tax-included flag is read as false, as PriceUtils.calculateNetPrice does, so every
     * step of an order calculation treats the price alike.
     */
    public Price build() {
        Price copy = new Price();
        copy.id = id;
        copy.price = price;
        copy.netValue = netValue;
        copy.grossValue = grossValue;
        copy.taxValue = taxValue;
        copy.taxIncluded = taxIncluded != null ? taxIncluded : Boolean.FALSE;
        copy.tax = tax;
        copy.currency = currency;
        copy.pointOfSale = pointOfSale;
        return copy;
    }

    /**
     * The price as plain text with the currency's decimals, e.g. "12.50"; "" without a price.
     */
    public String getFormattedValue() {
        return getFormattedValue(price);
    }

    /**
     * Any amount of this price (net, gross, tax, total) as plain text rounded half up to the
     * currency's decimals (2 without a currency), so edit fields can parse it back; "" for null.
     */
    public String getFormattedValue(BigDecimal value) {
        if (value == null) {
            return "";
        }
        return value.setScale(PriceUtils.getDecimalPart(currency), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The price as typed, without exponent or rounding; "" without a price.
     */
    public String getPlainPrice() {
        return price != null ? price.toPlainString() : "";
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getNetValue() {
        return netValue;
    }

    public void setNetValue(BigDecimal netValue) {
        this.netValue = netValue;
    }

    public BigDecimal getGrossValue() {
        return grossValue;
    }

    public void setGrossValue(BigDecimal grossValue) {
        this.grossValue = grossValue;
    }

    public BigDecimal getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(BigDecimal taxValue) {
        this.taxValue = taxValue;
    }

    public Boolean getTaxIncluded() {
        return taxIncluded;
    }

    public void setTaxIncluded(Boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public PointOfSale getPointOfSale() {
        return pointOfSale;
    }

    public void setPointOfSale(PointOfSale pointOfSale) {
        this.pointOfSale = pointOfSale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeSerializable(price);
        dest.writeSerializable(netValue);
        dest.writeSerializable(grossValue);
        dest.writeSerializable(taxValue);
        dest.writeByte((byte) (taxIncluded == null ? 0 : taxIncluded ? 1 : 2));
        dest.writeParcelable(tax, flags);
        dest.writeParcelable(currency, flags);
        dest.writeParcelable(pointOfSale, flags);
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };
}
