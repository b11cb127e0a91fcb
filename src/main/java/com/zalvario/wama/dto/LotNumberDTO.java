/*
 * Extends LotNumber with a product quantity and a nested set of lot DTOs so that it can travel as
 * a Parcelable. The parent's fields are written first, then the quantity, then the set as a list.
 * The Parcel constructor reads them back in the same order.
 */
package com.zalvario.wama.dto;

import android.os.Parcel;

import com.zalvario.wama.model.LotNumber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class LotNumberDTO extends LotNumber {

    protected LotNumberDTO(Parcel in) {
        super(in);
        productQuantity = (BigDecimal) in.readSerializable();
        ArrayList<LotNumberDTO> dtoList = in.readArrayList(LotNumberDTO.class.getClassLoader());
        // A list read as null stays null. Otherwise it is copied into a HashSet, which drops any
        // entries that compare equal.
        this.products = dtoList != null ? new HashSet<>(dtoList) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LotNumberDTO(String lotNumber) {
        super(lotNumber);
    }

    public LotNumberDTO(LotNumber lotNumber) {
        super(lotNumber);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(getProductQuantity());
        // An empty set is written as null, so after unparcelling it comes back as null, not as an
        // empty set.
        dest.writeList(!CollectionUtils.isEmpty(this.products) ? new ArrayList<>(this.products) : null);
    }

    public static final Creator<LotNumberDTO> CREATOR = new Creator<LotNumberDTO>() {
        @Override
        public LotNumberDTO createFromParcel(Parcel in) {
            return new LotNumberDTO(in);
        }

        @Override
        public LotNumberDTO[] newArray(int size) {
            return new LotNumberDTO[size];
        }
    };

    private BigDecimal productQuantity;

    private Set<LotNumberDTO> products;

    public BigDecimal getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(BigDecimal productQuantity) {
        this.productQuantity = productQuantity;
    }

    public Set<LotNumberDTO> getProducts() {
        return products;
    }

    public void setProducts(Set<LotNumberDTO> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        // Builds the name, followed by the quantity in brackets when one is set. For example,
        // 5.000 is shown as "(5)".
        return getName()
                + (productQuantity != null ? " (" + productQuantity.stripTrailingZeros().toPlainString() + ")" : "");
    }
}
