/*
 * Holds the state of a stock transfer entry dialog: the list of taxes offered, the entry being
 * edited and the index of the chosen tax. All three holders start without a value. Every setter
 * posts, so updates reach observers on the main thread afterwards.
 */
package com.zalvario.wama.view.ui.stocktransfer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvario.wama.model.StockTransferEntry;
import com.zalvario.wama.model.Tax;

import java.util.List;

public class StockTransferEntryDialogViewModel extends ViewModel {

    private MutableLiveData<List<Tax>> taxes;
    private MutableLiveData<StockTransferEntry> stockTransferEntry;
    private MutableLiveData<Integer> selectedTaxPosition;

    public StockTransferEntryDialogViewModel() {
        taxes = new MutableLiveData<>();
        stockTransferEntry = new MutableLiveData<>();
        selectedTaxPosition = new MutableLiveData<>();
    }

    /**
     * Unlike the other two getters, this one exposes read-only LiveData, so callers can observe
     * the tax list but can only change it through setTaxes.
     */
    public LiveData<List<Tax>> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes.postValue(taxes);
    }

    public MutableLiveData<StockTransferEntry> getStockTransferEntry() {
        return stockTransferEntry;
    }

    public void setStockTransferEntry(StockTransferEntry stockTransferEntry) {
        this.stockTransferEntry.postValue(stockTransferEntry);
    }

    public MutableLiveData<Integer> getSelectedTaxPosition() {
        return selectedTaxPosition;
    }

    public void setSelectedTaxPosition(Integer selectedTax) {
        this.selectedTaxPosition.postValue(selectedTax);
    }
}
