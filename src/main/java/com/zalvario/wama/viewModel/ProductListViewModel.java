/*
 * Pages ProductDTO items in groups of 10 and exposes loading, empty-result and error flags that
 * follow the data source the ProductDataSourceFactory currently publishes. The constructor builds
 * the factory with the lastPurchasePrice flag and then wires every LiveData in initializePaging,
 * so the getters are only valid after construction. Refresh calls, with or without search text,
 * category, supplier and sort map, go to the same factory. gridViewMode starts as true, and
 * filters is held for the view without being read here.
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

import com.zalvario.wama.dataSource.ProductDataSource;
import com.zalvario.wama.dataSource.ProductDataSourceFactory;
import com.zalvario.wama.dto.ProductSelectFilter;
import com.zalvario.wama.model.Category;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.service.Callback;

import java.util.Map;

public class ProductListViewModel extends AndroidViewModel {
    private ProductDataSourceFactory productDataSourceFactory;
    private LiveData<PagedList<ProductDTO>> products;
    /**
     * Placeholder instance, replaced by a switchMap result in initializePaging before any getter
     * can be called; the same holds for noData and error.
     */
    private LiveData<Boolean> isLoading = new MutableLiveData<>();
    private LiveData<Boolean> noData = new MutableLiveData<>();
    private LiveData<Callback<ProductDTO[]>> error = new MutableLiveData<>();
    public MutableLiveData<Boolean> gridViewMode = new MutableLiveData<>();
    public MutableLiveData<ProductSelectFilter> filters = new MutableLiveData<>();

    public ProductListViewModel(@NonNull Application application, Boolean lastPurchasePrice) {
        super(application);

        // The application context outlives any single activity, so the factory can keep it for as
        // long as this ViewModel lives.
        productDataSourceFactory = new ProductDataSourceFactory(application.getApplicationContext(), lastPurchasePrice);
        initializePaging();

        // postValue applies on the main thread later, so an observer attached right after
        // construction still receives true.
        this.gridViewMode.postValue(true);
    }

    private void initializePaging() {
        // No placeholders, and both the first load and later pages ask for 10 items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(10)
                .setPageSize(10).build();

        // The builder asks the factory for a new data source each time the current one is
        // invalidated, and each new source yields a fresh PagedList on this LiveData.
        products = new LivePagedListBuilder<>(productDataSourceFactory, config).build();

        // switchMap resubscribes to the newest ProductDataSource's flag whenever the factory emits
        // a new source, so updates from a replaced source stop reaching observers.
        isLoading = Transformations.switchMap(productDataSourceFactory.getProductLiveData(), ProductDataSource::getIsLoading);
        noData = Transformations.switchMap(productDataSourceFactory.getProductLiveData(), ProductDataSource::getNoData);
        error = Transformations.switchMap(productDataSourceFactory.getProductLiveData(), ProductDataSource::getError);
    }

    public void onRefresh() {
        productDataSourceFactory.refreshData();
    }

    public void onRefresh(String search, Category category, Supplier supplier, Map<String, String> sort) {
        productDataSourceFactory.refreshData(search, category, supplier, sort);
    }

    public LiveData<PagedList<ProductDTO>> getProducts() {
        return products;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getNoData() {
        return noData;
    }

    public LiveData<Callback<ProductDTO[]>> getError() {
        return error;
    }

}
