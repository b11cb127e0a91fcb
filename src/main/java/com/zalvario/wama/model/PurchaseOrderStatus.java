package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Status of a purchase order: {"code": "NEW" | "RELEASED" | "RECEIVED" | "CHANGE_ORDER" |
 * "CANCELLED" | "CLOSED"}. Two statuses are equal when their codes are, so a status read from
 * the server matches the constants in Constants.PurchaseOrder.Status (Kotlin ==, when, equals).
 */
public class PurchaseOrderStatus implements Parcelable {

    private String code;

    public PurchaseOrderStatus(String code) {
        this.code = code;
    }

    protected PurchaseOrderStatus(Parcel in) {
        code = in.readString();
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchaseOrderStatus)) {
            return false;
        }
        return Objects.equals(code, ((PurchaseOrderStatus) o).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }

    public static final Creator<PurchaseOrderStatus> CREATOR = new Creator<PurchaseOrderStatus>() {
        @Override
        public PurchaseOrderStatus createFromParcel(Parcel in) {
            return new PurchaseOrderStatus(in);
        }

        @Override
        public PurchaseOrderStatus[] newArray(int size) {
            return new PurchaseOrderStatus[size];
        }
    };
}
