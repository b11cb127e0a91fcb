/*
 * Pages customer search results for a query and exposes loading and no-data states, taken through
 * switchMap from the current search data source. search swaps in a new data source factory for
 * another query and rebuilds the paged list and both state streams. Observers must therefore
 * switch to the newly returned LiveData objects, because the old ones keep following the previous
 * factory.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zalvario.wama.dataSource.CustomerSearchDataSource;
import com.zalvario.wama.dataSource.CustomerSearchDataSourceFactory;
import com.zalvario.wama.model.Customer;

import kotlin.jvm.functions.Function1;

public class CustomerSearchPagedViewModel extends AndroidViewModel {

    private LiveData<PagedList<Customer>> customers;
    private CustomerSearchDataSourceFactory dataSourceFactory;
    private LiveData<Boolean> isLoading;
    private LiveData<Boolean> noData;
    public MutableLiveData<Boolean> isRefreshing;

    /**
     * This query is used only for the first factory; each search call replaces the factory with
     * one built for its own query.
     */
    public CustomerSearchPagedViewModel(@NonNull Application application, String query) {
        super(application);
        this.isLoading = new MutableLiveData<>();
        this.isRefreshing = new MutableLiveData<>();
        this.noData = new MutableLiveData<>();
        this.dataSourceFactory = new CustomerSearchDataSourceFactory(application.getApplicationContext(), query);
        initializePaging();
    }

    private void initializePaging() {
        PagedList.Config pagedListConfig =
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(10)
                        .setPageSize(10).build();

        customers = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig)
                .build();

        isLoading = Transformations.switchMap(dataSourceFactory.getCustomerLiveData(),
                (Function1<CustomerSearchDataSource, LiveData<Boolean>>) CustomerSearchDataSource::getIsLoading);

        noData = Transformations.switchMap(dataSourceFactory.getCustomerLiveData(),
                (Function1<CustomerSearchDataSource, LiveData<Boolean>>) CustomerSearchDataSource::getNoData);
    }

    public void onRefresh() {
        // The value is set synchronously, so onRefresh must run on the main thread. The copied
        // value is null while isLoading has no active observer.
        this.isRefreshing.setValue(isLoading.getValue());
        dataSourceFactory.refreshData();
    }

    public LiveData<PagedList<Customer>> search(Context context, String query) {
        // The outgoing factory is refreshed before it is dropped, and a new one is built with the
        // caller's context and query. initializePaging then reassigns customers, isLoading and
        // noData.
        dataSourceFactory.refreshData();
        dataSourceFactory = new CustomerSearchDataSourceFactory(context, query);
        initializePaging();
        return customers;
    }

    /**
     * Returns whichever paged list the latest constructor or search call built.
     */
    public LiveData<PagedList<Customer>> getCustomers() {
        return customers;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsRefreshing() {
        return isRefreshing;
    }

    public LiveData<Boolean> getNoData() {
        return noData;
    }
}
