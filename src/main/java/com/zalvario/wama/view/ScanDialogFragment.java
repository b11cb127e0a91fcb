package com.zalvario.wama.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvario.wama.GVisionScannerActivity;
import com.zalvario.wama.PhotoDialogFragment;
import com.zalvario.wama.R;
import com.zalvario.wama.SimpleScannerActivity;
import com.zalvario.wama.dto.ExpiryDateDTO;
import com.zalvario.wama.model.Location;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.StockEntryReason;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.NumericUtils;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Dialog for editing one scanned product: quantity to add (positive) or unload (negative),
 * supplier, location, reason and best-before date. The host activity must implement
 * ScanDialogListener, and it receives the edited product through the callbacks.
 */
public class ScanDialogFragment extends DialogFragment {

    private EditText quantityAdded;
    private MaterialDatePicker<Long> datePicker;
    private EditText expiryDateEdit;
    private TextView expiryDateNotAvailable;
    private ImageView calendarIcon;
    private Spinner expiryDatesSpinner;
    private Spinner reasonSpinner;
    private Spinner supplierSpinner;
    private Spinner locationSpinner;
    private AppCompatAutoCompleteTextView autoCompleteLocation;
    private AppCompatImageButton editLocationBtn;
    private AppCompatImageButton closeEditLocationBtn;
    private Location autocompleteSelectedLocation;
    private TextInputLayout expiryDateTextInput;
    private ArrayAdapter<ExpiryDateDTO> expiryDatesAdapter;

    private ProductDTO product;

    /**
     * Interface to pass data from the fragment to the host activity
     */
    public interface ScanDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);
        void onDialogNegativeClick(DialogFragment dialog);
        void onDialogDeleteClick(DialogFragment dialog);
    }

    private Handler repeatUpdateHandler;
    /**
     * Milliseconds between repeated steps while a quantity button is held, which is about 20 steps
     * per second.
     */
    private static final long REP_DELAY = 50;
    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;

    private Activity mActivity;
    private ScanDialogListener mListener;

    /**
     * Filled only for products that already have an id. These lists replace the full lists while
     * the quantity is negative.
     */
    private final ArrayList<Supplier> unloadSuppliers = new ArrayList<>();
    private final ArrayList<Location> unloadLocations = new ArrayList<>();
    private final ArrayList<ExpiryDateDTO> expiryDates = new ArrayList<>();
    /**
     * Date in the format DateTimeUtil produces, which is the value sent with the product. The edit
     * text shows only a localized copy.
     */
    private String expiryDate = null;
    private boolean prefExpiryDateSupport = true;
    private Supplier[] suppliers;
    private Location[] locations;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mActivity == null) {
            setShowsDialog(false);
            dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View rootView = inflater.inflate(R.layout.fragment_scan_dialog, null);

        this.product = getArguments().getParcelable("productDialog");
        this.prefExpiryDateSupport = getArguments().getBoolean("expiryDateSupportEnabled");

        // if there is no product for this dialog the dialog can't exist
        if (product == null) dismiss();

        // bind all views
        quantityAdded = rootView.findViewById(R.id.scan_dialog_quantity_added);
        TextView barcodeText = rootView.findViewById(R.id.scan_dialog_barcode);
        expiryDateEdit = rootView.findViewById(R.id.expiryDateEdit);
        expiryDateNotAvailable = rootView.findViewById(R.id.expiryDateNotAvailable);
        calendarIcon = rootView.findViewById(R.id.calendarIcon);
        expiryDatesSpinner = rootView.findViewById(R.id.expiryDates_spinner);
        expiryDateTextInput = rootView.findViewById(R.id.expiryDateTextInput);
        autoCompleteLocation = rootView.findViewById(R.id.autoCompleteLocation);
        editLocationBtn = rootView.findViewById(R.id.editLocationBtn);
        closeEditLocationBtn = rootView.findViewById(R.id.closeEditLocationBtn);
        editLocationBtn.setBackgroundDrawable(null);
        closeEditLocationBtn.setBackgroundDrawable(null);

        if (product.getQuantityAdded() != null) {
            StringBuilder quantityValue = NumericUtils.getNumValueString(product.getQuantityAdded());
            quantityAdded.setText(quantityValue);
        }

        // Must run before populateSelectedExpiryDate, because that method needs expiryDatesAdapter
        // for negative quantities.
        setUnloadData();

        barcodeText.setText(product.getBarcode());

        // adjust Supplier spinner view
        this.supplierSpinner = rootView.findViewById(R.id.scan_dialog_supplier_spinner);
        // A null array leaves its spinner without an adapter, because the populate methods return
        // early on null.
        this.suppliers = convertParcelableToArray(getArguments().getParcelableArray("scanDialogSupplier"), Supplier.class);
        populateSupplierSpinner(suppliers);

        // adjust Location spinner view
        this.locationSpinner = rootView.findViewById(R.id.scan_dialog_location_spinner);
        locations = convertParcelableToArray(getArguments().getParcelableArray("scanDialogLocation"), Location.class);
        populateLocationSpinner(locations);
        populateLocationAutoCompleteAdapter(locations);

        // adjust Reason spinner view
        this.reasonSpinner = rootView.findViewById(R.id.reason_spinner);
        populateReasonsSpinner(convertParcelableToArray(getArguments().getParcelableArray("scanDialogReason"), StockEntryReason.class));

        // if expiry date support is disabled hide the expiry date layouts
        if (prefExpiryDateSupport) {
            expiryDateEdit.setOnClickListener(v -> showDateDialog());
            populateSelectedExpiryDate();
        } else {
            expiryDateEdit.setVisibility(View.GONE);
            expiryDatesSpinner.setVisibility(View.GONE);
            calendarIcon.setVisibility(View.GONE);
            expiryDateNotAvailable.setVisibility(View.GONE);
        }

        // DatePicker initialization
        MaterialDatePicker.Builder<Long> datePickerBuilder = MaterialDatePicker.Builder.datePicker();
        datePickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
        datePicker = datePickerBuilder.build();
        datePicker.addOnPositiveButtonClickListener(this::onDateSelected);

        // button repeat handler
        repeatUpdateHandler = new Handler();
        Button btnDecrease = rootView.findViewById(R.id.scan_dialog_btn_decrease);
        Button btnIncrease = rootView.findViewById(R.id.scan_dialog_btn_increase);
        ImageButton btnDelete = rootView.findViewById(R.id.scan_dialog_btn_delete);
        ImageButton btnPhoto = rootView.findViewById(R.id.scan_dialog_btn_photo);

        btnDecrease.setOnClickListener(v -> updateQuantityAndView(false));
        // Starts a repeat loop that runs until the touch listener clears the flag.
        btnDecrease.setOnLongClickListener(v -> {
            mAutoDecrement = true;
            repeatUpdateHandler.post(new LongPressQuantityUpdated());
            return true;
        });

        // Returns false so the button still receives its normal click and long-click handling.
        // Lifting or cancelling the touch clears the flag, and that ends the repeat loop.
        btnDecrease.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    && mAutoDecrement) {
                mAutoDecrement = false;
            }
            return false;
        });

        btnIncrease.setOnClickListener(v -> updateQuantityAndView(true));
        btnIncrease.setOnLongClickListener(v -> {
            mAutoIncrement = true;
            repeatUpdateHandler.post(new LongPressQuantityUpdated());
            return true;
        });

        btnIncrease.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    && mAutoIncrement) {
                mAutoIncrement = false;
            }
            return false;
        });

        builder.setView(rootView)
                // Add action buttons
                .setPositiveButton(R.string.button_save, (dialog, id) -> saveAndReturnData())
                .setNegativeButton(R.string.button_cancel, (dialog, id) -> {
                    mListener.onDialogNegativeClick(ScanDialogFragment.this);
                    ScanDialogFragment.this.dismiss();
                });
        // The dialog is dismissed before the listener is called. The negative button calls the
        // listener first.
        btnDelete.setOnClickListener(v -> {
            ScanDialogFragment.this.dismiss();
            mListener.onDialogDeleteClick(ScanDialogFragment.this);
        });
        btnPhoto.setOnClickListener(v -> new PhotoDialogFragment().show(
                ((FragmentActivity) mActivity).getSupportFragmentManager(), "PhotoFragment"));

        editLocationBtn.setOnClickListener(v -> showHideLocationEdit(true));
        closeEditLocationBtn.setOnClickListener(v -> showHideLocationEdit(false));
        // Only picking an item from the dropdown sets the location. Typed text that is never
        // picked leaves autocompleteSelectedLocation unchanged.
        autoCompleteLocation.setOnItemClickListener((parent, view, position, id) -> {
            Object selectedItem = parent.getItemAtPosition(position);
            if (selectedItem instanceof Location) {
                autocompleteSelectedLocation = (Location) selectedItem;
            }
        });

        // Applies the initial quantity to the product and sets which location and supplier lists
        // and which expiry widgets are shown.
        updateQuantityAndView(null);
        return builder.create();
    }

    private void saveAndReturnData() {
        this.product.setSupplierDto((Supplier) supplierSpinner.getSelectedItem());

        // since we can have selected location with autoComplete, we try both options
        // and in case we don't find a location we exit from here.
        Location selectedLocation;
        // The location comes from whichever widget is visible, matching the mode set by
        // showHideLocationEdit.
        if (locationSpinner.getVisibility() == View.VISIBLE) {
            selectedLocation = (Location) locationSpinner.getSelectedItem();
        } else {
            selectedLocation = autocompleteSelectedLocation != null
                    ? autocompleteSelectedLocation
                    : null;
        }
        // Without a location the listener is not notified and the product keeps its earlier
        // location.
        if (selectedLocation == null) {
            Toast.makeText(getContext(), "Location not valid", Toast.LENGTH_LONG).show();
            return;
        }
        this.product.setLocationDto(selectedLocation);

        // The blank first reason entry is skipped here, so choosing it keeps whatever reason the
        // product already had.
        if (reasonSpinner.getSelectedItem() != null &&
                ((StockEntryReason) reasonSpinner.getSelectedItem()).getId() != null) {
            this.product.setStockEntryReasonDto((StockEntryReason) reasonSpinner.getSelectedItem());
        }
        // A non-blank edit text takes priority. The spinner's empty first entry gives a null
        // best-before date.
        if (expiryDateEdit.getVisibility() == View.VISIBLE && StringUtils.hasText(expiryDateEdit.getText().toString().trim())) {
            this.product.setBestBeforeDateDto(expiryDate);
        } else if (expiryDatesSpinner.getVisibility() == View.VISIBLE){
            this.product.setBestBeforeDateDto(expiryDatesSpinner.getSelectedItem() != null
                    ? ((ExpiryDateDTO) expiryDatesSpinner.getSelectedItem()).getBestBeforeDate()
                    : null);
        } else {
            this.product.setBestBeforeDateDto(null);
        }

        // Copies any typed quantity into the product. If that quantity would make stock negative,
        // a toast is shown and the product keeps its previous quantity.
        this.updateQuantityAndView(null);
        mListener.onDialogPositiveClick(ScanDialogFragment.this);
    }

    /**
     * Switch between the location spinner and the location autocomplete widgets
     *
     * @param showEdit true to show the autocomplete widgets and hide the spinner, false for the opposite
     */
    void showHideLocationEdit(boolean showEdit) {
        locationSpinner.setVisibility(showEdit ? View.GONE : View.VISIBLE);
        autoCompleteLocation.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        closeEditLocationBtn.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        editLocationBtn.setVisibility(showEdit ? View.GONE : View.VISIBLE);
    }

    private void populateSelectedExpiryDate() {
        if (product.getBestBeforeDateDto() == null) return;

        // A quantity of zero or more shows the date in the edit text. A negative quantity instead
        // selects the matching entry in the expiry-date spinner.
        if (product.getQuantityAdded().compareTo(BigDecimal.ZERO) >= 0) {
            // The assignment keeps the stored string, so saving without picking a new date sends
            // it back unchanged.
            Date expiryDate = DateTimeUtil.string2DateTime(this.expiryDate = product.getBestBeforeDateDto());
            if (expiryDate == null) return;
            String formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                    .format(expiryDate.getTime());
            expiryDateEdit.setText(formattedDate);
        } else {
            if (expiryDatesAdapter == null) return;
            expiryDate = product.getBestBeforeDateDto();
            for (int position = 0; position < expiryDatesAdapter.getCount(); position++) {
                if (expiryDatesAdapter.getItem(position) != null && expiryDate.equals(expiryDatesAdapter.getItem(position).getBestBeforeDate())) {
                    expiryDatesSpinner.setSelection(position);
                    break;
                }
            }
        }
    }

    /**
     * Method to convert entire content of a Parcelable array into a generic type
     *
     * @param parcelableArray the array of Parcelable item
     * @param type            the type to create
     * @param <T>             the generic parameter that can be used
     * @return an array with a specified type and the content of the parameter parcelableArray
     */
    private <T> T[] convertParcelableToArray(Parcelable[] parcelableArray, Class<T> type) {
        if (parcelableArray == null) return null;
        // The array is created with the runtime type, so an element of another class throws
        // ArrayStoreException here.
        T[] typeArray = (T[]) java.lang.reflect.Array.newInstance(type, parcelableArray.length);
        for (int i = 0; i < parcelableArray.length; i++) {
            typeArray[i] = (T) parcelableArray[i];
        }
        return typeArray;
    }

    /**
     * This method should be used for the buttons to increase or decrement the quantity. This will
     * also change the view for the fragment fields.
     * There is an optional parameter, in case is not specified the value of the EditText field will
     * be used instead.
     *
     * @param increase boolean to specify if we need to increase the quantity field.
     */
    private void updateQuantityAndView(Boolean increase) {
        // method is 1 for button presses and 0 when the quantity is read from the text field. Only
        // the text-field path shows the negative-stock toast, so a held button that keeps failing
        // the check every 50 ms does not stack toasts.
        int method = increase != null ? 1 : 0;
        String quantityValue = this.quantityAdded.getText().toString().trim();
        // An emptied field counts as zero. Other text must be a number, as new BigDecimal throws
        // NumberFormatException on non-numeric text.
        BigDecimal quantity = quantityValue.isEmpty() ? BigDecimal.ZERO : new BigDecimal(quantityValue);
        if (increase == null) {
            increase = quantity.compareTo(BigDecimal.ZERO) > 0;
        } else {
            if (increase) {
                quantity = quantity.add(BigDecimal.ONE);
                // Zero is skipped in both directions, so a button press never leaves the quantity
                // at 0. For example, -1 plus one becomes 1, and 1 minus one becomes -1. Positive
                // values add stock and negative values unload it.
                if (quantity.compareTo(BigDecimal.ZERO) == 0) {
                    quantity = quantity.add(BigDecimal.ONE);
                }
            } else {
                BigDecimal decreasedQuantity = quantity.subtract(BigDecimal.ONE);
                if (decreasedQuantity.compareTo(BigDecimal.ZERO) == 0) {
                    decreasedQuantity = decreasedQuantity.subtract(BigDecimal.ONE);
                }
                if (prefExpiryDateSupport) {
                    ExpiryDateDTO selectedItem = (ExpiryDateDTO) this.expiryDatesSpinner.getSelectedItem();
                    // Unloading against a chosen expiry date stops at that date's stock. If the
                    // selected date holds 2 and the quantity is already -2, then |-2| >= 2, so the
                    // step is refused. The empty first entry has no date, so it skips this limit.
                    if (decreasedQuantity.compareTo(BigDecimal.ZERO) < 0
                            // Check conditions if the dropdown for expiry date is visible before accessing to it
                            && this.expiryDatesSpinner.getVisibility() == View.VISIBLE
                            // Check if the selected value is not null before accessing to other methods
                            && selectedItem != null
                            // Check if the Date value of the item is not null
                            && selectedItem.getBestBeforeDate() != null
                            // Check if the Quantity value of the item is not null
                            && selectedItem.getQuantity() != null
                            // Stop once the current quantity reaches the quantity of the selected expiry date
                            && quantity.abs().compareTo(selectedItem.getQuantity()) >= 0) {
                        Toast.makeText(this.getContext(), R.string.error_expiry_date, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                quantity = decreasedQuantity;
            }
        }
        // Unloading may not push stock below zero. With stock 3 and quantity -3, a decrement gives
        // -4, and -4 + 3 = -1 < 0, so the value is rejected and the field keeps -3.
        if (!increase && quantity.add(product.getQuantity()).compareTo(BigDecimal.ZERO) < 0) {
            if (method == 0) {
                Toast.makeText(this.getContext(), R.string.scanner_error_negative_quantity, Toast.LENGTH_LONG).show();
            }
            return;
        }
        this.quantityAdded.setText(NumericUtils.getNumValueString(quantity));
        this.product.setQuantityAdded(quantity);
        if (increase) {
            // Because zero is skipped, exactly 1 and exactly -1 are where the sign flips. Adding
            // switches to the full location and supplier lists. Unloading switches to the lists of
            // places that hold this product.
            if (quantity.compareTo(BigDecimal.ONE) == 0) {
                populateLocationSpinner(this.locations);
                populateLocationAutoCompleteAdapter(this.locations);
                populateSupplierSpinner(this.suppliers);
            }

        } else {
            // Called with a null quantity on a new product, this branch sees empty unload lists,
            // not null ones.
            if (quantity.compareTo(new BigDecimal(-1)) == 0 && this.unloadLocations != null && this.unloadSuppliers != null) {
                Location[] locations = unloadLocations.toArray(new Location[unloadLocations.size()]);
                populateLocationSpinner(locations);
                Supplier[] suppliers = unloadSuppliers.toArray(new Supplier[unloadSuppliers.size()]);
                populateSupplierSpinner(suppliers);
                populateLocationAutoCompleteAdapter(locations);
            }
        }

        // Runs after every accepted change, so the expiry widgets always follow the sign of the
        // quantity.
        showHideExpiryDate(quantity);
    }

    /**
     * Method to check expiry date is supported and then 2 event can happen:
     * 1. quantity is > 0 so always show the expiry date field and don't show the Spinner with older date
     * 2. quantity is <= 0 we check if the list is not empty, we show the Spinner else a TextView
     * 'no expiry date available'
     *
     * @param quantity BigDecimal used to check negative or positive number
     */
    private void showHideExpiryDate(BigDecimal quantity) {
        // With the feature off, these widgets stay hidden as set in onCreateDialog.
        if (!prefExpiryDateSupport) return;
        if (quantity.compareTo(BigDecimal.ZERO) > 0) {
            // On ADD, ExpiryDate editText visible and noExpiryDate hidden for the dropdown
            expiryDateNotAvailable.setVisibility(View.GONE);
            expiryDatesSpinner.setVisibility(View.GONE);
            calendarIcon.setVisibility(View.GONE);
            // and the editText for addExpiryDate
            expiryDateEdit.setVisibility(View.VISIBLE);
            expiryDateTextInput.setVisibility(View.VISIBLE);
        } else {
            // Zero also ends up here, together with negative quantities.
            if (CollectionUtils.isEmpty(this.expiryDates)) {
                expiryDateNotAvailable.setVisibility(View.VISIBLE);
                expiryDatesSpinner.setVisibility(View.GONE);
                calendarIcon.setVisibility(View.GONE);
            } else {
                expiryDateNotAvailable.setVisibility(View.GONE);
                expiryDatesSpinner.setVisibility(View.VISIBLE);
                calendarIcon.setVisibility(View.VISIBLE);
            }
            expiryDateEdit.setVisibility(View.GONE);
            expiryDateTextInput.setVisibility(View.GONE);
        }
    }

    /**
     * Selection order: the expanded supplier object first, then the product's plain supplier
     * value, then the first supplier with priority 0. If nothing matches, the adapter's first item
     * stays selected.
     */
    private void populateSupplierSpinner(Supplier[] suppliers) {
        if (suppliers == null) return;
        ArrayAdapter<Supplier> supplierAdapter = new ArrayAdapter<>(mActivity, com.bumptech.glide.R.layout.support_simple_spinner_dropdown_item, suppliers);
        this.supplierSpinner.setAdapter(supplierAdapter);
        if (product.getSupplierDto() != null) {
            for (int position = 0; position < supplierAdapter.getCount(); position++) {
                if (supplierAdapter.getItem(position) != null &&
                        Objects.equals(supplierAdapter.getItem(position), product.getSupplierDto())) {
                    supplierSpinner.setSelection(position);
                    break;
                }
            }
        } else if (product.getSupplier() != null) {
            for (int position = 0; position < supplierAdapter.getCount(); position++) {
                if (supplierAdapter.getItem(position) != null &&
                        Objects.equals(supplierAdapter.getItem(position), product.getSupplier())) {
                    supplierSpinner.setSelection(position);
                    break;
                }
            }
        } else {
            for (int position = 0; position < supplierAdapter.getCount(); position++) {
                if (supplierAdapter.getItem(position) != null && supplierAdapter.getItem(position).getPriority() != null &&
                        supplierAdapter.getItem(position).getPriority() == 0) {
                    supplierSpinner.setSelection(position);
                    break;
                }
            }
        }
    }

    /**
     * Same selection order as suppliers: expanded location, then the plain location value, then
     * the first location with priority 0.
     */
    private void populateLocationSpinner(Location[] locations) {
        if (locations == null) return;
        ArrayAdapter<Location> locationAdapter = new ArrayAdapter<>(mActivity, com.bumptech.glide.R.layout.support_simple_spinner_dropdown_item, locations);
        this.locationSpinner.setAdapter(locationAdapter);
        // First we check if product contains an expanded locationDto
        if (product.getLocationDto() != null) {
            for (int position = 0; position < locationAdapter.getCount(); position++) {
                if (locationAdapter.getItem(position) != null &&
                        locationAdapter.getItem(position).equals(product.getLocationDto())) {
                    locationSpinner.setSelection(position);
                    break;
                }
            }
        } else if (product.getLocation() != null) {
            // Else we check if product contains only the locationId
            for (int position = 0; position < locationAdapter.getCount(); position++) {
                if (locationAdapter.getItem(position) != null &&
                        locationAdapter.getItem(position).equals(product.getLocation())) {
                    locationSpinner.setSelection(position);
                    break;
                }
            }
        } else {
            // We choose the default one if neither are set
            for (int position = 0; position < locationAdapter.getCount(); position++) {
                if (locationAdapter.getItem(position) != null && locationAdapter.getItem(position).getPriority() != null &&
                        locationAdapter.getItem(position).getPriority() == 0) {
                    locationSpinner.setSelection(position);
                    break;
                }
            }
        }
    }

    /**
     * Fill the location AutoCompleteTextView with the given locations
     *
     * @param locations array of location that contain our data
     */
    private void populateLocationAutoCompleteAdapter(Location[] locations) {
        if (locations == null) return;
        ArrayAdapter<Location> autocompleteAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, locations);
        this.autoCompleteLocation.setAdapter(autocompleteAdapter);
    }

    private void populateReasonsSpinner(StockEntryReason[] reasons) {
        if (reasons == null) return;
        List<StockEntryReason> reasonList = new ArrayList<>();
        // A blank reason is placed first so the spinner starts with no reason chosen.
        reasonList.add(new StockEntryReason(""));
        reasonList.addAll(Arrays.asList(reasons));
        ArrayAdapter<StockEntryReason> reasonAdapter = new ArrayAdapter<>(mActivity, com.bumptech.glide.R.layout.support_simple_spinner_dropdown_item, reasonList);
        this.reasonSpinner.setAdapter(reasonAdapter);
    }

    private void setUnloadData() {
        // if is a new product (so without Id) it doesn't unload any information
        if (product.getId() == null) {
            updateQuantityAndView(null);
            return;
        }

        // add all the supplier, location and bestBefore date that the product can contain
        unloadSuppliers.addAll(product.getSuppliers());
        unloadLocations.addAll(product.getLocations());
        expiryDates.addAll(product.getExpiryDates());

        // Fill list of expiry date only if the setting for this feature is true (expiry date support)
        if (prefExpiryDateSupport && !CollectionUtils.isEmpty(product.getExpiryDates())) {
            List<ExpiryDateDTO> allExpiryDates = new LinkedList<>();
            // The empty placeholder is placed first so the spinner starts with no date chosen. On
            // save it gives a null date.
            ExpiryDateDTO emptyExpiryDate = new ExpiryDateDTO();
            emptyExpiryDate.setBestBeforeDate(null);
            emptyExpiryDate.setQuantity(null);
            allExpiryDates.add(emptyExpiryDate);
            allExpiryDates.addAll(product.getExpiryDates());
            ArrayAdapter<ExpiryDateDTO> expiryDateAdapter = new ArrayAdapter<>(mActivity,
                    com.bumptech.glide.R.layout.support_simple_spinner_dropdown_item, allExpiryDates);
            expiryDatesAdapter = expiryDateAdapter;
            expiryDatesSpinner.setAdapter(expiryDateAdapter);
        }
    }

    private void showDateDialog() {
        // The picker opens with today, taken in UTC milliseconds, as its initial selection.
        datePicker.show(getActivity().getSupportFragmentManager(), datePicker.toString());
    }

    /**
     * Take the data from the MaterialDatePicker and save the value both as a human format and also
     * as a format used from the backend.
     * @param timeInMillis long value that represents the selected date
     */
    public void onDateSelected(Long timeInMillis) {
        // Keeps two forms of the date: a medium localized form for the field and the DateTimeUtil
        // string for the product.
        Date pickedDay = DateTimeUtil.pickedDay(timeInMillis);
        String formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                .format(pickedDay);
        expiryDateEdit.setText(formattedDate);
        this.expiryDate = DateTimeUtil.date2String(pickedDay);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept because the adapters, the inflater and the camera restart in
        // onDestroy all use it.
        this.mActivity = activity;
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the ScanDialogListener so we can send events to the host
            mListener = (ScanDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement ProductQuantityDialogListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scanner camera is restarted when the dialog goes away, whichever scanner activity
        // hosts it.
        if (this.mActivity instanceof SimpleScannerActivity) {
            ((SimpleScannerActivity) this.mActivity).reloadCamera();
        }
        if (this.mActivity instanceof GVisionScannerActivity) {
            ((GVisionScannerActivity) this.mActivity).initCamera();
            ((GVisionScannerActivity) this.mActivity).startPreviewCamera();
        }
    }


    /**
     * Each run does one step and then posts a new instance, as long as a direction flag is set.
     * Once both flags are false, the chain stops.
     */
    class LongPressQuantityUpdated implements Runnable {

        @Override
        public void run() {
            if (mAutoIncrement) {
                updateQuantityAndView(true);
                repeatUpdateHandler.postDelayed(new LongPressQuantityUpdated(), REP_DELAY);
            } else if (mAutoDecrement) {
                updateQuantityAndView(false);
                repeatUpdateHandler.postDelayed(new LongPressQuantityUpdated(), REP_DELAY);
            }
        }
    }

}
