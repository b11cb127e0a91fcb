/*
 * Creates a LotNumberListViewModel for ViewModelProvider, passing the stored application its
 * constructor needs. The requested class is not checked, so a LotNumberListViewModel is returned
 * whatever type was asked for.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class LotNumberViewModelFactory implements ViewModelProvider.Factory {

    private final Application mApplication;

    public LotNumberViewModelFactory(Application application) {
        mApplication = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) new LotNumberListViewModel(mApplication);
    }
}
