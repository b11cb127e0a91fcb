/*
 * Shows one stock entry, passed in through the "stockEntry" and "product" intent extras, and lets
 * the user change its quantity, price, currency, tax, supplier, location, lot number and
 * best-before date, or delete it. setupData fills the screen from stockEntry and starts the
 * supplier, location and lot number requests, while getTaxes fills the currency and tax spinners.
 * In edit mode, read-only text fields give way to spinners, and the sign of the quantity picks the
 * option lists: lists loaded by request for loading stock, or the product's own suppliers,
 * locations, lot numbers and expiry dates for unloading it. save copies the screen into a new
 * StockEntry and sends it to /api/stock-entries, and delete sends the entry id there. Each returns
 * the entry to the caller with an "operation" extra of 1 for saved and 0 for deleted.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.dto.ExpiryDateDTO;
import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.Location;
import com.zalvario.wama.model.LotNumber;
import com.zalvario.wama.model.Price;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.repository.LotNumberRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.NumericUtils;
import com.zalvario.wama.utility.PreferencesUtil;
import com.zalvario.wama.utility.PriceUtils;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.ViewUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.CustomParameterizedExceptionHandler;
import com.zalvario.wama.view.purchaseOrder.PurchaseOrderDetailActivity;
import com.zalvario.wama.view.stockTransfer.StockTransferEditActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class StockEntryDetailActivity extends AppCompatActivity {
    /**
     * Id given to the "select" placeholder at the head of both lot number lists; save treats a
     * selected item with this id as no lot number.
     */
    public static final long LOT_NUMBER_TEMPORARY_ID = -1l;
    /**
     * Milliseconds between repeated steps while a quantity button is held, passed to postDelayed.
     */
    private static final long REP_DELAY = 50;
    private TransparentProgressDialog progressDialog;
    private CoordinatorLayout coordinatorLayout;
    private Snackbar snackbar;
    /**
     * Entry being shown, from the "stockEntry" extra. setupData reads every field from it, and
     * save copies its id, product, point of sale, creation time and reason into the entry it
     * sends.
     */
    private StockEntry stockEntry;
    /**
     * Product from the "product" extra; its suppliers, locations, lot numbers and expiry dates
     * fill the lists used when the quantity is negative.
     */
    private ProductDTO productDTO;
    private RequestService requestService;
    /**
     * Holds the edited quantity as text. The plus and minus handlers, switchExpiryDatesFields and
     * switchLotNumberFields all parse it back with new BigDecimal, so it must hold a number,
     * optionally signed, such as "+5".
     */
    private TextView quantityChangeEdit;
    private Button decreaseBtn;
    private Button increaseBtn;
    private EditText noteEdit;
    private TextView expiryDateTextView;
    private ImageView expiryDateIcon;
    private TextView createdBy;
    private TextView createdDate;
    private TextView lastModifiedBy;
    private TextView lastModifiedDate;
    private TextView stockEntryPriceLabel;
    private EditText stockPriceEdit;
    private Spinner currencySpinner;
    private Spinner taxSpinner;
    private EditText supplierEdit;
    private EditText locationEdit;
    private Spinner supplierSpinner;
    private Spinner locationSpinner;
    private EditText taxEdit;
    private FloatingActionButton editActionFab;
    private FloatingActionButton saveActionFab;
    private SwitchCompat includedTaxSwitch;
    private EditText grossPriceEdit;
    private EditText netPriceEdit;
    private EditText taxPriceEdit;
    private Spinner lotNumberSpinner;
    private Spinner expiryDatesSpinner;
    private EditText lotNumberEdit;
    private ImageView lotNumberAdd;
    private ImageView lotNumberClose;
    private EditText reasonEdit;
    private TextView reference;
    private RelativeLayout lotNumbersLayout;
    private MaterialDatePicker<Long> datePicker;
    /**
     * Background of the note field as inflated, handed to ViewUtil.setEditable for every field
     * toggled by setEnableGroupButtons.
     */
    private Drawable originalDrawable;
    private boolean prefLotNumbersSupport;
    /**
     * Starts true, but onCreate overwrites it from preferences before any use.
     */
    private boolean prefExpiryDateSupport = true;
    /**
     * Placeholder kept at index 0 of the expiry date spinner, built from the select_expiry_date
     * string in onCreate.
     */
    private ExpiryDateDTO selectExpiryDate;
    /**
     * Best-before string sent by save for a positive quantity. initExpiryDates resets it to the
     * entry's saved date, and onDateSelected replaces it with the picked day.
     */
    private String expiryDate = null;
    /**
     * Lot number options for a positive quantity: the placeholder, then every lot number returned
     * by LotNumberRepository, then the entry's own if no equal item exists.
     */
    private List<LotNumberDTO> lotNumberLoadList = new LinkedList<>();
    /**
     * Lot number options for a negative quantity: the placeholder, then the product's lot numbers,
     * then the entry's own if no equal item exists.
     */
    private List<LotNumberDTO> lotNumberUnloadList = new LinkedList<>();
    /**
     * Options for the expiry date spinner, shown only while editing a negative quantity: the
     * placeholder, the product's expiry dates, then the entry's own date if missing.
     */
    private List<ExpiryDateDTO> expiryDatesUnloadList = new LinkedList<>();
    /**
     * Load lists hold every location or supplier returned by the server. Unload lists hold only
     * those attached to the product. Which list backs a spinner follows the sign of the quantity.
     */
    private List<Location> locationLoadList = new LinkedList<>();
    private List<Location> locationUnloadList = new LinkedList<>();
    private List<Supplier> supplierLoadList = new LinkedList<>();
    private List<Supplier> supplierUnloadList = new LinkedList<>();
    /**
     * Created with no looper argument in onCreate, so it runs LongPressQuantityUpdated on the UI
     * thread, where it may touch the views.
     */
    private Handler repeatUpdateHandler;
    /**
     * Currencies of the product's point of sale; getTaxes shows them in the currency spinner.
     */
    private Set<Currency> currencies;
    /**
     * Quantity being edited, sent by save. setupData resets it to the saved quantity, and only
     * handleQuantityChange changes it otherwise.
     */
    private BigDecimal newQuantity;
    /**
     * Read by switchExpiryDatesFields and switchLotNumberFields, so it must be set before either
     * runs.
     */
    private boolean isEditModeActive = false;
    /**
     * Set by a long press on the plus or minus button and cleared on release;
     * LongPressQuantityUpdated keeps stepping while either flag is true.
     */
    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;

    /**
     * Reads both extras and leaves through comeback when either is missing or the product has no
     * point of sale. Otherwise it binds the views and prepares the date picker, then starts the
     * tax request and fills the screen through setupData. Only after that does it install the
     * price, tax and quantity listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = findViewById(android.R.id.content);
        setContentView(R.layout.activity_stock_entry_detail);
        //Get preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both flags are read before setupData, because the init and switch methods it reaches do
        // nothing when their flag is off.
        prefExpiryDateSupport = PreferencesUtil.isExpiryDateActive(preferences);
        prefLotNumbersSupport = PreferencesUtil.isLotNumberActive(preferences);

        coordinatorLayout = findViewById(R.id.coordinator_layout_stock_entry_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        requestService = (RequestService) ServiceLocator.getService("RequestService");
        repeatUpdateHandler = new Handler();
        progressDialog = new TransparentProgressDialog(this);
        editActionFab = findViewById(R.id.fabEdit);
        saveActionFab = findViewById(R.id.fabSave);
        editActionFab.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));
        saveActionFab.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));

        saveActionFab.setOnClickListener(view -> save());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        stockEntry = getIntent().getParcelableExtra("stockEntry");
        productDTO = getIntent().getParcelableExtra("product");

        // Later code reads stockEntry.getProduct().getPointOfSale() with no further checks, so a
        // missing extra or point of sale ends the screen here.
        if (stockEntry == null || productDTO == null || stockEntry.getProduct().getPointOfSale() == null) {
            Toast.makeText(this, R.string.error_load_data, Toast.LENGTH_LONG).show();
            comeback();
            return;
        }
        currencies = stockEntry.getProduct().getPointOfSale().getCurrencies();
        newQuantity = stockEntry.getQuantity();
        quantityChangeEdit = findViewById(R.id.stock_entry_quantity_change);
        decreaseBtn = findViewById(R.id.stock_entry_btn_decrease);
        increaseBtn = findViewById(R.id.stock_entry_btn_increase);
        stockPriceEdit = findViewById(R.id.stockEntryPriceEdit);
        taxEdit = findViewById(R.id.stockEntryTaxEdit);
        noteEdit = findViewById(R.id.stockEntryNoteEdit);
        expiryDateTextView = findViewById(R.id.expiryDateTextView);
        createdBy = findViewById(R.id.createdByEdit);
        createdDate = findViewById(R.id.createdDateEdit);
        lastModifiedBy = findViewById(R.id.lastModifiedByEdit);
        lastModifiedDate = findViewById(R.id.lastModifiedDateEdit);
        stockEntryPriceLabel = findViewById(R.id.stockEntryPriceLabel);
        currencySpinner = findViewById(R.id.currencySpinner);
        taxSpinner = findViewById(R.id.taxSpinner);
        supplierSpinner = findViewById(R.id.stockEntryDetailSupplierSpinner);
        locationSpinner = findViewById(R.id.stockEntryDetailLocationSpinner);
        supplierEdit = findViewById(R.id.stockEntriesSupplierEdit);
        locationEdit = findViewById(R.id.stockEntriesLocationEdit);
        includedTaxSwitch = findViewById(R.id.includedTaxSwitch);
        grossPriceEdit = rootView.findViewById(R.id.grossPriceEdit);
        netPriceEdit = rootView.findViewById(R.id.netPriceEdit);
        taxPriceEdit = rootView.findViewById(R.id.taxPriceEdit);
        expiryDateIcon = rootView.findViewById(R.id.expiryDateIcon);
        RelativeLayout expiryDateLayout = rootView.findViewById(R.id.expiryDateLayout);
        lotNumberSpinner = rootView.findViewById(R.id.lotNumberSpinner);
        expiryDatesSpinner = rootView.findViewById(R.id.expiryDatesSpinner);
        lotNumberAdd = rootView.findViewById(R.id.lotNumberAdd);
        lotNumberClose = rootView.findViewById(R.id.lotNumberClose);
        lotNumbersLayout = rootView.findViewById(R.id.lotNumbersLayout);
        lotNumberEdit = rootView.findViewById(R.id.lotNumberEdit);
        reference = rootView.findViewById(R.id.reference);
        reasonEdit = rootView.findViewById(R.id.reasonEdit);
        //Expiry date init

        selectExpiryDate = new ExpiryDateDTO(getString(R.string.select_expiry_date));

        MaterialDatePicker.Builder<Long> builder =
                MaterialDatePicker.Builder.datePicker();
        // The picker opens on today's date in UTC milliseconds, and onDateSelected receives the
        // chosen day in the same form.
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
        datePicker = builder.build();
        datePicker.addOnPositiveButtonClickListener(this::onDateSelected);
        // Captured before any field is toggled, so that ViewUtil.setEditable can restore the
        // editable look later.
        originalDrawable = noteEdit.getBackground();
        // The expiry row stays hidden when the preference is off. switchExpiryDatesFields, reached
        // through setupData and initExpiryDates, later clears the text view's listener, so after
        // that only the icon opens the picker.
        if (prefExpiryDateSupport) {
            expiryDateLayout.setVisibility(View.VISIBLE);
            expiryDateTextView.setOnClickListener(view -> startDateDialog());
            expiryDateIcon.setOnClickListener(view -> startDateDialog());
        }
        //Get taxes
        getTaxes();
        //Setup UI with related data
        setupData();

        editActionFab.setOnClickListener(view -> enableEditMode());

        // Installed after setupData, so the price written there does not trigger a recalculation.
        // From then on, price edits, tax choices and switch flips all call updateCalculatedPrices
        // with the same views and the entry's Price.
        stockPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PriceUtils.updateCalculatedPrices(stockPriceEdit, netPriceEdit, grossPriceEdit, taxPriceEdit, includedTaxSwitch, taxSpinner, stockEntry.getPrice());
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        includedTaxSwitch.setOnCheckedChangeListener((compoundButton, b) ->
                PriceUtils.updateCalculatedPrices(stockPriceEdit, netPriceEdit, grossPriceEdit, taxPriceEdit, includedTaxSwitch, taxSpinner, stockEntry.getPrice()));

        taxSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                PriceUtils.updateCalculatedPrices(stockPriceEdit, netPriceEdit, grossPriceEdit, taxPriceEdit, includedTaxSwitch, taxSpinner, stockEntry.getPrice());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        decreaseBtn.setOnClickListener(v -> decrementQuantity());
        // A long press starts the repeat runnable; returning true consumes it, so release does not
        // fire the normal click.
        decreaseBtn.setOnLongClickListener(v -> {
            mAutoDecrement = true;
            repeatUpdateHandler.post(new LongPressQuantityUpdated());
            return true;
        });
        // On release or cancel after a long press, performClick runs the click listener once more,
        // adding one step. Clearing the flag then ends the repeat chain at its next run. Returning
        // false leaves the event to the button's normal handling. The plus button below works the
        // same way.
        decreaseBtn.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                if(mAutoDecrement) {
                    v.performClick();
                    mAutoDecrement = false;
                }
            }
            return false;
        });
        increaseBtn.setOnClickListener(v -> incrementQuantity());
        increaseBtn.setOnLongClickListener(v -> {
            mAutoIncrement = true;
            repeatUpdateHandler.post(new LongPressQuantityUpdated());
            return true;
        });
        increaseBtn.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                if(mAutoIncrement) {
                    v.performClick();
                    mAutoIncrement = false;
                }
            }
            return false;
        });
    }

    /**
     * Loads all taxes with includeRelations=true and fills the currency and tax spinners,
     * preselecting the entry's currency and tax by equals. On failure a snackbar offers a retry
     * that calls getTaxes again.
     */
    private void getTaxes() {
        progressDialog.show();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("includeRelations", "true");
        String url = ServerUtils.getServerUrl(this) + "/api/taxes";
        requestService.sendGsonRequest(getApplicationContext(), 0, url, null, Tax[].class, null, parameters, new Callback<Tax[]>(){
            @Override
            public void onSuccess(Tax[] response) {
                ProgressDialogUtils.dismiss(progressDialog);
                // An empty or null tax response leaves both spinners without adapters. The price
                // field below is still written in every success case.
                if(response != null && response.length > 0 && stockEntry.getProduct().getPointOfSale() != null) {
                    if (!CollectionUtils.isEmpty(currencies)) {
                        // Currency choices come from the point of sale, not from the response.
                        // With no currencies the spinner gets no adapter, and getSelectedItem in
                        // save then returns null.
                        ArrayAdapter<Currency> currencyArrayAdapter = new ArrayAdapter<>(getBaseContext(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, currencies.toArray(new Currency[currencies.size()]));
                        currencySpinner.setAdapter(currencyArrayAdapter);
                        //Set the currency of stock entry
                        if(stockEntry.getPrice() != null) {
                            if(stockEntry.getPrice().getCurrency() != null) {
                                for(int i = 0; i < currencyArrayAdapter.getCount(); i++) {
                                    if(currencyArrayAdapter.getItem(i).equals(stockEntry.getPrice().getCurrency())) {
                                        currencySpinner.setSelection(i);
                                        break;
                                    }
                                }
                            }

                        }
                    }
                    ArrayAdapter<Tax> taxArrayAdapter = new ArrayAdapter<>(getBaseContext(),
                            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, response);
                    taxSpinner.setAdapter(taxArrayAdapter);
                    //Set the tax of stock entry
                    if(stockEntry.getPrice() != null) {
                        if(stockEntry.getPrice().getTax() != null) {
                            for(int i = 0; i < taxArrayAdapter.getCount(); i++) {
                                if(taxArrayAdapter.getItem(i).equals(stockEntry.getPrice().getTax())) {
                                    taxSpinner.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Writes the raw price with toPlainString, for example "12.50", over whatever
                // setupData put in the field.
                Price price = stockEntry.getPrice();
                //Set the priceField
                if(price != null &&  price.getPrice() != null)
                    stockPriceEdit.setText(price.getPrice().toPlainString());
            }

            @Override
            public void onFailure() {
                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, StockEntryDetailActivity.this,null);
                    snackbar.setAction(R.string.snackbar_retry, v -> {
                        snackbar.dismiss();
                        getTaxes();
                    });
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG","Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * Parses the shown text, so "+3" becomes 3 and the requested quantity is 2.
     * handleQuantityChange decides whether that value is applied.
     */
    private void decrementQuantity() {
        handleQuantityChange(new BigDecimal(quantityChangeEdit.getText().toString()).subtract(BigDecimal.ONE));
    }

    private void incrementQuantity() {
        handleQuantityChange(new BigDecimal(quantityChangeEdit.getText().toString()).add(BigDecimal.ONE));
    }

    /**
     * Applies a requested quantity. It skips zero, rejects values that would leave product stock
     * negative, and stores the text and newQuantity. It then swaps the price label, price and
     * option lists to match the sign, and refreshes the lot and expiry fields.
     */
    private void handleQuantityChange(BigDecimal newQuantityVal) {

        BigDecimal oldQuantity = new BigDecimal(quantityChangeEdit.getText().toString());
        // Zero is never stored. Stepping up from -1 gives 0, which is greater than the old -1, so
        // it becomes 1. Stepping down from 1 gives 0, so it becomes -1.
        if (newQuantityVal.compareTo(BigDecimal.ZERO) == 0) {
            if (newQuantityVal.compareTo(oldQuantity) > 0)
                newQuantityVal = BigDecimal.ONE;
            else
                newQuantityVal = BigDecimal.ONE.negate();
        }

        //nel caso in cui si prova ad andare sotto zero
        BigDecimal newTotalQty = stockEntry.getProduct().getQuantity().subtract(stockEntry.getQuantity()).add(newQuantityVal);
        // Stock after the change is the product quantity, minus this entry's saved quantity, plus
        // the new one. With product 10, saved +4 and new -7, 10 - 4 - 7 = -1, so the step is
        // ignored; -6 gives 0 and is accepted.
        if (newTotalQty.compareTo(BigDecimal.ZERO) < 0)
            return;
        // Written before the visibility switches at the end, which parse this text again to choose
        // between spinner and text field.
        quantityChangeEdit.setText(NumericUtils.getNumValueString(newQuantityVal));
        newQuantity = newQuantityVal;
        if (newQuantity.compareTo(BigDecimal.ZERO) < 0) { //solo se stiamo scaricando
            //Imposto il prezzo di default che è quello di vendita
            //Quando stiamo scaricando lo stock la l'etichetta deve essere quella del prezzo di vendita
            if(!CollectionUtils.isEmpty(stockEntry.getProduct().getPrices())) {
                // The first price in the product's collection replaces whatever was in the field,
                // and the price TextWatcher then recomputes the net, gross and tax values.
                stockPriceEdit.setText(stockEntry.getProduct().getPrices().iterator().next().getPrice().toPlainString());
            }
            stockEntryPriceLabel.setText(R.string.selling_price);
            populateLotNumberSpinner(lotNumberUnloadList);
            expiryDateTextView.setVisibility(View.GONE);

            //Fill the spinner
            populateLocationsSpinner(locationUnloadList);
            populateSuppliersSpinner(supplierUnloadList);
        }
        if (newQuantity.compareTo(BigDecimal.ZERO) > 0) { //solo se stiamo caricando
            stockEntryPriceLabel.setText(R.string.buy_price_stock_entry_label);
            populateLotNumberSpinner(lotNumberLoadList);
            //Fill the spinner
            populateLocationsSpinner(locationLoadList);
            populateSuppliersSpinner(supplierLoadList);
            expiryDateTextView.setVisibility(View.VISIBLE);
        }
        //Aggiorno la visibilità dei campi lotto e scadenza
        switchLotNumberFields(false);
        switchExpiryDatesFields();
    }

    /**
     * Called by the picker's positive button with the day in UTC milliseconds. The text view uses
     * the device locale's medium format, while expiryDate keeps DateTimeUtil's string form for
     * save.
     */
    public void onDateSelected(Long selectedDateTimeStamp) {
        Date pickedDay = DateTimeUtil.pickedDay(selectedDateTimeStamp);
        String dateFormatted = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(pickedDay);

        expiryDateTextView.setText(dateFormatted);
        expiryDate = DateTimeUtil.date2String(pickedDay);
    }

    /**
     * Sets isEditModeActive before changeEditMode, because the lot and expiry switches inside it
     * read the flag. The snackbar stays until dismissed, and its cancel action leaves edit mode
     * without saving.
     */
    private void enableEditMode() {
        isEditModeActive = true;
        changeEditMode(true);
        snackbar = Snackbar.make(coordinatorLayout, R.string.edit_mode_enabled, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getResources().getString(R.string.product_detail_edit_cancel_button), v -> {
            disableEditMode();
            snackbar.dismiss();
        }).show();
    }

    /**
     * Swaps the read-only text fields for spinners, and the edit button for the save button. The
     * plus and minus buttons are shown only while editing.
     */
    private void changeEditMode(boolean enable) {
        setEnableGroupButtons(enable);
        currencySpinner.setVisibility(enable? View.VISIBLE: View.GONE);
        taxSpinner.setVisibility(enable? View.VISIBLE: View.GONE);
        taxEdit.setVisibility(enable?View.GONE:View.VISIBLE);
        supplierEdit.setVisibility(enable?View.GONE:View.VISIBLE);
        locationEdit.setVisibility(enable?View.GONE:View.VISIBLE);
        supplierSpinner.setVisibility(enable?View.VISIBLE:View.GONE);
        locationSpinner.setVisibility(enable?View.VISIBLE:View.GONE);
        includedTaxSwitch.setVisibility(enable? View.VISIBLE: View.GONE);
        editActionFab.setVisibility(enable? View.GONE: View.VISIBLE);
        saveActionFab.setVisibility(enable? View.VISIBLE: View.GONE);
        decreaseBtn.setVisibility(enable? View.VISIBLE: View.GONE);
        increaseBtn.setVisibility(enable? View.VISIBLE: View.GONE);
        // These read isEditModeActive and the quantity text to choose between spinner and text
        // field for the lot number and expiry date.
        switchExpiryDatesFields();
        switchLotNumberFields(false);
        if(!enable)
            lotNumberClose.setVisibility(View.GONE);
        // Runs after switchLotNumberFields, so in edit mode, for an entry saved with a positive
        // quantity, the add button is shown whatever that call set.
        if(enable && stockEntry.getQuantity().compareTo(BigDecimal.ZERO) > 0)
            lotNumberAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Discards edits by running setupData again. It rebuilds every field from stockEntry, resets
     * newQuantity and resends the supplier, location and lot number requests before the views
     * switch back.
     */
    private void disableEditMode() {
        isEditModeActive = false;
        setupData();
        changeEditMode(false);
        KeyboardUtil.closeKeyboard(this);
    }

    /**
     * Closes the keyboard, then goes back as the back key would; onCreate uses it when the extras
     * cannot be used.
     */
    private void comeback() {
        KeyboardUtil.closeKeyboard(this);
        onBackPressed();
    }

    /**
     * Fills every field from stockEntry and starts the supplier, location and lot number loads. It
     * also builds the expiry list and reference badge, and ends with all text fields read-only.
     * onCreate and disableEditMode both call it.
     */
    private void setupData() {
        if (stockEntry.getPrice() != null) {
            // Replaces the entry's Price with the one PriceUtils.calculatePrices returns, so the
            // net, gross and tax values read below are the ones it produced.
            stockEntry.setPrice(PriceUtils.calculatePrices(stockEntry.getPrice()));
        }
        initSuppliers(this);
        initLocations(this);
        initLotNumbers();
        initExpiryDates();
        setReference();
        // A positive quantity gets a "+" prefix, and trailing zeros are dropped: 5.00 shows as
        // "+5" and -2.50 as "-2.5". new BigDecimal accepts the leading "+" when the buttons parse
        // the text back.
        quantityChangeEdit.setText(new StringBuilder().append(stockEntry.getQuantity().signum() > 0? "+":"").append(stockEntry.getQuantity().stripTrailingZeros().toPlainString()).toString());
        newQuantity = stockEntry.getQuantity();
        if (stockEntry.getNote() != null)
            noteEdit.setText(stockEntry.getNote().trim());
        if (stockEntry.getCreatedDate() != null) {
            createdDate.setText(DateTimeUtil.stringDate2StringWithFormat(stockEntry.getCreatedDate()));
        }
        if (StringUtils.hasText(stockEntry.getBestBeforeDate())) {
            Date bestBeforeDate = DateTimeUtil.string2DateTime(stockEntry.getBestBeforeDate());
            if (bestBeforeDate != null) {
                String dateFormatted = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(bestBeforeDate);
                expiryDateTextView.setText(dateFormatted);
            }
        }
        if (stockEntry.getLastModifiedDate() != null)
            lastModifiedDate.setText(DateTimeUtil.stringDate2StringWithFormat("dd MMM yyyy HH:mm", stockEntry.getLastModifiedDate()));
        if (stockEntry.getCreatedBy() != null)
            createdBy.setText(stockEntry.getCreatedBy());
        if (stockEntry.getLastModifiedBy() != null)
            lastModifiedBy.setText(stockEntry.getLastModifiedBy());
        // Zero counts as selling for the label here, while initSuppliers and initLocations treat a
        // zero quantity as loading.
        if (stockEntry.getQuantity().compareTo(BigDecimal.ZERO) > 0) {
            stockEntryPriceLabel.setText(R.string.buy_price_stock_entry_label);
        } else {
            stockEntryPriceLabel.setText(R.string.selling_price);
        }
        if (stockEntry.getPrice() != null) {
            stockPriceEdit.setText(stockEntry.getPrice().getFormattedValue());
            if (stockEntry.getPrice().getTax() != null) {
                String formattedTax = "" + stockEntry.getPrice().getTax().getFormattedValue();
                taxEdit.setText(formattedTax);
                // The switch is set only when the price has a tax, and a null taxIncluded counts
                // as unchecked.
                includedTaxSwitch.setChecked(stockEntry.getPrice().getTaxIncluded() != null && stockEntry.getPrice().getTaxIncluded());
            }
            if (stockEntry.getPrice().getNetValue() != null) {
                netPriceEdit.setText(stockEntry.getPrice().getFormattedValue(stockEntry.getPrice().getNetValue()));
            }
            if (stockEntry.getPrice().getGrossValue() != null) {
                grossPriceEdit.setText(stockEntry.getPrice().getFormattedValue(stockEntry.getPrice().getGrossValue()));
            }
            if (stockEntry.getPrice().getTaxValue() != null) {
                taxPriceEdit.setText(stockEntry.getPrice().getFormattedValue(stockEntry.getPrice().getTaxValue()));
            }
        }
        if(stockEntry.getSupplier() != null) {
            supplierEdit.setText(stockEntry.getSupplier().toString());
        }
        if(stockEntry.getLocation() != null) {
            locationEdit.setText(stockEntry.getLocation().toString());
        }
        if(stockEntry.getReason() != null) {
            reasonEdit.setText(stockEntry.getReason().getName());
        }
        // With lot numbers off the field is never written, and save then keeps the entry's
        // original lot number.
        if(prefLotNumbersSupport) {
            lotNumberEdit.setText(
                    stockEntry.getLotNumber() != null ?
                            stockEntry.getLotNumber().getName(): ""
            );
        }
        // Leaves all six text fields read-only until changeEditMode enables them.
        setEnableGroupButtons(false);
    }

    /**
     * Builds a fresh StockEntry from the screen. The Price set on it is stockEntry's own object
     * when one exists, so changes to its fields also appear on stockEntry. On success the server's
     * copy goes back with operation 1 and the screen closes. On failure the retry calls save
     * again, which rereads the screen.
     */
    private void save() {
        if (stockEntry == null) {
            Toast.makeText(this, R.string.error_null_stock_entry_on_save_product_detail_info, Toast.LENGTH_LONG).show();
            return;
        }
        StockEntry stockEntryToSave = new StockEntry();
        stockEntryToSave.setId(stockEntry.getId());
        stockEntryToSave.setNote(noteEdit.getText().toString().trim());
        stockEntryToSave.setProduct(stockEntry.getProduct());
        stockEntryToSave.setPointOfSale(stockEntry.getPointOfSale());
        // Supplier and location are whatever the spinners hold; a spinner with no adapter or an
        // empty list gives null.
        stockEntryToSave.setSupplier((Supplier) supplierSpinner.getSelectedItem());
        stockEntryToSave.setLocation((Location) locationSpinner.getSelectedItem());

        // With an empty price field no Price is attached, even when the entry had one.
        if (stockPriceEdit.getText() != null && stockPriceEdit.getText().toString().trim().length() > 0) {
            Price price = stockEntry.getPrice() != null? stockEntry.getPrice() :new Price();
            // Rounded to two decimals toward positive infinity: "3.141" becomes 3.15 and "-3.141"
            // becomes -3.14.
            price.setPrice(new BigDecimal(stockPriceEdit.getText().toString().trim()).setScale(2, BigDecimal.ROUND_CEILING));
            price.setCurrency((Currency) currencySpinner.getSelectedItem());
            price.setTax((Tax) taxSpinner.getSelectedItem());
            price.setTaxIncluded(includedTaxSwitch.isChecked());
            price.setPointOfSale(stockEntry.getPointOfSale());
            stockEntryToSave.setPrice(price);
        }

        stockEntryToSave.setQuantity(newQuantity);
        stockEntryToSave.setTimeCreated(stockEntry.getTimeCreated());
        stockEntryToSave.setReason(stockEntry.getReason());
        // With the feature off, the saved lot number is kept. A non-empty, visible free text field
        // on an entry saved with a positive quantity creates a LotNumber by name. Otherwise a
        // visible spinner's choice is used. If no branch applies, the copy gets no lot number.
        if(!prefLotNumbersSupport) {
            stockEntryToSave.setLotNumber(stockEntry.getLotNumber());
        } else if(lotNumberEdit.getVisibility() == View.VISIBLE && StringUtils.hasText(lotNumberEdit.getText().toString().trim())
                && stockEntry.getQuantity().compareTo(BigDecimal.ZERO) > 0){
            //Se sono in modalità editing aggiungo un numero di lotto
            stockEntryToSave.setLotNumber(new LotNumber(lotNumberEdit.getText().toString().trim()));
        } else if(lotNumberSpinner.getVisibility() == View.VISIBLE) {
            // The selection may be the placeholder, whose id is LOT_NUMBER_TEMPORARY_ID, and that
            // choice is sent as null.
            LotNumber selectedLotNumber = (LotNumber) lotNumberSpinner.getSelectedItem();
            stockEntryToSave.setLotNumber(
                    (selectedLotNumber == null || selectedLotNumber.getId() == LOT_NUMBER_TEMPORARY_ID)?
                            null: selectedLotNumber
            );
        }

        // The best-before date follows the sign of newQuantity, the quantity being saved.
        // Positive entries send expiryDate, which initExpiryDates sets to the entry's date and the
        // picker may replace. Zero or negative entries send the spinner choice only when its text
        // starts with "2", otherwise null.
        if(!prefExpiryDateSupport) {
            stockEntryToSave.setBestBeforeDate(stockEntry.getBestBeforeDate());
        } else {
            if(newQuantity.compareTo(BigDecimal.ZERO) > 0) {
                stockEntryToSave.setBestBeforeDate(expiryDate);
            } else {
                //Se sto scaricando lo stock mi prendo il valore della scadenza dal menu a tendina
                ExpiryDateDTO expiryDate = (ExpiryDateDTO) expiryDatesSpinner.getSelectedItem();

                stockEntryToSave.setBestBeforeDate(
                        expiryDate != null && expiryDate.getBestBeforeDate().startsWith("2") ?
                                expiryDate.getBestBeforeDate() : null
                );
            }
        }
        // The body is the JSON form of stockEntryToSave, produced by the JsonParserService
        // registered with ServiceLocator.
        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
        String jsonBody = jsonParserService.convertObjectToString(stockEntryToSave);
        String url = ServerUtils.getServerUrl(this) + "/api/stock-entries";
        progressDialog.show();
        requestService.sendGsonRequest(this, 2, url, null, StockEntry.class, jsonBody, new Callback<StockEntry>() {
            @Override
            public void onSuccess(StockEntry response) {
                ProgressDialogUtils.dismiss(progressDialog);
                Toast.makeText(StockEntryDetailActivity.this, R.string.stock_entry_detail_saved, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("stockEntry", response);
                intent.putExtra("operation", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure() {
                try {
                    // Unlike the other requests in this class, which pass null, save passes a
                    // CustomParameterizedExceptionHandler to GenericNetworkErrorHandler.
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, StockEntryDetailActivity.this, new CustomParameterizedExceptionHandler());
                    snackbar.setAction(R.string.snackbar_retry, v -> {
                        snackbar.dismiss();
                        save();
                    });
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG","Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * Turns editing of the six text fields on or off through ViewUtil, giving each the same saved
     * background.
     */
    public void setEnableGroupButtons(boolean flag){
        ViewUtil.setEditable(noteEdit, flag, originalDrawable, this);
        ViewUtil.setEditable(stockPriceEdit, flag, originalDrawable, this);
        ViewUtil.setEditable(taxEdit, flag, originalDrawable, this);
        ViewUtil.setEditable(supplierEdit, flag, originalDrawable, this);
        ViewUtil.setEditable(locationEdit, flag, originalDrawable, this);
        ViewUtil.setEditable(lotNumberEdit, flag, originalDrawable, this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    /**
     * Only the delete item is handled here, behind a yes/no dialog. Every item, delete included,
     * is also passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_delete) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.ask_delete_product_title)
                    .setMessage(R.string.ask_delete_product_msg_static)
                    .setPositiveButton(R.string.yes, (dialog, which) -> deleteSelectedStockEntry())
                    .setNegativeButton(R.string.no, (dialog, which) -> {
                        // do nothing
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a request to /api/stock-entries with the entry id appended. On success it returns the
     * entry as received through the intent, not a server copy, with operation 0. On failure the
     * retry calls this method again.
     */
    private void deleteSelectedStockEntry() {
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(this) + "/api/stock-entries";
        requestService.sendGsonRequest(getBaseContext(), 3, url + "/" + stockEntry.getId(), null, StockEntry.class, null, new Callback<Object>(){
            @Override
            public void onSuccess(Object response) {
                Intent intent = new Intent();
                intent.putExtra("stockEntry", stockEntry);
                intent.putExtra("operation", 0);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure() {
                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, StockEntryDetailActivity.this,null);
                    snackbar.setAction(R.string.snackbar_retry, v -> {
                        snackbar.dismiss();
                        deleteSelectedStockEntry();
                    });
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG","Activity not valid to show onFailure snackbar");
                }
            }
        });

    }

    /**
     * Fills the unload list from the product at once, then requests up to 5000 suppliers sorted by
     * name for the load list. A saved quantity of zero or more shows the loaded list; a negative
     * one shows the product's list. A null response shows a toast through the given activity.
     */
    private void initSuppliers(Activity activity) {
        supplierUnloadList.clear();
        if (productDTO.getSuppliers() != null) {
            supplierUnloadList.addAll(productDTO.getSuppliers());
        }
        //Init the suppliers lists
        String url = ServerUtils.getServerUrl(this) + "/api/suppliers";
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("size", "5000");
        params.put("sort", "name,asc");
        progressDialog.show();
        requestService.sendGsonRequest(this, 0, url, null, Supplier[].class, null, params,new Callback<Supplier[]>() {
            @Override
            public void onSuccess(Supplier[] response) {
                ProgressDialogUtils.dismiss(progressDialog);
                if (response != null) {
                    supplierLoadList.clear();
                    supplierLoadList.addAll(Arrays.asList(response));
                    // Uses the sign of the saved quantity rather than newQuantity; setupData has
                    // just set the two equal.
                    if (stockEntry.getQuantity().compareTo(BigDecimal.ZERO) >= 0) {
                        populateSuppliersSpinner(supplierLoadList);
                    } else {
                        populateSuppliersSpinner(supplierUnloadList);
                    }
                } else {
                    Toast.makeText(activity, R.string.error_network_response_on_get_supplier, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure() {
                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, StockEntryDetailActivity.this,null);
                    snackbar.setAction(R.string.snackbar_retry, v -> {
                        snackbar.dismiss();
                        initSuppliers(StockEntryDetailActivity.this);
                    });
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG","Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * Replaces the adapter on every call and preselects the entry's supplier by equals. When it is
     * absent, the spinner stays on its first item, which is what save would send.
     */
    private void populateSuppliersSpinner(List<Supplier> supplierList) {
        ArrayAdapter<Supplier> suppliersArrayAdapter = new ArrayAdapter<>(this,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, supplierList);
        supplierSpinner.setAdapter(suppliersArrayAdapter);
        if (stockEntry.getSupplier() != null) {
            for (int i = 0; i < suppliersArrayAdapter.getCount(); i++) {
                if (suppliersArrayAdapter.getItem(i).equals(stockEntry.getSupplier())) {
                    supplierSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Same flow as initSuppliers, for locations: product locations for the unload list, up to 5000
     * server locations by name for the load list, and the spinner chosen by the saved quantity's
     * sign.
     */
    private void initLocations(Activity activity) {
        locationUnloadList.clear();
        if (productDTO.getLocations() != null) {
            locationUnloadList.addAll(productDTO.getLocations());
        }
        //Init the locations lists
        String url = ServerUtils.getServerUrl(this) + "/api/locations";
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("size", "5000");
        params.put("sort", "name,asc");
        progressDialog.show();
        requestService.sendGsonRequest(this, 0, url, null, Location[].class, null, params,new Callback<Location[]>() {
            @Override
            public void onSuccess(Location[] response) {
                ProgressDialogUtils.dismiss(progressDialog);
                if (response != null) {
                    locationLoadList.clear();
                    locationLoadList.addAll(Arrays.asList(response));
                    if (stockEntry.getQuantity().compareTo(BigDecimal.ZERO) >= 0) {
                        populateLocationsSpinner(locationLoadList);
                    } else {
                        populateLocationsSpinner(locationUnloadList);
                    }
                } else {
                    Toast.makeText(activity, R.string.error_network_response_on_get_location, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure() {
                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, StockEntryDetailActivity.this,null);
                    snackbar.setAction(R.string.snackbar_retry, v -> {
                        snackbar.dismiss();
                        initLocations(StockEntryDetailActivity.this);
                    });
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG","Activity not valid to show onFailure snackbar");
                }

            }
        });
    }

    /**
     * Preselects the entry's location by equals; when it is absent, the spinner stays on its first
     * item.
     */
    private void populateLocationsSpinner(List<Location> locationList) {
        ArrayAdapter<Location> locationArrayAdapter = new ArrayAdapter<>(this,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, locationList);
        locationSpinner.setAdapter(locationArrayAdapter);
        if (stockEntry.getLocation() != null) {
            for (int i = 0; i < locationArrayAdapter.getCount(); i++) {
                if (locationArrayAdapter.getItem(i).equals(stockEntry.getLocation())) {
                    locationSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Reuses the picker built once in onCreate, with its toString as the fragment tag.
     */
    private void startDateDialog() {
        datePicker.show(getSupportFragmentManager(), datePicker.toString());
    }

    @Override
    protected void onDestroy() {
        // Dismisses any progress dialog still showing before the activity is torn down.
        ProgressDialogUtils.dismiss(progressDialog);
        super.onDestroy();
    }

    /**
     * Rebuilds the expiry list on each call: the placeholder first, then the product's dates, then
     * the entry's own date if no equal item exists. It also resets expiryDate to the saved
     * best-before date, so save resends that date for a positive quantity unless a new day is
     * picked.
     */
    private void initExpiryDates() {
        if(prefExpiryDateSupport) {
            expiryDatesUnloadList.clear();
            expiryDatesUnloadList.add(0, selectExpiryDate);
            expiryDate = stockEntry.getBestBeforeDate();

            //Mi prendo tutte le date di scadenza dal product
            if(productDTO != null) {
                if(!CollectionUtils.isEmpty(productDTO.getExpiryDates())) {
                    expiryDatesUnloadList.addAll(productDTO.getExpiryDates());
                }
            }
            //Se la data di scadenza dello stockEntry non è presente la aggiungo tra i valori possibili
            if(stockEntry.getBestBeforeDate() != null) {
                ExpiryDateDTO expiryDateDTO = new ExpiryDateDTO(stockEntry.getBestBeforeDate());
                if(!expiryDatesUnloadList.contains(expiryDateDTO)) {
                    expiryDatesUnloadList.add(expiryDateDTO);
                }
            }
            ArrayAdapter<ExpiryDateDTO> adapter = new ArrayAdapter<>(this,
                    androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, expiryDatesUnloadList);
            expiryDatesSpinner.setAdapter(adapter);
            //Seleziono la data di scadenza dello stockEntry
            if(stockEntry.getBestBeforeDate() != null) {
                // Index 0 is the placeholder and -1 means not found, so only larger indexes are
                // selected. With the placeholder, product dates d1 and d2, and an added entry date
                // d3, the index is 3.
                int indexOfStock = expiryDatesUnloadList.indexOf(new ExpiryDateDTO(stockEntry.getBestBeforeDate()));
                if (indexOfStock > 0 && indexOfStock < expiryDatesUnloadList.size()) {
                    expiryDatesSpinner.setSelection(indexOfStock);
                }
            }
            switchExpiryDatesFields();
        }
    }

    /**
     * Outside edit mode, only the date text shows. In edit mode, a negative quantity text shows
     * only the spinner, and any other quantity shows the text and picker icon. An empty quantity
     * text counts as not negative.
     */
    private void switchExpiryDatesFields() {
        if (prefExpiryDateSupport) {
            expiryDateTextView.setOnClickListener(null);
            if (isEditModeActive) {
                if (StringUtils.hasLength(quantityChangeEdit.getText()) && new BigDecimal(quantityChangeEdit.getText().toString()).compareTo(BigDecimal.ZERO) < 0) {
                    expiryDatesSpinner.setVisibility(View.VISIBLE);
                    expiryDateTextView.setVisibility(View.GONE);
                    expiryDateIcon.setVisibility(View.GONE);
                } else {
                    expiryDatesSpinner.setVisibility(View.GONE);
                    expiryDateTextView.setVisibility(View.VISIBLE);
                    expiryDateIcon.setVisibility(View.VISIBLE);
                }
            } else {
                expiryDatesSpinner.setVisibility(View.GONE);
                expiryDateTextView.setVisibility(View.VISIBLE);
                expiryDateIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When lot numbers are on, builds the unload list at once from the product and fills the load
     * list in LotNumberRepository's callback. Both start with the same placeholder and gain the
     * entry's lot number if missing. The spinner shows the unload list for a negative saved
     * quantity and the load list otherwise. Each call also sets the add and close icon listeners
     * again.
     */
    public void initLotNumbers() {
        if(prefLotNumbersSupport) {
            lotNumbersLayout.setVisibility(View.VISIBLE);
            //Carico i lot numbers per quantità negative
            final LotNumberDTO selectLotNumber = new LotNumberDTO(getString(R.string.lot_number_select));
            selectLotNumber.setId(LOT_NUMBER_TEMPORARY_ID);
            lotNumberUnloadList.clear();
            lotNumberUnloadList.add(0, selectLotNumber);
            //Mi prendo tutti i lotNumbers dal product
            if(productDTO != null) {
                if(!CollectionUtils.isEmpty(productDTO.getLotNumbers())) {
                    lotNumberUnloadList.addAll(productDTO.getLotNumbers());
                }
            }
            //Se il lotNumber dello stockEntry non è presente nella lista dei lotNumber lo aggiungo
            if(stockEntry.getLotNumber() != null) {
                LotNumberDTO lotNumberDTO = new LotNumberDTO(stockEntry.getLotNumber());
                if(!lotNumberUnloadList.contains(lotNumberDTO)){
                    lotNumberUnloadList.add(lotNumberDTO);
                }
            }
            //Carico i lot numbers per quantità positive
            lotNumberLoadList.clear();
            // The load list stays empty until this callback runs; a retry after failure reruns the
            // whole method and rebuilds both lists.
            LotNumberRepository lotNumberRepository = new LotNumberRepository();
            lotNumberRepository.getLotNumbers(this, 0, 100000, true, new Callback<LotNumberDTO[]>() {
                @Override
                public void onSuccess(LotNumberDTO[] response) {
                    // The placeholder is added only here, so until the request succeeds a switch
                    // to a positive quantity shows an empty lot spinner.
                    lotNumberLoadList.add(0, selectLotNumber);
                    lotNumberLoadList.addAll(Arrays.asList(response));
                    if(stockEntry.getLotNumber() != null) {
                        LotNumberDTO lotNumberDTO = new LotNumberDTO(stockEntry.getLotNumber());
                        if(!lotNumberLoadList.contains(lotNumberDTO)){
                            lotNumberLoadList.add(lotNumberDTO);
                        }
                    }
                    if(BigDecimal.ZERO.compareTo(stockEntry.getQuantity()) > 0) {
                        populateLotNumberSpinner(lotNumberUnloadList);
                    } else {
                        populateLotNumberSpinner(lotNumberLoadList);
                    }
                }

                @Override
                public void onFailure() {
                    try {
                        snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, StockEntryDetailActivity.this,null);
                        snackbar.setAction(R.string.snackbar_retry, v -> {
                            snackbar.dismiss();
                            initLotNumbers();
                        });
                        snackbar.show();
                    } catch (ActivityNotValidException e) {
                        Log.e("WAMALOG","Activity not valid to show onFailure snackbar");
                    }
                }
            });

            // Add empties the free text field and shows it, with the close icon, in place of the
            // spinner. Close goes back to the spinner. save reads the free text only while that
            // field is visible.
            lotNumberAdd.setOnClickListener((view) -> {
                lotNumberEdit.setText(null);
                switchLotNumberFields(true);
            });

            lotNumberClose.setOnClickListener((view) -> {
                switchLotNumberFields(false);
            });
        }
    }

    /**
     * Outside edit mode, only the read-only text field shows. In edit mode, a negative quantity
     * text forces the spinner with no icons. Otherwise close set to true shows the free text field
     * and close icon, and false shows the spinner and add icon.
     */
    private void switchLotNumberFields(boolean close) {
        if(prefLotNumbersSupport) {
            if(isEditModeActive) {
                if (StringUtils.hasLength(quantityChangeEdit.getText()) && new BigDecimal(quantityChangeEdit.getText().toString()).compareTo(BigDecimal.ZERO) < 0) {
                    lotNumberSpinner.setVisibility(View.VISIBLE);
                    lotNumberEdit.setVisibility(View.GONE);
                    lotNumberAdd.setVisibility(View.GONE);
                    lotNumberClose.setVisibility(View.GONE);
                } else {
                    lotNumberSpinner.setVisibility(close ? View.GONE : View.VISIBLE);
                    lotNumberEdit.setVisibility(close ? View.VISIBLE : View.GONE);
                    lotNumberAdd.setVisibility(!close ? View.VISIBLE : View.GONE);
                    lotNumberClose.setVisibility(!close ? View.GONE : View.VISIBLE);
                }
            } else {
                lotNumberSpinner.setVisibility(View.GONE);
                lotNumberEdit.setVisibility(View.VISIBLE);
                lotNumberAdd.setVisibility(View.GONE);
                lotNumberClose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The parameter hides the unload list field and may receive either list. The entry's lot
     * number is selected by LotNumberDTO equality at an index above 0, skipping the placeholder;
     * otherwise the spinner stays on its first item.
     */
    private void populateLotNumberSpinner(List<LotNumberDTO> lotNumberUnloadList) {
        ArrayAdapter<LotNumberDTO> lotNumberAdapter = new ArrayAdapter<>(this,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, lotNumberUnloadList);
        lotNumberSpinner.setAdapter(lotNumberAdapter);
        //Seleziono il lotto dello stockEntry
        if(stockEntry.getLotNumber() != null) {
            int indexOfStock = lotNumberUnloadList.indexOf(new LotNumberDTO(stockEntry.getLotNumber()));
            if (indexOfStock > 0 && indexOfStock < lotNumberUnloadList.size()) {
                lotNumberSpinner.setSelection(indexOfStock);
            }
        }
    }

    /**
     * Shows at most one linked document as a clickable badge, checked in order: sale order, stock
     * transfer, then purchase order. The first one set wins, and the badge is hidden when none is
     * set. A click opens the matching screen with the document as an extra, except for a purchase
     * order, whose id goes in a nested Bundle under "bundle".
     */
    private void setReference() {
        if(stockEntry.getSaleOrder() != null) {
            reference.setVisibility(View.VISIBLE);
            reference.setText(stockEntry.getSaleOrder().getCode());
            reference.setBackground(getResources().getDrawable(R.drawable.label));
            reference.setOnClickListener((view) -> {
                Intent intent = new Intent(this, SaleOrderItemDetailActivity.class);
                intent.putExtra("saleOrder", stockEntry.getSaleOrder());
                startActivity(intent);
            });
        } else if(stockEntry.getStockTransfer() != null) {
            reference.setVisibility(View.VISIBLE);
            reference.setText(stockEntry.getStockTransfer().getCode());
            reference.setBackground(getResources().getDrawable(R.drawable.label_info));
            reference.setOnClickListener((view) -> {
                Intent intent = new Intent(this, StockTransferEditActivity.class);
                intent.putExtra("stockTransferItem", stockEntry.getStockTransfer());
                startActivity(intent);
            });
        } else if(stockEntry.getPurchaseOrder() != null) {
            reference.setVisibility(View.VISIBLE);
            reference.setText(stockEntry.getPurchaseOrder().getCode());
            reference.setBackground(getResources().getDrawable(R.drawable.label_primary));
            reference.setOnClickListener((view) -> {
                Intent intent = new Intent(this, PurchaseOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("purchaseOrderId", stockEntry.getPurchaseOrder().getId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            });
        } else {
            reference.setVisibility(View.GONE);
        }
    }

    /**
     * Each run does one step and then posts a new copy of itself after REP_DELAY, so holding a
     * button for one second gives about 20 steps. The flags are checked on every run, so clearing
     * them on release ends the chain. If both flags are set, increment wins.
     */
    class LongPressQuantityUpdated implements Runnable {

        @Override
        public void run() {
            if(mAutoIncrement){
                incrementQuantity();
                repeatUpdateHandler.postDelayed( new LongPressQuantityUpdated(), REP_DELAY );
            } else if(mAutoDecrement){
                decrementQuantity();
                repeatUpdateHandler.postDelayed( new LongPressQuantityUpdated(), REP_DELAY );
            }
        }
    }
}
