/*
 * Shows one product's details in view or edit mode, lets the user change its fields, photo,
 * categories, custom fields and stock quantity, and sends the result to the server. The product
 * arrives through ProductSharedViewModel, and each non-null value fills the widgets via
 * setupFragment. That method also starts the tax, currency and category requests that fill the
 * spinners. The edit button switches the widgets with enableEditMode and disableEditMode, and the
 * save button turns them back into a Product through getNewProduct and PUTs it. Quantity changes
 * come back from ProductQuantityDialogFragment as a pending StockEntry that is POSTed at once, and
 * either successful save sets an activity result and finishes the host.
 */
package com.zalvario.wama.view;

import android.animation.Animator;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvario.wama.PhotoDialogFragment;
import com.zalvario.wama.R;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Category;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.CustomField;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.model.Price;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.CategoryService;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ActivityUtils;
import com.zalvario.wama.utility.BarcodeUtils;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.DownloadUtil;
import com.zalvario.wama.utility.ImageUtils;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.utility.PriceUtils;
import com.zalvario.wama.utility.ProductUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SharingUtil;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.ViewUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.CustomParameterizedExceptionHandler;
import com.zalvario.wama.utility.network.error.customHandler.ProductCreationErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.WarningMessageHandler;
import com.zalvario.wama.view.customWidget.MultiSpinner;
import com.zalvario.wama.view.search.ScanSearchActivity;
import com.zalvario.wama.view.ui.product.ProductQuantityDialogFragment;
import com.zalvario.wama.view.ui.product.detail.CustomFieldDialog;
import com.zalvario.wama.view.ui.product.label.ProductLabelActivity;
import com.zalvario.wama.view.ui.product.otherPos.ProductOtherPosActivity;
import com.zalvario.wama.view.ui.product.reports.ProductReportsActivity;
import com.zalvario.wama.viewModel.ProductSharedViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.BarcodeFormat;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Implements the quantity dialog and custom field dialog listeners, so those dialogs, targeted at
 * this fragment, report back here. Several paths cast the host activity to ProductDetailActivity,
 * so the fragment expects to be hosted there.
 */
public class ProductDetailInfoFragment extends Fragment implements
        ProductQuantityDialogFragment.ProductQuantityDialogListener, CustomFieldDialog.OnCustomFieldDialogInteractionListener {

    protected BottomSheetDialog bottomSheetDialog;
    /**
     * Volley tag put on stock entry POSTs. The retry action clears requests carrying this tag
     * before posting again.
     */
    private final String SAVE_STOCK_ENTRIES_DETAIL_VOLLEY_TAG = "saveStockEntriesDetailVolleyTag";
    private final boolean createProductRequest = false;
    /**
     * Resolved once in the constructor from ServiceLocator. The barcode, delete and save paths
     * look the request service up again locally.
     */
    private final RequestService requestService;
    private final CategoryService categoryService;
    private int mShortAnimationDuration;
    /**
     * Product currently shown. It is replaced on every view model emission, and most handlers read
     * it directly.
     */
    private ProductDTO product;
    /**
     * Pending stock change returned by the quantity dialog. It is cleared when the edit is
     * canceled, after a successful stock or product save, and when the dialog returns null. An
     * entry with a zero quantity is kept here but not posted.
     */
    private StockEntry stockEntry;
    private EditText nameProductEdit;
    private EditText quantityReorderProductEdit;
    private TextView quantityText;
    private EditText descriptionProductEdit;
    private TextView timeCreatedProductEdit;
    private TextView timeModifiedProductEdit;
    private Animator mCurrentAnimator;
    private FirebaseAnalytics mFirebaseAnalytics;
    private EditText priceProductEdit;
    private EditText taxProductEdit;
    private EditText netPriceEdit;
    private EditText grossPriceEdit;
    private EditText taxPriceEdit;
    private FloatingActionButton saveActionButton;
    private FloatingActionButton editActionButton;
    private Spinner currencySpinner;
    /**
     * Filled when the tax and point of sale responses arrive, and passed to the quantity dialog.
     * Until then both arrays are null.
     */
    private Currency[] currencies;
    private Tax[] taxes;
    private Spinner taxSpinner;
    private ImageView photoProductImageView;
    private EditText barcodeProductEdit;
    private EditText codeProductEdit;
    private ImageButton barcodeButton;
    private ImageButton barcodeGenerateButton;
    /**
     * Switched only by enableEditMode and disableEditMode. It decides whether a photo tap opens
     * the photo dialog or zooms, and whether a long press copies text.
     */
    private boolean isEditModeActive;
    /**
     * Set by onActivityResult when a photo is taken, picked or deleted, and getNewProduct then
     * sends a null photo path. It is reset on each product emission and after a successful save.
     */
    private boolean isPhotoModified;
    /**
     * Host captured in onAttach. onCreateView already uses it for drawables and analytics, which
     * works because onAttach runs earlier in the fragment lifecycle.
     */
    private Activity activity;
    /**
     * Camera image file read by the camera case (request 100) of onActivityResult. When it is
     * null, a camera result is ignored.
     */
    private String cameraPhotoPath;
    /**
     * CODE_128 image built in setupFragment from the product barcode, and used by both share
     * methods. When the barcode is blank it is not rebuilt and keeps its last value.
     */
    private Bitmap barcodeBitmap;
    private ProgressBar progressBar;
    private ProgressBar progressBarQuantity;
    private Snackbar snackbar;
    private PhotoDialogFragment photoDialogFragment;
    private Button addCustomFieldBtn;
    private CoordinatorLayout coordinatorLayout;
    private RelativeLayout mOverlayLayout;
    private ImageView expandedImageView;
    private SwitchCompat includedTaxSwitch;
    private SwitchCompat publiclyVisibleSwitch;
    /**
     * Recreated on each resume and unregistered on pause.
     */
    private BroadcastReceiver receiverDownloadComplete;
    /**
     * Photo path as loaded, kept so that canceling edit mode can reload it after the image view
     * was changed.
     */
    private String originalPhotoUrl;
    /**
     * Category picker shown in edit mode. Its selection, not the product's current categories,
     * becomes the saved set.
     */
    private MultiSpinner<Category> multiSpinnerCategory;
    private TextView productBarCodeText;
    private TextView categoriesLabel;
    private ImageButton quantityChangeBtn;
    private LinearLayout categoriesContainer;
    private RelativeLayout customFieldsContainer;
    private CardView barcodeCardView;
    private View barcodeImageContainer;
    private ImageView barcodeRenderer;
    private TextInputLayout barcodeProductLabel;

    /**
     * Looks up the request and category services when the fragment is built. The framework
     * recreates fragments through this no-argument constructor, so it must stay public and
     * parameterless.
     */
    public ProductDetailInfoFragment() {
        // Required empty public constructor
        requestService = (RequestService) ServiceLocator.getService("RequestService");
        categoryService = (CategoryService) ServiceLocator.getService("CategoryService");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        // Binds every widget before wiring listeners. The listeners read product, which stays null
        // until the observer started in onActivityCreated fires.
        View view = inflater.inflate(R.layout.fragment_product_detail_info, container, false);
        setHasOptionsMenu(true);
        nameProductEdit = (EditText) view.findViewById(R.id.productNameEdit);
        barcodeProductEdit = (EditText) view.findViewById(R.id.productBarCodeEdit);
        codeProductEdit = (EditText) view.findViewById(R.id.productCodeEdit);
        quantityText = view.findViewById(R.id.quantityText);
        quantityReorderProductEdit = (EditText) view.findViewById(R.id.productQuantityReorderEdit);
        grossPriceEdit = (EditText) view.findViewById(R.id.grossPriceEdit);
        netPriceEdit = (EditText) view.findViewById(R.id.netPriceEdit);
        taxPriceEdit = (EditText) view.findViewById(R.id.taxPriceEdit);
        priceProductEdit = (EditText) view.findViewById(R.id.productPriceEdit);
        taxProductEdit = (EditText) view.findViewById(R.id.productTaxEdit);
        descriptionProductEdit = (EditText) view.findViewById(R.id.productDescriptionEdit);
        timeCreatedProductEdit = (TextView) view.findViewById(R.id.productTimeCreatedEdit);
        timeModifiedProductEdit = (TextView) view.findViewById(R.id.productTimeModifiedEdit);
        editActionButton = (FloatingActionButton) view.findViewById(R.id.edit_action_button);
        saveActionButton = (FloatingActionButton) view.findViewById(R.id.save_action_button);
        currencySpinner = (Spinner) view.findViewById(R.id.currencySpinner);
        taxSpinner = (Spinner) view.findViewById(R.id.taxSpinner);
        photoProductImageView = (ImageView) view.findViewById(R.id.productImage);
        includedTaxSwitch = (SwitchCompat) view.findViewById(R.id.includedTaxSwitch);
        publiclyVisibleSwitch = (SwitchCompat) view.findViewById(R.id.publiclyVisibleSwitch);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.clayout);
        barcodeButton = (ImageButton) view.findViewById(R.id.barcodeButton);
        barcodeGenerateButton = (ImageButton) view.findViewById(R.id.generateBarcode);
        barcodeRenderer = view.findViewById(R.id.barcodeRenderer);
        multiSpinnerCategory = (MultiSpinner<Category>) view.findViewById(R.id.productDetailMultiSpinnerCategory);
        barcodeCardView = (CardView) view.findViewById(R.id.barcodeImageLayout);
        barcodeImageContainer = view.findViewById(R.id.barcodeImageContainer);
        productBarCodeText = (TextView) view.findViewById(R.id.productBarCodeText);
        barcodeProductLabel = (TextInputLayout) view.findViewById(R.id.barcode_product_label);


        mOverlayLayout = (RelativeLayout) view.findViewById(R.id.overlay);
        expandedImageView = (ImageView) view.findViewById(R.id.expanded_image);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBarQuantity = view.findViewById(R.id.progress_bar_quantity);
        addCustomFieldBtn = view.findViewById(R.id.addCustomFieldBtn);

        categoriesContainer = view.findViewById(R.id.categoriesContainer);
        categoriesLabel = view.findViewById(R.id.categoriesLabel);
        customFieldsContainer = view.findViewById(R.id.customFieldsContainer);

        AppCompatImageButton shareBarcodeButton = view.findViewById(R.id.shareBarcodeBtn);
        quantityChangeBtn = view.findViewById(R.id.quantityChangeBtn);

        shareBarcodeButton.setBackgroundDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_share_grey_24px));
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        editActionButton.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.button_color_normal));
        saveActionButton.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.button_color_normal));
        isEditModeActive = false;
        // Edit mode cannot be entered before a product arrives, because loadProduct enables this
        // button on the first non-null value.
        editActionButton.setEnabled(false);
        saveActionButton.setOnClickListener(view1 -> ProductDetailInfoFragment.this.saveProduct());
        barcodeButton.setOnClickListener(v -> ProductDetailInfoFragment.this.scanBarcodeActivity());
        barcodeGenerateButton.setOnClickListener(v -> ProductDetailInfoFragment.this.generateBarcode());
        shareBarcodeButton.setOnClickListener(v -> ProductDetailInfoFragment.this.shareBarcodeImage());
        quantityChangeBtn.setOnClickListener(this::onQuantityClick);


        // Entering edit mode shows an indefinite snackbar whose action cancels the edit. The
        // action drops the pending stock entry, reloads the original photo, leaves edit mode and
        // asks the host to refresh, so the server copy replaces unsaved edits.
        editActionButton.setOnClickListener(view1 -> {
            enableEditMode();
            snackbar = Snackbar.make(coordinatorLayout, R.string.edit_mode_enabled, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getResources().getString(R.string.product_detail_edit_cancel_button), v -> {
                stockEntry = null;
                restoreOriginalPhoto();
                disableEditMode();
                ((ProductDetailActivity) activity).refreshProduct();
                snackbar.dismiss();
            }).show();
        });

        // In edit mode the photo dialog is targeted at this fragment with request 124, the code
        // onActivityResult handles as a deleted photo, and download is offered only when a photo
        // path exists. Outside edit mode a photo with a path is shown enlarged in the overlay, and
        // a product without one ignores the tap.
        photoProductImageView.setOnClickListener(v -> {
            if (isEditModeActive) {
                photoDialogFragment = new PhotoDialogFragment();
                photoDialogFragment.setFragment(ProductDetailInfoFragment.this);
                photoDialogFragment.setTargetFragment(ProductDetailInfoFragment.this, 124);
                photoDialogFragment.setDownloadPhotoEnabled(product.getPhoto() != null);
                photoDialogFragment.show(getParentFragmentManager(), "PhotoFragment");
            } else if (StringUtils.hasText(product.getPhoto())) {
                ImageUtils.zoomImageInOverlayWindow(ServerUtils.getServerUrl(getActivity()) + "/" + product.getPhoto(),
                        photoProductImageView, coordinatorLayout,
                        mOverlayLayout, expandedImageView, mCurrentAnimator,
                        mShortAnimationDuration);
            }
        });

        addCustomFieldBtn.setOnClickListener(v -> openAddCustomFieldDialog());

        // Long-press copy is attached to each listed text view, including the read-only quantity
        // text.
        setTouchListener(nameProductEdit);
        setTouchListener(barcodeProductEdit);
        setTouchListener(codeProductEdit);
        setTouchListener(quantityReorderProductEdit);
        setTouchListener(quantityText);
        setTouchListener(descriptionProductEdit);
        setTouchListener(priceProductEdit);
        setTouchListener(taxProductEdit);


        addBottomSheet();

        return view;
    }

    /**
     * Builds the sheet once per created view. Each of its three actions dismisses the sheet first
     * and then opens another screen for the current product. The reports and label screens receive
     * the whole product, while the other-points-of-sale screen receives only its id.
     */
    private void addBottomSheet() {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.product_detail_bottom_sheet, null);

        View report = bottomSheetView.findViewById(R.id.reportsButton);
        View other_pos = bottomSheetView.findViewById(R.id.product_status_other_pos);
        View label = bottomSheetView.findViewById(R.id.product_label);

        bottomSheetDialog = new BottomSheetDialog(getActivity());

        bottomSheetDialog.setContentView(bottomSheetView);

        report.setOnClickListener(l -> {
            if (bottomSheetDialog.isShowing()) bottomSheetDialog.dismiss();
            Intent intent = new Intent(getActivity(), ProductReportsActivity.class);
            intent.putExtra("product", product);
            startActivity(intent);
        });

        other_pos.setOnClickListener(l -> {
            if (bottomSheetDialog.isShowing()) bottomSheetDialog.dismiss();
            Intent intent = new Intent(getActivity(), ProductOtherPosActivity.class);
            intent.putExtra("product", product.getId());
            startActivity(intent);
        });

        label.setOnClickListener(l -> {
            if (bottomSheetDialog.isShowing()) bottomSheetDialog.dismiss();
            // A label needs a barcode, so a product with a blank one gets a snackbar instead of
            // the label screen.
            if (!StringUtils.hasText(product.getBarcode())) {
                SnackbarUtil.make(coordinatorLayout,
                        getActivity(),
                        R.string.product_label_no_barcode,
                        Snackbar.LENGTH_LONG,
                        false,
                        null).show();
            } else {
                Intent intent = new Intent(getActivity(), ProductLabelActivity.class);
                intent.putExtra("product", product);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Observation starts here, after the view exists, because the observer writes into the
        // widgets bound in onCreateView.
        super.onActivityCreated(savedInstanceState);
        loadProduct();
    }

    /**
     * Observes the selected product in the activity-scoped ProductSharedViewModel, so this
     * fragment sees the same value as its host. The activity is the lifecycle owner, so the
     * observer follows the activity's lifecycle rather than this fragment's. A null value leaves
     * the widgets as they were but still resets isPhotoModified.
     */
    public void loadProduct() {
        ProductSharedViewModel model =
                new ViewModelProvider(getActivity()).get(ProductSharedViewModel.class);

        model.getSelected().observe(getActivity(), product -> {
            this.product = product;
            if (product != null) {
                editActionButton.setEnabled(true);
                quantityChangeBtn.setVisibility(View.VISIBLE);
                setupFragment();
                addPriceCalculationListeners();
            }
            isPhotoModified = false;
        });
    }

    /**
     * Recomputes the net, gross and tax fields through PriceUtils whenever the price text, the
     * tax-included switch or the selected tax changes, always against the product's first price.
     * Tax selections made after getTaxes sets the adapter also go through onItemSelected, so the
     * derived fields follow the loaded tax.
     */
    private void addPriceCalculationListeners() {
        priceProductEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PriceUtils.updateCalculatedPrices(priceProductEdit,
                        netPriceEdit,
                        grossPriceEdit,
                        taxPriceEdit,
                        includedTaxSwitch,
                        taxSpinner,
                        product.getFirstPrice());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        includedTaxSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> PriceUtils.updateCalculatedPrices(priceProductEdit,
                netPriceEdit,
                grossPriceEdit,
                taxPriceEdit,
                includedTaxSwitch,
                taxSpinner,
                product.getFirstPrice()));

        taxSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                PriceUtils.updateCalculatedPrices(priceProductEdit,
                        netPriceEdit,
                        grossPriceEdit,
                        taxPriceEdit,
                        includedTaxSwitch,
                        taxSpinner,
                        product.getFirstPrice());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Public so the host can hide whichever snackbar this fragment last stored in the field.
     * Snackbars shown directly without being stored are not affected.
     */
    public void dismissSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Asks the server for a new barcode with a GET to /api/products/barcode and writes the first
     * string of the reply into the barcode field. The value is only in the widget until the
     * product is saved. A null or empty array leaves the field unchanged, and a failure shows the
     * generic network error snackbar without a retry action.
     */
    private void generateBarcode() {
        final String productBarcodeGenerateUrl = ServerUtils.getServerUrl(getContext()) + "/api/products/barcode";
        final RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        progressBar.setVisibility(View.VISIBLE);

        requestService.sendGsonRequest(getContext(), Request.Method.GET, productBarcodeGenerateUrl, null, String[].class,
                null, null, new Callback<String[]>() {
                    @Override
                    public void onSuccess(String[] response) {
                        // Callbacks can arrive after the user has left the screen. Each one
                        // returns early, before touching any widget, when the activity is no
                        // longer usable.
                        if (ActivityUtils.isNotValidActivity(getActivity())) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        if (response != null && response.length > 0) {
                            barcodeProductEdit.setText(response[0]);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (ActivityUtils.isNotValidActivity(getActivity())) {
                            return;
                        }

                        try {
                            progressBar.setVisibility(View.GONE);
                            GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout,
                                            getActivity(), null)
                                    .show();
                        } catch (ActivityNotValidException e) {
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                        }
                    }
                });
    }

    /**
     * Loads the tax list from /api/taxes, then fills the currency and tax spinners. Currencies
     * come from the product's point of sale when it has one. When the product has no point of
     * sale, setCurrencies fetches one first. When the point of sale has no currencies, the
     * currency spinner is not touched. A failure offers a retry that repeats this whole request.
     */
    private void getTaxes() {
        HashMap<String, String> headers = new HashMap<>();
        final String productTaxesUrl = ServerUtils.getServerUrl(getContext()) + "/api/taxes";
        requestService.sendGsonRequest(activity, Request.Method.GET, productTaxesUrl, null,
                Tax[].class, null, headers, new Callback<Tax[]>() {
                    @Override
                    public void onSuccess(Tax[] response) {
                        if (ActivityUtils.isNotValidActivity(getActivity())) {
                            return;
                        }
                        if (response != null) {
                            taxes = response;
                            if (product != null && product.getPointOfSale() != null) {
                                if (product.getPointOfSale().getCurrencies() != null) {
                                    Set<Currency> currenciesSet = product.getPointOfSale().getCurrencies();
                                    // The array, and therefore the spinner, follows the set's
                                    // iteration order.
                                    currencies = currenciesSet.toArray(new Currency[currenciesSet.size()]);
                                    setCurrencySpinner();
                                }
                            } else {
                                setCurrencies();
                            }
                            ArrayAdapter<Tax> taxAdapter = new ArrayAdapter<>(activity,
                                    com.bumptech.glide.R.layout.support_simple_spinner_dropdown_item,
                                    response);
                            taxSpinner.setAdapter(taxAdapter);
                            if (!CollectionUtils.isEmpty(product.getPrices())
                                    && product.getFirstPrice().getTax() != null) {
                                for (int i = 0; i < taxAdapter.getCount(); i++) {
                                    Tax tax = taxAdapter.getItem(i);
                                    if (Objects.equals(tax, product.getFirstPrice().getTax())) {
                                        taxSpinner.setSelection(i);
                                        // Returning ends the callback as soon as the tax equal to
                                        // the first price's tax is selected. Without a match, the
                                        // adapter's default entry stays selected.
                                        return;
                                    }
                                }
                            }

                        } else {
                            Toast.makeText(activity, R.string.error_product_detail_load, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (ActivityUtils.isNotValidActivity(getActivity())) {
                            return;
                        }

                        try {
                            progressBar.setVisibility(View.GONE);
                            snackbar = GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout,
                                    getActivity(), null);
                            snackbar.setAction(R.string.snackbar_retry, v -> {
                                        snackbar.dismiss();
                                        getTaxes();
                                    }
                            ).show();
                        } catch (ActivityNotValidException e) {
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                        }
                    }
                });
    }

    /**
     * Rebuilds the currency adapter from the currencies field and selects the entry equal to the
     * first price's currency. With a null array nothing changes. With no price or no currency, the
     * first entry stays selected.
     */
    private void setCurrencySpinner() {
        if (currencies != null) {
            ArrayAdapter<Currency> currencyAdapter = new ArrayAdapter<>(activity,
                    com.bumptech.glide.R.layout.support_simple_spinner_dropdown_item,
                    currencies);
            currencySpinner.setAdapter(currencyAdapter);

            if (!CollectionUtils.isEmpty(product.getPrices()) &&
                    product.getFirstPrice().getCurrency() != null) {
                for (int i = 0; i < currencySpinner.getCount(); i++) {
                    Currency currency = currencyAdapter.getItem(i);
                    if (currency.equals(product.getFirstPrice().getCurrency())) {
                        currencySpinner.setSelection(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Fetches a point of sale from /api/point-of-sales/0 when the product carries none, stores it
     * on the loaded product and rebuilds the currency spinner. A null body shows a load-error
     * toast, and a failure shows the generic error snackbar without retry.
     */
    private void setCurrencies() {
        HashMap<String, String> headers = new HashMap<>();
        final String pointOfSaleUrl = ServerUtils.getServerUrl(getContext()) + "/api/point-of-sales/0";

        requestService.sendGsonRequest(activity, Request.Method.GET, pointOfSaleUrl, null,
                PointOfSale.class, null, headers, new Callback<PointOfSale>() {
                    @Override
                    public void onSuccess(PointOfSale response) {
                        if (ActivityUtils.isNotValidActivity(getActivity())) {
                            return;
                        }
                        if (response != null) {
                            product.setPointOfSale(response);
                            setCurrencySpinner();
                        } else {
                            Toast.makeText(activity, R.string.error_product_detail_load, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (ActivityUtils.isNotValidActivity(getActivity())) {
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        try {
                            GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout,
                                            getActivity(), null)
                                    .show();
                        } catch (ActivityNotValidException e) {
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                        }
                    }
                });
    }

    /**
     * Adds the actions handled in onOptionsItemSelected. setHasOptionsMenu in onCreateView is what
     * makes the framework call this.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_detail_info_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete asks for confirmation first. Only after Yes is a DELETE sent to
        // /api/products/{id}. On success the activity returns result code 180 with the product's
        // barcode and finishes.
        if (item.getItemId() == R.id.action_delete) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.ask_delete_product_title)
                    .setMessage(R.string.ask_delete_product_msg_static)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            final RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
                            final String productUrl = ServerUtils.getServerUrl(getContext()) + "/api/products";
                            // If no product is loaded when the user confirms, a reload is offered
                            // instead of sending a request.
                            if (product == null) {
                                showReloadProductSnackBar();
                                return;
                            }

                            requestService.sendGsonRequest(activity, Request.Method.DELETE,
                                    productUrl + "/" + product.getId(), null,
                                    Product.class, null, null, new Callback<Object>() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            Intent intent = new Intent();
                                            intent.putExtra("barcode", product.getBarcode());
                                            // result code for a deleted product
                                            activity.setResult(180, intent);
                                            activity.finish();
                                        }

                                        @Override
                                        public void onFailure() {
                                            progressBar.setVisibility(View.GONE);
                                            try {
                                                GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout,
                                                                getActivity(), null)
                                                        .show();
                                            } catch (ActivityNotValidException e) {
                                                Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                                            }
                                        }
                                    });
                        }
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> {
                        // do nothing
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        } else if (item.getItemId() == R.id.action_share) {
            // Storage permission is checked before sharing. When it is missing, the request uses
            // code 6, and onRequestPermissionsResult calls shareProduct for that code.
            MarshmallowPermission marshmallowPermission = new MarshmallowPermission(getActivity());
            if (!marshmallowPermission.checkPermissionForExternalStorage()) {
                marshmallowPermission.requestPermissionForExternalStorage(6);
            } else {
                shareProduct();
            }
        }

        // Both handled items still fall through to the superclass, whose return value is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills every widget from the loaded product in read-only state. It first locks the fields,
     * then starts the asynchronous tax and category requests, whose callbacks later select the
     * matching spinner entries. Fields that are null on the product are skipped rather than
     * cleared.
     */
    private void setupFragment() {
        setEnableGroupButtons(false);
        getTaxes();
        getCategories();
        nameProductEdit.setText(product.getName());
        barcodeProductEdit.setText(product.getBarcode());
        productBarCodeText.setText(product.getBarcode());
        if (StringUtils.hasText(product.getBarcode())) {
            // The barcode is rendered as CODE_128 at 400 by 220. When a bitmap is produced, the
            // image replaces the editable field and its label. When generation returns null, only
            // the card is made visible.
            barcodeBitmap = BarcodeUtils.getBitmap(product.getBarcode(), BarcodeFormat.CODE_128, 400, 220);
            barcodeCardView.setVisibility(View.VISIBLE);
            if (barcodeBitmap != null) {
                barcodeImageContainer.setVisibility(View.VISIBLE);
                barcodeRenderer.setImageBitmap(barcodeBitmap);
                barcodeProductEdit.setVisibility(View.GONE);
                barcodeProductLabel.setVisibility(View.GONE);
            }
        }
        // A null flag counts as not publicly visible.
        publiclyVisibleSwitch.setChecked(product.getPubliclyVisible() != null &&
                product.getPubliclyVisible());
        codeProductEdit.setText(product.getCode());
        if (product.getReorderThreshold() != null) {
            // Trailing zeros are stripped, so 5.000 shows as 5 and 2.50 as 2.5.
            quantityReorderProductEdit.setText(product.getReorderThreshold().stripTrailingZeros().toPlainString());
        }

        if (product.getQuantity() != null) {
            // A result of -1 from ProductUtil leaves the current text colour in place.
            int productColor = ProductUtil.getProductQuantityColor(this.product, getContext());
            if (productColor != -1)
                quantityText.setTextColor(productColor);
            quantityText.setText(product.getQuantity().toPlainString());
        }

        if (product.getDescription() != null) {
            descriptionProductEdit.setText(product.getDescription().trim());
        }
        if (product.getTimeCreated() != null) {
            timeCreatedProductEdit.setText(DateTimeUtil.stringDate2StringWithFormat(product.getTimeCreated()));
        }
        if (product.getTimeModified() != null) {
            timeModifiedProductEdit.setText(DateTimeUtil.stringDate2StringWithFormat(product.getTimeModified()));
        }
        // The first price drives the price, tax and derived fields. The tax-included switch is set
        // only when that price has a tax, and a null flag counts as off.
        if (product.getFirstPrice() != null) {
            priceProductEdit.setText(product.getFirstPrice().getFormattedValue());
            if (product.getFirstPrice().getTax() != null) {
                String taxText = "" + product.getFirstPrice().getTax().getFormattedValue();
                taxProductEdit.setText(taxText);
                includedTaxSwitch.setChecked(product.getFirstPrice().getTaxIncluded() != null &&
                        product.getFirstPrice().getTaxIncluded());
            }

            if (product.getFirstPrice().getNetValue() != null) {
                netPriceEdit.setText(product.getFirstPrice().getFormattedValue(product.getFirstPrice().getNetValue()));
            }

            if (product.getFirstPrice().getGrossValue() != null) {
                grossPriceEdit.setText(product.getFirstPrice().getFormattedValue(product.getFirstPrice().getGrossValue()));
            }

            if (product.getFirstPrice().getTaxValue() != null) {
                taxPriceEdit.setText(product.getFirstPrice().getFormattedValue(product.getFirstPrice().getTaxValue()));
            }

        }
        setPhotoFromUrl();
        photoProductImageView.setVisibility(View.VISIBLE);
        // Captured after the photo starts loading, so canceling edit mode can bring back this path
        // even after the view shows a new image.
        originalPhotoUrl = product.getPhoto();

        // Categories are shown here as read-only views. The multi spinner used in edit mode is
        // filled separately by getCategories.
        ViewUtil.addCategoriesToView(categoriesContainer, product);
        ViewUtil.addCustomFieldsToLayout(customFieldsContainer, product, false);
    }

    /**
     * Loads the photo through Glide after changing every "thumbnail" in the URL into "full", so a
     * path img/thumbnail/a.jpg loads img/full/a.jpg. A failed load shows the camera icon, and a
     * blank path leaves the view as it was.
     */
    private void setPhotoFromUrl() {
        if (StringUtils.hasText(product.getPhoto())) {
            String imageUrl = ServerUtils.getServerUrl(getActivity()) + "/" + product.getPhoto();
            imageUrl = imageUrl.replace("thumbnail", "full");
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.ic_photo_camera);
            Glide.with(getActivity()).load(imageUrl).apply(requestOptions).into(photoProductImageView);
        }
    }

    /**
     * Outside edit mode, a long press copies the trimmed text to the clipboard and consumes the
     * event. In edit mode it returns false, so the view's normal long-press handling, such as text
     * selection, runs instead.
     */
    private void setTouchListener(final TextView object) {
        object.setOnLongClickListener(
                v -> {
                    if (!isEditModeActive) {
                        ClipboardManager clipboard = (ClipboardManager)
                                activity.getSystemService(ScanSearchActivity.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, object.getText().toString().trim());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(activity, R.string.product_detail_info_clipboard_copy,
                                Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    return false;
                }
        );
    }

    /**
     * Builds the Product to send from the widgets, plus fields carried over from the loaded
     * product. It returns null, after a toast, only when both name and barcode are blank. A blank
     * price field leaves prices unset rather than empty.
     */
    private Product getNewProduct() {
        if (nameProductEdit.getText().toString().trim().length() == 0 &&
                barcodeProductEdit.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, R.string.error_null_product_on_save_product_detail_info,
                    Toast.LENGTH_LONG).show();
            return null;
        }

        Product product = new Product();
        // The id is copied from the loaded product, so the PUT body names the product being
        // edited.
        product.setId(this.product.getId());

        // Both branches send the raw image held on the loaded product. They differ only in whether
        // the old photo path goes along.
        if (isPhotoModified) {
            //set null the photo case the user deleted it
            product.setPhoto(null);
            product.setPhotoRaw(this.product.getPhotoRaw());
        } else {
            // Set the old photo uri to keep it in case the user only edit the product info
            product.setPhoto(this.product.getPhoto());
            product.setPhotoRaw(this.product.getPhotoRaw());
        }

        product.setCustomFields(ViewUtil.getCustomFields(this.product, this.customFieldsContainer));
        product.setPointOfSale(this.product.getPointOfSale());
        product.setActivated(this.product.getActivated());
        //Set selected categories only from the multi spinner
        product.setCategories(multiSpinnerCategory.getSelectedItemsAsSet());
        // Quantity and reserved quantity are copied unchanged, because stock changes go through
        // saveStockEntry instead.
        product.setQuantity(this.product.getQuantity());
        product.setQuantityReserved(this.product.getQuantityReserved());
        product.setTimeCreated(this.product.getTimeCreated());
        product.setName(nameProductEdit.getText().toString().trim());
        product.setBarcode(barcodeProductEdit.getText().toString().trim());
        product.setCode(codeProductEdit.getText().toString().trim());
        product.setPubliclyVisible(publiclyVisibleSwitch.isChecked());

        // The reorder threshold is parsed as typed, without the comma-to-dot replacement the price
        // gets. It is left unset when the field is empty.
        if (StringUtils.hasText(quantityReorderProductEdit.getText())) {
            product.setReorderThreshold(new BigDecimal(quantityReorderProductEdit.getText().toString().trim()));
        }

        Set<Price> prices = new HashSet<>();

        if (priceProductEdit.getText().toString().trim().length() > 0) {
            Price price;

            // An existing first price object is reused and changed in place, so its other fields
            // survive. Only that one price is sent.
            if (this.product != null && this.product.getFirstPrice() != null) {
                price = this.product.getFirstPrice();
            } else {
                price = new Price();
            }
            // Commas become dots, and the value is rounded up to two decimals: "12,345" gives
            // 12.35 and "7" gives 7.00.
            price.setPrice(new BigDecimal(priceProductEdit.getText().toString().replace(",", ".").trim()).setScale(2, BigDecimal.ROUND_CEILING));
            price.setCurrency((Currency) currencySpinner.getSelectedItem());
            price.setTax((Tax) taxSpinner.getSelectedItem());
            price.setTaxIncluded(includedTaxSwitch.isChecked());
            // The point of sale comes from the existing first price when there is one, otherwise
            // from the product.
            price.setPointOfSale(this.product.getFirstPrice() != null ? this.product.getFirstPrice().getPointOfSale() : this.product.getPointOfSale());
            prices.add(price);
            product.setPrices(prices);
        }

        product.setDescription(descriptionProductEdit.getText().toString().trim());
        return product;
    }

    /**
     * POSTs the pending stock entry as JSON to /api/stock-entries under the save tag. While the
     * request runs, the quantity button is disabled and both progress bars show. On success the
     * entry is cleared even when the activity has gone. The activity then finishes with RESULT_OK
     * and a ProductDTO holding only the product id.
     */
    private void saveStockEntry() {
        if (product == null) return;
        // A pending entry with a zero quantity, whatever its scale, is not posted. Point of sale and
        // product are attached just before serialising, so they always reflect the currently
        // loaded product.
        if (stockEntry != null && stockEntry.getQuantity().compareTo(BigDecimal.ZERO) != 0) {
            stockEntry.setPointOfSale(product.getPointOfSale());
            stockEntry.setProduct(product);

            final String productStockEntriesUrl = ServerUtils.getServerUrl(getContext()) + "/api/stock-entries";
            final JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
            final String stockEntriesToSave = jsonParserService.convertObjectToString(this.stockEntry);
            progressBar.setVisibility(View.VISIBLE);
            quantityChangeBtn.setEnabled(false);
            quantityChangeBtn.setBackgroundResource(R.drawable.label_default);
            progressBarQuantity.setVisibility(View.VISIBLE);

            requestService.sendGsonRequest(activity, Request.Method.POST, productStockEntriesUrl, SAVE_STOCK_ENTRIES_DETAIL_VOLLEY_TAG, StockEntry.class, stockEntriesToSave, new Callback<StockEntry>() {

                @Override
                public void onSuccess(StockEntry response) {
                    stockEntry = null;
                    if (ActivityUtils.isNotValidActivity(getActivity())) {
                        return;
                    }
                    quantityChangeBtn.setEnabled(true);
                    quantityChangeBtn.setBackgroundResource(R.drawable.button_wama_background);
                    progressBarQuantity.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    disableEditMode();
                    if (snackbar != null) {
                        snackbar.dismiss();
                    }
                    Snackbar.make(coordinatorLayout, R.string.product_detail_info_saved, Snackbar.LENGTH_SHORT).show();
                    isPhotoModified = false;

                    Intent intent = new Intent();
                    ProductDTO products = new ProductDTO();
                    // The result carries only the id, read from the product inside the server's
                    // reply.
                    products.setId(response.getProduct().getId());
                    intent.putExtra("product", products);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

                @Override
                public void onFailure() {
                    // The quantity button is restored before the activity check, but the progress
                    // bars are hidden only while the activity is still valid.
                    quantityChangeBtn.setEnabled(true);
                    quantityChangeBtn.setBackgroundResource(R.drawable.button_wama_background);
                    if (ActivityUtils.isNotValidActivity(getActivity())) {
                        return;
                    }

                    try {
                        progressBarQuantity.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        snackbar = GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout,
                                getActivity(), new CustomParameterizedExceptionHandler());

                        // Retry is offered unless SnackbarUtil reports the limit as reached for
                        // this response. Retrying cancels queued requests with the same tag and
                        // posts the still-pending entry again.
                        if (!SnackbarUtil.isLimitReached(this.getNetworkResponse())) {
                            snackbar.setAction(R.string.snackbar_retry, v -> {
                                snackbar.dismiss();
                                requestService.clearRequestsByTag(activity, SAVE_STOCK_ENTRIES_DETAIL_VOLLEY_TAG);
                                saveStockEntry();
                            });
                        }

                        snackbar.show();

                    } catch (ActivityNotValidException e) {
                        Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                    }
                }
            });
        }
    }

    /**
     * Turns the widgets into a Product, serialises it with JsonParserService and sends it with a
     * PUT to /api/products. On success, edit mode ends and the activity finishes with RESULT_OK
     * and the saved product. On failure, a retry, unless the limit is reached, rebuilds the
     * product from the current widgets.
     */
    private void saveProduct() {
        final Product product = getNewProduct();
        if (product == null) {
            return;
        }
        final JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
        final String productToSave = jsonParserService.convertObjectToString(product);
        final String productsUrl = ServerUtils.getServerUrl(getContext()) + "/api/products";
        progressBar.setVisibility(View.VISIBLE);
        // The save button stays disabled until a callback re-enables it, so a second tap cannot
        // send another request meanwhile.
        saveActionButton.setEnabled(false);

        requestService.sendGsonRequest(activity, Request.Method.PUT, productsUrl, null, Product.class, productToSave, new Callback<Product>() {

            @Override
            public void onSuccess(Product response) {
                saveActionButton.setEnabled(true);
                if (ActivityUtils.isNotValidActivity(getActivity())) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                disableEditMode();
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                Snackbar.make(coordinatorLayout, R.string.product_detail_info_saved, Snackbar.LENGTH_SHORT).show();
                isPhotoModified = false;
                // Any pending stock entry is discarded once the product itself is saved.
                stockEntry = null;

                Intent intent = new Intent();
                // The result ProductDTO is built from the server's reply, with its raw photo
                // cleared before it goes into the intent.
                ProductDTO products = new ProductDTO(response);
                products.setPhotoRaw(null);
                intent.putExtra("product", products);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            @Override
            public void onFailure() {
                saveActionButton.setEnabled(true);
                if (ActivityUtils.isNotValidActivity(getActivity())) {
                    return;
                }
                progressBar.setVisibility(View.GONE);

                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout,
                            getActivity(), new ProductCreationErrorHandler());

                    if (!SnackbarUtil.isLimitReached(getNetworkResponse())) {
                        snackbar.setAction(R.string.snackbar_retry, v -> {
                            snackbar.dismiss();
                            saveProduct();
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
     * Unlocks the fields and swaps read-only views for editors. Spinners replace the tax text, the
     * multi spinner replaces the category list, and the barcode field replaces its rendering. The
     * quantity button hides. Custom fields are rebuilt as editable. The price field gets the raw
     * number from toPlainString rather than the formatted value, so getNewProduct can parse it
     * again.
     */
    private void enableEditMode() {
        setEnableGroupButtons(true);
        isEditModeActive = true;
        currencySpinner.setVisibility(View.VISIBLE);
        taxSpinner.setVisibility(View.VISIBLE);
        taxProductEdit.setVisibility(View.GONE);
        includedTaxSwitch.setVisibility(View.VISIBLE);
        photoProductImageView.setVisibility(View.VISIBLE);
        editActionButton.setVisibility(View.GONE);
        saveActionButton.setVisibility(View.VISIBLE);
        barcodeButton.setVisibility(View.VISIBLE);
        barcodeGenerateButton.setVisibility(View.VISIBLE);
        categoriesContainer.setVisibility(View.GONE);
        multiSpinnerCategory.setVisibility(View.VISIBLE);
        barcodeProductEdit.setVisibility(View.VISIBLE);
        barcodeProductLabel.setVisibility(View.VISIBLE);
        barcodeImageContainer.setVisibility(View.GONE);
        productBarCodeText.setVisibility(View.GONE);
        addCustomFieldBtn.setVisibility(View.VISIBLE);
        categoriesLabel.setVisibility(View.VISIBLE);
        barcodeCardView.setVisibility(View.VISIBLE);
        quantityChangeBtn.setVisibility(View.GONE);

        ViewUtil.addCustomFieldsToLayout(customFieldsContainer, product, true);

        Price price = product.getFirstPrice();
        if (price != null && price.getPrice() != null) {
            priceProductEdit.setText(price.getPrice().toPlainString());
        }
    }

    /**
     * Reverses enableEditMode and closes the soft keyboard. The price field and custom fields are
     * refilled from the loaded product, not from the widgets. The barcode card is made visible
     * again only when the product has a barcode.
     */
    public void disableEditMode() {
        setEnableGroupButtons(false);
        isEditModeActive = false;
        currencySpinner.setVisibility(View.GONE);
        taxSpinner.setVisibility(View.GONE);
        includedTaxSwitch.setVisibility(View.GONE);
        taxProductEdit.setVisibility(View.VISIBLE);
        editActionButton.setVisibility(View.VISIBLE);
        saveActionButton.setVisibility(View.GONE);
        barcodeButton.setVisibility(View.GONE);
        barcodeGenerateButton.setVisibility(View.GONE);
        multiSpinnerCategory.setVisibility(View.GONE);
        categoriesContainer.setVisibility(View.VISIBLE);
        barcodeProductEdit.setVisibility(View.GONE);
        barcodeProductLabel.setVisibility(View.GONE);
        productBarCodeText.setVisibility(View.VISIBLE);
        addCustomFieldBtn.setVisibility(View.GONE);
        categoriesLabel.setVisibility(View.GONE);
        quantityChangeBtn.setVisibility(View.VISIBLE);

        Price price = product.getFirstPrice();
        if (price != null && price.getPrice() != null) {
            priceProductEdit.setText(price.getFormattedValue());
        }

        if (StringUtils.hasText(product.getBarcode())) {
            barcodeCardView.setVisibility(View.VISIBLE);
        }

        ViewUtil.addCustomFieldsToLayout(customFieldsContainer, product, false);


        KeyboardUtil.closeKeyboard(activity);
    }

    /**
     * Reloads the photo path captured at load time, without the thumbnail-to-full swap that
     * setPhotoFromUrl applies. When there was no path, it shows the camera icon. It does not
     * change the raw photo already stored on the product.
     */
    public void restoreOriginalPhoto() {
        if (StringUtils.hasText(originalPhotoUrl)) {

            String photoUrl = ServerUtils.getServerUrl(getActivity()) + "/" + originalPhotoUrl;
            Glide.with(getActivity())
                    .load(photoUrl)
                    .into(photoProductImageView);

        } else {
            photoProductImageView.setImageResource(R.mipmap.ic_photo_camera);
        }
    }

    /**
     * Used when an action needs the product and it is null. The retry asks the host
     * ProductDetailActivity to fetch the product again. Without an activity it does nothing.
     */
    private void showReloadProductSnackBar() {
        if (getActivity() == null) return;
        snackbar = Snackbar.make(coordinatorLayout, R.string.error_network_get_product,
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.snackbar_retry, v -> {
            snackbar.dismiss();
            ((ProductDetailActivity) getActivity()).refreshProduct();
        });
        snackbar.show();
    }

    /**
     * Passes the same flag to both ViewUtil options for every text field, and enables or disables
     * the public visibility switch. Spinners and buttons are switched by the edit mode methods
     * instead.
     */
    public void setEnableGroupButtons(boolean b) {
        ViewUtil.setEditable(nameProductEdit, b, b);
        ViewUtil.setEditable(barcodeProductEdit, b, b);
        ViewUtil.setEditable(codeProductEdit, b, b);
        ViewUtil.setEditable(quantityReorderProductEdit, b, b);
        ViewUtil.setEditable(descriptionProductEdit, b, b);
        ViewUtil.setEditable(priceProductEdit, b, b);
        ViewUtil.setEditable(taxProductEdit, b, b);
        publiclyVisibleSwitch.setEnabled(b);
    }

    /**
     * Keeps the host only when the context is an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * Handles results from the camera, the gallery, the photo dialog and the barcode scanner, and
     * ignores anything other than RESULT_OK. A photo result stores an encoded image on the loaded
     * product as its raw photo and sets isPhotoModified, which getNewProduct reads later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Each case writes to the loaded product, so without one the user is offered a reload
        // instead.
        if (product == null) {
            showReloadProductSnackBar();
            return;
        }

        switch (requestCode) {
            case 100: // photo taken with the camera
                if (cameraPhotoPath != null) {
                    // ImageUtils reads the camera file and deletes it, so the same path cannot be
                    // loaded a second time.
                    Bitmap cameraBitmap = ImageUtils.getCameraBitmapAndDeleteImageFile(cameraPhotoPath);
                    photoProductImageView.setImageBitmap(cameraBitmap);
                    product.setPhotoRaw(ImageUtils.encodeImageToString(cameraBitmap));
                    isPhotoModified = true;
                }
                break;
            case 101: // photo picked from the gallery
                Uri imageUri = data.getData();
                Bitmap bitmap;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(
                            activity.getContentResolver(), imageUri);

                    if (bitmap == null) {
                        Toast.makeText(getContext(), R.string.image_load_error, Toast.LENGTH_LONG).show();
                    } else {
                        // Gallery images pass through ImageUtils.resize with 1024 before encoding,
                        // and camera images do not.
                        bitmap = ImageUtils.resize(bitmap, 1024, false);
                        photoProductImageView.setImageBitmap(bitmap);
                        product.setPhotoRaw(ImageUtils.encodeImageToString(bitmap));
                        isPhotoModified = true;
                    }
                } catch (IOException e) {
                    // An unreadable URI ends in the same error toast as a null bitmap.
                    Log.e("WAMALOG", "Impossible to resolve the image uri: " + imageUri);
                    Toast.makeText(getContext(), R.string.image_load_error, Toast.LENGTH_LONG).show();
                }
                break;
            case 124: // photo deleted
                // Clearing both the path and the raw image, with isPhotoModified set, makes
                // getNewProduct send no photo at all.
                photoProductImageView.setImageBitmap(null);
                product.setPhotoRaw(null);
                product.setPhoto(null);
                photoProductImageView.setImageResource(R.mipmap.ic_photo_camera);
                isPhotoModified = true;
                break;
            case 126: // barcode scanned
                if (data != null) {
                    String barcodeProduct = data.getStringExtra("searchBarcode");
                    // A blank extra or the literal text NULL is reported as a failed scan, and the
                    // barcode field is left as it was.
                    if (!StringUtils.hasText(barcodeProduct) || barcodeProduct.equals("NULL")) {
                        Toast.makeText(getContext(), R.string.search_error_scanner, Toast.LENGTH_LONG).show();
                    } else {
                        barcodeProductEdit.setText(barcodeProduct);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Routes permission results by request code. Code 126 re-enters scanBarcodeActivity, codes 2
     * and 3 go to the photo dialog, 8 starts the photo download and 6 shares the product.
     * grantResults are read only by the photo dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                           int[] grantResults) {
        // camera permission for the barcode scan
        if (requestCode == 126) {
            scanBarcodeActivity();
        }

        if (requestCode == 3) {
            photoDialogFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        if (requestCode == 2) {
            photoDialogFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        // storage permission for the photo download
        if (requestCode == 8) {
            // The file is named after the product code when there is one, otherwise WAMAPhoto_
            // plus a yyyy-MM-dd_HHmmss timestamp. ".jpg" is appended, so code A12 gives A12.jpg.
            String fileName = "WAMAPhoto_" + new SimpleDateFormat("yyyy-MM-dd_HHmmss").format(new Date());
            fileName = StringUtils.hasText(product.getCode()) ? product.getCode() : fileName;
            fileName += ".jpg";
            DownloadUtil.downloadData(coordinatorLayout, fileName, "WAMA Product photo download",
                    ServerUtils.getServerUrl(getActivity()) + "/" + product.getPhoto());
        }

        // storage permission for sharing the product
        if (requestCode == 6) {
            shareProduct();
        }
    }

    /**
     * Logs a share event with the product id before opening the chooser. The photo is read from
     * the image view when it holds a BitmapDrawable; otherwise no photo bitmap is passed.
     */
    private void shareProduct() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(product.getId()));

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);

        Bitmap productBitmap = photoProductImageView.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) photoProductImageView.getDrawable()).getBitmap() : null;
        // The barcode bitmap is passed as setupFragment last built it.
        startActivity(Intent.createChooser(SharingUtil.createProductShareIntent(activity, product, barcodeBitmap, productBitmap),
                getString(R.string.sharingDialogTitle)));
    }

    /**
     * Logs a share event tagged with type barcode and the product id. It then offers the barcode
     * bitmap built in setupFragment through a chooser.
     */
    private void shareBarcodeImage() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "barcode");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(product.getId()));

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);

        startActivity(Intent.createChooser(SharingUtil.createImageShareIntent(activity, barcodeBitmap),
                getString(R.string.sharingDialogTitle)));
    }


    // ProductQuantity callback
    @Override
    public void onFinishEditDialog(StockEntry stockEntry) {
        // A null entry means the dialog closed without a change. Only when an entry was pending
        // does this count as canceling it: the host refreshes the product, edit mode ends and the
        // snackbar goes. In every case the field then becomes null, so saveStockEntry posts
        // nothing.
        if (stockEntry == null) {
            if (this.stockEntry != null) {
                // The user canceled an added stock entry
                ((ProductDetailActivity) getActivity()).refreshProduct();
                disableEditMode();
                if (snackbar != null) {
                    snackbar.dismiss();
                }
            }
        } else {
            int productColor = ProductUtil.getProductQuantityColor(product, getContext());
            if (productColor != -1)
                quantityText.setTextColor(productColor);

            // Shows the change as old quantity, sign, amount and new total before the server
            // confirms. Quantity 10 with -3 reads "10 - 3 = 7", and with 2.50 reads "10 + 2.50 =
            // 12.50", because a positive amount is printed as stored. A zero amount goes to the
            // minus branch.
            quantityText.setText(product.getQuantity().stripTrailingZeros().toPlainString() +
                    (stockEntry.getQuantity().compareTo(BigDecimal.ZERO) > 0 ?
                            " + " + stockEntry.getQuantity() :
                            " - " + stockEntry.getQuantity().abs().stripTrailingZeros().toPlainString()) + " = "
                            + product.getQuantity().add(stockEntry.getQuantity()).toPlainString());

        }
        // A non-null entry is stored and posted immediately, and saveStockEntry skips it when its
        // quantity is zero.
        this.stockEntry = stockEntry;
        saveStockEntry();
    }


    /**
     * Opens ScanSearchActivity for result 126 when camera permission is granted. Otherwise it asks
     * for permission with the same code, and onRequestPermissionsResult calls back into this
     * method. The scanned value arrives in onActivityResult under searchBarcode.
     */
    public void scanBarcodeActivity() {
        final MarshmallowPermission marshmallowPermission = new MarshmallowPermission(activity);

        if (!marshmallowPermission.checkPermissionForCamera()) {
            marshmallowPermission.requestPermissionForCamera(126);
        } else {
            Intent barcodeSearchIntent = new Intent(activity, ScanSearchActivity.class);
            startActivityForResult(barcodeSearchIntent, 126);
        }
    }

    /**
     * Fetches all categories through CategoryService, fills the multi spinner, then selects the
     * product's own categories. The items must be set before any can be selected, so
     * setUpMultiSpinnerWithSelectedCategories runs only from this callback. A failure shows a
     * warning snackbar whose retry repeats the request.
     */
    public void getCategories() {
        categoryService.findAll(activity, new Callback<Category[]>() {
            @Override
            public void onSuccess(Category[] response) {
                if (ActivityUtils.isNotValidActivity(getActivity())) {
                    return;
                }
                if (response != null) {
                    List<Category> categories = Arrays.asList(response);
                    multiSpinnerCategory.setItems(categories, getString(R.string.empty_selected_text_multi_choice), getString(R.string.full_selected_text_multi_choice), true);
                    setUpMultiSpinnerWithSelectedCategories();
                } else {
                    Toast.makeText(activity, R.string.error_product_detail_load, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure() {
                if (ActivityUtils.isNotValidActivity(getActivity())) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout, activity,
                            new WarningMessageHandler(R.string.error_network_get_categories));
                    snackbar.setAction(R.string.snackbar_retry, v -> {
                        snackbar.dismiss();
                        getCategories();
                    }).show();

                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * Listens for DownloadManager completion broadcasts and shows a snackbar only when the root
     * view has focus. From TIRAMISU on, the receiver is registered with an explicit exported flag,
     * and older versions use the two-argument form.
     */
    private void registerDownloadFileBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        receiverDownloadComplete = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("WAMALOG", "DOWNLOAD COMPLETE");
                if (coordinatorLayout.getRootView() != null && coordinatorLayout.getRootView().isFocused()) {
                    Snackbar.make(coordinatorLayout, R.string.download_complete, Snackbar.LENGTH_LONG).show();
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiverDownloadComplete, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiverDownloadComplete, intentFilter);
        }

    }

    /**
     * The product's categories are applied only after getCategories has set the items. When the
     * product has none, the spinner's selection is left untouched.
     */
    private void setUpMultiSpinnerWithSelectedCategories() {
        Set<Category> categories = product.getCategories();
        if (categories != null && categories.size() > 0) {
            multiSpinnerCategory.setSelectedItems(categories);
        }
    }

    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public boolean isEditEnabled() {
        return isEditModeActive;
    }

    /**
     * The camera case of onActivityResult reads this path. Without it, a camera result is ignored.
     */
    public void setPhotoPath(String photoPath) {
        cameraPhotoPath = photoPath;
    }

    /**
     * Opens CustomFieldDialog targeted at this fragment with request 10. The new field comes back
     * through onCustomFieldDialogInteractionListener.
     */
    private void openAddCustomFieldDialog() {
        CustomFieldDialog dialog = new CustomFieldDialog();
        dialog.setTargetFragment(this, 10);
        dialog.show(getActivity().getSupportFragmentManager(), "custom_fields_dialog");
    }

    @Override
    public void onCustomFieldDialogInteractionListener(CustomField customField) {
        // Appends the new field to the loaded product, creating the list on first use, and redraws
        // all custom fields as editable. The field reaches the server only with the next product
        // save.
        if (this.product.getCustomFields() == null) {
            this.product.setCustomFields(new LinkedList<>());
        }

        this.product.getCustomFields().add(customField);

        ViewUtil.addCustomFieldsToLayout(customFieldsContainer, product, true);
    }

    /**
     * The receiver registered in onResume is released here. Unregistering a receiver that is
     * not registered throws IllegalArgumentException, which is ignored, for example on a second
     * pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (receiverDownloadComplete != null) {
            try {
                activity.unregisterReceiver(receiverDownloadComplete);
            } catch (IllegalArgumentException e) {
                //Do nothing
            }
        }
    }

    @Override
    public void onResume() {
        // Each resume registers a fresh receiver, paired with the unregister in onPause.
        super.onResume();
        registerDownloadFileBroadcastReceiver();
    }

    /**
     * Opens the quantity dialog with a copy of the product, the pending stock entry and the loaded
     * currencies and taxes; all but the product may be null. Request 300 targets this fragment, so
     * the result comes back through onFinishEditDialog. The activity's fragment manager is used
     * when the host is known.
     */
    private void onQuantityClick(View v) {
        if (product == null) return;
        ProductQuantityDialogFragment m =  new ProductQuantityDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("productDialog", new ProductDTO(product));
        args.putParcelable("stockEntry", stockEntry);
        args.putParcelableArray("currencies", currencies);
        args.putParcelableArray("taxes", taxes);
        m.setArguments(args);
        m.setTargetFragment(this, 300);
        if (activity != null) {
            m.show(getActivity().getSupportFragmentManager(), "fragment_edit_name");
        } else {
            m.show(getFragmentManager(), "fragment_edit_name");
        }
    }
}
