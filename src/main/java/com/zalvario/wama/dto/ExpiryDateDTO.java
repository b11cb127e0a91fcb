/*
 * Carries a best-before date and an optional quantity between screens as a Parcelable.
 * writeToParcel writes the quantity first and then the date, and the Parcel constructor reads them
 * back in that same order. Equality and hashing look only at the date, so two entries with the
 * same date count as duplicates even when their quantities differ.
 */
package com.zalvario.wama.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvario.wama.utility.DateTimeUtil;

import java.math.BigDecimal;
import java.util.Objects;

public class ExpiryDateDTO implements Parcelable {

    public ExpiryDateDTO() { }

    public ExpiryDateDTO(String bestBeforeDate) {
        this.bestBeforeDate = bestBeforeDate;
    }

    protected ExpiryDateDTO(Parcel in) {
        // The read order must match writeToParcel: the quantity (possibly null) comes first, then
        // the date.
        quantity = (BigDecimal) in.readSerializable();
        bestBeforeDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(getQuantity());
        dest.writeString(getBestBeforeDate());
    }

    public static final Creator<ExpiryDateDTO> CREATOR = new Creator<ExpiryDateDTO>() {
        @Override
        public ExpiryDateDTO createFromParcel(Parcel in) {
            return new ExpiryDateDTO(in);
        }

        @Override
        public ExpiryDateDTO[] newArray(int size) {
            return new ExpiryDateDTO[size];
        }
    };

    @Override
    public String toString() {
        // A null date is shown as a placeholder instead of causing a failure.
        if (bestBeforeDate == null) return "- - -";
        // Only ISO dates (starting with the year) are formatted; other values are shown as they are
        if (!bestBeforeDate.startsWith("2")) return bestBeforeDate;

        // The quantity is appended only when it is set. stripTrailingZeros followed by
        // toPlainString turns 10.00 into "10" rather than "1E+1", and 12.50 into "12.5".
        return DateTimeUtil.format(bestBeforeDate, "d MMM yyyy")
                + (quantity != null ? " (" + quantity.stripTrailingZeros().toPlainString() + ")" : "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExpiryDateDTO dto = (ExpiryDateDTO) o;
        // The quantity is ignored, so sets and list lookups match on the date alone.
        return Objects.equals(bestBeforeDate, dto.bestBeforeDate);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(bestBeforeDate);
    }

    private BigDecimal quantity;
    private String bestBeforeDate;

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getBestBeforeDate() {
        return bestBeforeDate;
    }

    public void setBestBeforeDate(String bestBeforeDate) {
        this.bestBeforeDate = bestBeforeDate;
    }
}
