/*
 * Loads customer search results for one fixed query, page by page, for the paging library, using
 * the repository found through the service locator. loadInitial asks for the page held in
 * pageNumber, which is 0 on a new instance. loadAfter asks for the page given by its key, which
 * getKey reads from the same counter, so each successful load moves the next request one page
 * forward. isLoading and noData are posted as LiveData so a screen can show a spinner or an empty
 * state. A new query needs a new instance, because the query is set only in the constructor.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import com.zalvario.wama.model.Customer;
import com.zalvario.wama.repository.CustomerRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;

import java.util.Arrays;

public class CustomerSearchDataSource extends ItemKeyedDataSource<Integer, Customer> {
    private CustomerRepository repository;
    private Context context;
    private String query;
    private MutableLiveData<Boolean> isLoading;
    private MutableLiveData<Boolean> noData;
    private int pageNumber;

    public CustomerSearchDataSource(Context context, String query) {
        super();
        repository = (CustomerRepository)ServiceLocator.getService("CustomerRepository");
        pageNumber = 0;
        this.context = context;
        this.query = query;
        isLoading = new MutableLiveData<>();
        noData = new MutableLiveData<>();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Customer> callback) {
        // If load initial starts. set loading progress is true.
        isLoading.postValue(true);
        // Cleared before the request so that an empty state left from an earlier result is hidden
        // while this one runs.
        noData.postValue(false);

        // To know when load complete, use callback to get it.
        repository.search(context, query, pageNumber, params.requestedLoadSize, new Callback<Customer[]>() {
            @Override
            public void onSuccess(Customer[] data) {
                // Here when success clear loading progress.
                isLoading.postValue(false);
                // Only the first page decides the empty state: zero matches posts true.
                noData.postValue(data.length == 0);
                // Then increase page number because we will load next page in the future.
                pageNumber++;
                // After all, give data result to callback.
                callback.onResult(Arrays.asList(data));
            }

            @Override
            public void onFailure() {
                // Handle failed call. Then clear loading progress.
                isLoading.postValue(false);
                // A failed first request also shows the empty state; the paging callback is not
                // called, so no items are delivered.
                noData.postValue(true);
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Customer> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Customer> callback) {
        isLoading.postValue(true);
        repository.search(context, query, params.key, params.requestedLoadSize, new Callback<Customer[]>() {
            @Override
            public void onSuccess(Customer[] data) {
                isLoading.postValue(false);
                pageNumber++;
                callback.onResult(Arrays.asList(data));
            }

            @Override
            public void onFailure() {
                isLoading.postValue(false);
                noData.postValue(true);
            }
        });
    }

    @NonNull
    @Override
    public Integer getKey(@NonNull Customer customer) {
        // The key comes from the counter, not from the item: once the first page loads, pageNumber
        // is 1, so the next loadAfter asks for page 1, then page 2.
        return pageNumber;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getNoData() {
        return noData;
    }
}
