/*
 * Shows a dialog in which the user sets a signed quantity to add to or remove from a product's
 * stock, together with supplier, location, expiry date, lot number, reason and price, and returns
 * the resulting StockEntry to the target fragment. onCreateDialog reads the product and an
 * optional existing entry from the arguments and puts both into a fragment-scoped
 * ProductQuantityViewModel. It then fills that view model with lists from the product, the server
 * and argument arrays, and registers observers that choose spinner positions. A quantity of zero
 * or more selects the "load" lists (server suppliers, locations and lot numbers); a negative one
 * selects the "unload" lists taken from the product. The plus and minus buttons, typed input, the
 * date picker and the price field all change the shared stockEntry field and re-post it to the
 * view model, and OK collects the widgets into it and sends it back.
 */
package com.zalvario.wama.view.ui.product;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.FragmentProductQuantityDialogBinding;
import com.zalvario.wama.dto.ExpiryDateDTO;
import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.Location;
import com.zalvario.wama.model.LotNumber;
import com.zalvario.wama.model.Price;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.model.StockEntryReason;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.repository.LotNumberRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.LocationUtil;
import com.zalvario.wama.utility.PreferencesUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SupplierUtil;
import com.zalvario.wama.view.ui.product.viewmodel.ProductQuantityViewModel;
import com.zalvario.wama.viewModel.ProductViewModel;
import com.zalvario.wama.viewModel.StockEntryReasonViewModel;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * The fragment is also the binding's ProductQuantityListener, so the layout's buttons call the
 * public methods in the listener region below. The arguments must hold "productDialog";
 * "stockEntry", "product_reload", "currencies" and "taxes" are optional. sendBackResult casts the
 * target fragment to ProductQuantityDialogListener.
 */
public class ProductQuantityDialogFragment extends DialogFragment implements ProductQuantityListener {

    /**
     * Number regex
     */
    public static final String DECIMAL_NUMBER_REGEX = "-?\\d+(\\.\\d+)?";

    /**
     * Id given to the placeholder "select" lot number and reason items at index 0.
     * getStockEntryFromView treats any selected item with this id as no selection and stores null.
     */
    private static final long SELECT_ITEM_TEMPORARY_ID = -1L;

    /**
     * Is incremening stock
     */
    private boolean mAutoIncrement = false;

    /**
     * Is decremening stock
     */
    private boolean mAutoDecrement = false;

    /**
     * Handler to keap incrementing or decrementing when long press the button
     */
    private Handler repeatUpdateHandler;

    /**
     * Delay before update stock quantity when increment or decrement button is press
     */
    private static final long REP_DELAY = 50L;

    /**
     * Looked up by name in onCreateDialog just before initAllInfo runs, because downloadSuppliers
     * and downloadLocations send their requests through it.
     */
    private RequestService requestService;

    /**
     * Selected and added items to entry
     */
    private StockEntry stockEntry;

    /**
     * Selected product
     */
    private ProductDTO productDTO;

    /**
     * Scoped to this fragment. It holds the entry, the product, the spinner lists and the selected
     * positions that the layout binds to.
     */
    private ProductQuantityViewModel viewModel;

    /**
     * View
     */
    private FragmentProductQuantityDialogBinding mBinding;

    /**
     * Date picker
     */
    private MaterialDatePicker<Long> datePicker;

    /**
     * Toast
     */
    private Toast toast;

    /**
     * Previous quantity before increme d or decrement
     */
    private BigDecimal previousQuantity;

    /**
     * Callback result from stock entry quantity dialog
     */
    public interface ProductQuantityDialogListener {
        /**
         * Receives the collected entry, or null when OK was pressed while the quantity text was
         * zero, blank or not a number (see getStockEntryFromView).
         */
        void onFinishEditDialog(StockEntry entry);
    }

    /**
     * Read from the default shared preferences in onCreateDialog. It decides whether the expiry
     * views are shown and whether OK stores a best-before date from the spinner.
     */
    private Boolean prefExpiryDateSupport = false;
    /**
     * Decides whether lot number lists are built in initLotNumbersLists and whether OK stores a
     * lot number.
     */
    private Boolean prefLotNumbersSupport = false;

    /**
     * The order matters here: the binding, the view model and stockEntry must exist before
     * initAllInfo, because the init methods read stockEntry and write into the view model. The
     * observers registered afterwards get the latest values once the dialog's lifecycle starts.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // With no host activity nothing can be built. setShowsDialog(false) keeps DialogFragment
        // from expecting a dialog, so returning null is accepted.
        if (getActivity() == null) {
            Log.e("WAMALOG", "ProductQuantityDialogFragment activity is null");
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_quantity_dialog, null, false);
        mBinding.setLifecycleOwner(this);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // getArguments() must be non-null here; the product under the key "productDialog" is the
        // only required argument.
        productDTO = getArguments().getParcelable("productDialog");

        // Without a product the dialog cannot be filled, so an error toast is shown and the
        // fragment dismisses itself. An empty dialog is still returned because this method must
        // return one.
        if (productDTO == null) {
            showToast(R.string.error_network_get_product, Toast.LENGTH_LONG);
            dismissAllowingStateLoss();
            return builder.create();
        }

        /*
         * A product was modified, we reload the product
         */
        if (getArguments().getBoolean("product_reload", false)) {
            // When "product_reload" is set, the product is fetched again through an
            // activity-scoped ProductViewModel. Each non-null emission replaces productDTO and
            // reruns initAllInfo, so the lists are rebuilt from the reloaded product. Until then,
            // the rest of the setup uses the copy from the arguments.
            final ProductParameters parameters = new ProductParameters(productDTO.getId());
            final ProductViewModel.Factory factory = new ProductViewModel.Factory(getActivity().getApplication());
            final ProductViewModel model = new ViewModelProvider(getActivity(), factory).get(ProductViewModel.class);
            model.init(parameters);
            model.getProduct().observe(this, product -> {
                if (product != null) {
                    productDTO = product;
                    initAllInfo();
                }
            });
        }

        // The picker opens on today's date (UTC milliseconds), and confirming a date calls
        // onDateSelected.
        final MaterialDatePicker.Builder<Long> builderPicker = MaterialDatePicker.Builder.datePicker();
        builderPicker.setSelection(MaterialDatePicker.todayInUtcMilliseconds());

        datePicker = builderPicker.build();
        datePicker.addOnPositiveButtonClickListener(this::onDateSelected);

        /*
         * This fragment is called to edit the quantity of an item in the current stock entry
         * The stock entry is filled with values currently added to the stock entry
         */
        stockEntry = getArguments().getParcelable("stockEntry");

        // With no entry to edit, a new one starts at quantity zero for this product and its point
        // of sale. Because zero counts as zero-or-more, the observers below first select from the
        // load lists.
        if (stockEntry == null) {
            stockEntry = new StockEntry();
            stockEntry.setQuantity(BigDecimal.ZERO);
            stockEntry.setPointOfSale(productDTO.getPointOfSale());
            stockEntry.setProduct(productDTO);
        }

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefExpiryDateSupport = PreferencesUtil.isExpiryDateActive(sharedPreferences);
        prefLotNumbersSupport = PreferencesUtil.isLotNumberActive(sharedPreferences);

        viewModel = new ViewModelProvider(this).get(ProductQuantityViewModel.class);

        /*
         * If a stock entry was previously selected, use its values
         */
        viewModel.setStockEntryLiveData(stockEntry);
        viewModel.setProduct(productDTO);

        mBinding.setProductQuantityListener(this);
        mBinding.setViewModel(viewModel);

        /*
         * Display expiry dates and lot numbers depending of the preferences
         */
        mBinding.setExpiryDatesSupport(prefExpiryDateSupport);
        mBinding.setLotNumbersSupport(prefLotNumbersSupport);

        // This must come before initAllInfo, because the supplier and location downloads use it.
        requestService = (RequestService) ServiceLocator.getService("RequestService");

        initAllInfo();

        // Once the load lot numbers arrive, an edited entry that already has a lot number and a
        // quantity of zero or more gets that lot preselected. indexOf relies on equals between the
        // entry's LotNumber and the list items, and passes -1 on when nothing matches.
        viewModel.getLotNumbersLoad().observe(this, lotNumberNames -> {

            if (!CollectionUtils.isEmpty(lotNumberNames)) {
                if (viewModel.getStockEntryLiveData().getValue() != null && viewModel.getStockEntryLiveData().getValue().getLotNumber() != null) {
                    if (viewModel.getStockEntryLiveData().getValue().getQuantity().compareTo(BigDecimal.ZERO) >= 0) {
                        final int indexOfSelectedItem = viewModel.getLotNumbersLoad().getValue().indexOf(viewModel.getStockEntryLiveData().getValue().getLotNumber());
                        viewModel.setLotNumberSelectedPosition(indexOfSelectedItem);
                    }
                }
            }
        });

        // The same preselection for the unload lot numbers, applied only while the quantity is
        // negative.
        viewModel.getLotNumbersUnload().observe(this, lotNumberNames -> {

            if (!CollectionUtils.isEmpty(lotNumberNames)) {
                if (viewModel.getStockEntryLiveData().getValue() != null && viewModel.getStockEntryLiveData().getValue().getLotNumber() != null) {
                    if (viewModel.getStockEntryLiveData().getValue().getQuantity().compareTo(BigDecimal.ZERO) < 0) {
                        final int indexOfSelectedItem = lotNumberNames.indexOf(viewModel.getStockEntryLiveData().getValue().getLotNumber());
                        viewModel.setLotNumberSelectedPosition(indexOfSelectedItem);
                    }
                }
            }
        });

        // Suppliers are chosen from the load list only while the quantity is zero or more, and
        // from the unload list (below) only while it is negative. This way the two observers never
        // both set the position for the same quantity.
        viewModel.getSuppliersLoad().observe(this, suppliers -> {
            if (viewModel.getStockEntryLiveData().getValue().getQuantity().compareTo(BigDecimal.ZERO) >= 0) {
                setSelectedSupplier(suppliers);
            }
        });

        viewModel.getSuppliersUnload().observe(this, suppliers -> {
            if (viewModel.getStockEntryLiveData().getValue().getQuantity().compareTo(BigDecimal.ZERO) < 0) {
                setSelectedSupplier(suppliers);
            }
        });

        // Locations follow the same split between load and unload lists as suppliers.
        viewModel.getLocationsLoad().observe(this, locations -> {
            if (viewModel.getStockEntryLiveData().getValue().getQuantity().compareTo(BigDecimal.ZERO) >= 0) {
                setSelectedLocation(locations);
            }
        });

        viewModel.getLocationsUnload().observe(this, locations -> {
            if (viewModel.getStockEntryLiveData().getValue().getQuantity().compareTo(BigDecimal.ZERO) < 0) {
                setSelectedLocation(locations);
            }
        });

        // Expiry dates are only preselected for unloads (negative quantity) when the entry already
        // has a best-before date. A throwaway DTO carrying just that date is searched for, which
        // relies on ExpiryDateDTO.equals matching items by that date; a miss gives -1.
        viewModel.getExpiryDates().observe(this, expiryDates -> {

            if (!CollectionUtils.isEmpty(expiryDates)) {
                if (viewModel.getStockEntryLiveData().getValue() != null && viewModel.getStockEntryLiveData().getValue().getBestBeforeDate() != null) {

                    if (viewModel.getStockEntryLiveData().getValue().getQuantity().compareTo(BigDecimal.ZERO) < 0) {

                        final ExpiryDateDTO expiryDateDTO = new ExpiryDateDTO();
                        if (viewModel.getStockEntryLiveData().getValue().getBestBeforeDate() == null) {
                            return;
                        }

                        expiryDateDTO.setBestBeforeDate(viewModel.getStockEntryLiveData().getValue().getBestBeforeDate());

                        final int indexOfSelectedItem = viewModel.getExpiryDates().getValue().indexOf(expiryDateDTO);

                        viewModel.setExpiryDateSelectedPosition(indexOfSelectedItem);
                    }
                }
            }
        });

        // Detects a switch between loading and unloading by a single step away from zero. Example:
        // previousQuantity is 0 and a minus tap emits -1, so the lot selection and the best-before
        // date are cleared and the location and supplier are chosen again from the unload lists.
        // Going from 0 to 1 does the same with the load lists. Typing -5 straight from 0 does not
        // trigger either branch. previousQuantity starts null, so the first emission only records
        // the value.
        viewModel.getStockEntryLiveData().observe(this, stockEntry -> {

            if (stockEntry != null && this.previousQuantity != null && this.previousQuantity.compareTo(BigDecimal.ZERO) == 0) {
                if (stockEntry.getQuantity().compareTo(BigDecimal.ONE.negate()) == 0) {
                    /*
                     * Reinit lot number and unload spinners
                     */
                    viewModel.setLotNumberSelectedPosition(null);
                    // This clears the date on the entry the view model currently holds, without
                    // posting a new value.
                    viewModel.getStockEntryLiveData().getValue().setBestBeforeDate(null);
                    setSelectedLocation(viewModel.getLocationsUnload().getValue());
                    setSelectedSupplier(viewModel.getSuppliersUnload().getValue());
                }
            }

            if (stockEntry != null && this.previousQuantity != null && this.previousQuantity.compareTo(BigDecimal.ZERO) == 0) {
                if (stockEntry.getQuantity().compareTo(BigDecimal.ONE) == 0) {
                    /*
                     * Reinit lot number and load spinners
                     */
                    viewModel.setLotNumberSelectedPosition(null);
                    viewModel.getStockEntryLiveData().getValue().setBestBeforeDate(null);
                    setSelectedLocation(viewModel.getLocationsLoad().getValue());
                    setSelectedSupplier(viewModel.getSuppliersLoad().getValue());
                }
            }

            // The value is stored after both checks, so the next emission is compared with this
            // one.
            this.previousQuantity = stockEntry.getQuantity();
        });

        // A no-argument Handler uses the looper of the thread running onCreateDialog. The repeat
        // runnables therefore run on that same thread and can update the views.
        repeatUpdateHandler = new Handler();

        // A long press sets the flag and starts LongPressQuantityUpdated, which posts itself again
        // every REP_DELAY ms while the flag stays set. Returning true consumes the long click, so
        // no ordinary click follows when the finger is lifted.
        mBinding.quantityDialogBtnDecrease.setOnLongClickListener(view -> {
            mAutoDecrement = true;
            repeatUpdateHandler.post(new LongPressQuantityUpdated());
            return true;
        });

        // Releasing or cancelling the touch clears the flag, so the next repeat run does nothing
        // and the loop ends. Returning false leaves normal click and long-click handling on the
        // button untouched.
        mBinding.quantityDialogBtnDecrease.setOnTouchListener((view, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrement) {
                mAutoDecrement = false;
            }
            return false;
        });

        // This mirrors the decrease button, using the increment flag.
        mBinding.quantityDialogBtnIncrease.setOnLongClickListener(view -> {
            mAutoIncrement = true;
            repeatUpdateHandler.post(new LongPressQuantityUpdated());
            return true;
        });

        mBinding.quantityDialogBtnIncrease.setOnTouchListener((view, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrement) {
                mAutoIncrement = false;
            }
            return false;
        });

        // Android closes the dialog after either button. OK also builds the entry from the
        // widgets, which may be null for a zero quantity, and passes it to the target fragment.
        builder.setView(mBinding.getRoot())
            .setPositiveButton(R.string.button_ok, (dialog, id) -> {
                final StockEntry stockEntry = getStockEntryFromView();
                sendBackResult(stockEntry);
            })
            .setNegativeButton(R.string.button_cancel, (dialog, id) -> ProductQuantityDialogFragment.this.getDialog().cancel());

        return builder.create();
    }

    /**
     * Shows the stock that would result after the entry is applied: entry quantity plus product
     * quantity. Example: product 10 and entry -3 give 7. stripTrailingZeros turns 7.00 into 7, and
     * toPlainString keeps 10 from being shown as 1E+1. A null entry empties the text.
     */
    public static void setNewQuantity(final TextView quantity, final StockEntry stockEntry) {

        if (stockEntry != null) {
            final BigDecimal result = stockEntry.getQuantity().add(stockEntry.getProduct().getQuantity());
            quantity.setText(quantity.getContext().getString(R.string.new_quantity) + " " + result.stripTrailingZeros().toPlainString());
        } else {
            quantity.setText("");
        }
    }

    /**
     * Init all spinners. A request use the api to select/complete the informations.
     */
    private void initAllInfo() {
        // The unload supplier and location lists come straight from the product, and the load
        // lists follow later from the server. Each call, including the one made after a product
        // reload, sends new requests.
        initSuppliers();
        initLocations();
        initExpiryDates();
        initLotNumbersLists();

        /*
         * Price currencies/taxes
         */
        initCurrencies();
        initTaxes();

        initStockEntryReasons();
    }

    /**
     * Update all the values in the dialog if we change one (price, quantity, ...)
     */
    private void updateView() {

        /*
         * Display price
         */
        if (StringUtils.hasText(mBinding.price.getText())) {
            final Price price = stockEntry.getPrice() != null ? stockEntry.getPrice() : new Price();
            price.setPrice(new BigDecimal(mBinding.price.getText().toString().replace(",", ".").trim()).setScale(2, RoundingMode.CEILING));
            stockEntry.setPrice(price);
        }

        viewModel.setStockEntryLiveData(stockEntry);
    }

    /**
     * Collect all values selected in the view
     *
     * @return stock entry, or null if the quantity is zero
     */
    private StockEntry getStockEntryFromView() {

        // getQuantityFromText returns zero for blank or unparsable text, so those cases also
        // return null here and the listener receives null.
        if (getQuantityFromText().compareTo(BigDecimal.ZERO) == 0) {
            return null;
        }

        // Reaching this line means the same text has just parsed as a nonzero number, so this
        // parse gives that value.
        stockEntry.setQuantity(new BigDecimal(mBinding.quantityDialogQuantityAdded.getText().toString().trim()));
        // A spinner with no selection stores null; otherwise the selected item is cast to the
        // list's type.
        stockEntry.setSupplier(mBinding.supplierSpinner.getSelectedItem() != null ? (Supplier) mBinding.supplierSpinner.getSelectedItem() : null);
        stockEntry.setLocation(mBinding.locationSpinner.getSelectedItem() != null ? (Location) mBinding.locationSpinner.getSelectedItem() : null);

        /*
         * Stock entry can have a reason/lot number ...
         */
        if (mBinding.reasonEdit.getVisibility() == View.VISIBLE && StringUtils.hasText(mBinding.reasonEdit.getText().toString().trim())) {
            // Free text wins when the reason edit box is visible and not blank, creating a new
            // StockEntryReason from the text. Otherwise a visible spinner supplies the reason, and
            // the placeholder maps to null. When neither is visible, the entry keeps whatever
            // reason it already had.
            stockEntry.setReason(new StockEntryReason(mBinding.reasonEdit.getText().toString().trim()));
        } else if (mBinding.reasonSpinner.getVisibility() == View.VISIBLE) {
            StockEntryReason selected = (StockEntryReason) mBinding.reasonSpinner.getSelectedItem();
            selected = selected != null && selected.getId() != -1L ? selected : null;
            stockEntry.setReason(selected);
        }

        /*
         * Expiry date, only selected when lowering the stock
         */
        if (prefExpiryDateSupport && stockEntry.getQuantity().compareTo(BigDecimal.ZERO) < 0) {
            // The spinner's date is kept only when its string starts with "2"; any other selection
            // stores null. For unloads this overwrites any date picked with the date picker, so a
            // picked date survives only for loads or when the preference is off.
            stockEntry.setBestBeforeDate((mBinding.expiryDatesSpinner.getSelectedItem() != null
                && ((ExpiryDateDTO) mBinding.expiryDatesSpinner.getSelectedItem()).getBestBeforeDate().startsWith("2"))
                ? ((ExpiryDateDTO) mBinding.expiryDatesSpinner.getSelectedItem()).getBestBeforeDate()
                : null);
        }

        /*
         * Lot numbers
         */
        if (prefLotNumbersSupport) {
            // Lot numbers follow the same rule as reasons: typed text creates a new LotNumber, a
            // spinner placeholder becomes null, and when neither widget is visible the entry's lot
            // number is left unchanged.
            if (mBinding.lotNumberEdit.getVisibility() == View.VISIBLE && StringUtils.hasText(mBinding.lotNumberEdit.getText().toString().trim())) {
                stockEntry.setLotNumber(new LotNumber(mBinding.lotNumberEdit.getText().toString().trim()));
            } else if (mBinding.lotNumberSpinner.getVisibility() == View.VISIBLE) {
                LotNumber selected = (LotNumber) mBinding.lotNumberSpinner.getSelectedItem();
                selected = selected != null && selected.getId() != -1L ? selected : null;
                stockEntry.setLotNumber(selected);
            }
        }

        /*
         * Price
         */
        if (StringUtils.hasText(mBinding.price.getText())) {
            // Unlike updateView, a new Price is built here from every price widget. Its point of
            // sale comes from the product's first price when there is one, and from the product
            // otherwise. When the price field is empty, the entry keeps any price it already had.
            final Price price = new Price();
            price.setPrice(new BigDecimal(mBinding.price.getText().toString().replace(",", ".").trim()).setScale(2, RoundingMode.CEILING));
            price.setCurrency((Currency) mBinding.currencySpinner.getSelectedItem());
            price.setTax((Tax) mBinding.taxSpinner.getSelectedItem());
            price.setTaxIncluded(mBinding.taxIncludedCheckBox.isChecked());
            price.setPointOfSale(productDTO.getFirstPrice() != null ? productDTO.getFirstPrice().getPointOfSale() : productDTO.getPointOfSale());
            stockEntry.setPrice(price);
        }

        return stockEntry;
    }

    /**
     * Lot numbers for loading come from the server, lot numbers for unloading from the product. A placeholder "select" item is put first in both lists.
     */
    private void initLotNumbersLists() {
        if (prefLotNumbersSupport) {
            final List<LotNumberDTO> itemList = new LinkedList<>();
            final List<LotNumberDTO> itemListForUnloading = new LinkedList<>();
            itemList.clear();
            itemListForUnloading.clear();

            // A single placeholder object heads both lists, so its id of -1 marks "no lot" in
            // either spinner.
            final LotNumberDTO selectLot = new LotNumberDTO(getString(R.string.lot_number_select));
            selectLot.setId(SELECT_ITEM_TEMPORARY_ID);

            final LotNumberRepository repository = new LotNumberRepository();
            // The server list is requested as one page of up to 100000 items and fills the load
            // list asynchronously, with the placeholder first. A failed request dismisses the
            // whole dialog.
            repository.getLotNumbers(getContext(), 0, 100000, true, new Callback<LotNumberDTO[]>() {
                @Override
                public void onSuccess(final LotNumberDTO[] object) {
                    itemList.add(0, selectLot);
                    itemList.addAll(Arrays.asList(object));
                    viewModel.setLotNumbersLoad(itemList);
                }

                @Override
                public void onFailure() {
                    dismissAllowingStateLoss();
                    showToast(R.string.error_loading, Toast.LENGTH_LONG);
                }
            });

            // The unload list is built only when the product has lot numbers; otherwise its
            // LiveData is never set and its observer never fires from here.
            if (!CollectionUtils.isEmpty(productDTO.getLotNumbers())) {
                itemListForUnloading.add(0, selectLot);
                itemListForUnloading.addAll(productDTO.getLotNumbers());
                viewModel.setLotNumbersUnload(itemListForUnloading);
            }
        }
    }

    private void initSuppliers() {
        // The unload suppliers are set at once from the product. downloadSuppliers fills the load
        // list later, so the supplier observers may run twice.
        viewModel.setSuppliersUnload(productDTO.getSuppliers());
        downloadSuppliers();
    }

    private void initLocations() {
        // The unload locations are set at once from the product, and downloadLocations fills the
        // load list later.
        viewModel.setLocationsUnload(productDTO.getLocations());
        downloadLocations();
    }

    /**
     * Expiry date array is array of ExpiryDateDTO, we add a dummy ExpiryDateDTO for default value
     */
    private void initExpiryDates() {
        // The placeholder always sits at index 0, so the list holds at least one item even when
        // the product has no expiry dates.
        final List<ExpiryDateDTO> expiryDateList = new LinkedList<>();
        expiryDateList.add(new ExpiryDateDTO(getString(R.string.select_expiry_date)));
        if (productDTO.getExpiryDates() != null) {
            expiryDateList.addAll(productDTO.getExpiryDates());
        }

        viewModel.setExpiryDates(expiryDateList);
    }

    private void initCurrencies() {
        // getParcelableArray returns a Parcelable[], and the instanceof check makes sure the cast
        // to Currency[] will succeed. The preselected currency is the one on the edited entry's
        // price, else the one on the product's first price; indexOf gives -1 when it is not in the
        // list. Without currencies, price editing is turned off.
        if (getArguments().getParcelableArray("currencies") != null && getArguments().getParcelableArray("currencies") instanceof Currency[]) {
            final List<Currency> currencies = Arrays.asList((Currency[]) getArguments().getParcelableArray("currencies"));
            viewModel.setCurrencies(currencies);

            if (stockEntry.getPrice() != null) {
                viewModel.setCurrencySelectedPosition(currencies.indexOf(stockEntry.getPrice().getCurrency()));
            } else {
                final Price firstPrice = productDTO.getFirstPrice();
                if (firstPrice != null) {
                    viewModel.setCurrencySelectedPosition(currencies.indexOf(firstPrice.getCurrency()));
                }
            }
        } else {
            viewModel.setPriceEditable(false);
        }
    }

    private void initTaxes() {
        // Taxes follow the same pattern as currencies, and a missing taxes argument also turns off
        // price editing.
        if (getArguments().getParcelableArray("taxes") != null && getArguments().getParcelableArray("taxes") instanceof Tax[]) {
            final List<Tax> taxes = Arrays.asList((Tax[]) getArguments().getParcelableArray("taxes"));
            viewModel.setTaxes(taxes);

            if (stockEntry.getPrice() != null) {
                viewModel.setTaxSelectedPosition(taxes.indexOf(stockEntry.getPrice().getTax()));
            } else {
                final Price firstPrice = productDTO.getFirstPrice();
                if (firstPrice != null) {
                    viewModel.setTaxSelectedPosition(taxes.indexOf(firstPrice.getTax()));
                }
            }
        } else {
            viewModel.setPriceEditable(false);
        }

        // The tax-included flag is set even without a taxes argument, first from the entry's price
        // and then from the product's first price.
        if (stockEntry.getPrice() != null) {
            viewModel.setTaxIncluded(stockEntry.getPrice().getTaxIncluded());
        } else {
            final Price firstPrice = productDTO.getFirstPrice();
            if (firstPrice != null) {
                viewModel.setTaxIncluded(firstPrice.getTaxIncluded());
            }
        }
    }

    /**
     * Init stock entry reason (withdraw/raise stock)
     */
    private void initStockEntryReasons() {
        // The reasons view model is scoped to the activity and shared with whatever else uses it
        // there; initAll asks it to load every reason.
        final StockEntryReasonViewModel.Factory factory = new StockEntryReasonViewModel.Factory(getActivity().getApplication());
        final StockEntryReasonViewModel model = new ViewModelProvider(getActivity(), factory).get(StockEntryReasonViewModel.class);
        model.initAll();

        // Each emission rebuilds the list with the "select" placeholder first. When at least one
        // real reason exists, position 0 (the placeholder) is posted, so the spinner starts on no
        // reason.
        model.getStockEntryReasons().observe(this, reasons -> {
            final List<StockEntryReason> itemList = new LinkedList<>();
            final StockEntryReason reason = new StockEntryReason(getString(R.string.stock_entry_reason_select));
            reason.setId(SELECT_ITEM_TEMPORARY_ID);
            itemList.add(0, reason);
            itemList.addAll(reasons);

            viewModel.setStockEntryReasons(itemList);

            if (reasons.size() > 0) {
                viewModel.getReasonSelectedPosition().postValue(0);
            }
        });
    }

    // **********************************************
    // region Increase/Decrease button

    /**
     * Increment stock
     */
    private void incrementQuantity() {
        // The text, not stockEntry, is the starting point, so a value typed by hand counts.
        // Example: "2.5" becomes 3.5. Blank or invalid text counts as 0, so the result is 1.
        final BigDecimal quantity = getQuantityFromText();
        final BigDecimal newQuantity = quantity.add(BigDecimal.ONE);
        stockEntry.setQuantity(newQuantity);
        updateView();
    }

    /**
     * Decrement stock
     */
    private void decrementQuantity() {
        // A step that would push the product's resulting stock below zero is refused. Example:
        // product quantity 3 and text -3 give -4, and -4 + 3 = -1 < 0, so nothing changes. During
        // a long press the repeat loop keeps running but makes no change at that floor.
        final BigDecimal quantity = getQuantityFromText();
        final BigDecimal newQuantity = quantity.subtract(BigDecimal.ONE);

        if (newQuantity.add(productDTO.getQuantity()).compareTo(BigDecimal.ZERO) < 0) {
            return;
        }

        stockEntry.setQuantity(newQuantity);
        updateView();
    }

    /**
     * Blank text, or text BigDecimal cannot parse such as "-" or "1,5", counts as zero. Callers
     * therefore always get a number.
     */
    private BigDecimal getQuantityFromText() {
        final String string = mBinding.quantityDialogQuantityAdded.getText().toString();
        if (!StringUtils.hasText(string)) {
            return BigDecimal.ZERO;
        } else {
            try {
                return new BigDecimal(string.trim());
            } catch (final NumberFormatException ex) {
                return BigDecimal.ZERO;
            }
        }
    }

    /**
     * Inner class to continuously update the quantity counter. As long as a button is pressed.
     */
    class LongPressQuantityUpdated implements Runnable {

        /**
         * Each run makes one step and schedules a new instance REP_DELAY (50 ms) later, about 20
         * steps a second, only while its flag is still set. Increment is checked first, so it wins
         * if both flags are ever set. Once a touch-up clears the flag, the next run schedules
         * nothing and the chain stops.
         */
        @Override
        public void run() {
            if (mAutoIncrement) {
                incrementQuantity();
                repeatUpdateHandler.postDelayed(new LongPressQuantityUpdated(), REP_DELAY);
            } else if (mAutoDecrement) {
                decrementQuantity();
                repeatUpdateHandler.postDelayed(new LongPressQuantityUpdated(), REP_DELAY);
            }
        }
    }

    // end region
    // **********************************************

    // **********************************************
    // region ProductQuantityListener

    /**
     * Called when user click on increase stock button
     */
    @Override
    public void increaseQuantity() {
        incrementQuantity();
    }

    /**
     * Called when user click on decrease stock button
     */
    @Override
    public void decreaseQuantity() {
        decrementQuantity();
    }

    /**
     * Called when user want to assign a lot number
     */
    @Override
    public void addLotNumber() {
        // This switches the view model to a free-text lot number. getStockEntryFromView reads
        // whichever lot widget is visible, so this choice decides which source is stored.
        viewModel.setAddLotNumberMode(Boolean.TRUE);
    }

    /**
     * Called when user click on cancel button when assigning a lot number
     */
    @Override
    public void selectLotNumber() {
        // Switching back to the spinner makes OK store the spinner's lot number instead of the
        // typed text.
        viewModel.setAddLotNumberMode(Boolean.FALSE);
    }

    /**
     * Called when user want to assign a stock entry reason
     */
    @Override
    public void addReason() {
        // This switches to a free-text reason; as with lot numbers, OK reads whichever reason
        // widget is visible.
        viewModel.setAddReasonMode(Boolean.TRUE);
    }

    /**
     * Called when user click on cancel button when assigning a stock entry reason
     */
    @Override
    public void selectReason() {
        viewModel.setAddReasonMode(Boolean.FALSE);
    }

    /**
     * Called when user want to assign an expiry date
     */
    @Override
    public void showExpiryDatePicker() {
        showDatePicker();
    }

    /**
     * Called when user want to change the price
     */
    @Override
    public void enablePriceEditMode() {
        // Only the view model's mode changes here; the price text is read on the next updateView
        // or on OK.
        viewModel.setPriceEditMode(Boolean.TRUE);
    }

    /**
     * Called when user click on cancel button when assigning a price
     */
    @Override
    public void disablePriceEditMode() {
        viewModel.setPriceEditMode(Boolean.FALSE);
    }

    /**
     * Called when user manually input a quantity
     */
    @Override
    public void userQuantityInput() {
        // The regex takes an optional minus, digits and an optional fraction after a dot. "-2.50"
        // becomes -2.50, while "", "-", "1.", ".5" and "1,5" are ignored and leave stockEntry as
        // it was. The catch keeps the last accepted value if parsing still fails.
        try {
            final String number = mBinding.quantityDialogQuantityAdded.getText().toString();
            if (number.matches(DECIMAL_NUMBER_REGEX)) {
                final BigDecimal finalNumber = new BigDecimal(number);
                stockEntry.setQuantity(finalNumber);
                updateView();
            }
        } catch (final NumberFormatException ex) {
            // If problem parsing the double, don't update the value
        }
    }
    // end region
    // **********************************************

    /**
     * Get supplier from remote server
     *
     * @return always null, the suppliers are set in the view model
     */
    private Set<Supplier> downloadSuppliers() {
        // GET request for page 0, up to 10000 suppliers sorted by name ascending. On success the
        // array becomes the load list. A null body only shows a toast and keeps the dialog open,
        // while a failed request dismisses the dialog.
        final String url = ServerUtils.getServerUrl(getContext()) + "/api/suppliers";

        final HashMap<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("size", "10000");
        params.put("sort", "name,asc");

        // method 0: GET
        requestService.sendGsonRequest(getActivity(), 0, url, null, Supplier[].class, null, params, new Callback<Supplier[]>() {
            @Override
            public void onSuccess(final Supplier[] object) {
                if (object != null) {
                    viewModel.setSuppliersLoad(Arrays.asList(object));
                } else {
                    showToast(R.string.error_network_response_on_get_supplier, Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure() {
                dismissAllowingStateLoss();
                showToast(R.string.error_network_get_suppliers, Toast.LENGTH_LONG);
            }
        });

        return null;
    }

    /**
     * Get stocks location from remote server
     *
     * @return always null, the locations are set in the view model
     */
    private Set<Supplier> downloadLocations() {
        // Locations are fetched the same way, page 0 with up to 10000 items sorted by name, and
        // become the load list. A failed request dismisses the dialog.
        final String url = ServerUtils.getServerUrl(getContext()) + "/api/locations";

        final HashMap<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("size", "10000");
        params.put("sort", "name,asc");

        // method 0: GET
        requestService.sendGsonRequest(getActivity(), 0, url, null, Location[].class, null, params, new Callback<Location[]>() {
            @Override
            public void onSuccess(final Location[] object) {
                if (object != null) {
                    viewModel.setLocationsLoad(Arrays.asList(object));
                } else {
                    showToast(R.string.error_network_response_on_get_location, Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure() {
                dismissAllowingStateLoss();
                showToast(R.string.error_network_get_locations, Toast.LENGTH_LONG);
            }
        });

        return null;
    }

    private void setSelectedSupplier(final List<Supplier> suppliers) {

        final StockEntry entry = viewModel.getStockEntryLiveData().getValue();
        // An empty list or a missing entry leaves the position untouched.
        if (!CollectionUtils.isEmpty(suppliers) && entry != null) {
            // The order is :
            // 1) supplier from edition
            // 2) supplier chosen at product level
            // 3) default supplier in the list
            final Supplier supplier = entry.getSupplier() != null
                ? entry.getSupplier()
                : viewModel.getProduct().getValue().getSupplier() != null
                ? viewModel.getProduct().getValue().getSupplier()
                : SupplierUtil.getDefaultSupplier(suppliers);
            // indexOf relies on Supplier.equals and gives -1 when the chosen supplier is not in
            // the given list.
            final int indexOfSelectedItem = suppliers.indexOf(supplier);
            viewModel.setSupplierSelectedPosition(indexOfSelectedItem);
        }
    }

    private void setSelectedLocation(final List<Location> locations) {

        final StockEntry entry = viewModel.getStockEntryLiveData().getValue();
        // An empty list or a missing entry leaves the position untouched.
        if (!CollectionUtils.isEmpty(locations) && entry != null) {
            // The order is :
            // 1) location from edition
            // 2) location chosen at product level
            // 3) default location in the list
            final Location location = entry.getLocation() != null
                ? entry.getLocation()
                : viewModel.getProduct().getValue().getLocation() != null
                ? viewModel.getProduct().getValue().getLocation()
                : LocationUtil.getDefaultLocation(locations);
            // indexOf relies on Location.equals, and a location that is not in the given list
            // gives -1.
            final int indexOfSelectedItem = locations.indexOf(location);
            viewModel.setLocationSelectedPosition(indexOfSelectedItem);
        }
    }

    /**
     * Show date picker to select expiry date
     */
    private void showDatePicker() {
        // The picker is shown on the activity's fragment manager, with its toString() as the tag.
        datePicker.show(getActivity().getSupportFragmentManager(), datePicker.toString());
    }

    /**
     * Callback when user select a date on the picker.
     */
    public void onDateSelected(final Long dateInMillis) {
        // The picked UTC milliseconds go through DateTimeUtil.pickedDay and then date2String
        // before being stored. Re-posting the entry refreshes the bound views and runs the entry
        // observer.
        final String bestBeforeDate = DateTimeUtil.date2String(DateTimeUtil.pickedDay(dateInMillis));
        stockEntry.setBestBeforeDate(bestBeforeDate);

        viewModel.setStockEntryLiveData(stockEntry);
    }

    /**
     * Displaying the toast
     *
     * @param messageId message displayed in the toast.
     */
    private void showToast(final int messageId, final int lengthLong) {
        // Nothing is shown unless the fragment is attached to an activity. One Toast is reused:
        // later messages replace its text, and the duration from its first creation is kept.
        if (getActivity() != null) {
            if (toast != null) {
                toast.setText(messageId);
            } else {
                toast = Toast.makeText(getActivity(), messageId, lengthLong);
            }
            toast.show();
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    /**
     * Send back the stock entry to the target fragment
     *
     * @param entry stock entry collected from the view
     */
    private void sendBackResult(final StockEntry entry) {
        // The target fragment must implement ProductQuantityDialogListener, or this cast throws
        // ClassCastException. The entry may be null for a zero quantity. Dismissing afterwards
        // closes the fragment even when state is already saved.
        final ProductQuantityDialogListener listener = (ProductQuantityDialogListener) getTargetFragment();
        listener.onFinishEditDialog(entry);
        dismissAllowingStateLoss();
    }

}
