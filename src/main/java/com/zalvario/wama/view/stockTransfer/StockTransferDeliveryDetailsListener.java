/*
 * Lets the bound delivery details layout ask its activity to open the date picker.
 */
package com.zalvario.wama.view.stockTransfer;

public interface StockTransferDeliveryDetailsListener {

    void showDatePicker();

}
