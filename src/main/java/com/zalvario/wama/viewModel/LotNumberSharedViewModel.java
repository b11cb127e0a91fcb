/*
 * Holds a single selected lot number for observers. select uses setValue, so the change applies
 * immediately and must be made on the main thread.
 */
package com.zalvario.wama.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvario.wama.dto.LotNumberDTO;

public class LotNumberSharedViewModel extends ViewModel {

    private MutableLiveData<LotNumberDTO> selected = new MutableLiveData<>();

    public void select(LotNumberDTO lotNumber) {
        selected.setValue(lotNumber);
    }

    public LiveData<LotNumberDTO> getSelected() {
        return selected;
    }
}
