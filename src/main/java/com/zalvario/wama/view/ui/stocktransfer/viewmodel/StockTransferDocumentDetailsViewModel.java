/*
 * Keeps two pieces of screen state for a stock transfer's document details, each in its own
 * observable holder that starts empty: the transfer itself and a selected currency position.
 */
package com.zalvario.wama.view.ui.stocktransfer.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvario.wama.model.StockTransfer;

public class StockTransferDocumentDetailsViewModel extends ViewModel {

    private MutableLiveData<Integer> selectedCurrencyPosition;
    private MutableLiveData<StockTransfer> stockTransfer;

    public StockTransferDocumentDetailsViewModel() {
        selectedCurrencyPosition = new MutableLiveData<>();
        stockTransfer = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getSelectedCurrencyPosition() {
        return selectedCurrencyPosition;
    }

    public void setSelectedCurrencyPosition(Integer selectedCurrencyPosition) {
        // The value is posted rather than set, so this may be called off the main thread. If
        // several positions are posted before dispatch, observers receive only the last one.
        this.selectedCurrencyPosition.postValue(selectedCurrencyPosition);
    }

    public MutableLiveData<StockTransfer> getStockTransfer() {
        return stockTransfer;
    }

    public void setStockTransfer(StockTransfer stockTransfer) {
        this.stockTransfer.postValue(stockTransfer);
    }
}
