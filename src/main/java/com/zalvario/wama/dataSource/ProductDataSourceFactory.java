/*
 * Creates ProductDataSource instances for the paging library, passing them the sort, category,
 * supplier and filters it currently holds, plus the lastPurchasePrice flag fixed at construction.
 * The four query options start null and change only through the four-argument refreshData. That
 * method stores them and then invalidates the current source, which leads the paging library to
 * ask create() for a new source that uses them.
 */
package com.zalvario.wama.dataSource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.zalvario.wama.model.Category;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.Supplier;

import java.util.Map;

public class ProductDataSourceFactory extends DataSource.Factory<Integer, ProductDTO> {
    private MutableLiveData<ProductDataSource> productLiveData;
    private ProductDataSource productDataSource;
    private Context context;
    private String sort;
    private Supplier supplier;
    private Map<String, String> filters;
    private Category category;
    private Boolean lastPurchasePrice;

    public ProductDataSourceFactory(Context context, Boolean lastPurchasePrice) {
        this.context = context;
        this.productLiveData = new MutableLiveData<>();
        this.lastPurchasePrice = lastPurchasePrice;
    }

    @NonNull
    @Override
    public DataSource<Integer, ProductDTO> create() {
        productDataSource = new ProductDataSource(context, lastPurchasePrice, sort, category, supplier, filters);
        productLiveData.postValue(productDataSource);
        return productDataSource;
    }

    public MutableLiveData<ProductDataSource> getProductLiveData() {
        return productLiveData;
    }

    public void refreshData() {
        productDataSource.invalidate();
    }

    public void refreshData(String sort, Category category, Supplier supplier, Map<String, String> filters) {
        this.sort = sort;
        this.category = category;
        this.supplier = supplier;
        this.filters = filters;
        // Invalidation must come after the assignments, because create() reads these fields when
        // it builds the replacement; like the one-argument form, this needs create() to have run
        // first.
        productDataSource.invalidate();
    }
}
