/*
 * Builds a fresh ProductSearchDataSource for one query each time the paging library calls create.
 * It keeps the newest instance and posts it to a LiveData so observers can reach its flags.
 * refreshData invalidates that instance, and the source built on the next create starts its page
 * counter again at 0.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.zalvario.wama.model.ProductDTO;

public class ProductSearchDataSourceFactory extends DataSource.Factory<Integer, ProductDTO> {
    private ProductSearchDataSource productDataSource;
    private MutableLiveData<ProductSearchDataSource> productLiveData;
    private Context context;
    private String query;

    public ProductSearchDataSourceFactory(Context context, String query) {
        super();
        this.context = context;
        this.query = query;
        this.productLiveData = new MutableLiveData<>();
    }
    @NonNull
    @Override
    public DataSource<Integer, ProductDTO> create() {

        productDataSource = new ProductSearchDataSource(context, query);

        productLiveData.postValue(productDataSource);
        return productDataSource;
    }

    public MutableLiveData<ProductSearchDataSource> getProductLiveData() {
        return productLiveData;
    }

    public void refreshData() {
        // Needs create to have run at least once; before that, productDataSource is null.
        productDataSource.invalidate();
    }
}
