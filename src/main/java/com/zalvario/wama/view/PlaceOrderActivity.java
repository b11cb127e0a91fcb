/*
 * Shows the checkout screen for a sale order passed in the launching intent and submits it to the
 * server's sale-orders endpoint. The user picks a payment method, customer, discount, order code,
 * notes and receipt options before submitting. onCreate reads the order and closes at once if it
 * has no entries, then bootstrap fills the price fields and wires the listeners. Every listener
 * changes the shared saleOrder field, and saveOrder serializes it as it stands when called. Card
 * payments go through SumUp first: placeOrder starts the login or checkout, and onActivityResult
 * calls saveOrder only after a successful checkout, or calls placeOrder again after a login.
 */
package com.zalvario.wama.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.WAMAApplication;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Address;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.model.PaymentMethod;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.model.Subscription;
import com.zalvario.wama.model.enumeration.PlanType;
import com.zalvario.wama.printer.PrinterService;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.CartRestoralService;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.OrderCalculationService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.PriceUtils;
import com.zalvario.wama.utility.PrinterUtils;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.SumUpUtil;
import com.zalvario.wama.utility.TextWatcherListener;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.ui.customer.CustomerSelectActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sumup.merchant.Models.TransactionInfo;
import com.sumup.merchant.api.SumUpAPI;
import com.sumup.merchant.api.SumUpLogin;
import com.sumup.merchant.api.SumUpPayment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Implements TextWatcherListener so the discount field's watcher can call onTextChanged after each
 * edit.
 */
public class PlaceOrderActivity extends AppCompatActivity implements TextWatcherListener {

    /**
     * Request code for CustomerSelectActivity; onActivityResult matches it to read the chosen
     * customer.
     */
    public static final int ADD_CUSTOMER_REQUEST_CODE = 534;
    /**
     * Request code for the SumUp checkout; it differs from the 1 used for the SumUp login, so
     * onActivityResult can tell the two results apart.
     */
    public static final int SUMUP_REQUEST_CODE = 2;
    private RadioButton cashRadioButton;
    private RadioButton creditCardRadioButton;
    private Button customerAddBtn;
    private RadioButton bankTransferRadioButton;
    private RadioButton cashOnDeliveryRadioButton;
    private RadioGroup groupRadioPaymentTypeButton;
    private EditText cashEditText;
    private EditText subTotalEditText;
    private EditText taxEditText;
    private EditText discountEditText;
    private TextView totalTextView;
    private RelativeLayout rootLayout;
    private EditText discountEditableEditText;
    private Button placeOrderBtn;
    private Button saveBtn;
    private EditText orderCode;
    private Toolbar toolbar;
    private TransparentProgressDialog progressDialog;
    /**
     * Watcher on the cash field; it is built without a listener, so cash edits never trigger a
     * recalculation.
     */
    private PriceTextWatcher priceTextWatcher;
    /**
     * Order being placed; it comes from the intent and is changed in place by customer, discount,
     * payment, code and notes edits before serialization.
     */
    private SaleOrder saleOrder;
    private CartRestoralService cartRestoralService;
    private OrderCalculationService orderCalculationService;
    /**
     * Watcher on the editable discount field; its percentage flag follows the discount switches
     * and it reports each edit to onTextChanged.
     */
    private PriceTextWatcher percentageTextWatcher;
    private WAMAApplication app;
    private CardView discountCardView;
    private TextView addDiscountTextView;
    private ImageView closeCardViewDiscountTextView;
    private SwitchCompat discountAbsoluteValueSwitch;
    private SwitchCompat discountPercentageSwitch;
    /**
     * Pattern used by onTextChanged and formatDiscountText, so recalculated amounts show two
     * decimals without the currency symbol.
     */
    private DecimalFormat decimalFormatWithTwoDigit;
    private TextView saleOrderCodeTextViewBtn;
    private TextInputLayout orderCodeLayout;
    private TextView customerNameText;
    private ImageView customerRemoveBtn;
    private ImageView customerNewButton;
    private EditText notes;
    private SharedPreferences sharedPreferences;
    private TextInputEditText emailTextInputEditText;
    private TextInputEditText smsText;
    private Snackbar snackbar;
    private TextInputLayout emailTextInputInputLayout;
    private TextInputLayout smsInputLayout;
    private SwitchCompat emailSwitch;
    private SwitchCompat smsSwitch;

    private PrinterService printerService;
    private JsonParserService jsonParserService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        app = (WAMAApplication) getApplicationContext();
        cartRestoralService = (CartRestoralService) ServiceLocator.getService("CartRestoralService");
        orderCalculationService = (OrderCalculationService) ServiceLocator.getService("OrderCalculationService");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras saleOrder stays null, and the check below closes the activity.
            saleOrder = bundle.getParcelable("saleOrder");
        }

        // An order with no entries has nothing to place, so the caller gets RESULT_FIRST_USER and
        // the method stops before any view lookup; the return keeps bootstrap from dereferencing a
        // null order.
        if (saleOrder == null || saleOrder.getOrderEntries() == null || saleOrder.getOrderEntries().size() == 0) {
            this.setResult(RESULT_FIRST_USER);
            finish();
            return;
        }

        toolbar = findViewById(R.id.toolbar_place_order_activity);
        rootLayout = findViewById(R.id.root_layout);
        customerAddBtn = findViewById(R.id.customer_add);
        subTotalEditText = findViewById(R.id.subtotal_edit_text_place_order_activity);
        totalTextView = findViewById(R.id.total_price_edit_text_place_order_activity);
        taxEditText = findViewById(R.id.tax_edit_text_place_order_activity);
        discountEditText = findViewById(R.id.discount_edit_text_place_order_activity);
        cashRadioButton = findViewById(R.id.cash_radio_button_place_order_activity);
        creditCardRadioButton = findViewById(R.id.credit_card_radio_button_place_order_activity);
        bankTransferRadioButton = findViewById(R.id.bank_transfer_radio_button_place_order_activity);
        cashOnDeliveryRadioButton = findViewById(R.id.payment_method_cash_on_delivery);
        groupRadioPaymentTypeButton = findViewById(R.id.radio_group_payment_type_place_order_activity);
        cashEditText = findViewById(R.id.cash_edit_text_place_order_activity);
        // Both watchers read the order currency symbol, so saleOrder must be non-null here, which
        // the early return guarantees.
        priceTextWatcher = new PriceTextWatcher(saleOrder.getCurrency().getSymbol(), cashEditText);
        discountEditableEditText = findViewById(R.id.discount_value_edit_text_place_order_activity);
        percentageTextWatcher = new PriceTextWatcher(saleOrder.getCurrency().getSymbol(), discountEditableEditText, true, this);
        placeOrderBtn = findViewById(R.id.btn_place_order_place_order_activity);
        saveBtn = findViewById(R.id.saveBtn);
        orderCode = findViewById(R.id.sale_order_code_edit_text_place_order_activity);
        orderCodeLayout = findViewById(R.id.sale_order_code_edit_layout);
        notes = findViewById(R.id.notes);
        saleOrderCodeTextViewBtn = findViewById(R.id.sale_order_code_text_view_place_order_activity);
        customerNewButton = findViewById(R.id.customer_new);
        customerNewButton.setVisibility(View.GONE);
        customerNewButton.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_person_add_24px));
        emailSwitch = findViewById(R.id.email_checkbox);
        smsSwitch = findViewById(R.id.sms_checkbox);
        emailTextInputInputLayout = findViewById(R.id.email_text_input_input_layout);
        smsInputLayout = findViewById(R.id.smsInputLayout);
        emailTextInputEditText = findViewById(R.id.email_text_input_edit_text);
        smsText = findViewById(R.id.sms_text);
        discountCardView = findViewById(R.id.discount_card_view_place_order_activity);
        addDiscountTextView = findViewById(R.id.add_discount_text_view_place_order_activity);
        closeCardViewDiscountTextView = findViewById(R.id.close_discount_text_view_place_order_activity);
        discountPercentageSwitch = findViewById(R.id.discount_percentage_switch_place_order_activity);
        discountAbsoluteValueSwitch = findViewById(R.id.discount_absolute_switch_place_order_activity);
        customerNameText = findViewById(R.id.customer_name);
        customerRemoveBtn = findViewById(R.id.customer_remove);
        decimalFormatWithTwoDigit = new DecimalFormat("0.00");
        // Runs before bootstrap attaches the switch listeners, so setting the percentage switch
        // here does not reach the discount watcher.
        setInitialStateSwitches();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
        printerService = new PrinterService(this);

        // Must come after every view lookup above, since bootstrap reads and wires those fields.
        bootstrap();
    }

    private void setInitialStateSwitches() {
        // Forces the two discount switches into opposite states; for example absolute unchecked
        // makes percentage checked, so percentage mode is the default unless the layout checks
        // absolute.
        discountPercentageSwitch.setChecked(!discountAbsoluteValueSwitch.isChecked());
        discountEditText.setText("0");
    }

    private void bootstrap() {
        setupToolbar(toolbar);
        // Initial values are the amounts already stored on the order, formatted with the currency;
        // later recalculations in onTextChanged use the plain two-digit format instead.
        subTotalEditText.setText(PriceUtils.formatPriceWithCurrency(saleOrder.getSubtotal(), saleOrder.getCurrency()));
        totalTextView.setText(PriceUtils.formatPriceWithCurrency(saleOrder.getTotal(), saleOrder.getCurrency()));
        taxEditText.setText(PriceUtils.formatPriceWithCurrency(saleOrder.getTaxValue(), saleOrder.getCurrency()));
        discountEditText.setText(PriceUtils.formatPriceWithCurrency(BigDecimal.ZERO, saleOrder.getCurrency()));
        // reset the radio button state
        bankTransferRadioButton.setChecked(false);
        cashOnDeliveryRadioButton.setChecked(false);
        // Preselection runs before the group listener is attached below, so
        // setPaymentModesVisibility is called once explicitly to match the extra fields to the
        // preselected button.
        preselectPaymentMode();
        setPaymentModesVisibility();
        // The email field is filled separately because setCustomer does not touch it; both read
        // the customer's first address.
        if (saleOrder.getCustomer() != null) {
            setInvoiceEmail();
            setCustomer(saleOrder.getCustomer());
        }
        notes.setText(saleOrder.getNotes());
        // Any payment change re-evaluates which extra fields apply, and choosing cash also clears
        // the cash field.
        groupRadioPaymentTypeButton.setOnCheckedChangeListener((group, checkedId) -> {
            setPaymentModesVisibility();
        });
        customerAddBtn.setOnClickListener(v -> showCustomerSelectActivity());
        customerNameText.setOnClickListener(v -> showCustomerSelectActivity());
        // Removing the customer also closes the SMS section, because setCustomer does so for a
        // null customer.
        customerRemoveBtn.setOnClickListener(v -> setCustomer(null));
        // Clears the cash field and sets its hint to the order total, so an empty field reads as
        // exact payment.
        resetCashEdit();
        placeOrderBtn.setOnClickListener(v -> this.placeOrder());
        // Save always stores a draft and skips the card checkout, even when the card option is
        // selected.
        saveBtn.setOnClickListener(v -> this.saveOrder(true));
        saleOrderCodeTextViewBtn.setOnClickListener(v -> {
            saleOrderCodeTextViewBtn.setVisibility(View.GONE);
            orderCodeLayout.setVisibility(View.VISIBLE);
        });
        addDiscountTextView.setOnClickListener(v -> {
            discountCardView.setVisibility(View.VISIBLE);
            addDiscountTextView.setVisibility(View.GONE);
        });
        closeCardViewDiscountTextView.setOnClickListener(v -> {
            discountCardView.setVisibility(View.GONE);
            addDiscountTextView.setVisibility(View.VISIBLE);
        });
        // Each switch sets the other to the opposite state; setChecked on a button already in that
        // state does not notify, so the pair settles after one round and the watcher ends in
        // percentage mode exactly when the percentage switch is on.
        discountAbsoluteValueSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            discountPercentageSwitch.setChecked(!isChecked);
            percentageTextWatcher.setPercentage(!isChecked);
        });
        discountPercentageSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            discountAbsoluteValueSwitch.setChecked(!isChecked);
            percentageTextWatcher.setPercentage(isChecked);
        });
        emailSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The subscription is stored as JSON in shared preferences; when none is stored, the
            // plan check is skipped and the email section opens.
            String subscriptionJson = sharedPreferences.getString("subscription", null);
            if (subscriptionJson != null) {
                Subscription subscription = (Subscription) jsonParserService.convertJsonToObject(subscriptionJson, Subscription.class);
                if (subscription.getPlan() != null && subscription.getPlan().getType() != null) {
                    // Free plan users cannot enable invoice emails: the switch is turned back off
                    // and the return leaves the email field hidden.
                    if (PlanType.FREE.getCode().equals(subscription.getPlan().getType().getCode())) {
                        snackbar = Snackbar.make(rootLayout, R.string.feature_only_for_premium_user, Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.offline));
                        snackbar.show();
                        buttonView.setChecked(false);
                        return;
                    }
                }
            }
            // Opening the section refills the email from the customer's first address, replacing
            // any typed email when that address has one.
            emailTextInputInputLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked) {
                setInvoiceEmail();
            }
        });
        smsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> switchSmsSection(isChecked));
    }

    /**
     * Shows or hides the SMS phone field; hiding also unchecks the switch and clears the number,
     * so getPhoneNumber returns null afterwards.
     */
    private void switchSmsSection(boolean isChecked) {
        smsInputLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) {
            // Prefills from the customer's first address and leaves the field unchanged when there
            // is no customer or no phone.
            setPhoneNumber();
        } else {
            // Unchecking an already unchecked switch fires no listener, so calling this from the
            // switch listener does not loop.
            smsSwitch.setChecked(false);
            smsText.setText(null);
        }
    }

    /**
     * Defaults to card when the SumUp card preference is on; otherwise it hides card and defaults
     * to cash. A payment method already on the order then overrides the default.
     */
    private void preselectPaymentMode() {
        if (!sharedPreferences.getBoolean("CARD_SUMUP", false)) {
            creditCardRadioButton.setVisibility(View.GONE);
            creditCardRadioButton.setChecked(false);
            cashRadioButton.setChecked(true);
        } else {
            creditCardRadioButton.setChecked(true);
            cashRadioButton.setChecked(false);
        }
        if (saleOrder.getPaymentMethod() == null || saleOrder.getPaymentMethod().getCode() == null) {
            return;
        }
        String paymentMethod = saleOrder.getPaymentMethod().getCode();
        // The codes match the ones saveOrder writes, so reopening a saved order restores its
        // method; an unknown code keeps the default chosen above.
        switch (paymentMethod) {
            case "CASH":
                cashRadioButton.setChecked(true);
                break;
            case "CASH_ON_DELIVERY":
                this.cashOnDeliveryRadioButton.setChecked(true);
                break;
            case "CARD_SUMUP":
                creditCardRadioButton.setChecked(true);
                break;
            case "BANK_TRANSFER":
                this.bankTransferRadioButton.setChecked(true);
                break;
        }
    }

    /**
     * The cash input is shown only for cash payments and the SMS receipt options only for card
     * payments, since only the SumUp checkout sends an SMS receipt.
     */
    private void setPaymentModesVisibility() {
        if (cashRadioButton.isChecked()) {
            cashEditText.setVisibility(View.VISIBLE);
            resetCashEdit();
        } else {
            cashEditText.setVisibility(View.GONE);
        }
        if (creditCardRadioButton.isChecked()) {
            smsSwitch.setVisibility(View.VISIBLE);
            // The SMS field reappears only if its switch was left on.
            if (smsSwitch.isChecked()) {
                smsInputLayout.setVisibility(View.VISIBLE);
            }
        } else {
            smsSwitch.setVisibility(View.GONE);
            smsInputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the first address in the collection's iteration order, the same one setInvoiceEmail
     * reads.
     */
    private void setPhoneNumber() {
        Customer customer = saleOrder.getCustomer();
        if (customer == null || CollectionUtils.isEmpty(customer.getAddresses())) return;
        Address address = customer.getAddresses().iterator().next();
        if (address != null && address.getPhone1() != null) {
            smsText.setText(address.getPhone1());
        }
    }

    /**
     * Card payments go to SumUp and are saved only from onActivityResult; every other method saves
     * the order at once as completed, or as pending for bank transfer.
     */
    private void placeOrder() {
        if (creditCardRadioButton.isChecked()) {
            final String SUMUP_AFFILIATE_KEY = "YOUR_SUMUP_AFFILIATE_KEY";
            // Rejected here as well as in saveOrder, so the card is not charged for an order that
            // saveOrder would then refuse.
            if (emailSwitch.isChecked() && getEmail() == null) {
                snackbar = Snackbar.make(rootLayout, R.string.email_is_empty, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.offline));
                snackbar.show();
                return;
            }
            // The cash field is hidden for card payments, so an unreadable leftover value is cleared.
            if (getCashValueFromCashEdit().compareTo(BigDecimal.ZERO) < 0) {
                resetCashEdit();
            }
            // Login uses request code 1; onActivityResult calls placeOrder again once logged in,
            // so the checkout resumes without a second tap.
            if (!SumUpAPI.isLoggedIn()) {
                SumUpAPI.openLoginActivity(this, SumUpLogin.builder(SUMUP_AFFILIATE_KEY).build(), 1);
                return;
            }
            // Null means the order currency has no SumUp equivalent, which blocks the checkout
            // with an error.
            SumUpPayment.Currency sumupCurrency = SumUpUtil.getSumUpCurrency(saleOrder);
            if (sumupCurrency != null) {
                // getEmail and getPhoneNumber return null when their switches are off, so no
                // receipt is requested then; the outcome arrives in onActivityResult under
                // SUMUP_REQUEST_CODE.
                SumUpAPI.checkout(this, SumUpPayment.builder()
                        .total(saleOrder.getTotal())
                        .currency(sumupCurrency)
                        .title(getString(R.string.sumup_order_title))
                        .receiptEmail(getEmail())
                        .receiptSMS(getPhoneNumber())
                        .skipSuccessScreen()
                        .build(), SUMUP_REQUEST_CODE);
            } else {
                SnackbarUtil.makeError(rootLayout, this, R.string.sale_order_sumup_currency_not_supported, Snackbar.LENGTH_LONG, false,null).show();
            }
        } else {
            saveOrder(false);
        }
    }

    /**
     * Validates the cash input, writes status, payment method, code and notes onto saleOrder,
     * posts it as JSON, and shows a summary dialog on success. With isDraft true the status stays
     * DRAFT whatever the payment method.
     */
    private void saveOrder(boolean isDraft) {
        final BigDecimal payed;

        // A negative value here is the -1 that getCashValueFromCashEdit returns for unreadable
        // input, so the save stops and focus goes back to the cash field.
        if ((payed = getCashValueFromCashEdit()).compareTo(BigDecimal.ZERO) < 0) {
            Snackbar.make(findViewById(android.R.id.content), R.string.wrong_cash_value_place_order_activity, Snackbar.LENGTH_SHORT).show();
            cashEditText.requestFocus();
            return;
        }

        // Change due, computed before the request so the success dialog uses the amount as it
        // stood at submit time; for example 20.00 paid on a total of 18.00 gives 2.00, and an
        // empty cash field pays the total and gives 0.
        final BigDecimal cashOut = payed.subtract(saleOrder.getTotal());

        saleOrder.setOrderStatus(isDraft ? Constants.SaleOrderStatus.DRAFT : Constants.SaleOrderStatus.COMPLETED);
        // Bank transfer is not settled at checkout, so a non-draft becomes PENDING instead of
        // COMPLETED. The chain checks the buttons in this order and leaves the method unchanged if
        // none is checked.
        if (bankTransferRadioButton.isChecked()) {
            if (!isDraft) {
                saleOrder.setOrderStatus(Constants.SaleOrderStatus.PENDING);
            }
            saleOrder.setPaymentMethod(new PaymentMethod("BANK_TRANSFER"));
        } else if (cashRadioButton.isChecked()) {
            saleOrder.setPaymentMethod(new PaymentMethod("CASH"));
        } else if (cashOnDeliveryRadioButton.isChecked()) {
            saleOrder.setPaymentMethod(new PaymentMethod("CASH_ON_DELIVERY"));
        } else if (creditCardRadioButton.isChecked()) {
            saleOrder.setPaymentMethod(new PaymentMethod("CARD_SUMUP"));
        }

        // An empty code is sent as null rather than as an empty string; notes follow the same rule
        // below.
        String orderCodeEditText = orderCode.getText().toString().trim();
        if(orderCodeEditText.trim().length() > 0) {
            saleOrder.setCode(orderCodeEditText);
        } else {
            saleOrder.setCode(null);
        }

        String noteText = notes.getText().toString().trim();
        if (noteText.trim().length() > 0) {
            saleOrder.setNotes(noteText);
        } else {
            saleOrder.setNotes(null);
        }

        String url = ServerUtils.getServerUrl(this) + "/api/sale-orders";
        final Context context = this;
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
        // Serialized after all the setters above, so the request carries the updated status,
        // method, code and notes; the email options travel separately as request parameters.
        final String jsonObj = jsonParserService.convertObjectToString(saleOrder);
        final  Map<String, String> params = new HashMap<>();
        if(emailSwitch.isChecked()) {
            String email = getEmail();
            // Checked after serialization but before any request, so a rejected save sends
            // nothing.
            if(email == null) {
                snackbar = Snackbar.make(rootLayout, R.string.email_is_empty, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.offline));
                snackbar.show();
                return;
            }
            params.put("sendInvoice", Boolean.TRUE.toString());
            params.put("email", email);
        }
        // The place button stays disabled until either callback fires, which keeps it from
        // submitting again while the request runs.
        progressDialog = new TransparentProgressDialog(this);
        progressDialog.show();
        placeOrderBtn.setEnabled(false);
        // The second argument is 2 when the order already has a server id and 1 when it does not.
        requestService.sendGsonRequest(context, saleOrder.getId() != null ? 2 : 1, url, "salesOrder", SaleOrder.class, jsonObj, params, new Callback<SaleOrder>() {
            @Override
            public void onSuccess(SaleOrder payload) {
                placeOrderBtn.setEnabled(true);
                ProgressDialogUtils.dismiss(progressDialog);
                KeyboardUtil.closeKeyboard(PlaceOrderActivity.this);
                // The stored cart is discarded only after the server accepted the order, so a
                // failed request keeps it.
                cartRestoralService.removeCart(app);

                AlertDialog.Builder builder = new AlertDialog.Builder(PlaceOrderActivity.this);
                View alertDialog = getLayoutInflater().inflate(R.layout.dialog_successful_place_order, null);

                TextView changeOutTextView = alertDialog.findViewById(R.id.text_view_change_out_dialog_successful_place_order);
                TextView orderCodeTextView = alertDialog.findViewById(R.id.text_view_order_code_dialog_successful_place_order);
                Button printBtn = alertDialog.findViewById(R.id.btn_print);
                printBtn.setOnClickListener(v -> printSalesOrder(payload));
                Button viewBtn = alertDialog.findViewById(R.id.btn_view);
                viewBtn.setOnClickListener(v -> viewOrderDetails(payload));
                orderCodeTextView.setText(payload != null ? payload.getCode() : "");

                // The dialog text follows the sign of cashOut, rounded half-up to two places: zero
                // shows only the total, negative shows the unpaid remainder as a positive amount,
                // and positive shows the change. For example 15.00 paid on 18.00 gives -3.00 and
                // shows 3.00 pending.
                if (cashOut.compareTo(BigDecimal.ZERO) == 0) {
                    changeOutTextView.setText(getString(R.string.no_cash_out_place_order_activity, MessageFormat.format("{0} {1}", saleOrder.getCurrency(), saleOrder.getTotal().setScale(2, RoundingMode.HALF_UP).toString())));
                } else if (cashOut.compareTo(BigDecimal.ZERO) < 0) {
                    changeOutTextView.setText(getString(R.string.cash_pending_place_order_activity, MessageFormat.format("{0} {1}", saleOrder.getCurrency(), cashOut.setScale(2, RoundingMode.HALF_UP).abs().toString()), MessageFormat.format("{0} {1}", saleOrder.getCurrency(), saleOrder.getTotal().setScale(2, RoundingMode.HALF_UP).toString())));
                } else {
                    changeOutTextView.setText(getString(R.string.cash_out_place_order_activity, MessageFormat.format("{0} {1}", saleOrder.getCurrency(), cashOut.setScale(2, RoundingMode.HALF_UP).toString()), MessageFormat.format("{0} {1}", saleOrder.getCurrency(), saleOrder.getTotal().setScale(2, RoundingMode.HALF_UP).toString())));
                }

                // The caller gets RESULT_CANCELED after a placed order, RESULT_OK after back
                // navigation and RESULT_FIRST_USER for an empty order.
                setResult(RESULT_CANCELED);

                builder.setView(alertDialog);

                // The dialog is not shown on an activity that is already finishing.
                if (!isFinishing()) {
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    Button dismissDialogBtn = alertDialog.findViewById(R.id.btn_dismiss_dialog_successful_place_order);
                    dismissDialogBtn.setOnClickListener(v -> dialog.dismiss());
                    // Any dismissal, by the button or otherwise, closes the activity.
                    dialog.setOnDismissListener(dialog1 -> PlaceOrderActivity.this.finish());
                }
            }

            @Override
            public void onFailure() {
                // Re-enables the button so the user can retry.
                placeOrderBtn.setEnabled(true);
                ProgressDialogUtils.dismiss(progressDialog);
                try {
                    snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, findViewById(android.R.id.content), PlaceOrderActivity.this, null);
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * Returns null when the text is blank or the email switch is off, so callers treat both cases
     * as no email.
     */
    private String getEmail() {
        final String emailString = emailTextInputEditText.getText().toString().trim();
        return !StringUtils.hasText(emailString) || !emailSwitch.isChecked() ? null : emailString;
    }

    private String getPhoneNumber() {
        // Returns null when the number is blank or the SMS switch is off, which tells the checkout
        // to send no SMS receipt.
        return !StringUtils.hasText(smsText.getText()) || !smsSwitch.isChecked() ? null : smsText.getText().toString().trim();
    }

    private void showCustomerSelectActivity() {
        startActivityForResult(new Intent(this, CustomerSelectActivity.class), ADD_CUSTOMER_REQUEST_CODE);
    }

    private void setInvoiceEmail() {
        Customer customer = saleOrder.getCustomer();
        if (customer == null || CollectionUtils.isEmpty(customer.getAddresses())) return;
        Address address = customer.getAddresses().iterator().next();
        if (address != null && address.getEmail() != null) {
            emailTextInputEditText.setText(address.getEmail());
        }
    }

    /**
     * Parses the cash field, whose text is a symbol, a space and an amount; for example "$ 12.50"
     * splits into two parts and yields 12.50. An empty field yields the order total, treated as
     * exact payment. Any other shape, such as "12.50" alone, or an unparsable amount yields -1,
     * which callers treat as invalid.
     */
    private BigDecimal getCashValueFromCashEdit() {
        String str = this.cashEditText.getText().toString().trim();
        if (str.length() == 0) {
            return saleOrder.getTotal();
        }
        final String[] strings = str.split(" ");
        if (strings.length != 2) {
            return new BigDecimal("-1");
        }
        final String cash = strings[1];
        try {
            return new BigDecimal(cash);
        } catch (NumberFormatException ex) {
            return new BigDecimal("-1");
        }
    }

    /**
     * The hint shows the total as the amount assumed when the field is left empty.
     */
    private void resetCashEdit() {
        priceTextWatcher.clearTextEdit();
        cashEditText.setHint(getString(R.string.cash_hint_place_order_activity, PriceUtils.formatPriceWithCurrency(saleOrder.getTotal(), saleOrder.getCurrency())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A chosen customer also refills the email field from that customer's first address.
        if (requestCode == ADD_CUSTOMER_REQUEST_CODE && resultCode == RESULT_OK) {
            Customer customer = data.getParcelableExtra("customer");
            if (customer != null) {
                setCustomer(customer);
                setInvoiceEmail();
            }
        }
        // The transaction code is stored on the order before saving, so it goes to the server as
        // the external id.
        if (requestCode == SUMUP_REQUEST_CODE && data != null) {
            Bundle extra = data.getExtras();

            Integer result = extra.getInt("smp-result-code");
            String message = extra.getString("smp-message");
            Log.i("WAMALOG", "Result code: " + result);
            Log.i("WAMALOG", "Message: " + message);

            String txCode = extra.getString("smp-tx-code");
            saleOrder.setExternalId(txCode);
            Log.i("WAMALOG", (txCode == null ? "" : "Transaction Code: " + txCode));

            Boolean receiptSent = extra.getBoolean("smp-receipt-sent");
            Log.i("WAMALOG", "Receipt sent: " + receiptSent);

            TransactionInfo transactionInfo = extra.getParcelable("tx-info");
            Log.i("WAMALOG", (transactionInfo == null ? "" : "Transaction Info : " + transactionInfo));

            // Only result code 1 saves the order, as completed since isDraft is false; any other
            // code shows the message SumUp returned and leaves the order unsaved.
            if (result == 1) {
                saveOrder(false);
            } else {
                SnackbarUtil.makeError(rootLayout, this, message, Snackbar.LENGTH_LONG, false, null).show();
            }
        }
        // Request code 1 is the SumUp login started in placeOrder; a successful login resumes the
        // card checkout.
        if (requestCode == 1 && SumUpAPI.isLoggedIn()) {
            placeOrder();
        }
    }

    /**
     * Sets or clears the customer on the order and toggles the add, remove and name views;
     * clearing the customer also closes the SMS section, whose number came from that customer.
     */
    private void setCustomer(Customer customer) {
        saleOrder.setCustomer(customer);
        // remove the option to add the customer
        customerAddBtn.setVisibility(customer != null ? View.GONE : View.VISIBLE);

        customerAddBtn.setVisibility(customer != null ? View.GONE : View.VISIBLE);
        customerRemoveBtn.setVisibility(customer != null ? View.VISIBLE : View.GONE);
        customerNameText.setVisibility(customer != null ? View.VISIBLE : View.GONE);
        customerNameText.setText(customer != null ? customer.getFullName() : null);
        if(smsSwitch.isChecked() && customer == null) {
            switchSmsSection(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation returns RESULT_OK like the back button does; the super call still runs
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.setResult(RESULT_OK);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        this.setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void setupToolbar(Toolbar toolbar) {
        // A layout without this toolbar leaves the action bar as it is.
        if (toolbar == null) {
            return;
        }

        setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Called by the discount watcher after each edit; it stores the parsed value as a percentage
     * or as an absolute discount according to the switch, recalculates the order and refreshes all
     * four amount fields.
     */
    @Override
    public void onTextChanged(EditText editText) {
        BigDecimal discount = getDiscount(editText);
        // Incomplete or unparsable input leaves the order and the displayed totals unchanged.
        if (discount == null) {
            return;
        }
        // Only one of the two discount values is written per edit; this flag tells the calculation
        // which one to apply.
        saleOrder.setDiscountPercentage(discountPercentageSwitch.isChecked());
        if(discountPercentageSwitch.isChecked()) {
            saleOrder.setDiscountPercentageValue(discount);
        } else {
            saleOrder.setDiscount(discount);
        }
        orderCalculationService.calculateSaleOrder(saleOrder, false);
        discountEditText.setText(formatDiscountText(saleOrder));
        subTotalEditText.setText(decimalFormatWithTwoDigit.format(saleOrder.getSubtotal()));
        totalTextView.setText(decimalFormatWithTwoDigit.format(saleOrder.getTotal()));
        taxEditText.setText(decimalFormatWithTwoDigit.format(saleOrder.getTaxValue()));
    }

    /**
     * Percentage mode gives, for example, "10.00 %"; absolute mode gives the currency symbol
     * directly followed by the amount, such as "$5.00", or just the amount when the order has no
     * currency.
     */
    private String formatDiscountText(SaleOrder saleOrder) {
        StringBuilder discountStr = new StringBuilder();
        if(saleOrder.isDiscountPercentage()) {
            discountStr.append(decimalFormatWithTwoDigit.format(saleOrder.getDiscountPercentageValue()));
            discountStr.append(" %");
        } else {
            discountStr.append(saleOrder.getCurrency() != null ? saleOrder.getCurrency().getSymbol() : "");
            discountStr.append(decimalFormatWithTwoDigit.format(saleOrder.getDiscount()));
        }
        return discountStr.toString();
    }

    /**
     * Expects exactly two space-separated parts; in percentage mode the number comes first, as in
     * "10 %" giving 10, otherwise second, as in "$ 5.00" giving 5.00. Any other shape or a parse
     * failure returns null.
     */
    private BigDecimal getDiscount(EditText editText) {
        final String[] split = editText.getText().toString().split(" ");
        if (split.length != 2) {
            return null;
        }
        try {
            if(discountPercentageSwitch.isChecked()) {
                return new BigDecimal(split[0]);
            }
            return new BigDecimal(split[1]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a printable form of the given order and hands it to the printer service.
     */
    public void printSalesOrder(SaleOrder payload) {
        this.printerService.print(PrinterUtils.getPrintableSalesOrder(this, payload));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted result for request code 1 prints, and it prints the activity's own
        // saleOrder rather than the order returned by the server.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 1) {
            // User has allowed this permission
            printSalesOrder(saleOrder);
        }
    }

    /**
     * Opens the detail screen with the order returned by the server, under the same extra key that
     * this activity reads in onCreate.
     */
    private void viewOrderDetails(SaleOrder payload) {
        final Intent intent = new Intent(PlaceOrderActivity.this, SaleOrderItemDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("saleOrder", payload);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
