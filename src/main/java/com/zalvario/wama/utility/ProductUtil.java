/*
 * Picks a text color for a stock quantity: out-of-stock, low-stock or normal, found by comparing
 * the quantity with zero and with a reorder threshold.
 */
package com.zalvario.wama.utility;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Product;

import java.math.BigDecimal;

public class ProductUtil {

    public static int getProductQuantityColor(Product product, Context context){
        return getProductQuantityColor(product.getQuantity(), product.getReorderThreshold(), context);
    }

    /**
     * compareTo ignores scale, so 0.00 counts as zero. A quantity equal to the threshold counts as
     * low (5 with threshold 5). A null threshold skips the low check, and a null quantity returns
     * 0 rather than a resolved color.
     */
    public static int getProductQuantityColor(BigDecimal productQuantity, BigDecimal productQuantityThreshold, Context context){
        if(productQuantity!=null) {
            if (productQuantity.compareTo(BigDecimal.ZERO) == 0) {
                return ContextCompat.getColor(context, R.color.stock_out);
            } else if (productQuantityThreshold != null && productQuantity.compareTo(productQuantityThreshold) <= 0) {
                return ContextCompat.getColor(context, R.color.stock_low);
            }else {
                return ContextCompat.getColor(context, R.color.pos_ok);
            }
        } else{
            return 0;
        }

    }
}
