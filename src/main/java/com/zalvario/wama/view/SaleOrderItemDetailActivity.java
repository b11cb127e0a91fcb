/*
 * Shows one sale order fetched from the server and lets the user complete, cancel, edit, print or
 * download it. onCreate binds the views in init. setup then takes the order id from the launching
 * intent's extras, either a parcelled SaleOrder or a String "id", and starts a GET. Only when that
 * GET succeeds does loadData fill the screen and wire the status buttons. The saleOrder field is
 * the shared state: the GET replaces it, and a successful status change replaces it again with the
 * server's response before the buttons and status badge are refreshed. The formatting helpers
 * return null for absent amounts, and loadData hides the matching field in that case.
 */
package com.zalvario.wama.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.OrderStatus;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.printer.PrinterService;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.DownloadUtil;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.utility.PriceUtils;
import com.zalvario.wama.utility.PrinterUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.adapter.SaleOrderEntryStaticRecyclerViewAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.util.StringUtils;

/**
 * Every view field is assigned once in init and later used without null checks, so the layout must
 * contain each id looked up there.
 */
public class SaleOrderItemDetailActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private SaleOrderEntryStaticRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Current order. It starts as the intent's parcelled order or a bare id-only order and is
     * replaced by each server response. Click handlers read this field at tap time, so they act on
     * whichever order it holds at that moment.
     */
    private SaleOrder saleOrder;
    private Button cancelOrderButton;
    private Button completeOrderButton;
    private Button editOrderButton;
    private TextView statusTextView;
    private TextView orderCodeTextView;
    private TextView dateTextView;
    private TextView totalOrderTextView;
    private EditText subTotalEditText;
    private EditText taxEditText;
    private EditText discountEditText;
    private EditText customer;
    private EditText notes;
    private EditText paymentMethod;
    private TextInputLayout customerContainer;
    private TextInputLayout notesContainer;
    private TextInputLayout paymentMethodContainer;
    private TextView numberProductsTextView;
    private TextView productStringTextView;
    private Toolbar toolbar;
    /**
     * Holds the most recently shown snackbar; each success or failure overwrites it.
     */
    private Snackbar snackbar;
    private CoordinatorLayout coordinatorLayout;
    private Button downloadInvoice;
    private PrinterService printerService;
    private CardView orderInfoCard;
    private Button printBtn;
    /**
     * Receives log lines for fatal errors and for failures that could not be shown as a snackbar.
     */
    final private FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    private RequestService requestService;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Button customerDetailBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_order_item_detail);
        // init must run before setup, because setup uses the toolbar, buttons and requestService
        // that init assigns.
        init();
        setup();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in setup, arrives as android.R.id.home and is handled
        // like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        totalOrderTextView = findViewById(R.id.total_text_view_activity_sale_order_item_detail);
        numberProductsTextView = findViewById(R.id.number_products_text_view_sale_order_activity_item_detail);
        productStringTextView = findViewById(R.id.string_products_text_view_sale_order_item_detail);
        statusTextView = findViewById(R.id.status_text_view_activity_sale_order_item_detail);
        orderCodeTextView = findViewById(R.id.code_text_view_activity_sale_order_item_detail);
        dateTextView = findViewById(R.id.date_text_view_activity_sale_order_item_detail);
        recyclerView = findViewById(R.id.recycler_view_activity_sale_order_item_detail);
        subTotalEditText = findViewById(R.id.subtotal_edit_text_activity_sale_order_item_detail);
        customer = findViewById(R.id.customer);
        customerContainer = findViewById(R.id.customerContainer);
        notes = findViewById(R.id.notes);
        notesContainer = findViewById(R.id.notesContainer);
        paymentMethod = findViewById(R.id.paymentMethod);
        paymentMethodContainer = findViewById(R.id.paymentMethodContainer);
        taxEditText = findViewById(R.id.tax_edit_text_activity_sale_order_item_detail);
        discountEditText = findViewById(R.id.discount_edit_text_activity_sale_order_item_detail);
        cancelOrderButton = findViewById(R.id.cancel_button_activity_sale_order_item_detail);
        completeOrderButton = findViewById(R.id.complete_button_activity_sale_order_item_detail);
        editOrderButton = findViewById(R.id.editOrder);
        coordinatorLayout = findViewById(R.id.coordinator_layout_sale_order_item_detail);
        downloadInvoice = findViewById(R.id.downloadInvoice);
        orderInfoCard = findViewById(R.id.orderInfoCard);
        progressBar = findViewById(R.id.progressbar);
        customerDetailBtn = findViewById(R.id.customerDetailBtn);
        printBtn = findViewById(R.id.printBtn);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Looked up by name from the service locator; the cast assumes the object registered under
        // that name is a RequestService.
        requestService = (RequestService) ServiceLocator.getService("RequestService");
        printerService = new PrinterService(this);
    }

    private void setup() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no id to load, so the screen logs, shows a toast and finishes.
        // The return keeps a finishing activity from wiring anything further.
        if (bundle == null) {
            showFatalError("No sales order available");
            return;
        }

        saleOrder = bundle.getParcelable("saleOrder");
        // A parcelled order is used only for its id; its other contents are not drawn, because the
        // fetch below replaces the whole object.
        if (saleOrder == null || saleOrder.getId() == null) {
            // Fallback for launches that pass just an id: a String extra "42" becomes an order
            // with id 42. A non-numeric string makes Long.valueOf throw NumberFormatException, and
            // an id of any other type, such as a Long, takes the error branch.
            Object id = bundle.get("id");
            if (id instanceof String) {
                saleOrder = new SaleOrder();
                saleOrder.setId(Long.valueOf((String) id));
            } else {
                showFatalError("Order is null or doesn't have order entries");
                return;
            }
        }

        // The screen's content stays hidden until loadData runs in the success callback. The
        // listeners below are attached immediately, so download, print and customer taps made
        // before the response arrives use the order the field holds at that time.
        getSalesOrder(saleOrder.getId());

        Drawable drawableStartDownload = AppCompatResources.getDrawable(this, R.drawable.ic_file_download_24px);
        downloadInvoice.setCompoundDrawablesWithIntrinsicBounds(drawableStartDownload, null, null, null);
        downloadInvoice.setOnClickListener(v -> downloadInvoice());
        customerDetailBtn.setOnClickListener(v -> openCustomerDetails());
        Drawable drawableStartLaunch = AppCompatResources.getDrawable(this, R.drawable.ic_launch_24px);
        customerDetailBtn.setCompoundDrawablesWithIntrinsicBounds(drawableStartLaunch, null, null, null);
        Drawable drawableStartPrint = AppCompatResources.getDrawable(this, R.drawable.ic_print_white_24px);
        printBtn.setCompoundDrawablesWithIntrinsicBounds(drawableStartPrint, null, null, null);
        printBtn.setOnClickListener(v -> printSalesOrder(saleOrder));
        customer.setOnClickListener(v -> openCustomerDetails());
    }

    /**
     * Fills every view from saleOrder. It must run only after a successful fetch, because it reads
     * the order entries and order code without null checks.
     */
    private void loadData() {
        orderInfoCard.setVisibility(View.VISIBLE);

        String totalOrderString = getTotalOrder();
        int numberProducts = saleOrder.getOrderEntries().size();
        String statusOrder = getStatusOrder();
        String orderCodeString = saleOrder.getCode();
        String date = DateTimeUtil.stringDate2StringWithFormat(saleOrder.getDateIssue());
        String subTotal = getSubTotal();
        String tax = getTax();
        String discount = getDiscount();

        totalOrderTextView.setText(totalOrderString);
        // MessageFormat formats the count with locale grouping, so 1500 entries show as "1,500" in
        // an English locale.
        numberProductsTextView.setText(MessageFormat.format("{0}", numberProducts));
        // Zero and one entry both use the singular label; two or more use the plural.
        if (numberProducts <= 1) {
            productStringTextView.setText(getString(R.string.product));
        } else {
            productStringTextView.setText(getString(R.string.products));
        }

        // A null status means the order has no status or its code is not in the translation map,
        // so the badge is hidden.
        if (statusOrder == null) statusTextView.setVisibility(View.GONE);
        else {
            setupStatusCode(statusOrder);
            statusTextView.setVisibility(View.VISIBLE);
        }

        orderCodeTextView.setText(orderCodeString);
        dateTextView.setText(date);
        // The tax, discount and subtotal helpers return null when the amount or the currency is
        // absent, and the discount helper also returns null for zero. Each field is then hidden
        // instead of showing an empty or zero value.
        if (tax == null) taxEditText.setVisibility(View.GONE);
        else {
            taxEditText.setVisibility(View.VISIBLE);
            taxEditText.setText(tax);
        }

        if (discount == null) discountEditText.setVisibility(View.GONE);
        else {
            discountEditText.setVisibility(View.VISIBLE);
            discountEditText.setText(discount);
        }

        if (subTotal == null) subTotalEditText.setVisibility(View.GONE);
        else {
            subTotalEditText.setVisibility(View.VISIBLE);
            subTotalEditText.setText(subTotal);
        }

        // Customer, notes and payment method are only ever made visible here and never hidden, so
        // their visibility from the layout decides what shows when the order lacks them.
        if (saleOrder.getCustomer() != null) {
            customer.setVisibility(View.VISIBLE);
            customer.setText(saleOrder.getCustomer().getFullName());
            customerContainer.setVisibility(View.VISIBLE);
            customerDetailBtn.setVisibility(View.VISIBLE);
        }

        // hasText rejects null, empty and whitespace-only notes; notes that are shown are trimmed.
        if (StringUtils.hasText(saleOrder.getNotes())) {
            notes.setText(saleOrder.getNotes().trim());
            notesContainer.setVisibility(View.VISIBLE);
        }

        if (saleOrder.getPaymentMethod() != null) {
            // The payment method code is upper-cased before lookup, so "card" and "CARD" resolve
            // to the same string resource. An unknown code falls back to
            // R.string.defaultEmptyStringForSettings.
            paymentMethod.setText(Constants.PaymentMethod.paymentMethodTranslationsMap.getOrDefault(saleOrder.getPaymentMethod().getCode().toUpperCase(), R.string.defaultEmptyStringForSettings).intValue());
            paymentMethodContainer.setVisibility(View.VISIBLE);
        }

        // Button visibility depends on the status, so it is set before the listeners below are
        // attached.
        setupActionButton();

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // The adapter receives the entry list as loaded; a later status change does not rebuild
        // it.
        adapter = new SaleOrderEntryStaticRecyclerViewAdapter(saleOrder.getOrderEntries());
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);

        Drawable completeOrderDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_complete_order_white_24dp);
        completeOrderButton.setCompoundDrawablesWithIntrinsicBounds(completeOrderDrawable, null, null, null);
        completeOrderButton.setOnClickListener(v -> {
            // Tapping complete on an order that is already completed does nothing; the comparison
            // ignores case. The status is read at tap time, and changeOrderStatus keeps it
            // current.
            if (saleOrder.getOrderStatus().getCode().equalsIgnoreCase(Constants.SaleOrderStatus.COMPLETED.getCode())) {
                return;
            }
            changeOrderStatus(Constants.SaleOrderStatus.COMPLETED);
        });

        Drawable editOrderDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_action_edit_white_24dp);
        editOrderButton.setCompoundDrawablesWithIntrinsicBounds(editOrderDrawable, null, null, null);
        // Editing reopens MainActivity with the current order parcelled under "saleOrder", the
        // same key setup reads.
        editOrderButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("saleOrder", saleOrder);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        Drawable cancelOrderDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_cancel_order_white_24dp);
        cancelOrderButton.setCompoundDrawablesWithIntrinsicBounds(cancelOrderDrawable, null, null, null);
        cancelOrderButton.setOnClickListener(v -> {
            // An order that is already cancelled ignores the tap. Otherwise the user must confirm:
            // only the positive button sends the change, and the negative one just closes the
            // dialog.
            if (saleOrder.getOrderStatus().getCode().equalsIgnoreCase(Constants.SaleOrderStatus.CANCELLED.getCode())) {
                return;
            }
            String message = getResources().getString(R.string.sale_orders_confirm_cancel);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.sale_orders_confirm_cancel_title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> changeOrderStatus(Constants.SaleOrderStatus.CANCELLED))
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {

                    })
                    .show();

        });
    }

    /**
     * The background is chosen by the raw status code, while the text comes from the caller. A
     * code missing from the drawable map keeps the previous background.
     */
    private void setupStatusCode(String statusOrder) {
        if (Constants.SaleOrderStatus.mapDrawableColorTranslator.containsKey(saleOrder.getOrderStatus().getCode())) {
            int backgroundDrawable = Constants.SaleOrderStatus.mapDrawableColorTranslator.get(saleOrder.getOrderStatus().getCode());
            statusTextView.setBackground(getResources().getDrawable(backgroundDrawable));
        }
        statusTextView.setText(statusOrder);
    }

    private void changeOrderStatus(OrderStatus orderStatus) {
        // Works on a copy of the current order, so the displayed order changes only when the
        // server answers with the updated one.
        SaleOrder saleOrder = this.saleOrder.cloneObject();
        saleOrder.setOrderStatus(orderStatus);
        // The request goes to the collection URL, so the order is identified only by the
        // serialized body.
        String url = ServerUtils.getServerUrl(this) + "/api/sale-orders";
        String jsonString = ((JsonParserService) ServiceLocator.getService("JsonParserService")).convertObjectToString(saleOrder);
        TransparentProgressDialog transparentProgressDialog = new TransparentProgressDialog(this);
        // The progress dialog covers the screen until either callback dismisses it.
        transparentProgressDialog.show();
        // 2 = HTTP PUT
        requestService.sendGsonRequest(this, 2, url, "salesOrder", SaleOrder.class, jsonString, new Callback<SaleOrder>() {

            @Override
            public void onSuccess(SaleOrder response) {
                if (transparentProgressDialog.isShowing()) transparentProgressDialog.dismiss();
                snackbar = Snackbar.make(coordinatorLayout, getString(R.string.changed_status_successful), Snackbar.LENGTH_SHORT);
                snackbar.show();
                // The server's response becomes the current order, and then the buttons and badge
                // are refreshed from it. The list, totals and other fields are not redrawn.
                SaleOrderItemDetailActivity.this.saleOrder = response;
                setupActionButton();
                setupStatusCode(getStatusOrder());
            }

            @Override
            public void onFailure() {
                if (transparentProgressDialog.isShowing()) transparentProgressDialog.dismiss();
                try {
                    // The dialog passed to the error handler was already dismissed above. If the
                    // activity can no longer show a snackbar, the failure is only logged.
                    snackbar = GenericNetworkErrorHandler.handleError(this, transparentProgressDialog, coordinatorLayout, SaleOrderItemDetailActivity.this, null);
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    crashlytics.log("SaleOrderItemDetailActivity is not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * Shows the progress bar while fetching. Success stores the response and draws the screen;
     * failure leaves the content hidden and shows an error snackbar.
     */
    private void getSalesOrder(Long id) {
        progressBar.setVisibility(View.VISIBLE);
        // For example, id 42 gives the server URL followed by /api/sale-orders/42.
        String url = ServerUtils.getServerUrl(this) + "/api/sale-orders/" + id;
        // 0 = HTTP GET
        requestService.sendGsonRequest(this, 0, url, "salesOrder", SaleOrder.class, null, new Callback<SaleOrder>() {

            @Override
            public void onSuccess(SaleOrder response) {
                progressBar.setVisibility(View.GONE);
                SaleOrderItemDetailActivity.this.saleOrder = response;
                loadData();
            }

            @Override
            public void onFailure() {
                progressBar.setVisibility(View.GONE);
                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, null, coordinatorLayout, SaleOrderItemDetailActivity.this, null);
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    crashlytics.log("SaleOrderItemDetailActivity is not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * Pending or draft shows complete, cancel and edit. Completed shows only cancel. Cancelled
     * shows none. Any other status code, or a missing order status, leaves the buttons as they
     * were.
     */
    private void setupActionButton() {
        if (saleOrder.getOrderStatus() == null) return;
        // Draft and pending share one branch, and every comparison ignores case.
        if (saleOrder.getOrderStatus().getCode().equalsIgnoreCase(Constants.SaleOrderStatus.PENDING.getCode()) || saleOrder.getOrderStatus().getCode().equalsIgnoreCase(Constants.SaleOrderStatus.DRAFT.getCode())) {
            completeOrderButton.setVisibility(View.VISIBLE);
            cancelOrderButton.setVisibility(View.VISIBLE);
            editOrderButton.setVisibility(View.VISIBLE);
        } else if (saleOrder.getOrderStatus().getCode().equalsIgnoreCase(Constants.SaleOrderStatus.COMPLETED.getCode())) {
            completeOrderButton.setVisibility(View.GONE);
            editOrderButton.setVisibility(View.GONE);
            cancelOrderButton.setVisibility(View.VISIBLE);
        } else if (saleOrder.getOrderStatus().getCode().equalsIgnoreCase(Constants.SaleOrderStatus.CANCELLED.getCode())) {
            completeOrderButton.setVisibility(View.GONE);
            editOrderButton.setVisibility(View.GONE);
            cancelOrderButton.setVisibility(View.GONE);
        }
    }

    private String getTotalOrder() {
        // A missing total is shown as zero in the order's currency.
        BigDecimal totalOrder = saleOrder.getTotal() != null ? saleOrder.getTotal() : BigDecimal.ZERO;
        Currency currency = saleOrder.getCurrency();
        // showFatalError calls finish, but finish does not return from this method, so the price
        // is still formatted and returned with a null currency.
        if (currency == null) showFatalError("Currency is null");
        return PriceUtils.formatPriceWithCurrency(totalOrder, currency);
    }

    /**
     * Used for states the screen cannot display. finish closes the activity only after the current
     * call returns, so callers that must stop need their own return.
     */
    private void showFatalError(String message) {
        crashlytics.log(message);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Maps the status code to a string resource. It returns null when there is no status or the
     * code is not in the map, and loadData uses that null to hide the badge.
     */
    public String getStatusOrder() {
        if (saleOrder.getOrderStatus() != null && Constants.SaleOrderStatus.mapCodeTranslator.containsKey(saleOrder.getOrderStatus().getCode())) {
            return getString(Constants.SaleOrderStatus.mapCodeTranslator.get(saleOrder.getOrderStatus().getCode()));
        }
        return null;
    }

    public String getSubTotal() {
        String totalFormated = null;
        // Null unless both the subtotal and the currency are present.
        if (saleOrder.getSubtotal() != null && saleOrder.getCurrency() != null) {
            totalFormated = PriceUtils.formatPriceWithCurrency(saleOrder.getSubtotal(), saleOrder.getCurrency());
        }
        return totalFormated;
    }

    public String getTax() {
        String taxFormated = null;
        // Same rule as the subtotal: a zero tax is still shown, and only a missing value or
        // currency yields null.
        if (saleOrder.getTaxValue() != null && saleOrder.getCurrency() != null) {
            taxFormated = PriceUtils.formatPriceWithCurrency(saleOrder.getTaxValue(), saleOrder.getCurrency());
        }
        return taxFormated;
    }

    public String getDiscount() {
        String discountFormated = null;
        // compareTo is used so that 0.00 counts as zero, which BigDecimal.equals would not do
        // because of the different scale. A discount of 10 with a percentage of 5 gives the
        // formatted 10 followed by " (5 %)". A zero or missing percentage leaves out the bracket.
        if (saleOrder.getDiscount() != null && saleOrder.getDiscount().compareTo(BigDecimal.ZERO) != 0 && saleOrder.getCurrency() != null) {
            StringBuilder discountBuilder = new StringBuilder();
            discountBuilder.append(PriceUtils.formatPriceWithCurrency(saleOrder.getDiscount(), saleOrder.getCurrency()));
            if (saleOrder.getDiscountPercentageValue() != null && saleOrder.getDiscountPercentageValue().compareTo(BigDecimal.ZERO) != 0) {
                discountBuilder.append(" (");
                discountBuilder.append(saleOrder.getDiscountPercentageValue());
                discountBuilder.append(" %)");
            }
            discountFormated = discountBuilder.toString();
        }
        return discountFormated;
    }

    private void downloadInvoice() {
        MarshmallowPermission marshmallowPermission = new MarshmallowPermission(this);
        // When permission is missing, it is requested with request code 2 and nothing is
        // downloaded on this tap.
        if (marshmallowPermission.checkPermissionForExternalStorage()) {
            // The file name carries the device's local time in the pattern yyyy-MM-dd_HHmmss, to
            // the second.
            String invoiceFilename = "WAMA_Order_" + new SimpleDateFormat("yyyy-MM-dd_HHmmss").format(new Date()) + ".pdf";
            String url = ServerUtils.getServerUrl(this) + "/api/sale-orders/" + saleOrder.getId() + "/pdf";
            Bundle bundle = new Bundle();
            bundle.putString("content_type", "pdf");
            // An analytics event with content_type "pdf" is logged before the download is handed
            // to DownloadUtil.
            mFirebaseAnalytics.logEvent("export_warehouse_data", bundle);
            DownloadUtil.downloadData(coordinatorLayout, invoiceFilename, "Sales Order Invoice PDF Download", url);
        } else {
            marshmallowPermission.requestPermissionForExternalStorage(2);
        }
    }

    private void openCustomerDetails() {
        // Taps are ignored when the order has no customer, for example before the fetch has filled
        // it in.
        if (saleOrder.getCustomer() == null) return;
        Intent customerDetailActivity = new Intent(SaleOrderItemDetailActivity.this, CustomerDetailActivity.class);
        // The customer object is passed under the "customer" extra for the detail screen to read.
        customerDetailActivity.putExtra("customer", saleOrder.getCustomer());
        startActivity(customerDetailActivity);

    }

    public void printSalesOrder(SaleOrder saleOrder) {
        // Takes the order as a parameter instead of reading the field; the print button and the
        // permission callback both pass the field's value at call time.
        printerService.print(PrinterUtils.getPrintableSalesOrder(this, saleOrder));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when the first result is a grant. Request code 1 prints the current order, and
        // any other code is ignored after the superclass call.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                    printSalesOrder(saleOrder);
                    break;
            }
        }
    }

}
