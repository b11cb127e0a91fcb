/*
 * Shows products in a three-column grid, lets the user pick some, and returns the picks to the
 * calling activity as a "productList" parcelable array extra with RESULT_OK. The full list comes
 * from ProductListViewModel; after a submitted search, results come from
 * ProductSearchPagedViewModel instead. Whenever either source delivers a list, the adapter gets it
 * and then the entries that arrived in the launching intent's own "productList" extra are marked
 * as selected again. The action bar title shows the adapter's current selection count. Closing the
 * search view refreshes the full list, and the home button clears the selection and goes back
 * without setting a result here.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ActivitySelectProductBinding;
import com.zalvario.wama.model.AbstractOrderEntry;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.view.adapter.ProductSelectableAdapter;
import com.zalvario.wama.view.ui.product.ProductClickListener;
import com.zalvario.wama.view.ui.product.SaveListener;
import com.zalvario.wama.viewModel.ProductListViewModel;
import com.zalvario.wama.viewModel.ProductListViewModelFactory;
import com.zalvario.wama.viewModel.ProductSearchPagedViewModel;
import com.zalvario.wama.viewModel.ProductSearchViewModelFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.springframework.util.StringUtils;

public class SelectProductActivity extends AppCompatActivity implements SaveListener {

    private ActivitySelectProductBinding mBinding;
    private ProductListViewModel productListViewModel;
    private ProductSelectableAdapter adapter;
    /**
     * Collects products taken from the intent; being a HashSet, repeated loads add a product only
     * once, as far as ProductDTO's equals and hashCode treat them as equal.
     */
    private Set<ProductDTO> selectedProducts = new HashSet<>();

    /**
     * Clicks are ignored unless the activity is at least STARTED. A product with no code or no
     * name only gets a warning snackbar, so every product passed to the adapter has both.
     */
    private final ProductClickListener productClickListener = productDto -> {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (!StringUtils.hasText(productDto.getCode())) {
                SnackbarUtil.makeWarning(mBinding.coordinatorLayout, getApplicationContext(), R.string.product_no_code, 0, false, null).show();
            } else if (!StringUtils.hasText(productDto.getName())) {
                SnackbarUtil.makeWarning(mBinding.coordinatorLayout, getApplicationContext(), R.string.product_no_name, 0, false, null).show();
            } else {
                adapter.addSelection(productDto);
            }
        }
    };

    private ProductSearchPagedViewModel productSearchPagedViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_product);
        mBinding.setLifecycleOwner(this);
        // The ViewModelProvider ties the list view model to this activity's scope, so it can
        // outlive a configuration change.
        productListViewModel = new ViewModelProvider(this, new ProductListViewModelFactory(getApplication(), false)).get(ProductListViewModel.class);

        adapter = new ProductSelectableAdapter(productClickListener, this);
        mBinding.recyclerView.setHasFixedSize(true);
        // Three columns per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.setAdapter(adapter);

        setSupportActionBar(mBinding.toolbar);
        mBinding.setViewModel(productListViewModel);
        mBinding.setSaveListener(this);
        mBinding.save.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));

        // Runs on each new list, so the intent's selection is applied again after every refresh
        // and not just once.
        productListViewModel.getProducts().observe(this, productList -> {
            adapter.submitList(productList);
            getSelectedProductsFromIntent();
        });

    }

    /**
     * Turns each AbstractOrderEntry in the intent's "productList" extra into a ProductDTO, merges
     * them into selectedProducts, hands the whole set to the adapter, and then updates the title
     * count. The title update must come after addSelected so that the count includes these
     * products.
     */
    private void getSelectedProductsFromIntent(){
        ArrayList<AbstractOrderEntry> productListEntries = getIntent().getParcelableArrayListExtra("productList");
        Set<ProductDTO> productsToAdd = new HashSet<>();
        for (AbstractOrderEntry productEntry : productListEntries) {
            productsToAdd.add(new ProductDTO(productEntry.getProduct()));
        }
        selectedProducts.addAll(productsToAdd);
        adapter.addSelected(selectedProducts);
        changeActionBarColor();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle navigation
        if (item != null && item.getItemId() == android.R.id.home) {
            // Clearing first means the count is zero when the user leaves through the close icon.
            adapter.unselectAllProducts();
            comeback();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns the selected products to the calling activity.
     */
    private void addProducts() {
        // An empty selection leaves the activity open with a toast and sets no result.
        if (adapter.getSelectedItemCount() == 0) {
            Toast.makeText(this, R.string.no_select_products_on_delete, Toast.LENGTH_LONG).show();
            return;
        }

        // This local hides the field, so the result is whatever the adapter holds as selected, not
        // the intent set.
        Set<ProductDTO> selectedProducts = adapter.getSelectedProducts();
        Intent resultIntent = new Intent();
        // The set is copied into an ArrayList because the extra needs one; the order is the set's
        // iteration order.
        resultIntent.putParcelableArrayListExtra("productList", new ArrayList<>(selectedProducts));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void save() {
        addProducts();
    }

    private void comeback() {
        KeyboardUtil.closeKeyboard(this);
        onBackPressed();
    }

    /**
     * Data-binding adapter for the "source" attribute. A non-null url is taken as a path relative
     * to the server, so a base "S" and url "img/a.png" load "S/img/a.png", with the placeholder
     * shown while loading and on error. A null url loads the placeholder directly.
     */
    @BindingAdapter({"source"})
    public static void loadImage(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_no_picture)
                .error(R.drawable.ic_no_picture);

        if (url != null) {
            url = ServerUtils.getServerUrl(view.getContext()) + "/" + url;
            Glide.with(view.getContext()).load(url).apply(options).into(view);
        } else {
            Glide.with(view.getContext()).load(R.drawable.ic_no_picture).into(view);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops items from being inflated twice when the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_add, menu);
        // The adapter exists by now because onCreate runs before the menu is built, so the title
        // shows a real count.
        changeActionBarColor();
        addSearchBar(menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void addSearchBar(Menu menu) {
        // Define SearchView
        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Search configuration comes from this activity's own component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Search products
                searchProducts(query);
                // Returning false leaves the SearchView's default submit handling in place after
                // the search starts.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submit does.
                return false;
            }
        });

        searchView.setOnCloseListener(() -> {
            // Show all products on back search
            productListViewModel.onRefresh();
            // Returning false keeps the SearchView's default close behaviour.
            return false;
        });
    }

    /**
     * Search products
     */
    private void searchProducts(String query) {
        // A view model that already exists is reused and given the new query. Otherwise one is
        // built with the query passed to its factory.
        if (productSearchPagedViewModel != null) {
            productSearchPagedViewModel.search(this, query);
        } else {
            this.productSearchPagedViewModel = ViewModelProviders.of(this, new ProductSearchViewModelFactory(getApplication(), query)).get(ProductSearchPagedViewModel.class);
            // One kept across a recreation has already listed an earlier query.
            if (productSearchPagedViewModel.getProducts().getValue() != null) {
                productSearchPagedViewModel.search(this, query);
            }
        }

        // Search results replace the grid the same way the full list does, and the intent
        // selection is reapplied to them.
        this.productSearchPagedViewModel.getProducts().observe(this, productList -> {
            adapter.submitList(productList);
            getSelectedProductsFromIntent();
        });
    }

    /**
     * Sets the title to the number of selected items ("0" if the adapter is not yet built),
     * removes the bar's shadow, and shows a close icon as the up button. It sets no colour.
     */
    public void changeActionBarColor() {
        if (this instanceof AppCompatActivity) {
            // Get the instance of ActionBar
            ActionBar actionBar = (((AppCompatActivity) this).getSupportActionBar());
            actionBar.setElevation(0);
            actionBar.setTitle(adapter == null ? "0" : String.valueOf(adapter.getSelectedItemCount()));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }
    }

}
