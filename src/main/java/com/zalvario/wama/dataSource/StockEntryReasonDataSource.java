/*
 * Pages stock entry reasons from the repository in a given sort order, using the same page counter
 * scheme as the product search source. pageNumber starts at 0, rises after each successful load
 * and is returned by getKey as the key for the next loadAfter. Besides the loading and empty
 * flags, it has an error LiveData that holds the failed callback after a failure and null
 * otherwise. A failed first load and an empty result both set noData, so only the error value
 * tells the two apart.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import com.zalvario.wama.model.StockEntryReason;
import com.zalvario.wama.repository.StockEntryReasonRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;

import java.util.Arrays;

public class StockEntryReasonDataSource extends ItemKeyedDataSource<Integer, StockEntryReason> {

    private StockEntryReasonRepository repository;

    private Context context;
    private MutableLiveData<Boolean> isLoading, noData;
    /**
     * Holds the anonymous Callback whose onFailure fired; a non-null value means the most recent
     * load failed.
     */
    private MutableLiveData<Callback<StockEntryReason[]>> error;

    private String sort;

    private int pageNumber = 0;

    public StockEntryReasonDataSource(Context context, String sort) {
        super();
        this.repository = (StockEntryReasonRepository) ServiceLocator.getService("StockEntryReasonRepository");
        this.context = context;
        this.sort = sort;

        isLoading = new MutableLiveData<>();
        noData = new MutableLiveData<>();
        error = new MutableLiveData<>();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<StockEntryReason> callback) {
        isLoading.postValue(true);
        noData.postValue(false);
        // Cleared before each request so that an earlier failure does not stay visible while a new
        // load runs.
        error.postValue(null);
        repository.getAll(context, pageNumber, params.requestedLoadSize, sort, new Callback<StockEntryReason[]>() {
            @Override
            public void onSuccess(StockEntryReason[] object) {
                isLoading.postValue(false);
                error.postValue(null);
                noData.postValue(object.length == 0);
                pageNumber++;

                callback.onResult(Arrays.asList(object));
            }

            @Override
            public void onFailure() {
                isLoading.postValue(false);
                noData.postValue(true);
                // Posts the callback instance itself; onFailure takes no arguments, so there is no
                // other failure detail to pass on.
                error.postValue(this);
            }
        });
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<StockEntryReason> callback) {
        isLoading.postValue(true);
        error.postValue(null);
        // params.key is the page counter from getKey, for example 2 after two successful pages.
        // The sort order stays fixed for this instance.
        repository.getAll(context, params.key, params.requestedLoadSize, sort, new Callback<StockEntryReason[]>() {
            @Override
            public void onSuccess(StockEntryReason[] object) {
                isLoading.postValue(false);
                error.postValue(null);
                pageNumber++;

                callback.onResult(Arrays.asList(object));
            }

            @Override
            public void onFailure() {
                isLoading.postValue(false);
                noData.postValue(true);
                error.postValue(this);
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<StockEntryReason> callback) {

    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getNoData() {
        return noData;
    }

    public MutableLiveData<Callback<StockEntryReason[]>> getError() {
        return error;
    }

    @NonNull
    @Override
    public Integer getKey(@NonNull StockEntryReason item) {
        // Returns the shared counter for any item, so the key depends on how many pages have
        // loaded, not on the item.
        return pageNumber;
    }

}
