/*
 * Creates ProductSearchPagedViewModel with the stored Application and starting query, since that
 * ViewModel needs arguments the default provider cannot supply.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ProductSearchViewModelFactory implements ViewModelProvider.Factory {
    private final Application mApplication;
    private final String query;

    public ProductSearchViewModelFactory(Application application, String query) {
        mApplication = application;
        this.query = query;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; the result is always a ProductSearchPagedViewModel cast to T.
        return (T) new ProductSearchPagedViewModel(mApplication, query);
    }
}
