package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * A tax of the company: {"id", "name", "description", "value", "percentage"}. With percentage
 * true the value is a rate in percent (19 means 19%), otherwise a fixed amount. Taxes are equal
 * when their ids are, so a price's tax read from the server selects the same spinner item.
 */
public class Tax implements Parcelable {

    private Long id;
    private String name;
    private String description;
    private BigDecimal value;
    private Boolean percentage;

    public Tax() {
    }

    protected Tax(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        value = (BigDecimal) in.readSerializable();
        byte tmpPercentage = in.readByte();
        percentage = tmpPercentage == 0 ? null : tmpPercentage == 1;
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

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public Boolean getPercentage() {
        return percentage;
    }

    /**
     * The value without trailing zeros, followed by "%" for a percentage: 19.00 gives "19%", a
     * fixed 2.50 gives "2.5". No value gives "".
     */
    public String getFormattedValue() {
        if (value == null) {
            return "";
        }
        return value.stripTrailingZeros().toPlainString() + (Boolean.TRUE.equals(percentage) ? "%" : "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tax)) {
            return false;
        }
        Tax other = (Tax) o;
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    /**
     * Spinner text, e.g. "VAT 19%".
     */
    @Override
    public String toString() {
        String formattedValue = getFormattedValue();
        if (name == null) {
            return formattedValue;
        }
        return formattedValue.isEmpty() ? name : name + " " + formattedValue;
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
        dest.writeSerializable(value);
        dest.writeByte((byte) (percentage == null ? 0 : percentage ? 1 : 2));
    }

    public static final Creator<Tax> CREATOR = new Creator<Tax>() {
        @Override
        public Tax createFromParcel(Parcel in) {
            return new Tax(in);
        }

        @Override
        public Tax[] newArray(int size) {
            return new Tax[size];
        }
    };
}
