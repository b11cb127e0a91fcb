package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.zalvario.wama.model.PointOfSale;

/**
 * The customer-named fields hold point-of-sale sources here.
 */
public class PointOfSaleDataSourceFactory extends DataSource.Factory<Integer, PointOfSale> {
    private MutableLiveData<PointOfSaleDataSource> customerLiveData;
    private PointOfSaleDataSource customerDataSource;
    private Context context;

    public PointOfSaleDataSourceFactory(Context context) {
        this.context = context;
        this.customerLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource<Integer, PointOfSale> create() {
        // A new source each call, since an invalidated one cannot load again.
        customerDataSource = new PointOfSaleDataSource(context);
        customerLiveData.postValue(customerDataSource);
        return customerDataSource;
    }

    public MutableLiveData<PointOfSaleDataSource> getPointOfSaleLiveData() {
        return customerLiveData;
    }

    public void refreshData() {
        // Create must have run first; the field starts null.
        customerDataSource.invalidate();
    }
}
