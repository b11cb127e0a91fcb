/*
 * Builds a CustomerSearchPagedViewModel for the stored application and query whenever
 * ViewModelProvider needs one. The requested class is never checked, so the unchecked cast returns
 * that view model whatever type was asked for.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CustomerSearchViewModelFactory implements ViewModelProvider.Factory {

    private final Application mApplication;
    private final String query;

    public CustomerSearchViewModelFactory(Application application, String query) {
        mApplication = application;
        this.query = query;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) new CustomerSearchPagedViewModel(mApplication, query);
    }
}
