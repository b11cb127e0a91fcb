/*
 * Holds the selected ProductDTO for every screen sharing this instance; select uses setValue, so
 * it must run on the main thread and notifies at once.
 */
package com.zalvario.wama.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvario.wama.model.ProductDTO;

public class ProductSharedViewModel extends ViewModel {
    private MutableLiveData<ProductDTO> selected = new MutableLiveData<>();

    public void select(ProductDTO item) {
        selected.setValue(item);
    }

    public LiveData<ProductDTO> getSelected() {
        return selected;
    }
}
