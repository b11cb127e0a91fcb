/*
 * Loads product pages for the paging library using a fixed set of query options: sort, category,
 * supplier, filters and the lastPurchasePrice flag, all set once in the constructor. loadInitial
 * fetches the page held in pageNumber, which is 0 on a new instance. loadAfter fetches the page
 * passed as its key, which getKey takes from that same counter, so each success moves the next
 * request forward by one page. Three LiveData fields report state: isLoading while a request runs,
 * noData for an empty or failed first page, and error, which holds the failed request's callback
 * or null once a request starts or succeeds.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import com.zalvario.wama.model.Category;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.repository.ProductRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;

import java.util.Arrays;
import java.util.Map;

public class ProductDataSource extends ItemKeyedDataSource<Integer, ProductDTO> {
    private ProductRepository repository;
    private Context context;
    private MutableLiveData<Boolean> isLoading;
    private MutableLiveData<Boolean> noData;
    private int pageNumber;
    private String sort;
    private Supplier supplier;
    private Category category;
    /**
     * Kept by reference, not copied, so changes a caller makes to this map after construction
     * reach later getProducts calls.
     */
    private final Map<String, String> filters;
    private Boolean lastPurchasePrice;
    /**
     * Holds the failed request's callback, or null when no failure is current, so observers can
     * tell a failure apart from an empty list.
     */
    private MutableLiveData<Callback<ProductDTO[]>> error;

    public ProductDataSource(Context context, Boolean lastPurchasePrice, String sort, Category category, Supplier supplier, Map<String, String> filters) {
        super();
        repository = (ProductRepository) ServiceLocator.getService("ProductRepository");
        pageNumber = 0;
        this.context = context;
        this.sort = sort;
        this.category = category;
        this.supplier = supplier;
        this.filters = filters;
        this.lastPurchasePrice = lastPurchasePrice;
        isLoading = new MutableLiveData<>();
        noData = new MutableLiveData<>();
        error = new MutableLiveData<>();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<ProductDTO> callback) {
        // If load initial starts. set loading progress is true.
        isLoading.postValue(true);
        noData.postValue(false);
        // Cleared at the start so that an error from an earlier attempt is not shown while this
        // one runs.
        error.postValue(null);

        // To know when load complete, use callback to get it.
        repository.getProducts(context, pageNumber, params.requestedLoadSize, sort, lastPurchasePrice, category, supplier, filters, new Callback<ProductDTO[]>() {
            @Override
            public void onSuccess(ProductDTO[] data) {
                // Here when success clear loading progress.
                isLoading.postValue(false);
                error.postValue(null);
                // Only the first page sets the empty state: zero products posts true.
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
                // A failed first page is also shown as empty, and error is set so that observers
                // can tell the two cases apart.
                noData.postValue(true);
                error.postValue(this);
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<ProductDTO> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<ProductDTO> callback) {
        isLoading.postValue(true);
        error.postValue(null);
        repository.getProducts(context, params.key, params.requestedLoadSize, sort, lastPurchasePrice, category, supplier, filters, new Callback<ProductDTO[]>() {
            @Override
            public void onSuccess(ProductDTO[] data) {
                isLoading.postValue(false);
                error.postValue(null);
                pageNumber++;
                callback.onResult(Arrays.asList(data));
            }

            @Override
            public void onFailure() {
                isLoading.postValue(false);
                // A failed later page keeps noData false, since earlier pages had items.
                noData.postValue(false);
                error.postValue(this);
            }
        });
    }

    @NonNull
    @Override
    public Integer getKey(@NonNull ProductDTO product) {
        // Reads the page counter rather than the item: after pages 0 and 1 load, pageNumber is 2,
        // so the next loadAfter asks for page 2.
        return pageNumber;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getNoData() {
        return noData;
    }

    public MutableLiveData<Callback<ProductDTO[]>> getError() {
        return error;
    }
}
