/*
 * Carries a stock transfer status code as a mutable bean that can be passed between Android
 * components as a Parcelable. It does not override equals, so two instances with the same code are
 * different to equals and to sets; compare the getCode() strings instead, keeping in mind that a
 * code may be null.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Status of a stock transfer: {"code": "DRAFT" | "IN_TRANSIT" | "COMPLETED" | "CANCELLED"}.
 * Callers compare the code strings (StockTransferUtil).
 */
public class StockTransferStatus implements Parcelable {

    private String code;

    public StockTransferStatus() {
    }

    /**
     * Reads the single code string that writeToParcel writes; null survives the round trip.
     */
    protected StockTransferStatus(Parcel in) {
        code = in.readString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
     * Parcelable requires this static field; Android uses it to rebuild statuses from a parcel.
     */
    public static final Creator<StockTransferStatus> CREATOR = new Creator<StockTransferStatus>() {
        @Override
        public StockTransferStatus createFromParcel(Parcel in) {
            return new StockTransferStatus(in);
        }

        @Override
        public StockTransferStatus[] newArray(int size) {
            return new StockTransferStatus[size];
        }
    };
}
