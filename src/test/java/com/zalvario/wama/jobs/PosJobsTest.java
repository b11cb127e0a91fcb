/*
 * Drives the app's point-of-sale flows under Robolectric against a BackendStandIn served by the
 * StandInServer rule. Each test signs in, opens the sale screen through the same start chain the
 * login uses, and acts on its barcode, grid or keypad tab. It then checks the in-memory SaleOrder,
 * the screens' text and the records the backend repositories hold. seed() runs before every test
 * and stores the seeded ids in fields the helpers read, while checkout() keeps the last checkout
 * intent so a test can hand PlaceOrderActivity's result back to the sale screen. Waits go through
 * MainLooper.idleUntil because backend answers and snackbars arrive asynchronously.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.SimpleScannerActivity;
import com.zalvario.wama.WAMAApplication;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.model.SaleOrderEntry;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.testutil.StartChain;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ConfigurationService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.settings.SettingsActivity;
import com.zalvario.wama.utility.ActivityUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.zalvario.wama.view.BarcodeSaleFragment;
import com.zalvario.wama.view.CartViewActivity;
import com.zalvario.wama.view.KeypadFragment;
import com.zalvario.wama.view.PlaceOrderActivity;
import com.zalvario.wama.view.ProductSaleFragment;
import com.zalvario.wama.view.SaleFragment;
import com.zalvario.wama.view.SaleOrderItemDetailActivity;
import com.zalvario.wama.view.cardReaders.sumUp.SumUpIntegrationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backendstandin.BackendStandIn;
import backendstandin.Json;

/**
 * Selling at the point of sale against the backend stand-in: the sale screen opened from
 * MainActivity's bottom bar (barcode, product grid, keypad tabs), the cart and the checkout
 * screens started as the sale screen starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class PosJobsTest {

    /**
     * A new backend for every test, so repositories, order codes and stock start from the same
     * state each time; server.get() is read by seed and by the helpers.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The application also holds the cart between sale screens: app.getSaleOrder() is read after
     * the cart screen changes it and is expected to be null once an order is placed or the cart
     * cleared.
     */
    private final WAMAApplication app = (WAMAApplication) RuntimeEnvironment.getApplication();
    /**
     * Id of the first company; every repository lookup and insert is scoped by it.
     */
    private Long companyId;
    /**
     * Id of the company's first point of sale; as a string it is the key of each product's
     * "_quantities" stock map, so it must be set before product() runs.
     */
    private Long posId;
    /**
     * Seeded product ids, used to read quantities out of the cart and stock out of the products
     * repository.
     */
    private long espressoId;
    private long croissantId;
    /**
     * Intent the sale screen started PlaceOrderActivity with, written by checkout(); receiveResult
     * needs that same intent to route the result back.
     */
    private Intent lastCheckout;
    /**
     * One entry per data source the media player shadow is asked about; JUnit makes a new instance
     * per test, so it starts empty and tests count its size.
     */
    private final List<String> sounds = new ArrayList<>();
    /**
     * Counter handed back by MainLooper.countUnanswered and consumed by awaitRequestsAnswered.
     */
    private java.util.concurrent.atomic.AtomicInteger unanswered;

    /**
     * Order matters here: the snackbar reset and the counters come before any screen exists, and
     * posId is read before product() uses it as the stock key.
     */
    @Before
    public void seed() throws ReflectiveOperationException {
        // Material's snackbar queue is a process-wide singleton that Robolectric doesn't reset: a
        // snackbar left on a previous test's screen would hold back the next one
        java.lang.reflect.Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        // The field is private and static, hence setAccessible and the null receiver passed to
        // set.
        queue.setAccessible(true);
        queue.set(null, null);
        // the app's requests still unanswered (the queue is this test's: the stand-in rule starts a new one)
        unanswered = MainLooper.countUnanswered(app);
        // the host's media player: records which sound played
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The source is recorded whenever the app prepares a sound, so a test proves a beep by
            // the list growing.
            sounds.add(source.toString());
            // Reports a 100 ms length and no preparation delay, so playback can prepare at once.
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        BackendStandIn standIn = server.get();
        // All seeded data goes into the first company and its first point of sale.
        companyId = Json.lng(standIn.repository("companies").all().get(0), "id");
        posId = Json.lng(standIn.repository("pointOfSales").list(companyId).get(0), "id");
        // Two percentage taxes, 20 and 10; the keypad test expects the lower one, "Reduced", as
        // the second row of its tax picker.
        JsonObject vat = standIn.repository("taxes").insert(companyId, Json.object("name", "VAT", "value", 20, "percentage", true));
        standIn.repository("taxes").insert(companyId, Json.object("name", "Reduced", "value", 10, "percentage", true));
        // Two categories; the grid test later filters by Food through the category spinner.
        JsonObject drinks = standIn.repository("categories").insert(companyId, Json.object("name", "Drinks"));
        JsonObject food = standIn.repository("categories").insert(companyId, Json.object("name", "Food"));
        // Espresso: barcode 4001, 2.50 with VAT included, 10 in stock. Croissant: 4002, 1.80, 5 in
        // stock. These figures drive every total and stock check; for example, two espressos cost
        // 5.00 and leave 8.
        espressoId = product("Espresso", "4001", "2.50", vat, drinks, 10);
        croissantId = product("Croissant", "4002", "1.80", vat, food, 5);
    }

    // ---- Sell by barcode (camera result, and a hardware scanner typing into MainActivity)

    @Test
    public void scannedBarcodeAddsTheProductWithABeepAndAnUnknownCodeIsReported() {
        MainActivity main = openSale();
        SaleFragment sale = saleFragment(main);
        BarcodeSaleFragment barcode = child(sale, BarcodeSaleFragment.class);

        awaitRequestsAnswered(); // the user scans once the sale screen has loaded
        barcode.sendBarcode("4001"); // what the detector hands over for a decoded code
        // Adding follows an asynchronous product lookup, so the count is awaited rather than read
        // at once.
        MainLooper.idleUntil(() -> sale.getSaleOrder().getTotalItems() == 1);
        assertEquals("1", text(sale.getView(), R.id.cartItemsCount));
        // The place-order button carries the running total; one espresso makes it 2.50.
        assertTrue(text(sale.getView(), R.id.placeOrderBtn).contains("2.50"));
        assertTrue("the beep played", !sounds.isEmpty());
        // The snackbar's action text starts with "+" and the quantity just added, here one.
        TextView change = snackbarAction(barcode.getView());
        assertEquals("+1 " + app.getString(R.string.change), change.getText().toString());
        // The action opens the quantity dialog; entering 3 sets the quantity outright, so the cart
        // holds 3, not 1 + 3.
        change.performClick();
        setQuantityInDialog(main, "3");
        assertEquals(new BigDecimal("3"), sale.getSaleOrder().getProductQuantity(espressoId));
        assertEquals("3", text(sale.getView(), R.id.cartItemsCount));

        // A code no product carries: the not-found snackbar shows and the cart keeps its 3 items.
        barcode.sendBarcode("0000");
        MainLooper.idleUntil(() -> snackbarTexts(main).contains(main.getString(R.string.product_not_found)));
        assertEquals(3, sale.getSaleOrder().getTotalItems());
    }

    /** The sale tab scans in place (its beep is SaleFragment's, unconditional); the preferences' beep and vibration are the scanner screen's. */
    @Test
    public void scannerScreenBeepsAndVibratesAsThePreferencesChoose() {
        // The scanner screen is built on its own, after a sign-in and with the camera permission
        // already granted.
        StartChain.signIn(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // ZXing scanner, beep on, vibration on with intensity 80; commit() writes synchronously,
        // so the screen reads these values on its next scan.
        prefs.edit().putString("pref_scanner_library", "pref_zxing").putBoolean("pref_general_beep_sound", true)
                .putBoolean("pref_general_vibration", true).putInt("pref_general_vibration_intensity", 80).commit();
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) app.getSystemService(android.content.Context.VIBRATOR_SERVICE));
        SimpleScannerActivity scanner = Robolectric.buildActivity(SimpleScannerActivity.class, new Intent(app, SimpleScannerActivity.class)).setup().get();
        RecyclerView scanned = scanner.findViewById(R.id.scanned_list_recycler_view);

        // Hands a decoded EAN-13 result straight to the screen, skipping the camera.
        scanner.handleResult(new com.google.zxing.Result("4001", null, null, com.google.zxing.BarcodeFormat.EAN_13));
        assertTrue(vibrator.isVibrating());
        // The vibration lasts as many milliseconds as the intensity preference, 80.
        assertEquals(80, vibrator.getMilliseconds());
        // Exactly one sound for the one scan.
        assertEquals(1, sounds.size());
        // Each scan adds a row to the scanned list, one here and two after the second scan.
        MainLooper.idleUntil(() -> scanned.getAdapter().getItemCount() == 1);

        // Both effects turned off before the second scan.
        prefs.edit().putBoolean("pref_general_beep_sound", false).putBoolean("pref_general_vibration", false).commit();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the first vibration has ended
        scanner.handleResult(new com.google.zxing.Result("4002", null, null, com.google.zxing.BarcodeFormat.EAN_13));
        assertFalse(vibrator.isVibrating());
        // Still one sound: the second scan played none.
        assertEquals(1, sounds.size());
        MainLooper.idleUntil(() -> scanned.getAdapter().getItemCount() == 2);
    }

    @Test
    public void hardwareScannerTypingIntoMainActivityAddsTheProduct() {
        // Written before MainActivity is built, so the activity sees an external scanner enabled.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_general_external_barcode", true).commit();
        MainActivity main = openSale();
        SaleFragment sale = saleFragment(main);

        // Each key goes down and then up; the digits 4, 0, 0, 2 build the code and ENTER ends it,
        // so 4002 resolves to the croissant.
        for (int key : new int[]{KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_ENTER}) {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        MainLooper.idleUntil(() -> sale.getSaleOrder().getTotalItems() == 1);
        // The one entry must be the croissant, proving the typed digits were read in order.
        assertEquals("Croissant", sale.getSaleOrder().getOrderEntries().iterator().next().getProductName());
    }

    // ---- Sell from the product grid

    @Test
    public void productGridFiltersByCategoryAndSearchAndATapAddsTheProduct() {
        MainActivity main = openSale();
        SaleFragment sale = saleFragment(main);
        ((ViewPager) sale.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        ProductSaleFragment grid = child(sale, ProductSaleFragment.class);
        RecyclerView list = grid.getView().findViewById(R.id.recycler_view_fragment_product_sale);
        // Both seeded products, in this order, before any filter applies.
        MainLooper.idleUntil(() -> names(list).equals(List.of("Croissant", "Espresso")));

        Spinner categories = grid.getView().findViewById(R.id.categoriesSpinner);
        // The spinner must hold all three entries before an index can be selected.
        MainLooper.idleUntil(() -> categories.getCount() == 3);
        categories.setSelection(2); // Food
        MainLooper.idleUntil(() -> names(list).equals(List.of("Croissant")));

        // The search button brings up the search field.
        grid.getView().findViewById(R.id.search).performClick();
        EditText search = grid.getView().findViewById(R.id.productSearchText);
        search.setText("crois"); // the search keeps the category chosen
        // Sends the keyboard's search action, which starts the query.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        MainLooper.idleUntil(() -> names(list).equals(List.of("Croissant")));
        // Each page load hides the current snackbar, so all pending loads finish before the tap
        // whose snackbar is read next.
        awaitRequestsAnswered();

        // The row's click target is its coordinatorLayout, not the item root.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.coordinatorLayout).performClick();
        MainLooper.idleUntil(() -> sale.getSaleOrder().getTotalItems() == 1);
        snackbarAction(grid.getView()).performClick();
        setQuantityInDialog(main, "2");
        // Again the dialog sets the quantity: the croissant goes from 1 to 2.
        assertEquals(new BigDecimal("2"), sale.getSaleOrder().getProductQuantity(croissantId));
        assertEquals("2", text(sale.getView(), R.id.cartItemsCount));
        // an emptied quantity counts as none: the croissant leaves the cart
        snackbarAction(sale.getView()).performClick();
        setQuantityInDialog(main, "");
        assertEquals("0", text(sale.getView(), R.id.cartItemsCount));
    }

    // ---- Sell a custom amount

    @Test
    public void keypadAmountWithThePickedTaxAndCurrencyGoesIntoTheCart() {
        // USD is added to the point of sale's currencies before the sale screen opens, so the
        // keypad's currency picker offers it as a second row.
        JsonObject pos = server.get().repository("pointOfSales").get(companyId, posId);
        JsonArray currencies = pos.getAsJsonArray("currencies");
        currencies.add(currency("USD"));
        server.get().repository("pointOfSales").update(companyId, pos);
        MainActivity main = openSale();
        SaleFragment sale = saleFragment(main);
        ((ViewPager) sale.getView().findViewById(R.id.viewpager)).setCurrentItem(2);
        KeypadFragment keypad = child(sale, KeypadFragment.class);
        View view = keypad.getView();
        // The keypad is ready once it shows the default tax and an empty amount.
        MainLooper.idleUntil(() -> text(view, R.id.buttonTax).contains("VAT") && text(view, R.id.amount).contains("0.00"));

        // Digits fill from the cents side: 1 gives 0.01, 12 gives 0.12, 125 gives 1.25 and 1250
        // gives 12.50.
        for (int key : new int[]{R.id.button1, R.id.button2, R.id.button5, R.id.button0}) view.findViewById(key).performClick();
        MainLooper.idleUntil(() -> text(view, R.id.amount).contains("12.50"));
        ((EditText) view.findViewById(R.id.editText)).setText("Gift wrapping");

        view.findViewById(R.id.buttonTax).performClick();
        pick(sale.getChildFragmentManager(), R.id.tax_list, 1); // "Reduced", the lower value comes second
        MainLooper.idleUntil(() -> text(view, R.id.buttonTax).contains("Reduced"));
        // Tapping the amount opens the currency picker; row 1 is the USD added above.
        view.findViewById(R.id.amount).performClick();
        pick(sale.getChildFragmentManager(), R.id.currency_list, 1);
        // Either the symbol or the code counts, since the formatted amount may show one or the
        // other.
        MainLooper.idleUntil(() -> text(view, R.id.amount).contains("$") || text(view, R.id.amount).contains("USD"));

        // The custom amount becomes a cart entry named by the text field, with the picked tax and
        // currency.
        view.findViewById(R.id.buttonAdd).performClick();
        MainLooper.idleUntil(() -> sale.getSaleOrder().getTotalItems() == 1);
        SaleOrderEntry entry = sale.getSaleOrder().getOrderEntries().iterator().next();
        assertEquals("Gift wrapping", entry.getProductName());
        // compareTo ignores scale, so 12.5 and 12.50 match.
        assertEquals(0, new BigDecimal("12.50").compareTo(entry.getProduct().getFirstPrice().getPrice()));
        assertEquals("Reduced", entry.getProduct().getFirstPrice().getTax().getName());
        // The picked currency becomes the whole order's currency.
        assertEquals("USD", sale.getSaleOrder().getCurrency().getCode());
    }

    // ---- The cart

    @Test
    public void cartSurvivesTheSaleScreenAndIsChangedBySwipingAndCleared() {
        MainActivity main = openSale();
        SaleFragment sale = saleFragment(main);
        BarcodeSaleFragment barcode = child(sale, BarcodeSaleFragment.class);
        barcode.sendBarcode("4001");
        MainLooper.idleUntil(() -> sale.getSaleOrder().getTotalItems() == 1);
        barcode.sendBarcode("4002");
        MainLooper.idleUntil(() -> sale.getSaleOrder().getTotalItems() == 2);

        // leaving the sale screen and coming back restores the cart kept in the application
        BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation);
        // Switching to another bottom tab replaces the sale fragment; idling lets the replacement
        // happen.
        bottom.setSelectedItemId(R.id.bottom_nav_products);
        shadowOf(Looper.getMainLooper()).idle();
        bottom.setSelectedItemId(R.id.nav_sale);
        // A new SaleFragment instance must appear and carry the two items kept in the application.
        MainLooper.idleUntil(() -> saleFragment(main) != sale && saleFragment(main).getSaleOrder().getTotalItems() == 2);
        SaleFragment restored = saleFragment(main);
        assertEquals("2", text(restored.getView(), R.id.cartItemsCount));

        // The cart button starts CartViewActivity for a result; the intent is kept so the result
        // can be delivered back to MainActivity.
        restored.getView().findViewById(R.id.cart_btn_fragment_sale).performClick();
        Intent cartIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        CartViewActivity cart = Robolectric.buildActivity(CartViewActivity.class, parcelled(cartIntent)).setup().get();
        RecyclerView rows = cart.findViewById(R.id.cart_view_activity_recycler_view);
        // Rows get view holders only after a measured layout.
        layout(rows);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Tapping a row opens the quantity dialog on the cart screen itself.
        tap(rows, 0);
        setQuantityInDialog(cart, "4");
        // Swiping row 1 away removes that entry, leaving one entry with the quantity 4 set above.
        swipeLeft(rows, 1);
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The cart screen changes the application's order directly, so app.getSaleOrder() shows
        // the edits.
        SaleOrder kept = app.getSaleOrder();
        assertEquals(1, kept.getOrderEntries().size());
        assertEquals(4, kept.getTotalItems());

        // The delete action asks for confirmation; its positive button clears the cart and
        // finishes the screen.
        shadowOf(cart).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getSaleOrder());
        assertTrue(cart.isFinishing());
        // The cart's result goes back through MainActivity so the restored sale screen refreshes
        // its count to 0.
        shadowOf(main).receiveResult(cartIntent, shadowOf(cart).getResultCode(), shadowOf(cart).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", text(restored.getView(), R.id.cartItemsCount));
    }

    // ---- Check out

    @Test
    public void cashCheckoutStoresTheOrderShowsTheChangeAndOffersPrintAndView() {
        // Two espressos, 5.00 in all.
        SaleFragment sale = saleWithEspresso(2);
        PlaceOrderActivity checkout = checkout(sale);
        EditText cash = checkout.findViewById(R.id.cash_edit_text_place_order_activity);
        type(cash, "1000"); // 10.00
        ((EditText) checkout.findViewById(R.id.notes)).setText("Table 4");
        checkout.findViewById(R.id.btn_place_order_place_order_activity).performClick();

        AlertDialog done = successDialog();
        // The first order in a fresh backend gets code SO00001.
        assertEquals("SO00001", ((TextView) done.findViewById(R.id.text_view_order_code_dialog_successful_place_order)).getText().toString());
        // 10.00 paid in cash on a 5.00 total leaves 5.00 change.
        assertTrue(((TextView) done.findViewById(R.id.text_view_change_out_dialog_successful_place_order)).getText().toString().contains("5.00"));
        JsonObject stored = storedOrder();
        assertEquals("COMPLETED", Json.str(stored, "orderStatus.code"));
        assertEquals("CASH", Json.str(stored, "paymentMethod.code"));
        assertEquals("Table 4", Json.str(stored, "notes"));
        // 5.00 includes 20 % VAT: 5.00 / 1.20 = 4.1666…, stored as 4.17 net and 0.83 tax.
        assertAmounts(stored, "4.17", "0.83", "5.00");
        assertEquals(2, stored.getAsJsonArray("orderEntries").get(0).getAsJsonObject().get("quantity").getAsInt());
        // A completed order takes its quantity off the point of sale's stock: 10 − 2 = 8.
        assertEquals(0, new BigDecimal("8").compareTo(stockOfEspresso()));
        // A placed order clears the cart kept in the application.
        assertNull(app.getSaleOrder());

        done.findViewById(R.id.btn_print).performClick(); // no printer chosen yet: the screen says so
        assertEquals(checkout.getString(R.string.printer_error_no_conection_selected), shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        done.findViewById(R.id.btn_view).performClick();
        // The view button starts the order detail screen with the stored order as a parcelable
        // extra.
        Intent view = shadowOf(checkout).getNextStartedActivity();
        assertEquals(SaleOrderItemDetailActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("SO00001", ((SaleOrder) view.getExtras().getParcelable("saleOrder")).getCode());
    }

    @Test
    public void checkoutWithAFractionalTaxRateKeepsTheRateInTheTotals() {
        JsonObject reduced = server.get().repository("taxes").insert(companyId, Json.object("name", "Reduced 7.5", "value", 7.5, "percentage", true));
        // Tea goes into the first category with 3 in stock; its price includes the 7.5 % rate.
        product("Tea", "4003", "10.75", reduced, server.get().repository("categories").list(companyId).get(0), 3);
        SaleFragment sale = saleFragment(openSale());
        child(sale, BarcodeSaleFragment.class).sendBarcode("4003");
        MainLooper.idleUntil(() -> sale.getSaleOrder().getTotalItems() == 1);
        PlaceOrderActivity checkout = checkout(sale);
        // 1075 typed is 10.75, exactly the total.
        type(checkout.findViewById(R.id.cash_edit_text_place_order_activity), "1075");
        checkout.findViewById(R.id.btn_place_order_place_order_activity).performClick();
        successDialog();
        // 10.75 with 7.5 % included is 10.00 net and 0.75 tax (a rate rounded to 8 % gives 9.95 and 0.80)
        assertAmounts(storedOrder(), "10.00", "0.75", "10.75");
    }

    @Test
    public void aFixedDiscountAboveTheSubtotalIsLoweredToItAndTheTotalToZero() {
        // One espresso, 2.50.
        PlaceOrderActivity checkout = checkout(saleWithEspresso(1));
        checkout.findViewById(R.id.add_discount_text_view_place_order_activity).performClick();
        // This switch selects a fixed amount rather than a percentage.
        checkout.findViewById(R.id.discount_absolute_switch_place_order_activity).performClick();
        type(checkout.findViewById(R.id.discount_value_edit_text_place_order_activity), "1000"); // 10.00 off 2.50
        // Read without idling: the total is expected to follow the discount as soon as the text
        // changes.
        assertEquals("0.00", ((TextView) checkout.findViewById(R.id.total_price_edit_text_place_order_activity)).getText().toString());
    }

    @Test
    public void bankTransferWithDiscountCustomerAndEmailedInvoiceIsPendingAndDraftKeepsTheStock() {
        SaleFragment sale = saleWithEspresso(2);
        PlaceOrderActivity checkout = checkout(sale);
        ((Button) checkout.findViewById(R.id.bank_transfer_radio_button_place_order_activity)).performClick();
        checkout.findViewById(R.id.add_discount_text_view_place_order_activity).performClick();
        ((android.widget.CompoundButton) checkout.findViewById(R.id.discount_percentage_switch_place_order_activity)).setChecked(true);
        EditText discount = checkout.findViewById(R.id.discount_value_edit_text_place_order_activity);
        type(discount, "1000"); // 10.00 %
        // Starts the customer picker for a result; the customer it would return is built below
        // with one address carrying an e-mail.
        checkout.findViewById(R.id.customer_add).performClick();
        com.zalvario.wama.model.Customer customer = new com.zalvario.wama.model.Customer();
        customer.setId(7L);
        customer.setName("Ada");
        com.zalvario.wama.model.Address address = new com.zalvario.wama.model.Address();
        address.setEmail("ada@example.org");
        customer.setAddresses(new java.util.HashSet<>(List.of(address)));
        ((android.widget.CompoundButton) checkout.findViewById(R.id.email_checkbox)).setChecked(true);
        Intent picker = shadowOf(checkout).getNextStartedActivityForResult().intent;
        // Delivers the picker's result with the customer as a parcelable extra, as the picker
        // would.
        shadowOf(checkout).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("customer", customer));
        // the picked customer's address fills the invoice e-mail
        assertEquals("ada@example.org", ((EditText) checkout.findViewById(R.id.email_text_input_edit_text)).getText().toString());

        // e-mailing the invoice is a paid feature: the free plan is refused, with the app's message
        checkout.findViewById(R.id.btn_place_order_place_order_activity).performClick();
        MainLooper.idleUntil(() -> snackbarTexts(checkout).contains(checkout.getString(R.string.feature_only_for_premium_user)));
        // Companies are looked up without a company scope, hence the null.
        JsonObject company = server.get().repository("companies").get(null, companyId);
        // Raising the company's plan lets the second attempt through.
        company.addProperty("_plan", "STANDARD");
        server.get().repository("companies").update(null, company);
        checkout.findViewById(R.id.btn_place_order_place_order_activity).performClick();
        successDialog();
        JsonObject stored = storedOrder();
        assertEquals("PENDING", Json.str(stored, "orderStatus.code"));
        assertEquals("BANK_TRANSFER", Json.str(stored, "paymentMethod.code"));
        assertEquals("Ada", Json.str(stored, "customer.name"));
        // OrderCalculationService: 10 % of 4.17 is 0.42; net 2.08 x 2 less 0.42 = 3.74, tax 0.75
        assertAmounts(stored, "3.74", "0.75", "4.49");
        // The e-mailed invoice is recorded as a mail addressed to the picked customer's e-mail.
        assertEquals("ada@example.org", Json.str(server.get().repository("saleOrderMails").list(companyId).get(0), "to"));

        // back on the sale screen a new sale starts; saved as a draft it is stored as DRAFT and the stock stays
        shadowOf(sale.getActivity()).receiveResult(lastCheckout, shadowOf(checkout).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", text(sale.getView(), R.id.cartItemsCount));
        child(sale, BarcodeSaleFragment.class).sendBarcode("4001");
        MainLooper.idleUntil(() -> sale.getSaleOrder().getTotalItems() == 1);
        PlaceOrderActivity draft = checkout(sale);
        ((Button) draft.findViewById(R.id.payment_method_cash_on_delivery)).performClick();
        draft.findViewById(R.id.saveBtn).performClick();
        // The draft is stored asynchronously; the wait ends when a second order exists.
        MainLooper.idleUntil(() -> server.get().repository("saleOrders").count(companyId) == 2);
        JsonObject saved = server.get().repository("saleOrders").list(companyId).get(1);
        assertEquals("DRAFT", Json.str(saved, "orderStatus.code"));
        assertEquals("CASH_ON_DELIVERY", Json.str(saved, "paymentMethod.code"));
        // Stock stays at 8: saving a draft takes nothing off it.
        assertEquals(0, new BigDecimal("8").compareTo(stockOfEspresso()));
    }

    @Test
    public void stockTheServerRefusesIsReportedAndNothingIsStored() {
        // Eleven espressos against a stock of 10; the cart itself takes them all.
        SaleFragment sale = saleWithEspresso(11);
        PlaceOrderActivity checkout = checkout(sale);
        checkout.findViewById(R.id.btn_place_order_place_order_activity).performClick();
        // The expected message names the product the stock check refused.
        String expected = checkout.getString(R.string.error_place_order_activity_on_stock_check, "Espresso");
        MainLooper.idleUntil(() -> snackbarTexts(checkout).contains(expected));
        // No order is stored and the stock is left at 10.
        assertEquals(0, server.get().repository("saleOrders").count(companyId));
        assertEquals(0, new BigDecimal("10").compareTo(stockOfEspresso()));
    }

    // ---- Card payment through SumUp, and linking the SumUp account

    @Test
    public void cardPaymentIsNotRecordedWhenSumUpAnswersUnpaid() {
        // With this preference set, the checkout screen preselects the card payment, as asserted
        // next.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("CARD_SUMUP", true).commit();
        SaleFragment sale = saleWithEspresso(1);
        PlaceOrderActivity checkout = checkout(sale);
        assertTrue(((android.widget.RadioButton) checkout.findViewById(R.id.credit_card_radio_button_place_order_activity)).isChecked());
        checkout.findViewById(R.id.btn_place_order_place_order_activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // SumUp's login answers "not logged in", so no checkout is started after it
        assertTrue(snackbarTexts(checkout).stream().noneMatch(t -> t.contains("Not logged in to SumUp")));
        // An unpaid card payment stores no order and leaves the stock at 10.
        assertEquals(0, server.get().repository("saleOrders").count(companyId));
        assertEquals(0, new BigDecimal("10").compareTo(stockOfEspresso()));
    }

    @Test
    public void linkingTheSumUpAccountDoesNotSucceedWithTheStandIn() {
        // Settings from the drawer, then a tap on the card reader header
        MainActivity main = openSale();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        PreferenceActivity settings = (PreferenceActivity) Robolectric.buildActivity(SettingsActivity.class, StartChain.nextStarted(main)).setup().get();
        // Position of the SumUp header, looked up by its title through
        // SettingsJobsTest.headerTitles.
        int sumUp = SettingsJobsTest.headerTitles(settings).indexOf(app.getString(R.string.sumup_settings));
        // Clicking that position opens the header's screen, whose intent is read next.
        settings.getListView().performItemClick(null, sumUp, sumUp);
        Intent opened = StartChain.nextStarted(settings);
        assertEquals(SumUpIntegrationActivity.class.getName(), opened.getComponent().getClassName());
        SumUpIntegrationActivity screen = Robolectric.buildActivity(SumUpIntegrationActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen starts in its not-logged-in state.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.notLoggedIn).getVisibility());
        screen.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the login attempt, login stays visible and logout hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.logout).getVisibility());
        // The card preference stays off, so checkout would not offer SumUp.
        assertTrue(!PreferenceManager.getDefaultSharedPreferences(app).getBoolean("CARD_SUMUP", false));
    }

    // ---- helpers

    /**
     * Signs in, runs the start chain the login screen runs after its login (ActivityUtils), opens
     * the MainActivity it starts and the sale screen from the bottom bar.
     */
    private MainActivity openSale() {
        // Signs in with the admin account before anything asks for account data.
        StartChain.signIn(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        UserService users = ServiceLocator.getService(ConfigurationService.USER_SERVICE);
        // A one-element array lets the anonymous callback hand its result out, since a captured
        // local must be effectively final.
        UserDTO[] me = {null};
        users.getUserInfo(app, new Callback<UserDTO>() {
            @Override
            public void onSuccess(UserDTO result) {
                me[0] = result;
            }

            @Override
            public void onFailure() {
                // Fails the test at once if the account request fails.
                throw new AssertionError("GET /api/account failed");
            }
        });
        MainLooper.idleUntil(() -> me[0] != null);
        // A bare AppCompatActivity plays the screen the start chain starts from.
        AppCompatActivity login = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Runs the same post-login chain the login screen runs; the next started intent must be
        // MainActivity.
        ActivityUtils.checkCountrySelectedAndStart(login, null, new DatabaseHandler(login), me[0]);
        Intent next = StartChain.nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Opens the sale tab the way a tap on the bottom bar does.
        main.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_sale).performClick();
        // The fragment and its view are awaited because callers reach into both.
        MainLooper.idleUntil(() -> saleFragment(main) != null && saleFragment(main).getView() != null);
        return main;
    }

    /**
     * Waits until every request the app sent has been answered. The grid tab loads its first page
     * three times on opening (onCreateView, onResume, the category spinner's first selection), and
     * each loaded page hides the app's current snackbar (WAMAEndlessRecyclerViewScrollListener
     * calls SnackbarUtil.hideSnackBar()), whichever tab showed it.
     */
    private void awaitRequestsAnswered() {
        // Ends once every request counted since seed() has its answer.
        MainLooper.idleUntilAnswered(unanswered);
    }

    private SaleFragment saleWithEspresso(int quantity) {
        MainActivity main = openSale();
        SaleFragment sale = saleFragment(main);
        BarcodeSaleFragment barcode = child(sale, BarcodeSaleFragment.class);
        // Each scan is awaited before the next, so the count climbs one at a time to quantity.
        for (int i = 1; i <= quantity; i++) { // each scan of the same code adds one more
            barcode.sendBarcode("4001");
            // A per-iteration copy, since the lambda needs an effectively final value.
            int items = i;
            MainLooper.idleUntil(() -> sale.getSaleOrder().getTotalItems() == items);
        }
        return sale;
    }

    /** The checkout screen as the sale screen's button starts it (the intent goes through a parcel, as between activities). */
    private PlaceOrderActivity checkout(SaleFragment sale) {
        sale.getView().findViewById(R.id.placeOrderBtn).performClick();
        // Recorded in lastCheckout so a test can later deliver the checkout's result back to the
        // sale screen.
        lastCheckout = shadowOf(sale.getActivity()).getNextStartedActivityForResult().intent;
        // The checkout screen is built from the parcelled intent, so its extras arrive as they
        // would between activities.
        return Robolectric.buildActivity(PlaceOrderActivity.class, parcelled(lastCheckout)).setup().get();
    }

    private AlertDialog successDialog() {
        // Other dialogs may be the latest, such as a printer error; only the success dialog has
        // btn_view, so its presence picks the right one.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_view) != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private JsonObject storedOrder() {
        List<JsonObject> orders = server.get().repository("saleOrders").list(companyId);
        // Exactly one stored order is expected; more or none fails here.
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    private static void assertAmounts(JsonObject order, String subtotal, String tax, String total) {
        // Each amount is compared with compareTo, so stored values differing only in scale, such
        // as 4.2 and 4.20, still match.
        assertEquals(0, new BigDecimal(subtotal).compareTo(new BigDecimal(Json.str(order, "subtotal"))));
        assertEquals(0, new BigDecimal(tax).compareTo(new BigDecimal(Json.str(order, "taxValue"))));
        assertEquals(0, new BigDecimal(total).compareTo(new BigDecimal(Json.str(order, "total"))));
    }

    private BigDecimal stockOfEspresso() {
        JsonObject product = server.get().repository("products").get(companyId, espressoId);
        // Stock lives per point of sale in "_quantities", keyed by posId as a string.
        return Json.obj(product, "_quantities").get(String.valueOf(posId)).getAsBigDecimal();
    }

    private long product(String name, String barcode, String price, JsonObject tax, JsonObject category, int stock) {
        JsonArray prices = new JsonArray();
        // One price, tax included, in EUR, so the shelf price is also the total.
        prices.add(Json.object("price", new BigDecimal(price), "taxIncluded", true, "tax", tax, "currency", currency("EUR")));
        JsonArray categories = new JsonArray();
        // Categories are stored as references to the category's id.
        categories.add(Json.ref(Json.lng(category, "id")));
        // Stock for the seeded point of sale only, so posId must be set first.
        JsonObject quantities = Json.object(String.valueOf(posId), stock);
        // The product code is the upper-cased name, e.g. ESPRESSO; the new record's id is
        // returned.
        return Json.lng(server.get().repository("products").insert(companyId, Json.object("name", name, "code", name.toUpperCase(),
                "barcode", barcode, "activated", true, "prices", prices, "categories", categories, "_quantities", quantities)), "id");
    }

    private JsonObject currency(String code) {
        // Linear search of all currencies by code; an unknown code fails the test with the code as
        // message.
        for (JsonObject c : server.get().repository("currencies").list(null)) if (code.equals(Json.str(c, "code"))) return c;
        throw new AssertionError(code);
    }

    private static SaleFragment saleFragment(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Null while the content frame holds another fragment, which lets waits poll for the sale
        // screen.
        return f instanceof SaleFragment ? (SaleFragment) f : null;
    }

    private static <T extends Fragment> T child(SaleFragment sale, Class<T> type) {
        // Waits until the sale screen's child manager holds a fragment of the type with its view,
        // so callers can use that view.
        MainLooper.idleUntil(() -> sale.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        for (Fragment f : sale.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getName());
    }

    /** Sets the quantity in the open PosQuantityDialogFragment and presses OK. */
    private static void setQuantityInDialog(androidx.fragment.app.FragmentActivity activity, String quantity) {
        // The quantity dialog is found by the tag "fragment_edit_name", after it has been shown.
        MainLooper.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("fragment_edit_name") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        ((EditText) alert.findViewById(R.id.quantity_dialog_quantity_added)).setText(quantity);
        // OK applies the typed text; an empty text is expected to remove the entry.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the cart and its counters update before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row n of the list in the picker dialog the keypad opened. */
    private static void pick(FragmentManager fm, int listId, int row) {
        // Both the fragment and its dialog must exist before the list can be read.
        MainLooper.idleUntil(() -> fm.findFragmentByTag("keypad_fragment") != null
                && ((DialogFragment) fm.findFragmentByTag("keypad_fragment")).getDialog() != null);
        ListView list = ((DialogFragment) fm.findFragmentByTag("keypad_fragment")).getDialog().findViewById(listId);
        // performItemClick needs the row's view, so it is built from the adapter for that row.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(RecyclerView list) {
        // Lays the list out first so visible rows have view holders.
        layout(list);
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows without a holder are skipped, so only laid-out rows are named.
            if (holder != null) names.add(((TextView) holder.itemView.findViewById(R.id.productName)).getText().toString());
        }
        return names;
    }

    private static void layout(View view) {
        // An exact 1080 by 1920 pixel size gives every row real bounds for finding holders and
        // touch coordinates.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void tap(RecyclerView rows, int position) {
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // Touches the row's center.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, a short tap rather than a long press.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag of the row to the left, past half the list's width. */
    private static void swipeLeft(RecyclerView rows, int position) {
        layout(rows);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // The drag starts 20 pixels inside the row's right edge.
        float y = row.getTop() + row.getHeight() / 2f, x = row.getRight() - 20;
        long t = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 100 pixels each carry the finger 1000 pixels left, well past half of
            // the 1080-pixel width.
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 100, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 1000, y, 0));
        // Two seconds let the swipe animation run and the row be removed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Types the digits at the cursor, as a keyboard does. */
    private static void type(EditText field, String digits) {
        for (char digit : digits.toCharArray()) {
            // Inserts at the selection start, or at 0 when there is no cursor and the start is −1;
            // each digit changes the text separately, so the field's watchers run once per digit.
            field.getText().insert(Math.max(field.getSelectionStart(), 0), String.valueOf(digit));
        }
    }

    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound before it is read back.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is returned to the pool once the copy exists.
        parcel.recycle();
        return copy;
    }

    private static String text(View root, int id) {
        // Casts to TextView, so the id must name a text view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The quantity-change action ("+n Change") of the snackbar shown in the view's coordinator layout. */
    private static TextView snackbarAction(View root) {
        // a snackbar replacing another shows once the first has animated away: let the clock run
        MainLooper.idleUntil(() -> {
            // Each poll advances the clock by 50 ms, letting a previous snackbar animate away.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return findAll(root, com.google.android.material.R.id.snackbar_action).stream()
                    .anyMatch(v -> ((TextView) v).getText().toString().startsWith("+"));
        });
        for (View v : findAll(root, com.google.android.material.R.id.snackbar_action)) {
            // Returns the first action whose text starts with "+".
            if (((TextView) v).getText().toString().startsWith("+")) return (TextView) v;
        }
        throw new AssertionError();
    }

    private static List<String> snackbarTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Searches the whole decor view, so a snackbar anywhere in the window counts.
        for (View v : findAll(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text)) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static List<View> findAll(View root, int id) {
        List<View> found = new ArrayList<>();
        // Depth-first: the root itself is checked first, then each child in order.
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(findAll(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }
}
