/*
 * Searches products by typed text or by a scanned barcode and lists the matches. The keyboard
 * action, or a result from ScanSearchActivity under request code 125, sets searchTerm and sends a
 * GET to the server's product search endpoint. Each reply replaces the adapter's contents. Tapping
 * a row opens ProductDetailActivity unless selection mode is on, and a long press adds a
 * selection. Pull-to-refresh and onResume repeat the last search.
 */
package com.zalvario.wama.view.search;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.ProductAdapter;
import com.zalvario.wama.view.ProductDetailActivity;
import com.zalvario.wama.view.RecyclerTouchListener;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.springframework.util.StringUtils;

public class SearchActivity extends AppCompatActivity{

    private Toolbar toolbar;
    private CoordinatorLayout coordinatorLayout;
    private Snackbar snackbar;
    private RecyclerView.LayoutManager mLayoutManager;
    private ProductAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The last term searched, reused by refresh, onResume and retry; it stays null until the first
     * search.
     */
    private String searchTerm;
    private TransparentProgressDialog progressDialog;
    private EditText productNameText;
    private RequestService requestService;
    private ImageButton scanBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new TransparentProgressDialog(this);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        coordinatorLayout = findViewById(R.id.clayout);
        recyclerView = findViewById(R.id.recyclerView);

        adapter = new ProductAdapter();
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);

        // The service is looked up by its string name and cast; a different name would give a
        // different object or a cast failure.
        requestService = (RequestService) ServiceLocator.getService("RequestService");

        scanBtn = this.findViewById(R.id.scan_button);

        productNameText = findViewById(R.id.productNameEdit);
        Drawable searchImage = AppCompatResources.getDrawable(this, R.drawable.ic_search_gray_24px);
        productNameText.setCompoundDrawablesWithIntrinsicBounds(searchImage, null, null, null);

        scanBtn.setOnClickListener(v -> scanBarcodeActivity());

        // Any editor action, not only the search key, runs the search with the field's current
        // text, and returning true consumes the event.
        productNameText.setOnEditorActionListener((v, actionId, event) -> {
            searchTerm = productNameText.getText().toString();
            searchProductRequest(searchTerm);
            return true;
        });

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Outside selection mode a tap opens the detail screen. The bounds check leaves
                // infoProduct null if the position is past the current list.
                if(!adapter.isSelectionMode()) {
                    Product infoProduct = null;
                    if (position < adapter.getItemCount()) {
                        infoProduct = adapter.getProduct(position);
                    }
                    if (infoProduct != null) {
                        // The raw photo is cleared on the product before it is placed in the
                        // Intent, so it is not carried in the extras.
                        infoProduct.setPhotoRaw(null);
                        Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                        intent.putExtra("product", infoProduct);
                        startActivity(intent);
                    }
                } else {
                    // In selection mode a tap adds to the selection and redraws every row, and the
                    // options menu is rebuilt.
                    invalidateOptionsMenu();
                    adapter.addSelection(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                invalidateOptionsMenu();
                adapter.addSelection(position);
                adapter.notifyItemChanged(position);
            }
        }));

        // The indicator is hidden at once and the list is cleared; a new request is made only if a
        // term was searched before.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            adapter.resetAllProducts();
            if (searchTerm != null) {
                searchProductRequest(searchTerm);
            }
        });

        focusAndOpenKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only when the term is non-null and holds a non-whitespace character, so coming back
        // from the detail or scanner screen refreshes the list.
        if(StringUtils.hasText(searchTerm)) {
            searchProductRequest(searchTerm);
        }
    }

    private void focusAndOpenKeyboard() {
        productNameText.requestFocus();
        KeyboardUtil.openKeyboard(this);
    }

    /**
     * Code 125 serves both the permission request and the scanner result. When permission must
     * first be requested, the scanner is launched from onRequestPermissionsResult once it is
     * granted.
     */
    public void scanBarcodeActivity() {
        MarshmallowPermission mp = new MarshmallowPermission(this);
        if (!mp.checkPermissionForCamera()) {
            mp.requestPermissionForCamera(125);
        } else {
            Intent intent = new Intent(this, ScanSearchActivity.class);
            startActivityForResult(intent, 125);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 125) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, ScanSearchActivity.class);
                startActivityForResult(intent, 125);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the scanner returns without setting a result, for example after back,
        // and then nothing happens.
        if (requestCode == 125 && data != null) {
            String barcodeSearch = data.getStringExtra("searchBarcode");

            // A missing extra, or the literal text "NULL", is reported as a scanner error instead
            // of being searched.
            if(barcodeSearch == null || barcodeSearch.equals("NULL")) {
                Toast.makeText(this, R.string.search_error_scanner, Toast.LENGTH_LONG).show();
            } else {
                searchTerm = barcodeSearch;
                searchProductRequest(searchTerm);
                KeyboardUtil.closeKeyboard(this);
            }
        }
    }

    /**
     * The parameter shadows the field. Retry and the callbacks therefore use the term passed in,
     * and the field is not changed here.
     */
    private void searchProductRequest(String searchTerm){
        String encodedTerm = null;
        try {
            // Encodes the term for the query string, for example "red apple" becomes "red+apple".
            // The unencoded term is also sent as the "barcode" header.
            encodedTerm = URLEncoder.encode(searchTerm,"utf-8");
        } catch (UnsupportedEncodingException uee) {
            Toast.makeText(this, R.string.error_search_name, Toast.LENGTH_LONG).show();
            return;
        }

        String url = ServerUtils.getServerUrl(this) + "/api/_search/products/?query="+encodedTerm;
        Map<String,String> headers = new HashMap<>();
        headers.put("barcode",searchTerm);

        // Shown before the request. onSuccess dismisses it, and on failure it is passed to the
        // error handler.
        progressDialog.show();

        // Method 0 is GET
        requestService.sendGsonRequest(this, 0, url, null, ProductDTO[].class, null, headers, new Callback<ProductDTO[]>() {
            @Override
            public void onSuccess(ProductDTO[] productResponse) {
                ProgressDialogUtils.dismiss(progressDialog);
                // Clearing before the results are added means each reply replaces the list; an
                // empty reply leaves it empty and shows a toast.
                adapter.resetAllProducts();
                if(productResponse == null || productResponse.length == 0) {
                    Toast.makeText(getApplicationContext(), R.string.search_no_results, Toast.LENGTH_SHORT).show();
                } else {
                    KeyboardUtil.closeKeyboard(SearchActivity.this);

                    for(ProductDTO productDTO : productResponse) {
                        adapter.addProduct(productDTO);
                    }

                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {
                try {
                    // The handler gets this callback, the dialog and the layout, and returns a
                    // snackbar. Its retry action sends the same term again.
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, SearchActivity.this, null);
                    snackbar.setAction(R.string.snackbar_retry, view -> {
                        snackbar.dismiss();
                        searchProductRequest(searchTerm);
                    });
                    snackbar.show();
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow is treated like the back button, so the keyboard is closed
            // before leaving.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        KeyboardUtil.closeKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window is destroyed, in case a request is still pending.
        ProgressDialogUtils.dismiss(progressDialog);
        super.onDestroy();
    }
}
