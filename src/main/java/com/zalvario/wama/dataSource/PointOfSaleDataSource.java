package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.repository.PointOfSaleRepository;
import com.zalvario.wama.service.Callback;

import java.util.Arrays;

/**
 * Pages points of sale for the paging library; keys are page numbers, not fields of a point of
 * sale.
 */
public class PointOfSaleDataSource extends ItemKeyedDataSource<Integer, PointOfSale> {
    private PointOfSaleRepository repository;
    private Context context;
    private MutableLiveData<Boolean> isLoading;
    /**
     * 0 at start, one higher after each successful load, and passed to loadAfter through getKey.
     */
    private int pageNumber;

    public PointOfSaleDataSource(Context context) {
        super();
        repository = new PointOfSaleRepository();
        pageNumber = 0;
        this.context = context;
        isLoading = new MutableLiveData<>();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<PointOfSale> callback) {
        // If load initial starts. set loading progress is true.
        isLoading.postValue(true);

        // To know when load complete, use callback to get it.
        repository.getPointOfSales(context, pageNumber, params.requestedLoadSize, new Callback<PointOfSale[]>() {
            @Override
            public void onSuccess(PointOfSale[] data) {
                // Here when success clear loading progress.
                isLoading.postValue(false);
                // Then increase page number because we will load next page in the future.
                pageNumber++;
                // After all, give data result to callback.
                callback.onResult(Arrays.asList(data));
            }

            @Override
            public void onFailure() {
                // Handle failed call. Then clear loading progress.
                isLoading.postValue(false);
            }
        });
    }

    /**
     * Only forward paging is supported; nothing is loaded before the first page.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<PointOfSale> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<PointOfSale> callback) {
        isLoading.postValue(true);
        // With the key from getKey this asks for the page after the last one loaded.
        repository.getPointOfSales(context, params.key, params.requestedLoadSize, new Callback<PointOfSale[]>() {
            @Override
            public void onSuccess(PointOfSale[] data) {
                isLoading.postValue(false);
                pageNumber++;
                callback.onResult(Arrays.asList(data));
            }

            @Override
            public void onFailure() {
                isLoading.postValue(false);
            }
        });
    }

    @NonNull
    @Override
    public Integer getKey(@NonNull PointOfSale pointOfSale) {
        // Same counter for every item passed in.
        return pageNumber;
    }

    /**
     * Flips true when a request starts and false on success or failure.
     */
    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }
}
