/*
 * Screen that lists the taxes and lets the user add one. On creation it sets up the toolbar, a
 * vertical list with divider lines and a progress overlay, then fetches the taxes through the
 * TaxService looked up by name. A successful fetch hides the overlay and any error snackbar,
 * toggles the empty-state text and hands the result to the adapter. A failed fetch shows an error
 * snackbar whose retry action fetches again. The add menu item opens a tax-creation dialog, and a
 * Tax passed to setData is appended to the list and confirmed with a snackbar.
 */
package com.zalvario.wama.settings;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.TaxService;
import com.zalvario.wama.settings.adapter.AdapterForTaxes;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.DividerItemDecoration;
import com.google.android.material.snackbar.Snackbar;

/**
 * Implements DataFromDialogInterface<Tax>, so the created tax arrives through setData and network
 * errors through onNetworkError.
 */
public class TaxPreference extends AppCompatActivity implements DataFromDialogInterface<Tax>{

    private TransparentProgressDialog progressDialog;
    /**
     * Holds the last error snackbar so that a later success or a retry can dismiss it.
     */
    private Snackbar snackbar;
    private RelativeLayout rootLayout;
    /**
     * Made visible when the fetched array is null or empty, and hidden otherwise.
     */
    private TextView noTaxesAvailableText;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    // Specify a Adapter
    private AdapterForTaxes mAdapter;
    private Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_taxes);

        // Set a Toolbar to replace the ActionBar.
        rootLayout = findViewById(R.id.coordinatorLayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, because getSupportActionBar returns null until a
        // toolbar is installed and the up arrow would then not be enabled.
        setupActionBar();

        recyclerView = findViewById(R.id.recyclerView);

        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new AdapterForTaxes();
        recyclerView.setAdapter(mAdapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // Created before init() so the show call in requestData finds it.
        progressDialog = new TransparentProgressDialog(this);
        // Looked up before init() because both callbacks dereference it without a null check.
        noTaxesAvailableText = findViewById(R.id.no_taxes_available);

        init();

    }

    private void init() {
        requestData();
    }

    private void requestData() {

        // The service is found by its string key and cast, so the key must map to a TaxService
        // instance.
        final TaxService service = (TaxService) ServiceLocator.getService("TaxService");

        if (progressDialog != null) {
            progressDialog.show();
        }

        service.getTax(this, new Callback<Tax[]>() {
            @Override
            public void onSuccess(Tax[] result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (snackbar != null) {
                    snackbar.dismiss();
                }

                // Both a null array and a zero-length array count as having no taxes, so both show
                // the empty-state text.
                if ( result == null || result.length == 0 ) {
                    noTaxesAvailableText.setVisibility(View.VISIBLE);
                } else {
                    noTaxesAvailableText.setVisibility(View.GONE);
                }

                // The adapter receives the array as delivered, null included.
                mAdapter.replaceData(result);
            }

            @Override
            public void onFailure() {
                try {
                    // Inside the callback, this is the anonymous Callback and not the activity.
                    // The catch below only logs when handleError throws ActivityNotValidException.
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, rootLayout,
                            TaxPreference.this, null);

                    snackbar.setAction(R.string.snackbar_retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                            // The empty-state text is shown while the retry runs; a successful
                            // response hides it again if taxes arrive.
                            noTaxesAvailableText.setVisibility(View.VISIBLE);
                            requestData();
                        }
                    });
                    snackbar.show();
                } catch (ActivityNotValidException ex) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * Set up the action bar.
     */
    private void setupActionBar() {
        if ( getSupportActionBar() != null ) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.taxpreference_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.taxpref_action_add) {
            // This DialogFragment comes from android.app, so it is shown with the framework
            // getFragmentManager and not the support manager.
            DialogFragment dialog = new CreateTaxesDialogFragment();
            dialog.show(getFragmentManager(), "fragment_taxes_dialog");
            return true;
        }

        if (id == android.R.id.home ) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Required by DataFromDialogInterface; here it does nothing.
     */
    @Override
    public void onNetworkError(Callback callback) {

    }

    /**
     * A null tax counts as a failed creation and only shows the error text. A non-null tax is
     * appended to the adapter without fetching the list again.
     */
    @Override
    public void setData(Tax data) {
        if (data != null) {
            mAdapter.addTax(data);
            Snackbar.make(rootLayout, getString(R.string.tax_saved), Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(rootLayout, getString(R.string.error_create_tax), Snackbar.LENGTH_SHORT).show();
        }

    }
}
