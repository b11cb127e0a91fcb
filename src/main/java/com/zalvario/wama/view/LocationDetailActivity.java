/*
 * Displays one location passed in through the launching intent, lets the user edit and save it,
 * delete it, open it on a map, and lists the products stored there with their count, total
 * quantity and total value. onCreate reads the "location" and "action" extras, binds the views and
 * calls setupData, which fills the form and locks it. The edit button unlocks the form and the
 * save button sends a PUT whose reply becomes the new location and is shown again. onResume and a
 * swipe refresh fetch the products with a GET and rebuild the adapter and totals. The location,
 * snackbar, progressDialog and isCreateModeActive fields are shared by all of these callbacks.
 */
package com.zalvario.wama.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Location;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.ViewUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.WarningMessageHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.math.BigDecimal;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.springframework.util.StringUtils;

public class LocationDetailActivity extends AppCompatActivity {


    // CONSTANTS

    private final String SAVE_LOCATION_VOLLEY_TAG = "saveLocationVolleyTag";

    // AdapterView

    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the product rows; onResume and the load success handler both empty it before rows are
     * added again.
     */
    private ProductAdapter adapter;

    // Edit Text

    private EditText nameEdit;
    private EditText codeEdit;
    private EditText latitudeEdit;
    private EditText longitudeEdit;
    private EditText totalQuantity;
    private EditText numberProducts;
    private EditText totalPrice;

    // MISC

    private Location location;
    private FloatingActionButton editActionFab;
    private FloatingActionButton saveActionFab;
    private TextView timeCreatedEdit;
    private TextView timeModifiedEdit;
    private TextView locationNoProducts;
    private SwitchCompat priorityCheckbox;
    private CoordinatorLayout coordinatorLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RequestService requestService;
    private TransparentProgressDialog progressDialog;

    /**
     * Value of the "action" intent extra; "create" starts create mode, and any non-null value also
     * hides the options menu.
     */
    private String action;
    /**
     * Shared by the edit-mode snackbar, the error snackbars and the map messages; each assignment
     * replaces the snackbar that later dismiss calls reach.
     */
    private Snackbar snackbar;


    private CardView auditCardView;
    private CardView productsCard;
    private CardView infoCard;
    /**
     * Set only in onCreate when action is "create"; while true, products are never loaded and a
     * successful save closes the screen.
     */
    private boolean isCreateModeActive = false;


    // CALL BACK

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editActionFab = findViewById(R.id.locationFabEdit);
        saveActionFab = findViewById(R.id.locationFabSave);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new ProductAdapter();
        editActionFab.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));
        saveActionFab.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));
        coordinatorLayout = findViewById(R.id.locationView);
        requestService = (RequestService) ServiceLocator.getService("RequestService");
        progressDialog = new TransparentProgressDialog(LocationDetailActivity.this);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);

        // May be null; it is read before the check below decides whether the screen can be shown.
        this.location = getIntent().getParcelableExtra("location");

        action = getIntent().getStringExtra("action");

        // The form is built only when an action is given or the location has a point of sale; in
        // every other case the screen leaves at once through comeback.
        if (action != null || (location != null && location.getPointOfSale() != null)) {

            nameEdit = findViewById(R.id.locationNameEdit);
            codeEdit = findViewById(R.id.locationCodeEdit);
            latitudeEdit = findViewById(R.id.locationLatitudeEdit);
            longitudeEdit = findViewById(R.id.locationLongitudeEdit);
            timeCreatedEdit = findViewById(R.id.locationTimeCreatedEdit);
            timeModifiedEdit = findViewById(R.id.locationTimeModifiedEdit);
            locationNoProducts = findViewById(R.id.locationNoProducts);
            priorityCheckbox = findViewById(R.id.locationPriorityCheckbox);
            productsCard = findViewById(R.id.productsCard);
            infoCard = findViewById(R.id.infoCard);
            auditCardView = findViewById(R.id.auditCardView);
            numberProducts = findViewById(R.id.number_products);
            totalQuantity = findViewById(R.id.totalQuantity);
            totalPrice = findViewById(R.id.totalPrice);

            // Listeners are attached only after the views above are bound, because save and
            // enableEditForm use those fields.
            saveActionFab.setOnClickListener(v -> save());

            editActionFab.setOnClickListener(v -> {
                enableEditForm();
                snackbar = Snackbar.make(coordinatorLayout, R.string.edit_mode_enabled, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(getResources().getString(R.string.product_detail_edit_cancel_button), view -> {
                    disableEditMode();
                    snackbar.dismiss();
                }).show();
            });

            // Runs before the create-mode block, so the form is first filled from the intent's
            // location, and only then is location replaced by a fresh Location.
            setupData();

            if (action != null && action.equals("create")) {
                enableEditForm();
                getSupportActionBar().setTitle(R.string.location_create_title);
                // From here on, save copies id, point of sale and creation time from this empty
                // Location, not from the one in the intent.
                location = new Location();
                isCreateModeActive = true;
            }

            swipeRefreshLayout.setOnRefreshListener(() -> {
                // The spinner is stopped at once; loadProductsByLocation shows the progress dialog
                // while it works.
                swipeRefreshLayout.setRefreshing(false);
                // A swipe refresh does not reset the adapter first. The success handler clears
                // the old rows.
                if (!isCreateModeActive) {
                    loadProductsByLocation();
                }
            });

        } else {
            comeback();
        }


    }

    // PRIVATE METHODS

    private void enableEditForm() {
        // Unlocks the text fields and the priority switch, then hides every read-only part
        // (timestamps, product list and the info, products and audit cards) so that only the form
        // and the save button stay visible.
        setEnableGroupButtons(true);

        priorityCheckbox.setVisibility(View.VISIBLE);

        editActionFab.setVisibility(View.GONE);
        saveActionFab.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        priorityCheckbox.setVisibility(View.VISIBLE);
        timeCreatedEdit.setVisibility(View.GONE);
        timeModifiedEdit.setVisibility(View.GONE);
        productsCard.setVisibility(View.GONE);
        infoCard.setVisibility(View.GONE);
        auditCardView.setVisibility(View.GONE);

        // Focus goes to the name field, the one field that save requires, and the keyboard is
        // opened for it.
        this.nameEdit.requestFocus();
        KeyboardUtil.openKeyboard(this);
    }

    private void disableEditMode() {
        // Locks the fields and brings back the read-only parts; the field text is not restored
        // from location, so a cancelled edit keeps its typed values on screen.
        setEnableGroupButtons(false);

        editActionFab.setVisibility(View.VISIBLE);
        saveActionFab.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        timeCreatedEdit.setVisibility(View.VISIBLE);
        timeModifiedEdit.setVisibility(View.VISIBLE);
        productsCard.setVisibility(View.VISIBLE);
        infoCard.setVisibility(View.VISIBLE);
        auditCardView.setVisibility(View.VISIBLE);

        KeyboardUtil.closeKeyboard(this);
    }

    private void setupData() {
        // Nothing is filled when no location is known; the fields keep their layout defaults.
        if (this.location == null) {
            return;
        }
        // Each value is trimmed and written only when non-null, so a missing value leaves the
        // field's previous text in place.
        if (this.location.getName() != null) {
            this.nameEdit.setText(this.location.getName().trim());
        }
        if (this.location.getCode() != null) {
            this.codeEdit.setText(this.location.getCode().trim());
        }
        if (this.location.getLatitude() != null) {
            this.latitudeEdit.setText(this.location.getLatitude().trim());

        }
        if (this.location.getLongitude() != null) {
            this.longitudeEdit.setText(this.location.getLongitude().trim());
        }

        if (this.location.getTimeCreated() != null) {
            this.timeCreatedEdit.setText(DateTimeUtil.stringDate2StringWithFormat(this.location.getTimeCreated()));
        }
        if (this.location.getTimeModified() != null) {
            this.timeModifiedEdit.setText(DateTimeUtil.stringDate2StringWithFormat(this.location.getTimeModified()));
        }

        // Priority is shown as on only when the stored value is exactly 0; any other number and
        // null both leave the switch off.
        if (this.location.getPriority() != null) {
            this.priorityCheckbox.setChecked(this.location.getPriority().intValue() == 0);
        } else {
            this.priorityCheckbox.setChecked(false);
        }

        // The form always ends up locked, both on first display and after a successful save.
        setEnableGroupButtons(false);

    }

    private void save() {

        // Guards the copy below, which reads id, point of sale and creation time from location.
        if (location == null) {
            Toast.makeText(LocationDetailActivity.this, R.string.error_null_location_on_save_detail, Toast.LENGTH_LONG).show();
            return;
        }

        // A name made only of spaces counts as empty, because it is trimmed before the check.
        if (nameEdit.getText().toString().trim().equals("")) {
            Toast.makeText(LocationDetailActivity.this, R.string.error_location_mandatory_name, Toast.LENGTH_LONG).show();
            return;
        }

        // A new object is sent rather than location itself, so only the fields set here reach the
        // server.
        Location locationSave = new Location();
        locationSave.setId(location.getId());
        locationSave.setName(nameEdit.getText().toString().trim());
        locationSave.setCode(codeEdit.getText().toString().trim());
        locationSave.setLatitude(latitudeEdit.getText().toString().trim());
        locationSave.setLongitude(longitudeEdit.getText().toString().trim());
        locationSave.setPointOfSale(this.location.getPointOfSale());
        // Priority is sent as 0 when the switch is on; when it is off the field is left at
        // whatever a new Location holds.
        if (priorityCheckbox.isChecked()) {
            locationSave.setPriority(0);
        }
        locationSave.setTimeCreated(this.location.getTimeCreated());

        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
        String jsonBody = jsonParserService.convertObjectToString(locationSave);

        // The same PUT endpoint is used for both creating and updating.
        String serverURL = ServerUtils.getServerUrl(LocationDetailActivity.this) +
                "/api/locations";

        progressDialog.show();
        requestService.sendGsonRequest(this,
                Request.Method.PUT,
                serverURL,
                SAVE_LOCATION_VOLLEY_TAG,
                Location.class,
                jsonBody,
                new Callback<Location>() {

                    @Override
                    public void onSuccess(Location result) {
                        ProgressDialogUtils.dismiss(progressDialog);

                        disableEditMode();

                        if (snackbar != null) {
                            snackbar.dismiss();
                        }
                        // finish does not return, so the lines below still run before the activity
                        // closes.
                        if (isCreateModeActive) {
                            finish();
                        }

                        Snackbar.make(coordinatorLayout, R.string.location_detail_saved, Snackbar.LENGTH_SHORT).show();
                        // The server reply replaces the local location and is shown at once, so
                        // server-filled values such as the timestamps appear on screen.
                        location = result;
                        setupData();

                    }

                    @Override
                    public void onFailure() {
                        try {
                            // The first argument is this callback, whose network response
                            // isLimitReached reads below.
                            snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, LocationDetailActivity.this, null);
                            // Retry is offered only while SnackbarUtil reports the limit is not
                            // reached; otherwise the error snackbar is shown without an action.
                            if (!SnackbarUtil.isLimitReached(getNetworkResponse())) {
                                snackbar.setAction(R.string.snackbar_retry, view -> {
                                    snackbar.dismiss();
                                    // Pending requests under the save tag are cleared before save
                                    // runs again, and save reads the fields again, so later edits
                                    // are sent.
                                    requestService.clearRequestsByTag(LocationDetailActivity.this, SAVE_LOCATION_VOLLEY_TAG);
                                    save();
                                });
                            }
                            snackbar.show();
                        } catch (ActivityNotValidException e) {
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                        }

                    }
                }

        );
    }

    /**
     * Public toggle for the four text fields and the priority switch; both enabled and focusable
     * follow the same flag.
     */
    public void setEnableGroupButtons(boolean enable) {
        ViewUtil.setEditable(nameEdit, enable, enable);
        ViewUtil.setEditable(codeEdit, enable, enable);
        ViewUtil.setEditable(latitudeEdit, enable, enable);
        ViewUtil.setEditable(longitudeEdit, enable, enable);
        priorityCheckbox.setEnabled(enable);
        priorityCheckbox.setFocusable(enable);
    }

    /**
     * Closes the keyboard first so it does not stay open over the previous screen.
     */
    private void comeback() {
        KeyboardUtil.closeKeyboard(this);
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The map and delete items exist only when no action extra was given, so create mode never
        // offers them.
        if (action == null) {
            getMenuInflater().inflate(R.menu.menu_delete_map, menu);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_map:
                showAddressOnMap();
                break;
            case R.id.action_delete:
                // Deletion needs a confirmation; the "no" button does nothing beyond closing the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.ask_delete_product_title)
                        .setMessage(R.string.ask_delete_product_msg_static)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // The request service is looked up again here instead of using the
                                // field.
                                final RequestService requestService =  (RequestService) ServiceLocator.getService("RequestService");
                                final String serverURL = ServerUtils.getServerUrl(LocationDetailActivity.this) + "/api/locations";

                                // delete
                                requestService.sendGsonRequest(
                                        LocationDetailActivity.this.getBaseContext(),
                                        Request.Method.DELETE,
                                        serverURL + "/" + location.getId(),
                                        null,
                                        Location.class,
                                        null,
                                        new Callback<Object>() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                // After a successful delete the screen closes, since
                                                // there is no location left to show.
                                                LocationDetailActivity.this.finish();
                                            }

                                            @Override
                                            public void onFailure() {
                                                try {
                                                    // Failure shows a warning that uses the
                                                    // location-remove message; unlike save, no retry
                                                    // action is added.
                                                    Snackbar snackbar = GenericNetworkErrorHandler.handleError(
                                                            this,
                                                            progressDialog,
                                                            coordinatorLayout,
                                                            LocationDetailActivity.this,
                                                            new WarningMessageHandler(R.string.error_location_remove)
                                                    );
                                                    snackbar.show();
                                                } catch (ActivityNotValidException e) {
                                                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                                                }
                                            }
                                        }

                                );
                            }
                        })
                        .setNegativeButton(R.string.no, (dialog, which) -> {
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                break;
            // respond to menu item selection
            case android.R.id.home:
                // Up navigation goes through comeback and is consumed here; the map and delete
                // cases fall through to the superclass.
                comeback();
                return true;
            default:
        }

        return super.onOptionsItemSelected(item);
    }

    private void showAddressOnMap() {

        // Both coordinates must contain non-blank text; if either is blank, the "not available"
        // message is shown instead.
        if (StringUtils.hasText(latitudeEdit.getText().toString().trim()) && StringUtils.hasText(longitudeEdit.getText().toString().trim()) ) {
            try {
                Intent myIntent = new Intent(this, MapsActivity.class);
                // Coordinates are parsed from the current field text, so unsaved edits are used;
                // for example, "45.4" and "abc" make the second parse throw, and the "not valid"
                // message is shown.
                myIntent.putExtra("latitude", Double.parseDouble(latitudeEdit.getText().toString().trim()));
                myIntent.putExtra("longitude", Double.parseDouble(longitudeEdit.getText().toString().trim()));
                // The search label is built from the stored location values, not from the field
                // text parsed above.
                myIntent.putExtra("searchString", "Lat: " + location.getLatitude() + " Lon: " + location.getLongitude());
                startActivity(myIntent);
            } catch (NumberFormatException e) {
                snackbar = Snackbar.make(coordinatorLayout, R.string.location_not_valid, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } else {
            snackbar = Snackbar.make(coordinatorLayout, R.string.location_not_available, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    /**
     * Resets all old products and, unless a new location is being created,
     * loads the location products into the product adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing here means rows from a previous visit are gone before the reload, including
        // after coming back from the map screen.
        adapter.resetAllProducts();

        if (!isCreateModeActive) {
            loadProductsByLocation();
        }
    }

    private void loadProductsByLocation() {

        final RequestService requestService =  (RequestService) ServiceLocator.getService("RequestService");
        // In create mode neither onResume nor a swipe refresh calls this.
        final String serverURL = ServerUtils.getServerUrl(LocationDetailActivity.this) + "/api/locations/" + location.getId()+ "/products";

        progressDialog.show();
        requestService.sendGsonRequest(
                LocationDetailActivity.this,
                Request.Method.GET,
                serverURL,
                null,
                Product[].class,
                null,
                null,
                new Callback<Product[]>() {
                    @Override
                    public void onSuccess(Product[] result) {
                        // Totals use BigDecimal so that quantities and prices add without
                        // rounding.
                        BigDecimal totalQuantityInt = BigDecimal.ZERO;
                        BigDecimal totalPriceInt = BigDecimal.ZERO;

                        ProgressDialogUtils.dismiss(progressDialog);
                        // The adapter is emptied again so a swipe refresh, which skips onResume,
                        // does not duplicate rows.
                        adapter.resetAllProducts();
                        if (result != null && result.length > 0) {
                            for (Product product : result) {
                                adapter.addProduct(product);
                                // Every product adds its quantity, whether or not it has a price.
                                totalQuantityInt = totalQuantityInt.add(product.getQuantity());
                                // A product adds quantity times its first price only when that
                                // price exists; for example, quantity 2 at 1.50 plus quantity 3
                                // without a price gives quantity 5 and value 3.00.
                                if (product.getFirstPrice() != null && product.getFirstPrice().getPrice() != null) {
                                    totalPriceInt = totalPriceInt.add(product.getQuantity().multiply(product.getFirstPrice().getPrice()));
                                }

                            }
                        }

                        if (snackbar != null) {
                            snackbar.dismiss();
                        }

                        // The count comes from the adapter after the refill, so it matches the
                        // rows shown.
                        numberProducts.setText(adapter.getItemCount()+"");
                        totalQuantity.setText(totalQuantityInt + "");
                        // Trailing zeros are stripped and plain notation is kept, so 3.00 prints
                        // as "3" and 100 prints as "100" rather than "1E+2".
                        totalPrice.setText(totalPriceInt.stripTrailingZeros().toPlainString() + "");
                        swipeRefreshLayout.setRefreshing(false);
                        // Redraws the list and switches the empty message on or off.
                        updateDataAdapter();


                    }
                    @Override
                    public void onFailure() {
                        try {
                            snackbar = GenericNetworkErrorHandler.handleError(this,
                                    progressDialog, coordinatorLayout, LocationDetailActivity.this, null);
                            // Unlike save, a failed load always gets a retry action, which calls
                            // this method again.
                            snackbar.setAction(R.string.snackbar_retry, view -> {
                                snackbar.dismiss();
                                loadProductsByLocation();
                            });

                            snackbar.show();
                            swipeRefreshLayout.setRefreshing(false);
                            // Rows cleared in onResume stay cleared, so after a failure the empty
                            // message is shown.
                            updateDataAdapter();

                        } catch (ActivityNotValidException e) {
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                        }

                    }
                }

        );
    }

    private void updateDataAdapter() {
        // Redraws the whole list, because rows are added without item-level notifications.
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            locationNoProducts.setVisibility(View.GONE);
        } else {
            locationNoProducts.setVisibility(View.VISIBLE);
            // With no products, the card's layout height is set to wrap its content so that it
            // shrinks around the empty message.
            productsCard.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }


}
