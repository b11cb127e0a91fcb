/*
 * Shows one point of sale read-only, or lets the user create, edit or delete it, talking to the
 * server through PointOfSaleService. onCreate reads the "pointOfSale" and "action" intent extras.
 * With "create" it starts from a blank PointOfSale and opens the form at once. Otherwise it
 * fetches the full record by id and fills the fields when the callback arrives. The pointOfSale
 * field is the shared state: the load replaces it, the form copies into it and save or delete send
 * it. Each successful change broadcasts a point-of-sale change event and finishes the activity;
 * failures show a snackbar, most of them with a retry action.
 */
package com.zalvario.wama.view.pointOfSale;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Address;
import com.zalvario.wama.model.Country;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.PointOfSaleService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.BroadCastUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.ViewUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.util.StringUtils;

public class PointOfSaleAddEditActivity extends AppCompatActivity {

    private PointOfSaleService pointOfSaleService;

    private RequestService requestService;

    private TransparentProgressDialog progressDialog;
    private Spinner countrySpinner;
    private EditText cityEdit;
    private EditText countryEdit;
    private EditText line1Edit;
    private EditText line2Edit;
    private EditText line3Edit;
    private EditText postcodeEdit;
    private EditText emailEdit;
    private EditText phone1Edit;
    private EditText phone2Edit;
    private EditText taxEdit;

    /**
     * The record on screen. Its id decides between create and update in save(), and it is the
     * object handed to the delete call.
     */
    private PointOfSale pointOfSale;

    /**
     * Is "create" when opened from the list's add button. It is null when an existing record is
     * opened, and that null is also what makes onCreateOptionsMenu offer delete.
     */
    private String action;

    private FloatingActionButton saveButton;
    private FloatingActionButton editButton;

    private CoordinatorLayout coordinatorLayout;
    /**
     * Kept in a field so the retry lambdas can dismiss the same snackbar they were attached to.
     */
    private Snackbar snackbar;
    private EditText name;

    /**
     * Both services are looked up by name when the activity object is built, before onCreate, so
     * every callback below can use them. A registered service of another type would fail the cast
     * with a ClassCastException.
     */
    public PointOfSaleAddEditActivity(){
        pointOfSaleService = (PointOfSaleService) ServiceLocator.getService("PointOfSaleService");
        requestService = (RequestService) ServiceLocator.getService("RequestService");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_of_sale_add_edit);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        coordinatorLayout = findViewById(R.id.clayout);

        saveButton = findViewById(R.id.save_action_button);
        editButton = findViewById(R.id.edit_action_button);

        name = findViewById(R.id.name);
        countrySpinner = findViewById(R.id.countrySpinner);
        countryEdit = findViewById(R.id.countryEdit);
        cityEdit = findViewById(R.id.cityEdit);
        line1Edit = findViewById(R.id.line1Edit);
        line2Edit = findViewById(R.id.line2Edit);
        line3Edit = findViewById(R.id.line3Edit);
        postcodeEdit = findViewById(R.id.postcodeEdit);
        emailEdit = findViewById(R.id.emailEdit);
        phone1Edit = findViewById(R.id.phoneEdit);
        phone2Edit = findViewById(R.id.phone2Edit);
        taxEdit = findViewById(R.id.taxRegistrationNumberEdit);

        saveButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));
        editButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));

        progressDialog =  new TransparentProgressDialog(this);

        // The extra may hold only a partial record; for an existing item only its id is used, to
        // fetch the full record.
        pointOfSale = getIntent().getParcelableExtra("pointOfSale");

        action = getIntent().getStringExtra("action");
        // With neither extra there is nothing to show, so the activity backs out. The return also
        // skips wiring the buttons of a screen that is closing.
        if(action == null && pointOfSale == null){
            Toast.makeText(this, R.string.error_load_data, Toast.LENGTH_LONG).show();
            comeback();
            return;
        }else{

            if(action != null  && action.equals("create")) {
                getSupportActionBar().setTitle(R.string.point_of_sale_create_title);
                // A new object with a null id makes save() take the create branch.
                pointOfSale = new PointOfSale();
                enableEditForm();
            }else{
                loadPointOfSaleWithEagerRelations(pointOfSale.getId());
            }

        }

        saveButton.setOnClickListener(v->save());

        editButton.setOnClickListener(v -> enableEditForm());
    }

    /**
     * Replaces pointOfSale with the server's copy and fills the read-only fields from it. On
     * failure the retry snackbar reruns this same load with the same id.
     */
    private void loadPointOfSaleWithEagerRelations(Long id) {
        pointOfSaleService.getPointOfSale(id, this, new Callback<PointOfSale>() {
            @Override
            public void onSuccess(PointOfSale pos) {
                pointOfSale = pos;
                populateFields();
            }

            @Override
            public void onFailure() {
                showError(this, () -> loadPointOfSaleWithEagerRelations(id));
            }
        });
    }

    /**
     * A null result, for example from a failed lookup, closes the screen instead of showing empty
     * fields. When the address is null the address fields keep their layout defaults.
     */
    private void populateFields() {
        if(pointOfSale == null){
            comeback();
            return;
        }
        name.setText(pointOfSale.getName());
        if(pointOfSale.getAddress() != null){
            cityEdit.setText(pointOfSale.getAddress().getCity());
            // In read-only mode the country appears as its name in a plain text field; the spinner
            // is used only while editing.
            countryEdit.setText(pointOfSale.getAddress().getCountry() != null?pointOfSale.getAddress().getCountry().getName():"");
            line1Edit.setText(pointOfSale.getAddress().getLine1());
            line2Edit.setText(pointOfSale.getAddress().getLine2());
            line3Edit.setText(pointOfSale.getAddress().getLine3());
            postcodeEdit.setText(pointOfSale.getAddress().getPostcode());
            emailEdit.setText(pointOfSale.getAddress().getEmail());
            phone1Edit.setText(pointOfSale.getAddress().getPhone1());
            phone2Edit.setText(pointOfSale.getAddress().getPhone2());
            taxEdit.setText(pointOfSale.getAddress().getTaxRegistrationNumber());
        }

    }

    /**
     * Copies the trimmed form text back into pointOfSale. An existing Address object is reused, so
     * address data the form does not show stays on it. The country is whatever the spinner has
     * selected, so it depends on getCountries having filled the spinner.
     */
    private void populatePointOfSaleWithFieldsData() {

        pointOfSale.setName(name.getText().toString().trim());
        Address address;

        if(pointOfSale.getAddress() != null){
            address = pointOfSale.getAddress();
        }else{
            address = new Address();
        }

        address.setCity(cityEdit.getText().toString().trim());
        address.setCountry((Country) countrySpinner.getSelectedItem());
        address.setLine1(line1Edit.getText().toString().trim());
        address.setLine2(line2Edit.getText().toString().trim());
        address.setLine3(line3Edit.getText().toString().trim());
        address.setPostcode(postcodeEdit.getText().toString().trim());
        address.setEmail(emailEdit.getText().toString().trim());
        address.setPhone1(phone1Edit.getText().toString().trim());
        address.setPhone2(phone2Edit.getText().toString().trim());
        address.setTaxRegistrationNumber(taxEdit.getText().toString().trim());

        pointOfSale.setAddress(address);

    }

    /**
     * Field values are copied before validation so the name check sees the trimmed text; a name of
     * only spaces counts as missing. A null id means create, any other id means update, and both
     * paths broadcast the change and finish on success.
     */
    private void save() {
        populatePointOfSaleWithFieldsData();
        if(!StringUtils.hasText(pointOfSale.getName())) {
            SnackbarUtil.makeWarning(coordinatorLayout, this, R.string.point_of_sale_mandatory_name, Snackbar.LENGTH_LONG, false, null).show();
        }else {
            if (pointOfSale.getId() == null) {

                pointOfSaleService.createPointOfSale(this, pointOfSale, new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        BroadCastUtil.sendPointOfSaleChangeEvent(PointOfSaleAddEditActivity.this);
                        Toast.makeText(PointOfSaleAddEditActivity.this, getString(R.string.point_of_sale_created), Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        try {
                            // The callback itself is passed so the handler can read the failed
                            // network response.
                            snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, PointOfSaleAddEditActivity.this, null);

                            // The retry action is added only while SnackbarUtil.isLimitReached
                            // reports false for that response; otherwise the snackbar only
                            // informs.
                            if (!SnackbarUtil.isLimitReached(getNetworkResponse())) {
                                snackbar.setAction(R.string.snackbar_retry, v -> {
                                    snackbar.dismiss();
                                    save();
                                });
                            }
                            snackbar.show();
                        } catch (ActivityNotValidException e) {
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                        }

                    }
                });
            } else {
                pointOfSaleService.savePointOfSale(this, pointOfSale, new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        KeyboardUtil.closeKeyboard(PointOfSaleAddEditActivity.this);
                        BroadCastUtil.sendPointOfSaleChangeEvent(PointOfSaleAddEditActivity.this);
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        // Uses the one-argument showError, whose retry action calls save() again
                        // with the current field values.
                        showError(this);
                    }
                });
            }
        }
    }

    /**
     * Sends a GET to /api/countries sorted by name ascending and fills the country spinner. The
     * progress dialog shown here is dismissed in onSuccess; on failure it is handed to the error
     * handler, whose snackbar retries this whole fetch.
     */
    private void getCountries() {
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("sort", "name,asc");
        String url = ServerUtils.getServerUrl(this) + "/api/countries";
        // 0 is the GET request method
        requestService.sendGsonRequest(getApplicationContext(), 0, url, null, Country[].class , null, params, new Callback<Country[]>() {
            @Override
            public void onSuccess(Country[] result) {

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // The dialog is already dismissed, so a null or empty list just leaves the spinner
                // as it was.
                if(result == null || result.length <= 0) {
                    return;
                }

                ArrayAdapter<Country> adapter = new ArrayAdapter<>(getBaseContext(),
                        com.bumptech.glide.R.layout.support_simple_spinner_dropdown_item, result);


                countrySpinner.setAdapter(adapter);

                // The item that equals the saved country is selected; otherwise the first item
                // with the device locale's country code. With no match the spinner keeps its
                // default first item.
                int localeIndex = -1;
                boolean storedFound = false;
                // Example: with items [A, B, C], a stored country equal to B selects index 1 and
                // stops the loop. With no stored country and a device locale whose country code
                // matches C's code (case ignored), localeIndex becomes 2. Country equality here is
                // Country.equals.
                for (int i=0;i<adapter.getCount();i++){
                    if(pointOfSale != null && pointOfSale.getAddress() != null && adapter.getItem(i).equals(pointOfSale.getAddress().getCountry())){
                        countrySpinner.setSelection(i);
                        storedFound = true;
                        break;
                    }
                    Locale locale = getResources().getConfiguration().locale;
                    // Only the first locale match is kept, because localeIndex is set only while
                    // it is still negative.
                    if(localeIndex < 0 && adapter.getItem(i).getCode().equalsIgnoreCase(locale.getCountry())) {
                        localeIndex = i;
                    }
                }
                if(!storedFound && localeIndex >= 0){
                    countrySpinner.setSelection(localeIndex);
                }

            }

            @Override
            public void onFailure() {
                showError(this, () -> getCountries());
            }
        });

    }

    /**
     * Home closes the keyboard and goes back. Delete asks for confirmation first, and only "yes"
     * sends the delete. The delete case has no return, so after showing the dialog it falls
     * through to the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button

            case android.R.id.home:
                comeback();
                return true;
            case R.id.action_delete:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.ask_delete_point_of_sale_title)
                        .setMessage(R.string.ask_delete_point_of_sale_msg_static)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // The progress dialog is dismissed on success here, and on failure
                                // it is passed to the error handler.
                                progressDialog.show();
                                pointOfSaleService.deletePointOfSale(PointOfSaleAddEditActivity.this, pointOfSale, new Callback(){

                                    @Override
                                    public void onSuccess(Object result) {
                                        BroadCastUtil.sendPointOfSaleChangeEvent(PointOfSaleAddEditActivity.this);
                                        progressDialog.dismiss();
                                        finish();
                                    }

                                    @Override
                                    public void onFailure() {
                                        try {
                                            // A failed delete shows the generic error snackbar
                                            // without a retry action.
                                            GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, PointOfSaleAddEditActivity.this, null).show();
                                        } catch (ActivityNotValidException e) {
                                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                                        }
                                    }
                                });

                            }})
                        .setNegativeButton(R.string.no, (dialog, whichButton) -> {})
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes the screen editable: it starts the country fetch, unlocks the fields, puts the spinner
     * in place of the country text and swaps the edit button for save.
     */
    private void enableEditForm() {
        getCountries();
        setEnableGroupButtons(true);
        countrySpinner.setVisibility(View.VISIBLE);
        countryEdit.setVisibility(View.GONE);

        editButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the same flag to every form text field through ViewUtil.setEditable, including
     * countryEdit, even though enableEditForm hides it.
     */
    public void setEnableGroupButtons(boolean flag) {
        ViewUtil.setEditable(name, flag, flag);
        ViewUtil.setEditable(countryEdit, flag, flag);
        ViewUtil.setEditable(cityEdit, flag, flag);
        ViewUtil.setEditable(line1Edit, flag, flag);
        ViewUtil.setEditable(line2Edit, flag, flag);
        ViewUtil.setEditable(line3Edit, flag, flag);
        ViewUtil.setEditable(postcodeEdit, flag, flag);
        ViewUtil.setEditable(emailEdit, flag, flag);
        ViewUtil.setEditable(phone1Edit, flag, flag);
        ViewUtil.setEditable(phone2Edit, flag, flag);
        ViewUtil.setEditable(taxEdit, flag, flag);
    }

    /**
     * Shows the generic network error snackbar for the failed callback; its retry action calls
     * save().
     */
    private void showError(Callback cb){
        showError(cb, this::save);
    }

    /**
     * The handler builds the snackbar from the failed callback and takes care of the progress
     * dialog. The retry action dismisses the snackbar before running the given action, so a
     * repeated failure shows a fresh one. If the activity can no longer show a snackbar, the
     * failure is only logged.
     */
    private void showError(Callback cb, Runnable retry){
        try {
            snackbar = GenericNetworkErrorHandler.handleError(cb, progressDialog, coordinatorLayout, this, null);
            snackbar.setAction(R.string.snackbar_retry, v -> {
                snackbar.dismiss();
                retry.run();
            });
            snackbar.show();
        } catch (ActivityNotValidException e) {
            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Delete is offered only for an existing record opened without an action, never on the
        // create screen.
        if(action == null){
            getMenuInflater().inflate(R.menu.menu_delete,menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Closes the soft keyboard before the back navigation, so it does not stay open over the
     * previous screen.
     */
    private void comeback() {
        KeyboardUtil.closeKeyboard(this);
        onBackPressed();
    }
}
