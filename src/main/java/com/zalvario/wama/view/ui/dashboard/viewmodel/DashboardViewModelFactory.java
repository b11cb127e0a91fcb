package com.zalvario.wama.view.ui.dashboard.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.repository.DashboardRepository;

/**
 * Ignores modelClass and always builds a DashboardViewModel with its own repository.
 */
public class DashboardViewModelFactory implements ViewModelProvider.Factory {

    private final Application mApplication;

    public DashboardViewModelFactory(Application application) {
        mApplication = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) new DashboardViewModel(mApplication, new DashboardRepository());
    }
}
