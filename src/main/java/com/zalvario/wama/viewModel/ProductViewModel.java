/*
 * Loads one ProductDTO through a ProductRepository chosen by ProductParameters and exposes it with
 * a loading flag. init must be called first: until then product is null, so getProduct returns
 * null and setProduct fails. The nested Factory builds one repository and passes it to every
 * ProductViewModel it creates.
 */
package com.zalvario.wama.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.repository.ProductRepository;
import com.zalvario.wama.view.ui.product.ProductParameters;

public class ProductViewModel extends AndroidViewModel {
    private ProductRepository mProductRepository;

    private MutableLiveData<ProductDTO> product;
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private ProductParameters productParameters;

    public ProductViewModel(Application application, ProductRepository productRepository) {
        super(application);
        this.mProductRepository = productRepository;
    }

    public void init(ProductParameters productParameters) {
        // postValue so the flag can be raised from any thread; it becomes true once the main
        // thread runs the update.
        isLoading.postValue(true);
        // Swaps in the LiveData returned by the repository; each call replaces the previous
        // object, so observers of an earlier one stop seeing changes made here.
        product = mProductRepository.get(getApplication().getApplicationContext(), productParameters);
    }

    public LiveData<ProductDTO> getProduct() {
        return product;
    }

    public void setProduct(ProductDTO product) {
        // Throws NullPointerException if init has not been called, because product is still null.
        this.product.postValue(product);
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Supplies the Application and one shared ProductRepository; modelClass is not checked, so the
     * result is always a ProductViewModel cast to T.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final Application mApplication;
        private final ProductRepository mRepository;

        public Factory(Application application) {
            mApplication = application;
            mRepository = new ProductRepository();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ProductViewModel(mApplication, mRepository);
        }
    }
}
