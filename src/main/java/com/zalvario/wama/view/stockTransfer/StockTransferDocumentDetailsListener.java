/*
 * Callbacks the bound document details layout uses for currency picks and opening the date picker.
 */
package com.zalvario.wama.view.stockTransfer;

public interface StockTransferDocumentDetailsListener {

    void onCurrencySelected();

    void showDatePicker();

}
