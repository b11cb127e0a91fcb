/*
 * Shows one address in a form and lets the user view, edit, create, delete or locate it on a map.
 * The result goes back to the calling activity as a result Intent; nothing is stored here.
 * onCreate reads the "address" and "action" extras, fills the form through setupData and, for
 * "create", goes straight into edit mode. Edit mode swaps the read-only text fields for a country
 * spinner and checkboxes, and loads the country list from the server once. save returns the form
 * as a new Address under "address", delete returns the current one under "deleteAddress", and the
 * map item geocodes the stored address and opens MapsActivity.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Address;
import com.zalvario.wama.model.Country;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.PointOfSaleService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.ViewUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.springframework.util.StringUtils;

public class AddressDetailActivity extends AppCompatActivity {

    /**
     * Address being shown, taken from the "address" extra or created fresh for "create"; save
     * copies only its id, while delete and the map action use it as is.
     */
    private Address address;
    /**
     * Value of the "action" extra; only "create" changes behaviour, and a null value is what makes
     * the options menu appear.
     */
    private String action;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Holds whichever snackbar was shown last, so the edit-mode cancel action can dismiss its own
     * snackbar.
     */
    private Snackbar snackbar;
    private EditText cityEdit;
    private Spinner countrySpinner;
    private EditText countryEdit;
    private EditText line1Edit;
    private EditText line2Edit;
    private EditText line3Edit;
    private EditText postcodeEdit;
    private EditText emailEdit;
    private EditText phone1Edit;
    private EditText phone2Edit;
    private EditText taxEdit;
    private EditText longitude;
    private EditText latitude;
    private EditText deliveryAddressEdit;
    private CheckBox deliveryAddressCheckBox;
    /**
     * Each Edit/CheckBox pair shows the same flag, as yes/no text when viewing and as a checkbox
     * when editing.
     */
    private EditText paymentAddressEdit;
    private CheckBox paymentAddressCheckBox;
    private EditText defaultAddressEdit;
    private CheckBox defaultAddressCheckBox;
    private FloatingActionButton editActionFab;
    private FloatingActionButton saveActionFab;
    private ProgressBar progressBar;
    private RequestService requestService;
    private PointOfSaleService pointOfSaleService;
    private Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        geocoder = new Geocoder(getApplicationContext());

        coordinatorLayout = findViewById(R.id.addressDetailLayout);

        editActionFab = findViewById(R.id.supplierFabEdit);
        saveActionFab = findViewById(R.id.supplierFabSave);
        editActionFab.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));
        saveActionFab.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));
        cityEdit = findViewById(R.id.cityEdit);
        countryEdit = findViewById(R.id.countryEdit);
        countrySpinner = findViewById(R.id.countrySpinner);
        line1Edit = findViewById(R.id.line1Edit);
        line2Edit = findViewById(R.id.line2Edit);
        line3Edit = findViewById(R.id.line3Edit);
        postcodeEdit = findViewById(R.id.postcodeEdit);
        emailEdit = findViewById(R.id.emailEdit);
        phone1Edit = findViewById(R.id.phoneEdit);
        phone2Edit = findViewById(R.id.phone2Edit);
        taxEdit = findViewById(R.id.taxRegistrationNumberEdit);
        latitude = findViewById(R.id.latitudeEdit);
        longitude = findViewById(R.id.longitudeEdit);
        deliveryAddressEdit = findViewById(R.id.deliveryAddressEdit);
        deliveryAddressCheckBox = findViewById(R.id.deliveryAddressCheckbox);
        paymentAddressEdit = findViewById(R.id.paymentAddressEdit);
        paymentAddressCheckBox = findViewById(R.id.paymentAddressCheckbox);
        defaultAddressEdit = findViewById(R.id.defaultAddressEdit);
        defaultAddressCheckBox = findViewById(R.id.defaultAddressCheckbox);
        progressBar = findViewById(R.id.progressBar);

        requestService = (RequestService) ServiceLocator.getService("RequestService");
        pointOfSaleService = (PointOfSaleService) ServiceLocator.getService("PointOfSaleService");

        // Saving needs no confirmation; save finishes the activity directly.
        saveActionFab.setOnClickListener((view) -> {
            save();
        });
        editActionFab.setOnClickListener((v) -> {
            enableEditForm();

            // The snackbar stays until dismissed, so edit mode is signalled for as long as it
            // lasts.
            snackbar = Snackbar
                    .make(coordinatorLayout, R.string.edit_mode_enabled, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getResources().getString(R.string.product_detail_edit_cancel_button),
                    (view) -> {
                        // Cancelling only restores the read-only layout. Text already typed stays
                        // in the fields and is used if edit mode is entered again and saved.
                        disableEditMode();
                        snackbar.dismiss();
                });
            snackbar.show();
        });

        address = getIntent().getParcelableExtra("address");
        action = getIntent().getStringExtra("action");

        // With neither extra there is nothing to show or create, so the screen closes before
        // setupData touches any view state.
        if (action == null && address == null) {
            onBackPressed();
            return;
        }

        // Runs before the create branch below, so in that case it fills the form from whatever
        // "address" extra was passed, or returns at once when there is none.
        setupData();

        if (action != null && action.equals("create")) {
            enableEditForm();
            getSupportActionBar().setTitle(R.string.title_activity_address_detail);
            address = new Address();
            // A new address gets a random negative id.
            long id = (long) (new Random().nextDouble() * 1234567);
            address.setId(-id);
        }

    }

    /**
     * Country loading is lazy. The adapter stays null until a fetch returns at least one country,
     * so a failed or empty fetch is retried the next time edit mode is entered.
     */
    private void enableEditForm() {
        if (countrySpinner.getAdapter() == null) {
            getCountriesAndSetDefault();
        }
        setEnableGroupButtons(true);
        countrySpinner.setVisibility(View.VISIBLE);
        countryEdit.setVisibility(View.GONE);
        deliveryAddressCheckBox.setVisibility(View.VISIBLE);
        deliveryAddressEdit.setVisibility(View.GONE);
        paymentAddressCheckBox.setVisibility(View.VISIBLE);
        paymentAddressEdit.setVisibility(View.GONE);
        defaultAddressCheckBox.setVisibility(View.VISIBLE);
        defaultAddressEdit.setVisibility(View.GONE);
        editActionFab.setVisibility(View.GONE);
        saveActionFab.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses enableEditForm's visibility swaps and closes the soft keyboard. It leaves the
     * spinner adapter and checkbox states as they are.
     */
    private void disableEditMode() {
        setEnableGroupButtons(false);
        countrySpinner.setVisibility(View.GONE);
        deliveryAddressCheckBox.setVisibility(View.GONE);
        deliveryAddressEdit.setVisibility(View.VISIBLE);
        paymentAddressCheckBox.setVisibility(View.GONE);
        paymentAddressEdit.setVisibility(View.VISIBLE);
        defaultAddressCheckBox.setVisibility(View.GONE);
        defaultAddressEdit.setVisibility(View.VISIBLE);
        countryEdit.setVisibility(View.VISIBLE);
        editActionFab.setVisibility(View.VISIBLE);
        saveActionFab.setVisibility(View.GONE);
        KeyboardUtil.closeKeyboard(AddressDetailActivity.this);
    }

    /**
     * Copies every address field into the form. A null Boolean flag is shown as "no" and
     * unchecked, so both views of each flag always agree. The form ends non-editable.
     */
    private void setupData() {
        if (address == null) {
            return;
        }
        if (address != null) {
            if (address.getCountry() != null) {
                countryEdit.setText(address.getCountry().getName());
            }
            cityEdit.setText(address.getCity());
            line1Edit.setText(address.getLine1());
            line2Edit.setText(address.getLine2());
            line3Edit.setText(address.getLine3());
            postcodeEdit.setText(address.getPostcode());
            emailEdit.setText(address.getEmail());
            phone1Edit.setText(address.getPhone1());
            phone2Edit.setText(address.getPhone2());
            taxEdit.setText(address.getTaxRegistrationNumber());
            latitude.setText(address.getLatitude());
            longitude.setText(address.getLongitude());
            if (address.getDeliveryAddress() != null) {
                deliveryAddressEdit.setText(address.getDeliveryAddress() ? R.string.yes : R.string.no);
                deliveryAddressCheckBox.setChecked(address.getDeliveryAddress());
            } else {
                deliveryAddressEdit.setText(R.string.no);
                deliveryAddressCheckBox.setChecked(false);
            }
            if (address.getPaymentAddress() != null) {
                paymentAddressEdit.setText(address.getPaymentAddress() ? R.string.yes : R.string.no);
                paymentAddressCheckBox.setChecked(address.getPaymentAddress());
            } else {
                paymentAddressEdit.setText(R.string.no);
                paymentAddressCheckBox.setChecked(false);
            }
            if (address.getDefaultAddress() != null) {
                defaultAddressEdit.setText(address.getDefaultAddress() ? R.string.yes : R.string.no);
                defaultAddressCheckBox.setChecked(address.getDefaultAddress());
            } else {
                defaultAddressEdit.setText(R.string.no);
                defaultAddressCheckBox.setChecked(false);
            }
        }
        setEnableGroupButtons(false);
    }

    /**
     * The default country comes from the "country" extra if present, otherwise from the point of
     * sale's address. If that lookup fails or gives no address, the list loads with no default.
     */
    private void getCountriesAndSetDefault() {
        Country defaultCountry = getIntent().getParcelableExtra("country");
        if (defaultCountry == null) {
            // Use the country of the point of sale as the default.
            pointOfSaleService.getPointOfSale(AddressDetailActivity.this, new Callback<PointOfSale>() {
                @Override
                public void onSuccess(PointOfSale pos) {
                    if (pos != null && pos.getAddress() != null) {
                        getCountries(pos.getAddress().getCountry());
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
            getCountries(defaultCountry);
        }
    }

    /**
     * Fetches all countries sorted by name, shows them in the spinner and selects the default. The
     * progress bar is shown before the request and hidden in both callbacks.
     */
    private void getCountries(final Country country) {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> searchParams = new HashMap<>();
        searchParams.put("sort", "name,asc");
        String url = ServerUtils.getServerUrl(this) + "/api/countries";
        requestService.sendGsonRequest(getApplicationContext(), 0,
                url, null, Country[].class, null, searchParams,
                new Callback<Country[]>() {
            @Override
            public void onSuccess(Country[] countries) {
                progressBar.setVisibility(View.GONE);
                if (countries != null && countries.length > 0) {
                    // The adapter is built only for a non-empty result, so an empty or null
                    // response leaves the spinner without an adapter.
                    ArrayAdapter<Country> adapter = new ArrayAdapter<>(getBaseContext(),
                            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, countries);
                    countrySpinner.setAdapter(adapter);
                    // The address's own country wins over the passed default. For an existing
                    // address in France with a point of sale in Spain, France is selected.
                    Country defaultCountry = address.getCountry() != null ? address.getCountry() : country;
                    // Set the default country
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (address != null && adapter.getItem(i).equals(defaultCountry)) {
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
     * Builds a new Address from the trimmed form contents and keeps only the original id, then
     * returns it with RESULT_OK and closes. The three flags come from the checkboxes and so are
     * never null here, unlike in setupData.
     */
    private void save() {
        if (address == null) {
            Toast.makeText(this, R.string.error_null_supplier_on_save_detail, Toast.LENGTH_LONG)
                    .show();
            return;
        }
        Address newData = new Address();
        newData.setId(address.getId());
        newData.setCity(cityEdit.getText().toString().trim());
        // getSelectedItem gives null when the spinner has no adapter, so the country is null if
        // the country list never loaded.
        newData.setCountry((Country)countrySpinner.getSelectedItem());
        newData.setLine1(line1Edit.getText().toString().trim());
        newData.setLine2(line2Edit.getText().toString().trim());
        newData.setLine3(line3Edit.getText().toString().trim());
        newData.setPostcode(postcodeEdit.getText().toString().trim());
        newData.setEmail(emailEdit.getText().toString().trim());
        newData.setPhone1(phone1Edit.getText().toString().trim());
        newData.setPhone2(phone2Edit.getText().toString().trim());
        newData.setTaxRegistrationNumber(taxEdit.getText().toString().trim());
        newData.setLatitude(latitude.getText().toString().trim());
        newData.setLongitude(longitude.getText().toString().trim());
        newData.setDeliveryAddress(deliveryAddressCheckBox.isChecked());
        newData.setPaymentAddress(paymentAddressCheckBox.isChecked());
        newData.setDefaultAddress(defaultAddressCheckBox.isChecked());

        Intent returnIntent = new Intent();
        returnIntent.putExtra("address", newData);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Helper method to enable or disable editing of all the form fields.
     */
    public void setEnableGroupButtons(boolean enable) {
        // Applies the same flag to every text field, including the yes/no fields and countryEdit,
        // which are hidden in edit mode.
        ViewUtil.setEditable(countryEdit, enable, enable);
        ViewUtil.setEditable(cityEdit, enable, enable);
        ViewUtil.setEditable(line1Edit, enable, enable);
        ViewUtil.setEditable(line2Edit, enable, enable);
        ViewUtil.setEditable(line3Edit, enable, enable);
        ViewUtil.setEditable(postcodeEdit, enable, enable);
        ViewUtil.setEditable(emailEdit, enable, enable);
        ViewUtil.setEditable(phone1Edit, enable, enable);
        ViewUtil.setEditable(phone2Edit, enable, enable);
        ViewUtil.setEditable(taxEdit, enable, enable);
        ViewUtil.setEditable(longitude, enable, enable);
        ViewUtil.setEditable(latitude, enable, enable);
        ViewUtil.setEditable(deliveryAddressEdit, enable, enable);
        ViewUtil.setEditable(paymentAddressEdit, enable, enable);
        ViewUtil.setEditable(defaultAddressEdit, enable, enable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Delete and map actions are offered only when no action extra was passed, that is when
        // viewing an existing address and not creating one.
        if (action == null) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_delete_map, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                new AlertDialog.Builder(AddressDetailActivity.this)
                        .setTitle(R.string.ask_delete_product_title)
                        .setMessage(R.string.ask_delete_product_msg_static)
                        .setPositiveButton(R.string.yes, (dialog, which) -> {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("deleteAddress", address);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        })
                        .setNegativeButton(R.string.no, (dialog, which) -> { })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
                // The delete and map cases break and fall through to the superclass call, while
                // home returns true itself.
                break;
            case R.id.action_map:
                showAddressOnMap();
                break;
            case android.R.id.home:
                KeyboardUtil.closeKeyboard(AddressDetailActivity.this);
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Geocodes the stored address, not the edited form fields, and asks for at most one match.
     * Geocoder.getFromLocationName runs synchronously on the calling thread.
     */
    private void showAddressOnMap() {
        try {
            String searchString = address.getAddressStringForLookup();
            // hasText is false for null, empty or whitespace-only strings. These, no match and an
            // IOException all end in the same "address not found" snackbar.
            if (!StringUtils.hasText(searchString)){
                snackbar = Snackbar.make(coordinatorLayout, R.string.address_not_found, Snackbar.LENGTH_LONG);
                snackbar.show();
                return;
            }
            List<android.location.Address> results = geocoder.getFromLocationName(searchString, 1);
            if (results != null && results.size() > 0) {
                android.location.Address location = results.get(0);
                // Passes the coordinates of the first match and the search text to MapsActivity as
                // extras.
                Intent goToMap = new Intent(this, MapsActivity.class);
                goToMap.putExtra("latitude", location.getLatitude());
                goToMap.putExtra("longitude", location.getLongitude());
                goToMap.putExtra("searchString", searchString);
                startActivity(goToMap);
            } else {
                snackbar = Snackbar.make(coordinatorLayout, R.string.address_not_found, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } catch (IOException e) {
            snackbar = Snackbar.make(coordinatorLayout, R.string.address_not_found, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }
}
