package com.zalvario.wama.view.importexport;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.repository.ProductRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ActivityUtils;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.ProductAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the products the server read from an uploaded import file (the "productList" extra from
 * ImportFragment) before anything is stored. Products the server already knows come with a
 * positive id and are marked as existing by the adapter. Saving, after a confirmation, stores each
 * product through ProductRepository: new ones (no positive id) are created, existing ones updated.
 */
public class ImportDataPreviewActivity extends AppCompatActivity {

    private final List<Product> products = new ArrayList<>();
    private ProductAdapter adapter;
    private CoordinatorLayout coordinatorLayout;
    private TransparentProgressDialog progress;
    private int pendingRequests;
    private Callback failedCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_data_preview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_activity_import_data_preview);
        }
        coordinatorLayout = findViewById(R.id.clayout);
        progress = new TransparentProgressDialog(this);

        List<Product> imported = getIntent().getParcelableArrayListExtra(Constants.Intent.PRODUCT_LIST);
        if (imported != null) {
            products.addAll(imported);
        }

        adapter = new ProductAdapter(Constants.Page.IMPORT);
        showProducts();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    private void showProducts() {
        adapter.resetAllProducts();
        for (Product product : products) {
            adapter.addProduct(product);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.import_5_confirm_title)
                    .setMessage(R.string.import_5_confirm_info)
                    .setPositiveButton(R.string.yes, (dialog, which) -> saveProducts())
                    .setNegativeButton(R.string.no, null)
                    .show();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends one save per product still in the list. Saved products leave the list, so after a
     * failure the retry sends only those that were not stored.
     */
    private void saveProducts() {
        if (products.isEmpty()) {
            finish();
            return;
        }
        ProductRepository repository = (ProductRepository) ServiceLocator.getService("ProductRepository");
        progress.setTitle(getString(R.string.import_saving_data));
        progress.setMessage(getString(R.string.import_saving_data_info));
        progress.setCancelable(false);
        progress.show();

        failedCallback = null;
        pendingRequests = products.size();
        for (Product product : new ArrayList<>(products)) {
            ProductDTO toSave = new ProductDTO(product);
            // Products new to the server come without a positive id and are created, the imported
            // quantity becoming their first stock.
            if (toSave.getId() != null && toSave.getId() <= 0) {
                toSave.setId(null);
                toSave.setQuantityAdded(product.getQuantity());
            }
            repository.save(this, toSave, new Callback<ProductDTO>() {
                @Override
                public void onSuccess(ProductDTO saved) {
                    products.remove(product);
                    onSaveAnswered();
                }

                @Override
                public void onFailure() {
                    failedCallback = this;
                    onSaveAnswered();
                }
            });
        }
    }

    private void onSaveAnswered() {
        pendingRequests--;
        if (pendingRequests > 0 || ActivityUtils.isNotValidActivity(this)) {
            return;
        }
        ProgressDialogUtils.dismiss(progress);
        if (failedCallback == null) {
            Toast.makeText(this, R.string.import_save_success, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        showProducts();
        try {
            Snackbar snackbar = GenericNetworkErrorHandler.handleError(failedCallback, progress, coordinatorLayout, this, null);
            snackbar.setAction(R.string.snackbar_retry, v -> saveProducts()).show();
        } catch (ActivityNotValidException e) {
            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
        }
    }
}
