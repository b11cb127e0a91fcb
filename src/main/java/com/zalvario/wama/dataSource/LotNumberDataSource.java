/*
 * Feeds lot numbers page by page to the paging library from the repository found through the
 * service locator. loadInitial requests the page in pageNumber, which is 0 on a new instance, and
 * each success adds one, so getKey hands loadAfter the next page number. Only a loading flag is
 * exposed as LiveData; a failure clears that flag and posts nothing else.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.repository.LotNumberRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;

import java.util.Arrays;

public class LotNumberDataSource extends ItemKeyedDataSource<Integer, LotNumberDTO> {
    private LotNumberRepository repository;
    private Context context;
    private MutableLiveData<Boolean> isLoading;
    private int pageNumber;

    public LotNumberDataSource(Context context) {
        super();
        repository = (LotNumberRepository)ServiceLocator.getService("LotNumberRepository");
        pageNumber = 0;
        this.context = context;
        isLoading = new MutableLiveData<>();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<LotNumberDTO> callback) {
        // If load initial starts. set loading progress is true.
        isLoading.postValue(true);

        // To know when load complete, use callback to get it.
        repository.getLotNumbers(context, pageNumber, params.requestedLoadSize, false, new Callback<LotNumberDTO[]>() {
            @Override
            public void onSuccess(LotNumberDTO[] data) {
                // Here when success clear loading progress.
                isLoading.postValue(false);
                // Then increase page number because we will load next page in the future.
                pageNumber++;
                // After all, give data result to callback.
                callback.onResult(Arrays.asList(data));
            }

            // On failure the paging callback is not called, so no items arrive and the list keeps
            // what it already had.
            @Override
            public void onFailure() {
                // Handle failed call. Then clear loading progress.
                isLoading.postValue(false);
            }
        });
    }

    /**
     * Empty, so no pages are ever loaded before the first one; the list grows only forward from
     * page 0.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<LotNumberDTO> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<LotNumberDTO> callback) {
        isLoading.postValue(true);
        // params.key comes from getKey, which returns pageNumber: with page 0 loaded it is 1, so
        // this call fetches page 1.
        repository.getLotNumbers(context, params.key, params.requestedLoadSize, false, new Callback<LotNumberDTO[]>() {
            @Override
            public void onSuccess(LotNumberDTO[] data) {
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
    public Integer getKey(@NonNull LotNumberDTO lotNumber) {
        // The returned key ignores the item and reflects how many pages have loaded so far.
        return pageNumber;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }
}
