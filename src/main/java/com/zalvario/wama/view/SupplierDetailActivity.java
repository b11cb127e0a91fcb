/*
 * Shows one supplier's details and address in a form that starts read-only and switches to edit
 * mode through a floating button, or opens straight in edit mode when started with the "create"
 * action. At startup it reads the supplier and action from the intent and fills the form. It also
 * loads the country list from the server for the spinner, preselecting a country taken from the
 * intent, from the point of sale, or none. Saving builds a fresh Supplier from the form and sends
 * it as JSON with PUT, while deleting sends a DELETE for the supplier id. The shared snackbar
 * field holds whichever edit-mode or error snackbar is current, and network failures can offer a
 * retry that reruns the same operation.
 */
package com.zalvario.wama.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.zalvario.wama.R;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Address;
import com.zalvario.wama.model.Country;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.PointOfSaleService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.ViewUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.WarningMessageHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

public class SupplierDetailActivity extends AppCompatActivity {

    /**
     * Tag attached to save requests so that a retry can clear any save still queued before it
     * sends a new one.
     */
    private final String SAVE_SUPPLIER_VOLLEY_TAG = "saveSupplierVolleyTag";

    private FloatingActionButton editActionFab;
    private FloatingActionButton saveActionFab;
    private CoordinatorLayout coordinatorLayout;
    /**
     * The current snackbar, either the indefinite edit-mode notice or the last network error; a
     * successful save dismisses it.
     */
    private Snackbar snackbar;

    private RequestService requestService;
    private PointOfSaleService pointOfSaleService;
    private ProgressBar progressBar;
    /**
     * Supplier taken from the intent, replaced by an empty one in create mode and by the server
     * response after each successful save.
     */
    private Supplier supplier;
    /**
     * Intent action; null means an existing supplier is being viewed, which is also the only case
     * that shows the delete menu.
     */
    private String action;
    /**
     * Set only for the "create" action; it makes a successful save finish the screen.
     */
    private boolean isCreateModeActive = false;

    private Spinner countrySpinner;
    private EditText nameEdit;
    private EditText codeEdit;
    private EditText otherInfoEdit;
    private EditText cityEdit;
    private EditText line1Edit;
    private EditText line2Edit;
    private EditText line3Edit;
    private EditText postcodeEdit;
    private EditText emailEdit;
    private EditText phone1Edit;
    private EditText phone2Edit;
    private EditText taxEdit;
    private TextView timeCreatedEdit;
    private TextView timeCreatedLabel;
    private TextView timeModifiedEdit;
    private TextView timeModifiedLabel;
    private SwitchCompat priorityCheckbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar is non-null here because the toolbar was just installed as the support
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editActionFab = findViewById(R.id.supplierFabEdit);
        saveActionFab = findViewById(R.id.supplierFabSave);

        editActionFab.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));
        saveActionFab.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));

        coordinatorLayout = findViewById(R.id.supplierView);

        // Services are looked up by name and cast, so these names must resolve to objects of
        // exactly these types.
        requestService = (RequestService)ServiceLocator.getService("RequestService");
        pointOfSaleService = (PointOfSaleService) ServiceLocator.getService("PointOfSaleService");
        progressBar = findViewById(R.id.progressBar);

        supplier = getIntent().getParcelableExtra("supplier");
        action = getIntent().getStringExtra("action");

        // Without an action there must be a supplier with a point of sale to show, otherwise the
        // screen closes at once; any non-null action passes this check even with no supplier.
        if (action == null && (supplier == null || supplier.getPointOfSale() == null)) {
            comeback();
        } else {
            nameEdit = findViewById(R.id.supplierNameEdit);
            codeEdit = findViewById(R.id.supplierCode);
            otherInfoEdit = findViewById(R.id.supplierOtherInfoEdit);
            countrySpinner = findViewById(R.id.countrySpinner);
            cityEdit = findViewById(R.id.cityEdit);
            line1Edit = findViewById(R.id.line1Edit);
            line2Edit = findViewById(R.id.line2Edit);
            line3Edit = findViewById(R.id.line3Edit);
            postcodeEdit = findViewById(R.id.postcodeEdit);
            emailEdit = findViewById(R.id.emailEdit);
            phone1Edit = findViewById(R.id.phoneEdit);
            phone2Edit = findViewById(R.id.phone2Edit);
            taxEdit = findViewById(R.id.taxRegistrationNumberEdit);
            timeCreatedEdit = findViewById(R.id.timeCreatedEdit);
            timeCreatedLabel = findViewById(R.id.timeCreatedLabel);
            timeModifiedEdit = findViewById(R.id.timeModifiedEdit);
            timeModifiedLabel = findViewById(R.id.timeModifiedLabel);
            priorityCheckbox = findViewById(R.id.supplierPriorityCheckbox);

            saveActionFab.setOnClickListener(view -> save());

            editActionFab.setOnClickListener(view -> {
                enableEditForm();
                // Indefinite so the cancel action stays available until the user leaves edit mode
                // or a save succeeds.
                snackbar = Snackbar.make(coordinatorLayout, R.string.edit_mode_enabled, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(getResources().getString(R.string.product_detail_edit_cancel_button), view1
                        -> {
                    disableEditMode();
                    snackbar.dismiss();
                }).show();
            });

            // Runs before create mode swaps in an empty supplier, so the form is filled from the
            // intent supplier, if any, and left read-only until enableEditForm below unlocks it
            // again.
            setupData();

            // Only the exact string "create" enters create mode; any other non-null action shows
            // the read-only form.
            if (action != null && action.equals("create")) {
                enableEditForm();
                getSupportActionBar().setTitle(R.string.supplier_create_title);

                supplier = new Supplier();
                isCreateModeActive = true;
            }
        }
    }

    /**
     * Unlocks every field and shows the priority switch and save button, while hiding the edit
     * button and the creation and modification times, which appear only outside edit mode.
     */
    private void enableEditForm() {
        setEnableGroupButtons(true);
        priorityCheckbox.setVisibility(View.VISIBLE);
        editActionFab.setVisibility(View.GONE);
        saveActionFab.setVisibility(View.VISIBLE);
        timeCreatedEdit.setVisibility(View.GONE);
        timeCreatedLabel.setVisibility(View.GONE);
        timeModifiedEdit.setVisibility(View.GONE);
        timeModifiedLabel.setVisibility(View.GONE);
    }

    /**
     * Copies the held supplier into the form and then locks it. The country load starts first so
     * the spinner fills even with no supplier, and that load picks the supplier's country when the
     * response arrives.
     */
    private void setupData() {
        getCountriesAndSetDefault();

        if (supplier == null) {
            return;
        }

        if (supplier.getName() != null) {
            nameEdit.setText(supplier.getName().trim());
        }

        if (supplier.getCode() != null) {
            codeEdit.setText(supplier.getCode().trim());
        }

        if (supplier.getTimeCreated() != null) {
            timeCreatedEdit.setText(DateTimeUtil.stringDate2StringWithFormat(supplier.getTimeCreated()));
        }

        if (supplier.getTimeModified() != null) {
            timeModifiedEdit.setText(DateTimeUtil.stringDate2StringWithFormat(supplier.getTimeModified()));
        }

        // The switch is on only for priority 0; null or any other value, such as 1, leaves it off,
        // which matches save sending 0 only when the switch is on.
        if (supplier.getPriority() != null) {
            priorityCheckbox.setChecked(supplier.getPriority() == 0);
        } else {
            priorityCheckbox.setChecked(false);
        }

        // Unlike name and code, the other info and address fields are shown as stored, without
        // trimming.
        otherInfoEdit.setText(supplier.getOtherInfo());

        if (supplier.getAddress() != null) {
            cityEdit.setText(supplier.getAddress().getCity());
            line1Edit.setText(supplier.getAddress().getLine1());
            line2Edit.setText(supplier.getAddress().getLine2());
            line3Edit.setText(supplier.getAddress().getLine3());
            postcodeEdit.setText(supplier.getAddress().getPostcode());
            emailEdit.setText(supplier.getAddress().getEmail());
            phone1Edit.setText(supplier.getAddress().getPhone1());
            phone2Edit.setText(supplier.getAddress().getPhone2());
            taxEdit.setText(supplier.getAddress().getTaxRegistrationNumber());
        }

        setEnableGroupButtons(false);
    }

    /**
     * Chooses the country to preselect: a "country" intent extra comes first, otherwise the point
     * of sale is fetched. A missing point of sale, a missing address or a failed fetch falls back
     * to null, so the list still loads.
     */
    private void getCountriesAndSetDefault() {
        Intent intent = getIntent();
        Country country = intent.getParcelableExtra("country");

        if (country == null) {
            pointOfSaleService.getPointOfSale(this, new Callback<PointOfSale>() {
                @Override
                public void onSuccess(PointOfSale pointOfSale) {
                    if (pointOfSale != null && pointOfSale.getAddress() != null) {
                        getCountries(pointOfSale.getAddress().getCountry());
                    } else {
                        getCountries(null);
                    }
                }

                @Override
                public void onFailure() {
                    getCountries(null);
                }
            });
        } else {
            getCountries(country);
        }
    }

    /**
     * Loads all countries sorted by name into the spinner; the supplier's own address country
     * takes precedence over the default passed in.
     */
    private void getCountries(final Country defaultMainCountry) {
        progressBar.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("sort", "name,asc");
        String serverUrl = ServerUtils.getServerUrl(this) + "/api/countries";

        requestService.sendGsonRequest(getApplicationContext(), Request.Method.GET, serverUrl, null, Country[].class, null, params, new Callback<Country[]>() {
            @Override
            public void onSuccess(Country[] response) {
                progressBar.setVisibility(View.GONE);

                // A null or empty response leaves the spinner without items, so the country read
                // on save is then null.
                if (response != null && response.length > 0) {
                    ArrayAdapter<Country> adapter = new ArrayAdapter<>(getBaseContext(), com.bumptech.glide.R.layout.support_simple_spinner_dropdown_item, response);
                    countrySpinner.setAdapter(adapter);

                    // For a response [A, B, C] and a supplier whose country equals B, the loop
                    // selects index 1; if nothing matches or both candidates are null, the spinner
                    // keeps its default selection.
                    Country countryToEdit = (supplier != null && supplier.getAddress() != null && supplier.getAddress().getCountry() != null) ? supplier.getAddress().getCountry()
                            : defaultMainCountry;
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (countryToEdit != null && adapter.getItem(i).equals(countryToEdit)) {
                            countrySpinner.setSelection(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), R.string.error_network_get_tax, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Validates the form, then sends it as a new Supplier object instead of changing the held one,
     * so a failed request leaves the held supplier as it was.
     */
    private void save() {
        if (supplier == null) {
            Toast.makeText(this, R.string.error_null_supplier_on_save_detail, Toast.LENGTH_LONG).show();
            return;
        }

        // Name is the only required field, and text made only of whitespace counts as empty.
        if (nameEdit.getText().toString().trim().equals("")) {
            Toast.makeText(this, R.string.error_supplier_mandatory_name, Toast.LENGTH_LONG).show();
            return;
        }

        Supplier supplierToSave = new Supplier();
        // Id, point of sale and creation time are copied from the held supplier because the form
        // has no fields for them.
        supplierToSave.setId(supplier.getId());
        supplierToSave.setName(nameEdit.getText().toString().trim());
        supplierToSave.setCode(codeEdit.getText().toString().trim());
        supplierToSave.setOtherInfo(otherInfoEdit.getText().toString().trim());
        supplierToSave.setPointOfSale(supplier.getPointOfSale());

        // Priority is set only when the switch is on; otherwise it stays as a new Supplier has it.
        if (priorityCheckbox.isChecked()) {
            supplierToSave.setPriority(0);
        }

        Address address = new Address();
        address.setCity(cityEdit.getText().toString().trim());
        // The spinner item is stored as is and is null when the country list never loaded.
        address.setCountry((Country) countrySpinner.getSelectedItem());
        address.setLine1(line1Edit.getText().toString().trim());
        address.setLine2(line2Edit.getText().toString().trim());
        address.setLine3(line3Edit.getText().toString().trim());
        address.setPostcode(postcodeEdit.getText().toString().trim());
        address.setEmail(emailEdit.getText().toString().trim());
        address.setPhone1(phone1Edit.getText().toString().trim());
        address.setPhone2(phone2Edit.getText().toString().trim());
        address.setTaxRegistrationNumber(taxEdit.getText().toString().trim());

        supplierToSave.setAddress(address);
        supplierToSave.setTimeCreated(supplier.getTimeCreated());

        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
        String bodyAsJson = jsonParserService.convertObjectToString(supplierToSave);

        String serverUrl = ServerUtils.getServerUrl(this) + "/api/suppliers";

        progressBar.setVisibility(View.VISIBLE);

        // Create and edit send the same PUT to the collection URL; only the body, including the
        // copied id, differs.
        requestService.sendGsonRequest(this, Request.Method.PUT, serverUrl, SAVE_SUPPLIER_VOLLEY_TAG, Supplier.class, bodyAsJson, new Callback<Supplier>() {
            @Override
            public void onSuccess(Supplier response) {
                progressBar.setVisibility(View.GONE);

                // Leaves edit mode and then dismisses the edit-mode snackbar, whose cancel action
                // would otherwise stay on screen.
                disableEditMode();
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                // finish does not return from this method, so the snackbar and the refresh below
                // still run on the finishing activity.
                if (isCreateModeActive) {
                    finish();
                }
                Snackbar.make(coordinatorLayout, R.string.supplier_detail_saved, Snackbar.LENGTH_SHORT).show();
                // The server's copy replaces the held supplier and refills the form, so a later
                // save carries its id and times.
                supplier = response;
                setupData();
            }

            @Override
            public void onFailure() {
                try {
                    progressBar.setVisibility(View.GONE);
                    // ActivityNotValidException, caught below, means the error snackbar could not
                    // be built or shown for this activity.
                    snackbar = GenericNetworkErrorHandler.handleError(
                            this,
                            null,
                            coordinatorLayout,
                            SupplierDetailActivity.this,
                            null);

                    // Retry is offered only while the limit check on the failed network response
                    // allows it.
                    if (!SnackbarUtil.isLimitReached(getNetworkResponse())) {
                        snackbar.setAction(R.string.snackbar_retry, view -> {
                            snackbar.dismiss();
                            // Save requests still queued under the tag are cleared first, so the
                            // retry does not leave an older PUT pending next to the new one.
                            requestService.clearRequestsByTag(SupplierDetailActivity.this, SAVE_SUPPLIER_VOLLEY_TAG);
                            save();
                        });
                    }

                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * For every text field, both flags passed to ViewUtil.setEditable follow the single enabled
     * value; the spinner is toggled on its own because it is not an EditText.
     */
    public void setEnableGroupButtons(boolean enabled) {
        ViewUtil.setEditable(nameEdit, enabled, enabled);
        ViewUtil.setEditable(codeEdit, enabled, enabled);
        ViewUtil.setEditable(otherInfoEdit, enabled, enabled);
        ViewUtil.setEditable(cityEdit, enabled, enabled);
        ViewUtil.setEditable(line1Edit, enabled, enabled);
        ViewUtil.setEditable(line2Edit, enabled, enabled);
        ViewUtil.setEditable(line3Edit, enabled, enabled);
        ViewUtil.setEditable(postcodeEdit, enabled, enabled);
        ViewUtil.setEditable(emailEdit, enabled, enabled);
        ViewUtil.setEditable(phone1Edit, enabled, enabled);
        ViewUtil.setEditable(phone2Edit, enabled, enabled);
        ViewUtil.setEditable(taxEdit, enabled, enabled);
        countrySpinner.setEnabled(enabled);
    }

    /**
     * Reverses enableEditForm; the fields keep their current text until setupData runs again.
     */
    private void disableEditMode() {
        setEnableGroupButtons(false);
        priorityCheckbox.setVisibility(View.GONE);
        editActionFab.setVisibility(View.VISIBLE);
        saveActionFab.setVisibility(View.GONE);
        timeCreatedEdit.setVisibility(View.VISIBLE);
        timeCreatedLabel.setVisibility(View.VISIBLE);
        timeModifiedEdit.setVisibility(View.VISIBLE);
        timeModifiedLabel.setVisibility(View.VISIBLE);

        KeyboardUtil.closeKeyboard(this);
    }

    /**
     * Called when onCreate finds nothing to show, and leaves the screen the same way the back
     * button would.
     */
    private void comeback(){
        KeyboardUtil.closeKeyboard(this);
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete entry is inflated only when no action was passed, which is the case for an
        // existing supplier.
        if (action == null) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_delete, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Deletion runs only after the user confirms in the dialog; the event is still passed on
        // to the superclass handler.
        if (itemId == R.id.action_delete) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.ask_delete_product_title)
                    .setMessage(R.string.ask_delete_product_msg_static)
                    .setPositiveButton(R.string.yes, (dialog, which) -> deleteSupplier())
                    .setNegativeButton(R.string.no, (dialog, which) -> {})
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends DELETE to /api/suppliers/{id} using the held supplier's id and finishes the screen on
     * success; every failure offers a retry that calls this method again.
     */
    private void deleteSupplier() {
        progressBar.setVisibility(View.VISIBLE);
        RequestService requestService = (RequestService)ServiceLocator.getService("RequestService");
        String urlSupplier = ServerUtils.getServerUrl(this) + "/api/suppliers";
        requestService.sendGsonRequest(getBaseContext(),
                Request.Method.DELETE,
                urlSupplier + "/" + supplier.getId(),
                null,
                Supplier.class,
                null,
                new Callback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        progressBar.setVisibility(View.GONE);
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        try {
                            progressBar.setVisibility(View.GONE);

                            snackbar = GenericNetworkErrorHandler.handleError(
                                    this,
                                    null,
                                    coordinatorLayout,
                                    SupplierDetailActivity.this,
                                    new WarningMessageHandler(R.string.error_supplier_remove));

                            snackbar.setAction(R.string.snackbar_retry, view -> {
                                snackbar.dismiss();
                                deleteSupplier();
                            });

                            snackbar.show();
                        } catch (ActivityNotValidException e) {
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                        }
                    }
                });
    }
}
