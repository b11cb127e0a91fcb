package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Status of a sale order as the server sends it: {"code": "DRAFT" | "PENDING" | "COMPLETED" |
 * "CANCELLED"}. Callers compare the code strings (see Constants.SaleOrderStatus).
 */
public class OrderStatus implements Parcelable {

    private String code;

    public OrderStatus(String code) {
        this.code = code;
    }

    protected OrderStatus(Parcel in) {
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

    public static final Creator<OrderStatus> CREATOR = new Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel in) {
            return new OrderStatus(in);
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };
}
