/*
 * Lets the user type a term, sends it URL-encoded to the server's supplier search endpoint and
 * lists the suppliers that come back in a RecyclerView. The editor action stores the term in
 * searchTerm and calls searchRequest, and swipe-to-refresh and onResume reuse that stored term to
 * run the search again. Each successful response clears the adapter before refilling it, an empty
 * result shows a toast, and a failure shows a snackbar whose retry action resends the same term.
 * Tapping a row opens SupplierDetailActivity for that supplier unless the adapter is in selection
 * mode, in which case taps and long presses go to adapter.addSelection.
 */
package com.zalvario.wama.view.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.RecyclerTouchListener;
import com.zalvario.wama.view.SupplierAdapter;
import com.zalvario.wama.view.SupplierDetailActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.springframework.util.StringUtils;

public class SupplierSearchActivity extends AppCompatActivity {


    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SupplierAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private TransparentProgressDialog progressDialog;
    private RequestService requestService;
    private CoordinatorLayout coordinatorLayout;
    private Snackbar snackbar;
    private EditText inputText;
    /**
     * Last term submitted from the input field; it stays null until the first editor action, so
     * refresh and resume have nothing to rerun before the user has searched once.
     */
    private String searchTerm;

    public SupplierSearchActivity() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Works only because the toolbar was just installed as the action bar; the up arrow it
        // shows is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new TransparentProgressDialog(this);
        // The service is looked up by name, and the cast throws ClassCastException if whatever is
        // registered under that name is not a RequestService.
        requestService = (RequestService) ServiceLocator.getService("RequestService");
        adapter = new SupplierAdapter();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        coordinatorLayout = findViewById(R.id.clayout);
        inputText = findViewById(R.id.inputText);

        recyclerView = findViewById(R.id.recyclerView);

        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);

        Drawable searchDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_search_gray_24px);
        inputText.setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null, null);
        // actionId and event are not checked, so any editor action starts a search, including one
        // with an empty term; returning true consumes the action.
        inputText.setOnEditorActionListener((view, actionId, event) -> {
            searchRequest(searchTerm = inputText.getText().toString());
            return true;
        });

        // row click listener
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // if selection mode is active, proceed to multi-selection
                if (!adapter.isSelectionMode()) {

                    // A position at or past the end of the current list gives null, and nothing is
                    // opened.
                    Supplier supplier = position < adapter.getItemCount() ? adapter.getSupplier(position) : null;
                    if(supplier != null) {
                        Intent intent = new Intent(getApplicationContext(), SupplierDetailActivity.class);
                        intent.putExtra("supplier", supplier);
                        startActivity(intent);
                    }
                } else {
                    // add to selection
                    invalidateOptionsMenu();
                    adapter.addSelection(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                // add selection
                invalidateOptionsMenu();
                adapter.addSelection(position);

                // A long press redraws only the pressed row, while a normal tap in selection mode
                // redraws the whole list.
                adapter.notifyItemChanged(position);
            }
        }));

        // The spinner is stopped at once and the list emptied; the search is resent only when a
        // term has been submitted, otherwise the list stays empty.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            adapter.resetAllSuppliers();
            if (searchTerm != null) {
                searchRequest(searchTerm);
            }
        });
    }


    /**
     * Builds the search URL from the given term, shows the progress dialog and sends the request.
     * The callbacks below fill the adapter on success or offer a retry on failure. Example: "acme
     * & co" is encoded as "acme+%26+co" and appended after "?query=".
     */
    private void searchRequest(String searchTerm) {
        String encoded;
        try {
            // The charset-name overload declares a checked exception; if it is thrown, a toast is
            // shown and no request is sent.
            encoded = URLEncoder.encode(searchTerm, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Toast.makeText(this, R.string.error_search_name, Toast.LENGTH_LONG).show();
            return;
        }

        String serverUrl = ServerUtils.getServerUrl(this);
        String url = serverUrl + "/api/_search/suppliers/?query=" + encoded;

        Map<String, String> params = new HashMap<>();
        // Shown before sending; onSuccess dismisses it, and on failure it is handed to the error
        // handler.
        progressDialog.show();

        requestService.sendGsonRequest(this, 0, url, null, Supplier[].class, null, params, new Callback<Supplier[]>() {
            @Override
            public void onSuccess(Supplier[] suppliers) {
                ProgressDialogUtils.dismiss(progressDialog);
                // Clearing first makes every response replace the list, so a refresh, a resume or
                // a retry never appends duplicate rows.
                adapter.resetAllSuppliers();
                // A null array and an empty array are treated the same way: the cleared list is
                // redrawn and a no-results toast is shown.
                if (suppliers == null || suppliers.length == 0) {
                    adapter.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(), R.string.search_supplier_no_results, Toast.LENGTH_SHORT).show();
                } else {
                    for (Supplier supplier : suppliers) {
                        adapter.addSupplier(supplier);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {
                try {
                    // If the handler throws ActivityNotValidException, the catch below only logs
                    // it, and no snackbar or retry is offered.
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, SupplierSearchActivity.this, null);
                    // searchTerm here is the method parameter, so the retry resends exactly the
                    // term that failed.
                    snackbar.setAction(R.string.snackbar_retry, v -> {
                        snackbar.dismiss();
                        searchRequest(searchTerm);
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
    protected void onResume() {
        super.onResume();

        // Runs the last search again whenever the screen comes back to the front, for example
        // after returning from the detail screen; null, empty or blank terms are skipped.
        if(StringUtils.hasText(searchTerm)){
            searchRequest(searchTerm);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

}
