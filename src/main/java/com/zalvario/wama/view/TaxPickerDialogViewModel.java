/*
 * Holds the selected tax and the tax list as LiveData for the dialog's data binding. The setters
 * use postValue, so they may be called from any thread. Observers receive the value only after the
 * main thread handles it, which means a read right after a set can still return the old value.
 */
package com.zalvario.wama.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvario.wama.model.Tax;

import java.util.List;

public class TaxPickerDialogViewModel extends ViewModel {
    private MutableLiveData<Tax> selectedTax = new MutableLiveData<>();

    public MutableLiveData<Tax> getSelectedTax() {
        return selectedTax;
    }

    public void setSelectedTax(Tax tax) {
        selectedTax.postValue(tax);
    }

    private MutableLiveData<List<Tax>> taxes = new MutableLiveData<>();

    public MutableLiveData<List<Tax>> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes.postValue(taxes);
    }
}
