/*
 * Pages StockEntryReason items in groups of 100 and exposes loading, empty-result and error flags
 * that follow the data source the StockEntryReasonDataSourceFactory currently publishes. The
 * constructor builds the factory from the application context and wires every LiveData in
 * initializePaging before any getter can be used. onRefresh reloads through the factory, either
 * plainly or with a query string.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zalvario.wama.dataSource.StockEntryReasonDataSource;
import com.zalvario.wama.dataSource.StockEntryReasonDataSourceFactory;
import com.zalvario.wama.model.StockEntryReason;
import com.zalvario.wama.service.Callback;

public class StockEntryReasonListViewModel extends AndroidViewModel {
    private LiveData<PagedList<StockEntryReason>> stockEntryReasons;
    private StockEntryReasonDataSourceFactory dataSourceFactory;
    /**
     * Placeholder replaced by a switchMap result in initializePaging; the same holds for noData
     * and error.
     */
    private LiveData<Boolean> isLoading = new MutableLiveData<>();
    private LiveData<Boolean> noData = new MutableLiveData<>();
    private LiveData<Callback<StockEntryReason[]>> error = new MutableLiveData<>();

    public StockEntryReasonListViewModel(@NonNull Application application) {
        super(application);
        dataSourceFactory = new StockEntryReasonDataSourceFactory(application.getApplicationContext());
        initializePaging();
    }

    private void initializePaging() {
        // No placeholders; first load and later pages both request 100 items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(100)
                .setPageSize(100).build();

        // The builder asks the factory for a new data source after each invalidation, and every
        // new source yields a fresh PagedList here.
        stockEntryReasons = new LivePagedListBuilder<>(dataSourceFactory, config).build();

        // switchMap resubscribes to the newest StockEntryReasonDataSource's flag whenever the
        // factory emits one, so a replaced source's updates are dropped.
        isLoading = Transformations.switchMap(dataSourceFactory.getLiveData(), StockEntryReasonDataSource::getIsLoading);
        noData = Transformations.switchMap(dataSourceFactory.getLiveData(), StockEntryReasonDataSource::getNoData);
        error = Transformations.switchMap(dataSourceFactory.getLiveData(), StockEntryReasonDataSource::getError);
    }

    public void onRefresh() {
        dataSourceFactory.refreshData();
    }

    public void onRefresh(String query) {
        dataSourceFactory.refreshData(query);
    }

    public LiveData<PagedList<StockEntryReason>> getAll() {
        return stockEntryReasons;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getNoData() {
        return noData;
    }

    public LiveData<Callback<StockEntryReason[]>> getError() {
        return error;
    }
}
