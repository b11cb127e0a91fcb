/*
 * Presents customers as a paged list built from CustomerDataSourceFactory, along with loading and
 * error states. switchMap ties both states to whichever data source the factory currently exposes.
 * onRefresh mirrors the current loading flag into isRefreshing and then asks the factory to
 * refresh its data.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zalvario.wama.dataSource.CustomerDataSource;
import com.zalvario.wama.dataSource.CustomerDataSourceFactory;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.service.Callback;

import kotlin.jvm.functions.Function1;

public class CustomerListViewModel extends ViewModel {

    private LiveData<PagedList<Customer>> customers;
    private CustomerDataSourceFactory dataSourceFactory;
    private LiveData<Boolean> isLoading;
    private LiveData<Callback<Customer[]>> error;
    public MutableLiveData<Boolean> isRefreshing;

    public CustomerListViewModel(Application application) {
        this.isLoading = new MutableLiveData<>();
        this.isRefreshing = new MutableLiveData<>();
        this.dataSourceFactory = new CustomerDataSourceFactory(application.getApplicationContext());
        initializePaging();
    }

    private void initializePaging() {
        // Ten items are requested first and ten per later page, with placeholders off. The list
        // therefore holds only loaded customers and grows in steps of ten.
        PagedList.Config pagedListConfig =
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(10)
                        .setPageSize(10).build();

        customers = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig)
                .build();

        // The casts fix the method references to Kotlin's Function1 so they match a single
        // switchMap signature. The result holds no value until it has an active observer.
        isLoading = Transformations.switchMap(dataSourceFactory.getCustomerLiveData(),
                (Function1<CustomerDataSource, LiveData<Boolean>>) CustomerDataSource::getIsLoading);
        error = Transformations.switchMap(dataSourceFactory.getCustomerLiveData(),
                (Function1<CustomerDataSource, LiveData<Callback<Customer[]>>>) CustomerDataSource::getError);
    }

    public void onRefresh() {
        // getValue may still return null here if nothing observes isLoading yet.
        isRefreshing.postValue(isLoading.getValue());
        dataSourceFactory.refreshData();
    }

    public LiveData<PagedList<Customer>> getCustomers() {
        return customers;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Callback<Customer[]>> getError() {
        return error;
    }

    public MutableLiveData<Boolean> getIsRefreshing() {
        return isRefreshing;
    }
}
