/*
 * Creates a StockEntryReasonDataSource on each call to create, keeps the newest one and posts it
 * to a LiveData for observers. The sort order is held here and passed into each new source; it
 * stays null until refreshData(String) sets it.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.zalvario.wama.model.StockEntryReason;

public class StockEntryReasonDataSourceFactory extends DataSource.Factory<Integer, StockEntryReason> {
    private MutableLiveData<StockEntryReasonDataSource> liveData;
    private Context context;
    private StockEntryReasonDataSource dataSource;
    private String sort;

    public StockEntryReasonDataSourceFactory(Context context) {
        super();
        this.context = context;
        this.liveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource<Integer, StockEntryReason> create() {

        dataSource = new StockEntryReasonDataSource(context, sort);

        liveData.postValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<StockEntryReasonDataSource> getLiveData() {
        return liveData;
    }

    public void refreshData() {
        dataSource.invalidate();
    }
    public void refreshData(String sort) {
        // Set before invalidating, so the source built on the next create uses the new order. Like
        // refreshData(), this needs create to have run first.
        this.sort = sort;
        dataSource.invalidate();
    }

}
