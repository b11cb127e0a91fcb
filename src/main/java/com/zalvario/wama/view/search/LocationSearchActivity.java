/*
 * A screen that searches locations by a typed term, lists the results and opens a detail screen
 * when a row is tapped. An editor action on the input field stores the term in searchTerm and
 * calls searchRequest. searchRequest URL-encodes the term, sends a GET to the server's location
 * search endpoint through RequestService, and on success replaces the adapter's contents. The
 * stored term is reused by swipe-to-refresh and onResume, while the failure snackbar's retry
 * reruns the term of the failed request. A long press toggles selection in the adapter, and while
 * anything is selected, taps toggle selection instead of opening details.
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
import com.zalvario.wama.model.Location;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.LocationAdapter;
import com.zalvario.wama.view.LocationDetailActivity;
import com.zalvario.wama.view.RecyclerTouchListener;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.springframework.util.StringUtils;

public class LocationSearchActivity extends AppCompatActivity {

    private LocationAdapter adapter;
    private CoordinatorLayout coordinatorLayout;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText inputText;

    /**
     * Last submitted term. It stays null until the first editor action, so onResume and
     * swipe-to-refresh send nothing before a search is made.
     */
    private String searchTerm;
    private Snackbar snackbar;
    private TransparentProgressDialog progressDialog;
    private RequestService requestService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new TransparentProgressDialog(this);

        // The request service is fetched by name from ServiceLocator, and the cast assumes the
        // service registered under that name is a RequestService.
        requestService = (RequestService) ServiceLocator.getService("RequestService");

        adapter = new LocationAdapter();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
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
        // Any editor action on the field triggers a search, not just the search key. Returning
        // true marks the action as handled.
        inputText.setOnEditorActionListener((v, actionId, event) -> {

           searchTerm = inputText.getText().toString();
           searchRequest(searchTerm);
           return true;
        });

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // handle single click
                if (!adapter.isSelectionMode()) {
                    Location location = null;
                    // Guards against a touch position beyond the adapter's current item count, for
                    // example after the list was reset.
                    if (position < adapter.getItemCount()) {
                        location = adapter.getLocation(position);
                    }
                    if (location != null) {
                        // The chosen location goes to LocationDetailActivity as the "location"
                        // extra.
                        Intent intent = new Intent(getApplicationContext(), LocationDetailActivity.class);
                        intent.putExtra("location", location);
                        startActivity(intent);
                    }
                } else {
                    // In selection mode a tap toggles the row. The options menu is invalidated so
                    // it can be rebuilt for the new selection state.
                    LocationSearchActivity.this.invalidateOptionsMenu();
                    adapter.addSelection(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                // A long press toggles selection even outside selection mode, so this is how
                // selection mode starts. Only the touched row is redrawn.
                LocationSearchActivity.this.invalidateOptionsMenu();
                adapter.addSelection(position);
                adapter.notifyItemChanged(position);
            }
        }));

        swipeRefreshLayout.setOnRefreshListener(() -> {

            // The refresh indicator stops at once and the list is cleared. If no term has been
            // submitted yet, the list stays empty.
            swipeRefreshLayout.setRefreshing(false);

            adapter.resetAllLocations();
            if (StringUtils.hasText(searchTerm)) {
                searchRequest(searchTerm);
            }
        });
    }

    private void searchRequest(String searchTerm) {
        String terms = null;
        try {
            // The term is percent-encoded as UTF-8 for the query string, for example "shelf A"
            // becomes "shelf+A".
            terms = URLEncoder.encode(searchTerm, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Toast.makeText(LocationSearchActivity.this, R.string.error_search_name, Toast.LENGTH_LONG).show();
            return;
        }
        String url = ServerUtils.getServerUrl(this) + "/api/_search/locations/?query=" + terms;

        Map<String, String> headerMap = new HashMap<String, String>();
        // The dialog shown here is dismissed in onSuccess or handed to the error handler in
        // onFailure.
        progressDialog.show();
        // method 0 = GET
        requestService.sendGsonRequest(LocationSearchActivity.this, 0, url, null, Location[].class, null, headerMap, new Callback<Location[]>() {
            @Override
            public void onSuccess(Location[] locations) {

                ProgressDialogUtils.dismiss(progressDialog);
                // Clearing the adapter before adding makes each result set replace the previous
                // one. A null or empty result leaves the list empty and shows a toast.
                adapter.resetAllLocations();
                if (locations == null || locations.length == 0) {
                    adapter.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(), R.string.search_location_no_results,
                        Toast.LENGTH_SHORT).show();
                    return;
                }
                for (Location location : locations) {
                    adapter.addLocation(location);
                }

                swipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                try {
                    // The handler receives the dialog and layout and returns the snackbar. Inside
                    // this callback, searchTerm is the method parameter, so retry resends the same
                    // term as the failed request. If the activity is reported not valid, the error
                    // is only logged.
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, LocationSearchActivity.this, null);
                    snackbar.setAction(R.string.snackbar_retry, view -> {
                        snackbar.dismiss();
                        searchRequest(searchTerm);
                    });
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reruns the last search each time the screen comes back, so results are fetched again
        // after returning from the detail screen.
        if (StringUtils.hasText(searchTerm)) {
            searchRequest(searchTerm);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
