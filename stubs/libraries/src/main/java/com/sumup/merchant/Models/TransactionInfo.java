// Stand-in for the SumUp merchant SDK (card payments), which no registry here serves: the
// details of a card transaction, returned with a successful payment (which never happens here).
package com.sumup.merchant.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionInfo implements Parcelable {

    private final String transactionCode;

    public TransactionInfo(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    @Override
    public String toString() {
        return "TransactionInfo{transactionCode=" + transactionCode + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionCode);
    }

    public static final Creator<TransactionInfo> CREATOR = new Creator<TransactionInfo>() {
        @Override
        public TransactionInfo createFromParcel(Parcel in) {
            return new TransactionInfo(in.readString());
        }

        @Override
        public TransactionInfo[] newArray(int size) {
            return new TransactionInfo[size];
        }
    };
}
