/*
 * Creates ProductListViewModel with the Application and the lastPurchasePrice flag it was built
 * with, because that ViewModel has no no-argument constructor for the default provider to call.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ProductListViewModelFactory implements ViewModelProvider.Factory {
    private final Application mApplication;
    private final Boolean lastPurchasePrice;

    public ProductListViewModelFactory(Application application, Boolean lastPurchasePrice) {
        mApplication = application;
        this.lastPurchasePrice = lastPurchasePrice;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked: the result is always a new ProductListViewModel cast to T.
        return (T) new ProductListViewModel(mApplication, lastPurchasePrice);
    }
}
