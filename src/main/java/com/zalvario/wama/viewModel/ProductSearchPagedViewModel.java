/*
 * Pages product search results for a query through a ProductSearchDataSourceFactory, exposing
 * loading and empty-result flags tied to the factory's current data source. The constructor builds
 * the factory for the starting query, and search replaces the factory and rebuilds every LiveData
 * for a new query. Because search creates new LiveData objects, a caller that already took
 * getIsLoading or getNoData keeps observing the previous factory and must fetch them again.
 * onRefresh copies the current loading flag into isRefreshing before asking the factory to
 * refresh.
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

import com.zalvario.wama.dataSource.ProductSearchDataSource;
import com.zalvario.wama.dataSource.ProductSearchDataSourceFactory;
import com.zalvario.wama.model.ProductDTO;

public class ProductSearchPagedViewModel extends AndroidViewModel {
    private ProductSearchDataSourceFactory productSearchDataSourceFactory;
    private LiveData<PagedList<ProductDTO>> products;
    private LiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Public and writable; onRefresh sets it from the current loading state.
     */
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    private LiveData<Boolean> noData = new MutableLiveData<>();

    public ProductSearchPagedViewModel(@NonNull Application application, String query) {
        super(application);

        productSearchDataSourceFactory = new ProductSearchDataSourceFactory(application.getApplicationContext(), query);
        initializePaging();
    }

    private void initializePaging() {
        // No placeholders; first load and later pages both request 10 items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(10)
                .setPageSize(10).build();

        products = new LivePagedListBuilder<>(productSearchDataSourceFactory, config).build();

        // The switchMap results follow whichever ProductSearchDataSource the factory emits last,
        // dropping updates from replaced sources.
        isLoading = Transformations.switchMap(productSearchDataSourceFactory.getProductLiveData(), ProductSearchDataSource::getIsLoading);
        noData = Transformations.switchMap(productSearchDataSourceFactory.getProductLiveData(), ProductSearchDataSource::getNoData);
    }

    public void onRefresh() {
        // A switchMap result only gets a value once it has an active observer and a data source
        // has emitted, so without an observer of isLoading this stores null. setValue must run on
        // the main thread.
        isRefreshing.setValue(isLoading.getValue());
        productSearchDataSourceFactory.refreshData();
    }

    public LiveData<PagedList<ProductDTO>> search(Context context, String query) {
        // Replaces the factory built in the constructor; the passed context is used as given
        // rather than the application context.
        productSearchDataSourceFactory = new ProductSearchDataSourceFactory(context, query);
        // Reassigns products, isLoading and noData to new LiveData objects for the new factory.
        initializePaging();

        return products;
    }

    public LiveData<PagedList<ProductDTO>> getProducts() {
        return products;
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
