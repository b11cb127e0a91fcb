/*
 * Shows, for one product, its records at other points of sale in a list. onCreate reads the
 * product id from the launching intent and builds ProductParameters that ask for
 * other-point-of-sale info. It passes them to ProductViewModel.init and binds that ViewModel to
 * the layout. Each product value the ViewModel emits rebuilds the list adapter, sets the
 * empty-state flag and posts loading as finished. The toolbar's up arrow closes the keyboard, then
 * performs a normal back.
 */
package com.zalvario.wama.view.ui.product.otherPos;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ActivityProductOtherPosBinding;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.view.ui.product.ProductParameters;
import com.zalvario.wama.view.ui.product.otherPos.adapter.ProductOtherPosAdapter;
import com.zalvario.wama.viewModel.ProductViewModel;

public class ProductOtherPosActivity extends AppCompatActivity{

    // ViewModel
    private ProductViewModel productViewModel;

    private ActivityProductOtherPosBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_other_pos);
        binding.setLifecycleOwner(this);

        setSupportActionBar(binding.toolbar);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A missing extra yields -1, which is still passed on to the parameters as the product id.
        Long productId = getIntent().getLongExtra("product", -1);

        ProductParameters parameters = new ProductParameters(productId);
        // The flag is set before init so the ViewModel receives it together with the id.
        parameters.setOtherPointOfSalesInfo(true);

        // ViewModel
        ProductViewModel.Factory factory = new ProductViewModel.Factory(this.getApplication());
        // The provider keeps one ViewModel per activity scope, so the instance survives
        // configuration changes while init still runs on every onCreate.
        productViewModel = new ViewModelProvider(this, factory).get(ProductViewModel.class);
        productViewModel.init(parameters);
        binding.setViewModel(productViewModel);

        // Runs on every new product value: a fresh adapter replaces the previous one, and
        // noOtherPos is true when the list is null or empty.
        productViewModel.getProduct().observe(this, productDTO -> {
            ProductOtherPosAdapter productListAdapter = new ProductOtherPosAdapter(this,
                    productDTO.getOtherPointOfSalesProducts(), productDTO.getPointOfSale());

            binding.listView.setAdapter(productListAdapter);

            binding.setNoOtherPos(productDTO.getOtherPointOfSalesProducts() == null || productDTO.getOtherPointOfSalesProducts().size() == 0);

            productViewModel.getIsLoading().postValue(false);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                comeback();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void comeback() {
        KeyboardUtil.closeKeyboard(this);
        this.onBackPressed();
    }
}
