/*
 * Holds a set of Product in LiveData; setProducts posts the value, so it can be called off the
 * main thread and applies later.
 */
package com.zalvario.wama.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvario.wama.model.Product;

import java.util.Set;

public class ProductSetPrimitiveViewModel extends ViewModel {
    private MutableLiveData<Set<Product>> products = new MutableLiveData<>();

    public MutableLiveData<Set<Product>> getProducts() {
        return products;
    }

    public void setProducts(Set<Product> products) {
        this.products.postValue(products);
    }

}
