/*
 * Holds a set of ProductDTO in LiveData; setProducts posts the value, so it can be called off the
 * main thread and applies later.
 */
package com.zalvario.wama.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvario.wama.model.ProductDTO;

import java.util.Set;

public class ProductSetViewModel extends ViewModel {
    private MutableLiveData<Set<ProductDTO>> products = new MutableLiveData<>();

    public MutableLiveData<Set<ProductDTO>> getProducts() {
        return products;
    }

    public void setProducts(Set<ProductDTO> products) {
        this.products.postValue(products);
    }

}
