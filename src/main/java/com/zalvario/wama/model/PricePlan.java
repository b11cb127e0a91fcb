/*
 * Holds one price for a plan, together with its tax, currency, tax-inclusion flag and validity
 * strings, and passes between Android components as a Parcelable. writeToParcel writes id,
 * taxIncluded, plan, tax and currency in that order, and the Parcel constructor reads them back in
 * the same order, so a change to one side must be mirrored in the other. Identity rests on id
 * alone: equals and hashCode ignore every other field.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PricePlan implements Parcelable {

    private Long id;

    private BigDecimal value;

    private Boolean taxIncluded;

    private String  startValidity;

    private String endValidity;

    private Plan plan;

    private Tax tax;

    private Currency currency;

    protected PricePlan(Parcel in) {
        // A leading flag byte marks whether a long follows, because Parcel.writeLong cannot carry
        // null; 0 means the id was null and no long was written.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // 0 = null, 1 = true, 2 = false
        byte tmpTaxIncluded = in.readByte();
        taxIncluded = tmpTaxIncluded == 0 ? null : tmpTaxIncluded == 1;
        // Each nested object is rebuilt with its own class loader, so Plan, Tax and Currency must
        // be Parcelable and must be read in the order they were written.
        plan = in.readParcelable(Plan.class.getClassLoader());
        tax = in.readParcelable(Tax.class.getClassLoader());
        currency = in.readParcelable(Currency.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeByte((byte) (taxIncluded == null ? 0 : taxIncluded ? 1 : 2));
        dest.writeParcelable(plan, flags);
        dest.writeParcelable(tax, flags);
        dest.writeParcelable(currency, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild instances from a parcel;
     * createFromParcel only delegates to the protected constructor.
     */
    public static final Creator<PricePlan> CREATOR = new Creator<PricePlan>() {
        @Override
        public PricePlan createFromParcel(Parcel in) {
            return new PricePlan(in);
        }

        @Override
        public PricePlan[] newArray(int size) {
            return new PricePlan[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public Boolean isTaxIncluded() {
        return taxIncluded;
    }

    public void setTaxIncluded(Boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }

    public String getStartValidity() {
        return startValidity;
    }

    public void setStartValidity(String startValidity) {
        this.startValidity = startValidity;
    }

    public String getEndValidity() {
        return endValidity;
    }

    public void setEndValidity(String endValidity) {
        this.endValidity = endValidity;
    }

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PricePlan other = (PricePlan) obj;
        // Two plans are equal only when both ids are non-null and equal, so a plan with a null id
        // equals only itself through the reference check above. Example: ids 7 and 7 are equal;
        // null and null are not.
        if (other.id != null && this.id != null) {
            return other.getId() != null && other.getId().equals(this.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses only id, matching equals. Example: id 5 gives 31 * 1 + 5 = 36, while a null id
        // gives 31.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PricePlan{" +
                "id=" + id +
                ", value='" + value + '\'' +
                ", taxIncluded='" + taxIncluded + '\'' +
                ", startValidity='" + startValidity + '\'' +
                ", endValidity='" + endValidity + '\'' +
                '}';
    }
}
