/*
 * Base for a parcelable order line holding a product, quantity, prices and tax. Subclasses store
 * the fields, while this class adjusts the quantity in place through the abstract getter and
 * setter.
 */
package com.zalvario.wama.model;

import android.os.Parcelable;
import android.util.Log;

import java.math.BigDecimal;

public abstract class AbstractOrderEntry implements Parcelable{

    public abstract BigDecimal getQuantity();

    public abstract void setQuantity(BigDecimal quantity);

    public abstract BigDecimal getBasePrice();

    public abstract void setBasePrice(BigDecimal basePrice);

    public abstract BigDecimal getTotalPrice();

    public abstract void setTotalPrice(BigDecimal totalPrice);

    public abstract Product getProduct();

    public abstract Currency getCurrency();

    public abstract void setCurrency(Currency currency);

    /**
     * A null current quantity counts as zero, so adding 2 to it sets 2; a null amount is logged
     * and ignored.
     */
    public void addQuantity(BigDecimal quantityToAdd){
        if (quantityToAdd == null){
            Log.e("WAMALOG", "Try to remove \"null\" quantity from AbstractOrderEntry ");
            return;
        }

        BigDecimal currentQuantity = getQuantity();

        if (currentQuantity != null) {
            setQuantity(currentQuantity.add(quantityToAdd));
        } else
            setQuantity(quantityToAdd);
    }

    /**
     * Never lets the quantity go negative: removing 3 from 2, or anything from a null quantity,
     * only logs and leaves it unchanged. Removing 2 from 2 leaves zero.
     */
    public void removeQuantity(BigDecimal quantityToRemove){
        if (quantityToRemove == null){
            Log.e("WAMALOG", "Try to remove \"null\" quantity from AbstractOrderEntry ");
            return;
        }

        BigDecimal currentQuantity = getQuantity();

        if (currentQuantity != null && currentQuantity.compareTo(quantityToRemove) >= 0){
            setQuantity(currentQuantity.subtract(quantityToRemove));
        } else
            Log.e("WAMALOG", "getQuantity in AbstractOrderEntry is null or less than this value " + quantityToRemove);
    }

    /**
     * The string constructor gives exactly 1 with scale zero.
     */
    public void addOne() {
        addQuantity(new BigDecimal("1"));
    }

    public void removeOne() { removeQuantity(new BigDecimal("1")); }

    public abstract BigDecimal getTaxPercentage();

    public abstract void setTaxPercentage(BigDecimal taxPercentage);

    public abstract BigDecimal getTaxValue();

    public abstract void setTaxValue(BigDecimal taxValue);
}
