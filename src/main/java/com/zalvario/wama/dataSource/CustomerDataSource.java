package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import com.zalvario.wama.model.Customer;
import com.zalvario.wama.repository.CustomerRepository;
import com.zalvario.wama.service.Callback;

import java.util.Arrays;

/**
 * Feeds the paging library customers page by page; the key is a page number, not a field of the
 * customer.
 */
public class CustomerDataSource extends ItemKeyedDataSource<Integer, Customer> {
    private CustomerRepository repository;
    private Context context;
    private MutableLiveData<Boolean> isLoading;
    /**
     * Holds the failed request's callback, so observers can tell a failure from an empty result.
     */
    private MutableLiveData<Callback<Customer[]>> error;
    /**
     * Starts at 0 and goes up by one per successful load; getKey hands it out as the next key.
     */
    private int pageNumber;

    public CustomerDataSource(Context context) {
        super();
        repository = new CustomerRepository();
        pageNumber = 0;
        this.context = context;
        isLoading = new MutableLiveData<>();
        error = new MutableLiveData<>();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Customer> callback) {
        // If load initial starts. set loading progress is true.
        isLoading.postValue(true);

        // To know when load complete, use callback to get it.
        repository.getCustomers(context, pageNumber, params.requestedLoadSize, new Callback<Customer[]>() {
            @Override
            public void onSuccess(Customer[] data) {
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
                error.postValue(this);
            }
        });
    }

    /**
     * Paging only moves forward; nothing is loaded before the first page.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Customer> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Customer> callback) {
        isLoading.postValue(true);
        // params.key is what getKey returned, so after the first page this asks for page 1, then
        // 2.
        repository.getCustomers(context, params.key, params.requestedLoadSize, new Callback<Customer[]>() {
            @Override
            public void onSuccess(Customer[] data) {
                isLoading.postValue(false);
                pageNumber++;
                callback.onResult(Arrays.asList(data));
            }

            @Override
            public void onFailure() {
                isLoading.postValue(false);
                error.postValue(this);
            }
        });
    }

    @NonNull
    @Override
    public Integer getKey(@NonNull Customer customer) {
        // The same page counter is returned for any customer passed in.
        return pageNumber;
    }

    /**
     * postValue delivers on the main thread, so observers may see only the last of quick changes.
     */
    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Callback<Customer[]>> getError() {
        return error;
    }
}
