/*
 * Exposes one lot number, fetched by id through LotNumberRepository, as observable state. The
 * nested Factory supplies the application, a new repository and the id, which the default provider
 * cannot pass to the constructor.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.repository.LotNumberRepository;

public class LotNumberViewModel extends AndroidViewModel {

    private LiveData<Boolean> isLoading;
    private MutableLiveData<LotNumberDTO> observableLotNumber;

    public LotNumberViewModel(@NonNull Application application, LotNumberRepository lotNumberRepository, Long lotNumberId) {
        super(application);
        this.isLoading = new MutableLiveData<>();
        // The holder is the one the repository returns, so setObservableLotNumber posts into that
        // same object and reaches its observers.
        observableLotNumber = lotNumberRepository.getLotNumber(application.getApplicationContext(),
                lotNumberId);
    }

    public LiveData<LotNumberDTO> getObservableLotNumber() {
        return observableLotNumber;
    }

    public void setObservableLotNumber(LotNumberDTO lotNumber) {
        this.observableLotNumber.postValue(lotNumber);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final Application mApplication;
        private final LotNumberRepository mRepository;
        private final Long mLotNumberId;

        public Factory(@NonNull Application application, Long lotNumberId) {
            mApplication = application;
            mRepository = new LotNumberRepository();
            mLotNumberId = lotNumberId;
        }

        /**
         * The requested class is not checked, and each call builds a fresh LotNumberViewModel for
         * the stored id. ViewModelProvider only calls this when its store holds no instance yet.
         */
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new LotNumberViewModel(mApplication, mRepository, mLotNumberId);
        }
    }
}
