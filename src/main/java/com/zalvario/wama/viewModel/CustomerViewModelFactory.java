/*
 * Lets ViewModelProvider create a CustomerListViewModel, whose constructor needs the application.
 * create ignores the requested class and always returns a new CustomerListViewModel.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CustomerViewModelFactory implements ViewModelProvider.Factory {

    private final Application mApplication;

    public CustomerViewModelFactory(Application application) {
        mApplication = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new CustomerListViewModel(mApplication);
    }
}
