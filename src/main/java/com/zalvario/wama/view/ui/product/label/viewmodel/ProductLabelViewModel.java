/*
 * Holds the label settings for the product label screen as LiveData, so they survive configuration
 * changes and can be bound to the layout. The DTO holder starts without a value until the activity
 * sets one. The label count options are fixed once in the constructor.
 */
package com.zalvario.wama.view.ui.product.label.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.dto.ProductLabelDTO;

import java.util.Arrays;
import java.util.List;

public class ProductLabelViewModel extends AndroidViewModel {

    /**
     * Holds no value until setProductLabelDTO is called.
     */
    private MutableLiveData<ProductLabelDTO> productLabelDTO = new MutableLiveData<>();
    /**
     * Fixed list of label counts offered by the spinner, set in the constructor.
     */
    private MutableLiveData<List<Integer>> numLabelsOptions = new MutableLiveData<>();

    public ProductLabelViewModel(@NonNull Application application) {
        super(application);

        // please make sure option '1' stays on item '0'
        setNumLabelsOptions(Arrays.asList(1, 2, 10, 20, 28, 56));
    }

    public MutableLiveData<ProductLabelDTO> getProductLabelDTO() {
        return productLabelDTO;
    }

    public void setProductLabelDTO(ProductLabelDTO productLabelDTO) {
        // postValue applies the value later on the main thread, so getValue called right after
        // this may still return the previous value.
        this.productLabelDTO.postValue(productLabelDTO);
    }

    public MutableLiveData<List<Integer>> getNumLabelsOptions() {
        return numLabelsOptions;
    }

    public void setNumLabelsOptions(List<Integer> numLabelsOptions) {
        this.numLabelsOptions.postValue(numLabelsOptions);
    }
}
