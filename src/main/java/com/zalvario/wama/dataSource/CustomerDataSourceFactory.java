/*
 * Builds CustomerDataSource instances for the paging library and posts each new one through
 * LiveData, so observers can reach the current source's loading and error state. refreshData
 * invalidates that source, and the library then asks create() for a fresh one that starts again at
 * page 0.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.zalvario.wama.model.Customer;

public class CustomerDataSourceFactory extends DataSource.Factory<Integer, Customer> {
    private MutableLiveData<CustomerDataSource> customerLiveData;
    private CustomerDataSource customerDataSource;
    private Context context;

    public CustomerDataSourceFactory(Context context) {
        this.context = context;
        this.customerLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource<Integer, Customer> create() {
        customerDataSource = new CustomerDataSource(context);
        customerLiveData.postValue(customerDataSource);
        return customerDataSource;
    }

    public MutableLiveData<CustomerDataSource> getCustomerLiveData() {
        return customerLiveData;
    }

    public void refreshData() {
        // The null check makes a refresh that comes before the first create() do nothing.
        if(customerDataSource != null)
            customerDataSource.invalidate();
    }
}
