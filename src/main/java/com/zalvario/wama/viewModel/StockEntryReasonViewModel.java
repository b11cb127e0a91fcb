package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.model.StockEntryReason;
import com.zalvario.wama.repository.StockEntryReasonRepository;

import java.util.List;

/**
 * Loads either one StockEntryReason by id or the full list through a StockEntryReasonRepository,
 * with a shared loading flag. The single item and the list are separate LiveData objects, each
 * null until its own init call: init for stockEntryReason, initAll for stockEntryReasons. Every
 * later init call replaces the object, so earlier observers stop receiving changes. The nested
 * Factory builds one repository and passes it to every StockEntryReasonViewModel it creates.
 */
public class StockEntryReasonViewModel extends AndroidViewModel {
    private StockEntryReasonRepository mRepository;
    private MutableLiveData<StockEntryReason> stockEntryReason;
    private MutableLiveData<List<StockEntryReason>> stockEntryReasons;
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public StockEntryReasonViewModel(Application application, StockEntryReasonRepository stockEntryReasonRepository) {
        super(application);
        this.mRepository = stockEntryReasonRepository;
    }

    public void init(Long id) {
        // postValue so the flag can be raised from any thread; it applies on the main thread
        // later.
        isLoading.postValue(true);
        stockEntryReason = mRepository.get(getApplication().getApplicationContext(), id);
    }

    public void initAll() {
        isLoading.postValue(true);
        // Replaces the list LiveData with the repository's; the single-item LiveData is left
        // untouched.
        stockEntryReasons = mRepository.getAll(getApplication().getApplicationContext());
    }

    public LiveData<StockEntryReason> getStockEntryReason() {
        return stockEntryReason;
    }

    public void setStockEntryReason(StockEntryReason stockEntryReason) {
        // Throws NullPointerException unless init has set stockEntryReason first.
        this.stockEntryReason.postValue(stockEntryReason);
    }

    public MutableLiveData<List<StockEntryReason>> getStockEntryReasons() {
        return stockEntryReasons;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Supplies the Application and one shared StockEntryReasonRepository; modelClass is not
     * checked, so the result is always a StockEntryReasonViewModel cast to T.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final Application mApplication;
        private final StockEntryReasonRepository mRepository;

        public Factory(Application application) {
            mApplication = application;
            mRepository = new StockEntryReasonRepository();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new StockEntryReasonViewModel(mApplication, mRepository);
        }
    }
}
