/*
 * Creates a CustomerSearchDataSource for the query given at construction whenever the paging
 * library asks, and posts each new instance so observers can follow its loading and empty state.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.zalvario.wama.model.Customer;

public class CustomerSearchDataSourceFactory extends DataSource.Factory<Integer, Customer> {
    private MutableLiveData<CustomerSearchDataSource> customerLiveData;
    private CustomerSearchDataSource customerSearchDataSource;
    private Context context;
    private String query;

    public CustomerSearchDataSourceFactory(Context context, String query) {
        this.context = context;
        this.query = query;
        this.customerLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource<Integer, Customer> create() {
        customerSearchDataSource = new CustomerSearchDataSource(context, query);
        customerLiveData.postValue(customerSearchDataSource);
        return customerSearchDataSource;
    }

    public MutableLiveData<CustomerSearchDataSource> getCustomerLiveData() {
        return customerLiveData;
    }

    public void refreshData() {
        // Expects create() to have run first, because the field is null until then; invalidating
        // makes the library build a new source that restarts at page 0 with the same query.
        customerSearchDataSource.invalidate();
    }
}
