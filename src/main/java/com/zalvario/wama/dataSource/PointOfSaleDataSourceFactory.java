/*
 * Hands the paging library a new PointOfSaleDataSource on each create() call and publishes it
 * through LiveData, so the current source stays reachable after refreshes.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.zalvario.wama.model.PointOfSale;

public class PointOfSaleDataSourceFactory extends DataSource.Factory<Integer, PointOfSale> {
    private MutableLiveData<PointOfSaleDataSource> pointOfSaleLiveData;
    private PointOfSaleDataSource pointOfSaleDataSource;
    private Context context;

    public PointOfSaleDataSourceFactory(Context context) {
        this.context = context;
        this.pointOfSaleLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource<Integer, PointOfSale> create() {
        pointOfSaleDataSource = new PointOfSaleDataSource(context);
        // postValue accepts calls from any thread; observers receive the instance once the main
        // thread handles the post.
        pointOfSaleLiveData.postValue(pointOfSaleDataSource);
        return pointOfSaleDataSource;
    }

    public MutableLiveData<PointOfSaleDataSource> getPointOfSaleLiveData() {
        return pointOfSaleLiveData;
    }

    public void refreshData() {
        // Requires an earlier create(); invalidating the source leads the library to request a new
        // one from create().
        pointOfSaleDataSource.invalidate();
    }
}
