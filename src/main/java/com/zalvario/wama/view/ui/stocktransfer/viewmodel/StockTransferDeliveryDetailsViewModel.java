/*
 * Holds one stock transfer as observable state for a delivery details screen. setStockTransfer
 * posts asynchronously, so observers and getValue see the new transfer only after the main thread
 * dispatches it.
 */
package com.zalvario.wama.view.ui.stocktransfer.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvario.wama.model.StockTransfer;

public class StockTransferDeliveryDetailsViewModel extends ViewModel {

    private MutableLiveData<StockTransfer> stockTransfer;

    public StockTransferDeliveryDetailsViewModel() {
        stockTransfer = new MutableLiveData<>();
    }

    public MutableLiveData<StockTransfer> getStockTransfer() {
        return stockTransfer;
    }

    public void setStockTransfer(StockTransfer stockTransfer) {
        this.stockTransfer.postValue(stockTransfer);
    }
}
