/*
 * A mutable holder that bundles a stock entry, a view, an old quantity and a total quantity into
 * one object, so they can travel together as a single argument. Each value has a plain getter and
 * setter.
 */
package com.zalvario.wama.utility;

import android.view.View;

import com.zalvario.wama.model.StockEntry;

import java.math.BigDecimal;

public class RestCallParameterWrapper {
    private StockEntry stockEntry;
    private View view;
    private BigDecimal oldQuantity;
    private BigDecimal totalQuantity;

    /**
     * Stores the given references as they are, with no null checks. The view stays referenced for
     * as long as this object is.
     */
    public RestCallParameterWrapper(StockEntry stockEntry, View view, BigDecimal oldQuantity, BigDecimal totalQuantity){
        this.stockEntry = stockEntry;
        this.view = view;
        this.oldQuantity = oldQuantity;
        this.totalQuantity = totalQuantity;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public StockEntry getStockEntry() {
        return stockEntry;
    }

    public void setStockEntry(StockEntry stockEntry) {
        this.stockEntry = stockEntry;
    }

    public BigDecimal getOldQuantity() {
        return oldQuantity;
    }

    public void setOldQuantity(BigDecimal oldQuantity) {
        this.oldQuantity = oldQuantity;
    }

    public BigDecimal getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(BigDecimal totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

}
