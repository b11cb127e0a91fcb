/*
 * Loads one stock transfer by id through a repository and keeps it beside three UI flags: a
 * loading state, whether a view-all control is visible, and whether all items are being shown. The
 * nested Factory carries the application, repository and id into the constructor, since
 * ViewModelProvider cannot supply them itself. Only viewAllVisible gets a starting value (false);
 * isLoading and showingAll stay empty until a setter runs.
 */
package com.zalvario.wama.view.ui.stocktransfer.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.model.StockTransfer;
import com.zalvario.wama.repository.StockTransferRepository;

public class StockTransferViewModel extends AndroidViewModel {

    MutableLiveData<StockTransfer> stockTransfer;
    private MutableLiveData<Boolean> isLoading;
    private MutableLiveData<Boolean> viewAllVisible;
    private MutableLiveData<Boolean> showingAll;

    public StockTransferViewModel(@NonNull Application application, StockTransferRepository stockTransferRepository, Long stockTransferId) {
        super(application);
        this.stockTransfer = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.showingAll = new MutableLiveData<>();
        this.viewAllVisible = new MutableLiveData<>();
        // Replaces the holder created just above with the one the repository returns for this id,
        // so later setStockTransfer calls post into the repository's LiveData.
        stockTransfer = stockTransferRepository.getStockTransfer(application.getApplicationContext(),
                stockTransferId);
        viewAllVisible.postValue(false);
    }

    public MutableLiveData<StockTransfer> getStockTransfer() {
        return stockTransfer;
    }

    public void setStockTransfer(StockTransfer stockTransfer) {
        this.stockTransfer.postValue(stockTransfer);
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(Boolean isLoading) {
        this.isLoading.postValue(isLoading);
    }

    public MutableLiveData<Boolean> getViewAllVisible() {
        return viewAllVisible;
    }

    public void setViewAllVisible(Boolean viewAllVisible) {
        this.viewAllVisible.postValue(viewAllVisible);
    }

    public MutableLiveData<Boolean> getShowingAll() {
        return showingAll;
    }

    /**
     * Unlike the other setters, this uses setValue: the change is applied immediately and must be
     * made on the main thread.
     */
    public void setShowingAll(Boolean showingAll) {
        this.showingAll.setValue(showingAll);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final Application mApplication;
        private final StockTransferRepository mRepository;
        private final Long mStockTransferId;

        /**
         * Each factory builds its own StockTransferRepository. create ignores the requested class
         * and always constructs a StockTransferViewModel for the stored id.
         */
        public Factory(@NonNull Application application, Long stockTransferId) {
            mApplication = application;
            mRepository = new StockTransferRepository();
            mStockTransferId = stockTransferId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new StockTransferViewModel(mApplication, mRepository, mStockTransferId);
        }
    }
}
