package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A currency of a point of sale: {"id", "code" (ISO 4217), "name", "symbol", "numDecimals"}.
 * numDecimals is text, parsed by CurrencyUtil and PriceUtils. Currencies are equal when their ids
 * are, so a price's currency read from the server selects the same item in a spinner of the point
 * of sale's currencies.
 */
public class Currency implements Parcelable {

    private Long id;
    private String code;
    private String name;
    private String symbol;
    private String numDecimals;

    public Currency() {
    }

    protected Currency(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        code = in.readString();
        name = in.readString();
        symbol = in.readString();
        numDecimals = in.readString();
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getNumDecimals() {
        return numDecimals;
    }

    /**
     * Ids decide; two currencies without an id are equal only to themselves.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Currency)) {
            return false;
        }
        Currency other = (Currency) o;
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    /**
     * Shown by spinners and in shared text: the code, or the name when there is no code.
     */
    @Override
    public String toString() {
        return code != null ? code : (name != null ? name : "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(symbol);
        dest.writeString(numDecimals);
    }

    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };
}
