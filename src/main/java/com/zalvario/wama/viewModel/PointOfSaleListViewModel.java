/*
 * Presents points of sale as a paged list from PointOfSaleDataSourceFactory, loading ten items
 * first and ten per page with placeholders off. A loading flag comes through switchMap from the
 * factory's current data source. onRefresh copies that flag into isRefreshing before asking the
 * factory to refresh.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zalvario.wama.dataSource.PointOfSaleDataSource;
import com.zalvario.wama.dataSource.PointOfSaleDataSourceFactory;
import com.zalvario.wama.model.PointOfSale;

import kotlin.jvm.functions.Function1;

public class PointOfSaleListViewModel extends AndroidViewModel {

    private LiveData<PagedList<PointOfSale>> pointOfSales;
    private PointOfSaleDataSourceFactory dataSourceFactory;
    private LiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> isRefreshing;

    public PointOfSaleListViewModel(Application application) {
        super(application);
        this.isLoading = new MutableLiveData<>();
        this.isRefreshing = new MutableLiveData<>();
        this.dataSourceFactory = new PointOfSaleDataSourceFactory(application.getApplicationContext());
        initializePaging();
    }

    private void initializePaging() {
        PagedList.Config pagedListConfig =
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(10)
                        .setPageSize(10).build();

        pointOfSales = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig)
                .build();

        // The Function1 cast makes the method reference match one switchMap signature. The
        // resulting LiveData receives values only while it has an active observer.
        isLoading = Transformations.switchMap(dataSourceFactory.getPointOfSaleLiveData(),
                (Function1<PointOfSaleDataSource, LiveData<Boolean>>) PointOfSaleDataSource::getIsLoading);
    }

    public void onRefresh() {
        // setValue makes this a main-thread call. isRefreshing receives null if isLoading has not
        // been observed yet.
        this.isRefreshing.setValue(isLoading.getValue());
        dataSourceFactory.refreshData();
    }

    /**
     * The field is assigned only in initializePaging, which runs once from the constructor, so
     * observers can keep holding this LiveData.
     */
    public LiveData<PagedList<PointOfSale>> getPointOfSales() {
        return pointOfSales;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsRefreshing() {
        return isRefreshing;
    }
}
