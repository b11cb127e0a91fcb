/*
 * Feeds the paging library with product search results for one fixed query, fetched page by page
 * through the repository obtained from the service locator. loadInitial asks for page pageNumber,
 * which starts at 0, and each successful load adds one to it. getKey returns that counter, and the
 * library passes it back as params.key to the next loadAfter. Two LiveData flags tell observers
 * when a load is running and when a result is empty or has failed.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.repository.ProductRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;

import java.util.Arrays;

public class ProductSearchDataSource extends ItemKeyedDataSource<Integer, ProductDTO> {

    private ProductRepository repository;

    private int pageNumber = 0;
    /**
     * Both flags are written with postValue, which can be called from any thread and delivers on
     * the main thread. If several posts land before delivery, observers see only the last one.
     */
    private MutableLiveData<Boolean> isLoading, noData;

    private Context context;
    private String query;

    public ProductSearchDataSource(Context context, String query) {
        super();
        this.repository = (ProductRepository)
                ServiceLocator.getService("ProductRepository");
        this.context = context;
        this.query = query;
        isLoading = new MutableLiveData<>();
        noData = new MutableLiveData<>();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<ProductDTO> callback) {
        isLoading.postValue(true);
        noData.postValue(false);

        repository.search(context, query, pageNumber, params.requestedLoadSize, new Callback<ProductDTO[]>() {
            @Override
            public void onSuccess(ProductDTO[] object) {

                isLoading.postValue(false);
                // Only the first page decides emptiness: a search that finds zero products sets
                // noData to true.
                noData.postValue(object.length == 0);

                // Advancing the counter makes getKey return the next page number, so after page 0
                // loads, the following loadAfter asks for page 1.
                pageNumber++;
                callback.onResult(Arrays.asList(object));
            }

            @Override
            public void onFailure() {
                isLoading.postValue(false);
                noData.postValue(true);
            }
        });
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<ProductDTO> callback) {
        isLoading.postValue(true);
        // params.key comes from getKey, so it is the count of pages loaded so far.
        repository.search(context, query, params.key, params.requestedLoadSize, new Callback<ProductDTO[]>() {
            @Override
            public void onSuccess(ProductDTO[] object) {

                isLoading.postValue(false);

                pageNumber++;
                callback.onResult(Arrays.asList(object));
            }

            @Override
            public void onFailure() {
                isLoading.postValue(false);
                noData.postValue(true);
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<ProductDTO> callback) {

    }

    @NonNull
    @Override
    public Integer getKey(@NonNull ProductDTO item) {
        // Every item gets the same key: the shared page counter at the time of the call, not
        // anything taken from the item.
        return pageNumber;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }
    public MutableLiveData<Boolean> getNoData() {
        return noData;
    }
}
