/*
 * Carries one payment method code through a Parcel: writeToParcel writes it as a single string and
 * the Parcel constructor, reached through CREATOR, reads it back, so a null code returns as null.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payment method of a sale order: {"code": "CASH" | "CARD_SUMUP" | "CASH_ON_DELIVERY" |
 * "BANK_TRANSFER"}, the codes of Constants.PaymentMethod.
 */
public class PaymentMethod implements Parcelable {

    private String code;

    public PaymentMethod(String code) {
        this.code = code;
    }

    protected PaymentMethod(Parcel in) {
        code = in.readString();
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }

    /**
     * Android finds this field by name to rebuild the object from a Parcel.
     */
    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
}
