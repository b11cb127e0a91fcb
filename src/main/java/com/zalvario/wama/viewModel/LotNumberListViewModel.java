/*
 * Presents lot numbers as a paged list from LotNumberDataSourceFactory, using ten-item pages and
 * no placeholders. A loading flag follows the factory's current data source through switchMap.
 * onRefresh copies that flag into isRefreshing and asks the factory to refresh. updateItem
 * replaces a matching element in the currently loaded list.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zalvario.wama.dataSource.LotNumberDataSource;
import com.zalvario.wama.dataSource.LotNumberDataSourceFactory;
import com.zalvario.wama.dto.LotNumberDTO;

import kotlin.jvm.functions.Function1;

public class LotNumberListViewModel extends AndroidViewModel {

    private LiveData<PagedList<LotNumberDTO>> lotNumbers;
    private LotNumberDataSourceFactory lotNumberDataSourceFactory;
    private LiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> isRefreshing;

    public LotNumberListViewModel(Application application) {
        super(application);
        this.isLoading = new MutableLiveData<>();
        this.isRefreshing = new MutableLiveData<>();
        this.lotNumberDataSourceFactory = new LotNumberDataSourceFactory(application.getApplicationContext());
        initializePaging();
    }

    private void initializePaging() {
        PagedList.Config pagedListConfig =
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(10)
                        .setPageSize(10).build();

        lotNumbers = new LivePagedListBuilder<>(lotNumberDataSourceFactory, pagedListConfig)
                .build();

        isLoading = Transformations.switchMap(lotNumberDataSourceFactory.getLotNumberLiveData(),
                (Function1<LotNumberDataSource, LiveData<Boolean>>) LotNumberDataSource::getIsLoading);
    }

    public void onRefresh() {
        // The value is set synchronously, so this must run on the main thread. The copied value is
        // null until isLoading has an active observer.
        this.isRefreshing.setValue(isLoading.getValue());
        lotNumberDataSourceFactory.refreshData();
    }

    public LiveData<PagedList<LotNumberDTO>> getLotNumbers() {
        return lotNumbers;
    }

    /**
     * Matching uses LotNumberDTO.equals, and the loop does not stop early, so with equal items at
     * positions 2 and 5 the index ends at 5. With no match the list is left untouched.
     */
    public void updateItem(LotNumberDTO lotNumber) {
        Integer index = null;
        int i = 0;
        for (LotNumberDTO ln : lotNumbers.getValue()) {
            if (ln.equals(lotNumber)) {
                index = i;
            }
            i++;
        }
        if (index != null) {
            // The int cast selects remove by position; passing the Integer would call
            // remove(Object) instead.
            lotNumbers.getValue().remove((int) index);
            lotNumbers.getValue().add(index, lotNumber);
        }
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsRefreshing() {
        return isRefreshing;
    }
}
