/*
 * Declares three no-argument callbacks: increase quantity, decrease quantity and tax selection.
 */
package com.zalvario.wama.view.stockTransfer;

public interface QuantityDialogClickListener {
    void increaseQuantity();

    void decreaseQuantity();

    void onTaxSelected();
}
