/*
 * Holds a subscription plan and moves it through a Parcel. writeToParcel writes the code, the
 * type's constant name and the price plans in that order, and the Parcel constructor, reached
 * through CREATOR, must read them back in that same order. The no-argument constructor and the
 * setters let callers build a plan one field at a time.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvario.wama.model.enumeration.PlanType;

import java.util.ArrayList;
import java.util.List;

/**
 * A subscription plan: its code, its type (FREE, BASIC ...) and its prices.
 */
public class Plan implements Parcelable {

    private String code;

    private PlanType type;

    private List<PricePlan> pricePlans;

    public Plan() {
    }

    protected Plan(Parcel in) {
        code = in.readString();
        // The type travels as its constant name, null as null.
        String typeName = in.readString();
        // valueOf needs the exact constant name; a name that matches no PlanType constant throws
        // IllegalArgumentException.
        type = typeName == null ? null : PlanType.valueOf(typeName);
        // A null list written by writeTypedList comes back as null, not as an empty list.
        pricePlans = in.createTypedArrayList(PricePlan.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(type == null ? null : type.name());
        dest.writeTypedList(pricePlans);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public PlanType getType() {
        return type;
    }

    public void setType(PlanType type) {
        this.type = type;
    }

    public List<PricePlan> getPricePlans() {
        return pricePlans;
    }

    public void setPricePlans(List<PricePlan> pricePlans) {
        this.pricePlans = pricePlans;
    }
}
