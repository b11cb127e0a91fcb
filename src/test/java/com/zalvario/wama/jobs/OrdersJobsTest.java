/*
 * Exercises the sale order screens under Robolectric against the StandInServer rule: the list in
 * the main screen and in a customer's detail, and the order detail with its status buttons, edit,
 * invoice and printing. signIn logs in through UserService before each test and sets the
 * saleOrders repository and the company tenant. seed fills that repository with orders dated a
 * given number of minutes in the past, so the newest-first order is known. Tests open the list
 * from the drawer or reach one order with openFromList, then use MainLooper to wait on the main
 * looper until the server's answers have been applied. call and Outcome turn callback-based
 * service calls into blocking steps.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.model.SaleOrderEntry;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ConfigurationService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.testutil.Downloads;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.view.CustomerDetailActivity;
import com.zalvario.wama.view.FilterActivity;
import com.zalvario.wama.view.PlaceOrderActivity;
import com.zalvario.wama.view.SaleOrderItemDetailActivity;
import com.zalvario.wama.view.SaleFragment;
import com.zalvario.wama.view.SaleOrdersFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;

import backendstandin.BackendStandIn;
import backendstandin.Json;
import backendstandin.Repository;

/** The sale order list, its filters and search, deletion, and the order screen (status changes, edit, invoice). */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in signIn; seed and the assertions write and read orders through it.
     */
    private Repository saleOrders;
    /**
     * The tenant of point of sale 1, the point of sale that every seeded order names; all
     * repository calls use it.
     */
    private Long company;

    @Before
    public void signIn() {
        // Logs in through the app's own UserService so the app holds a session before any screen
        // starts; the test stops here if login fails.
        Outcome<Object> login = call(cb -> users().login(app, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD, null, cb));
        assertTrue(login.ok);
        saleOrders = server.get().repository("saleOrders");
        company = server.get().repository("pointOfSales").tenantOf(1L);
    }

    @Test
    public void listIsPagedNewestFirstFilteredByStatusAndSearched() {
        // Taken before the activity starts; idleUntilAnswered uses it below to wait for the loads
        // started after this point.
        java.util.concurrent.atomic.AtomicInteger unanswered = MainLooper.countUnanswered(app);
        for (int i = 1; i <= 13; i++) {
            // Thirteen orders, SO-1 to SO-13. Those with i divisible by 3 (3, 6, 9, 12) are
            // COMPLETED and the rest PENDING. SO-i is 100 - i minutes old, so SO-13 is the newest,
            // and only SO-5 has a customer.
            seed("SO-" + i, i % 3 == 0 ? "COMPLETED" : "PENDING", 100 - i, i == 5 ? customer(7L, "Ada", "Lovelace") : null);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SaleOrdersFragment fragment = openSaleOrders(main.get());
        RecyclerView list = fragment.requireView().findViewById(R.id.sales_order_fragment_recycler_view);
        // The first page holds 11 orders, SO-13 down to SO-3, which is why position 10 is SO-3.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        assertEquals("SO-13", rowCode(list, 0));
        assertEquals("SO-3", rowCode(list, 10));

        // scrolling down fetches the next page (once the screen has loaded: onCreateView and onResume both load the first page)
        MainLooper.idleUntilAnswered(unanswered);
        // A 480x400 layout shows only some of the rows; scrolling 300 pixels is expected to load
        // the next page, which adds SO-2 and SO-1 for a total of 13.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        list.scrollBy(0, 300);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 13);

        // search by the customer's name, then back to the whole list
        SearchView search = (SearchView) ((Toolbar) main.get().findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        // Submitting the upper-case surname still matches Lovelace, leaving only SO-5.
        search.setQuery("LOVELACE", true);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("SO-5", rowCode(list, 0));

        // status filter chosen on the filter screen
        clickMenuItem(main.get(), R.id.action_filter);
        // The filter screen is started by intent, and the test builds it by hand from that intent.
        Intent filterIntent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, filterIntent).setup().get();
        RecyclerView rows = filter.findViewById(R.id.filter_activity_recycler_view);
        // Measured with unspecified sizes and laid out so the first filter row has a view holder
        // to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // Row 0 opens the status choice dialog.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_layout).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 1, 1); // Completed
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so the chosen status is written to preferences before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The filter is stored as a string set under filterActivitySaleOrderStatus, and the list
        // reads it when it reloads.
        assertEquals(java.util.Collections.singleton("COMPLETED"), android.preference.PreferenceManager.getDefaultSharedPreferences(app).getStringSet("filterActivitySaleOrderStatus", null));
        filter.finish();
        // Pausing and resuming the main activity reloads the list with the stored filter: the four
        // completed orders remain, with SO-12 the newest.
        main.pause().resume();
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("SO-12", rowCode(list, 0));
        TextView badge = ((Toolbar) main.get().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_filter).getActionView().findViewById(R.id.filter_badge);
        // The badge counts active filters; one status filter gives "1".
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void customerTabListsOnlyThatCustomersOrders() {
        // Two of the three orders belong to customer 7: SO-3 is 10 minutes old and SO-1 is 30, so
        // SO-3 comes first.
        seed("SO-1", "PENDING", 30, customer(7L, "Ada", "Lovelace"));
        seed("SO-2", "PENDING", 20, customer(8L, "Alan", "Turing"));
        seed("SO-3", "COMPLETED", 10, customer(7L, "Ada", "Lovelace"));
        Customer ada = new Customer();
        ada.setId(7L);
        // Only the id is set on the customer, so the tab has just the id to filter by.
        Intent intent = new Intent(app, CustomerDetailActivity.class).putExtra("customer", ada);
        CustomerDetailActivity activity = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        SaleOrdersFragment fragment = null;
        // Takes the SaleOrdersFragment from the activity's fragments; if several match, the last
        // one wins.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SaleOrdersFragment) fragment = (SaleOrdersFragment) f;
        }
        assertNotNull(fragment);
        RecyclerView list = fragment.requireView().findViewById(R.id.sales_order_fragment_recycler_view);
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("SO-3", rowCode(list, 0));
        assertEquals("SO-1", rowCode(list, 1));
        // The new-order button is hidden inside the customer screen.
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.new_sale_order).getVisibility());
    }

    @Test
    public void selectedOrdersAreDeleted() {
        seed("SO-1", "PENDING", 30, null);
        seed("SO-2", "CANCELLED", 20, null);
        // Counted after seeding and before the screen starts, so only the screen's own loads are
        // tracked.
        java.util.concurrent.atomic.AtomicInteger unanswered = MainLooper.countUnanswered(app);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SaleOrdersFragment fragment = openSaleOrders(main.get());
        RecyclerView list = fragment.requireView().findViewById(R.id.sales_order_fragment_recycler_view);
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // a late answer to the screen's second first-page load would reload the list under the selection
        MainLooper.idleUntilAnswered(unanswered);

        // long press on the first row starts the selection
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        View row = list.getChildAt(0);
        // The touch point is 5 pixels inside the first row's top-left corner.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        // Down at time 0, one second of looper time, then up at 1000 ms: the press is held past
        // the long-press timeout, so it selects the row instead of opening it.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // Delete acts on the selection, which is one order, SO-2, the newest and therefore the
        // first row.
        clickMenuItem(main.get(), R.id.action_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation text is the message formatted with count 1 and the singular order name.
        assertEquals(app.getString(R.string.ask_delete_sale_orders_msg, 1, app.getString(R.string.ask_delete_sale_order_name)),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("SO-1", rowCode(list, 0)); // the newest, SO-2, was the first row
        // The server now holds a single order for the company.
        assertEquals(1, saleOrders.count(company));
        assertEquals("SO-1", Json.str(saleOrders.list(company).get(0), "code"));
    }

    @Test
    public void orderScreenShowsTheOrderAndCompletesOrCancelsIt() {
        // Seeded with subtotal 9, a discount of 0.9 (10 %) and tax of 1.89, so the total is 9 -
        // 0.9 + 1.89 = 9.99.
        long id = Json.lng(seed("SO-1", "PENDING", 10, customer(7L, "Ada", "Lovelace")), "id");
        SaleOrderItemDetailActivity detail = openFromList();
        assertEquals("SO-1", text(detail, R.id.code_text_view_activity_sale_order_item_detail));
        assertEquals("Pending", text(detail, R.id.status_text_view_activity_sale_order_item_detail));
        assertEquals("€ 9.99", text(detail, R.id.total_text_view_activity_sale_order_item_detail));
        // The products count is the number of entries, 2, not the summed quantity of 3.
        assertEquals("2", text(detail, R.id.number_products_text_view_sale_order_activity_item_detail));
        assertEquals("€ 9.00", text(detail, R.id.subtotal_edit_text_activity_sale_order_item_detail));
        assertEquals("€ 1.89", text(detail, R.id.tax_edit_text_activity_sale_order_item_detail));
        assertEquals("€ 0.90 (10 %)", text(detail, R.id.discount_edit_text_activity_sale_order_item_detail));
        assertEquals("Ada Lovelace", text(detail, R.id.customer));
        RecyclerView entries = detail.findViewById(R.id.recycler_view_activity_sale_order_item_detail);
        assertEquals(2, entries.getAdapter().getItemCount());

        // the server refuses a change the order can no longer make (cancelled elsewhere meanwhile)
        JsonObject elsewhere = saleOrders.get(company, id);
        // The same object is kept so the stored status can be switched back afterwards.
        elsewhere.add("orderStatus", Json.object("code", "CANCELLED"));
        saleOrders.update(company, elsewhere);
        // The app tries to complete an order the server now holds as cancelled; the refusal shows
        // invalid_change_state in a snackbar and the screen keeps its Pending status.
        detail.findViewById(R.id.complete_button_activity_sale_order_item_detail).performClick();
        MainLooper.idleUntil(() -> snackbarText(detail) != null);
        assertEquals(app.getString(R.string.invalid_change_state), snackbarText(detail));
        assertEquals("Pending", text(detail, R.id.status_text_view_activity_sale_order_item_detail));

        // Once the order is back to PENDING, the same tap succeeds and the stored status becomes
        // COMPLETED.
        elsewhere.add("orderStatus", Json.object("code", "PENDING"));
        saleOrders.update(company, elsewhere);
        detail.findViewById(R.id.complete_button_activity_sale_order_item_detail).performClick();
        MainLooper.idleUntil(() -> "Completed".equals(text(detail, R.id.status_text_view_activity_sale_order_item_detail)));
        assertEquals("COMPLETED", Json.str(saleOrders.get(company, id), "orderStatus.code"));
        // A completed order hides both the complete and the edit buttons, while cancel stays
        // usable below.
        assertEquals(View.GONE, detail.findViewById(R.id.complete_button_activity_sale_order_item_detail).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.editOrder).getVisibility());

        // Cancelling asks for confirmation in a dialog before it takes effect.
        detail.findViewById(R.id.cancel_button_activity_sale_order_item_detail).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> "Cancelled".equals(text(detail, R.id.status_text_view_activity_sale_order_item_detail)));
        assertEquals("CANCELLED", Json.str(saleOrders.get(company, id), "orderStatus.code"));
        assertEquals(View.GONE, detail.findViewById(R.id.cancel_button_activity_sale_order_item_detail).getVisibility());
    }

    @Test
    public void editTakesTheOrderBackToThePointOfSaleWithItsEntriesInTheCart() {
        seed("SO-1", "PENDING", 10, null);
        SaleOrderItemDetailActivity detail = openFromList();
        // Reads the signed-in user's info and stores it locally through DatabaseHandler; the test
        // requires both calls to succeed before it taps Edit.
        Outcome<UserDTO> me = call(cb -> users().getUserInfo(app, cb));
        assertTrue(this.<Object>call(cb -> users().saveUserInfo(app, me.result, new DatabaseHandler(app), cb)).ok);
        detail.findViewById(R.id.editOrder).performClick();
        // Edit starts MainActivity with an intent carrying the order, and the test builds that
        // activity from it.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), edit.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The point-of-sale fragment shows the order code and holds both seeded entries; 3 total
        // items is the quantities 2 + 1.
        SaleFragment sale = (SaleFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("SO-1", ((TextView) sale.requireView().findViewById(R.id.edit_order_code)).getText().toString());
        assertEquals(2, sale.getSaleOrder().getOrderEntries().size());
        assertEquals(3, sale.getSaleOrder().getTotalItems());
    }

    @Test
    public void invoiceIsDownloadedAsAPdfOfTheOrder() throws Exception {
        seed("SO-1", "COMPLETED", 10, customer(7L, "Ada", "Lovelace"));
        SaleOrderItemDetailActivity detail = openFromList();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears earlier requests so the only request found is the invoice.
        org.robolectric.shadows.ShadowDownloadManager.reset();
        detail.findViewById(R.id.downloadInvoice).performClick();

        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = Downloads.only(app);
        // what the download manager does with the request
        HttpURLConnection http = Downloads.fetch(request);
        assertEquals("application/pdf", http.getContentType());
        String pdf;
        try (InputStream in = http.getInputStream()) {
            // ISO-8859-1 maps each byte to one char, so char offsets in the string equal byte
            // offsets in the file, which the xref check below needs.
            pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        assertTrue(pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf.trim().endsWith("%%EOF"));
        assertTrue(pdf.contains("(Invoice SO-1)"));
        assertTrue(pdf.contains("(Customer: Ada Lovelace)"));
        // An entry line holds the quantity, name, unit price, line total and currency: 2 x Green
        // tea at 2.5 makes 5 EUR.
        assertTrue(pdf.contains("(2 x Green tea  2.5  5 EUR)"));
        assertTrue(pdf.contains("(Total: 9.99 EUR)"));
        // The number after "startxref\n" (10 chars) is the byte offset of the cross-reference
        // table; the next check requires "xref" to start exactly there.
        int xref = Integer.parseInt(pdf.substring(pdf.indexOf("startxref\n") + 10).trim().split("\n")[0]);
        assertTrue(pdf.startsWith("xref", xref));
    }

    @Test
    public void receiptIsPrintedOnTheNetworkPrinterFromTheOrderAndFromTheCheckout() throws Exception {
        seed("SO-1", "COMPLETED", 10, customer(7L, "Ada", "Lovelace"));
        // Listens on any free loopback port with a backlog of one; the port is written into the
        // printer settings below.
        try (java.net.ServerSocket printer = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            // Selects the IP connection and points it at this socket; commit writes synchronously,
            // so the screen opened next already sees the setting.
            android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_printer_connection", "pref_ip")
                    .putString("pref_printer_ip_address", "127.0.0.1").putString("pref_printer_ip_port", String.valueOf(printer.getLocalPort())).commit();
            SaleOrderItemDetailActivity detail = openFromList();
            // the first print goes to the printer just chosen
            String receipt = print(printer, detail.findViewById(R.id.printBtn));
            assertTrue(receipt, receipt.contains("Main store"));
            assertTrue(receipt, receipt.contains("Order #SO-1"));
            // The receipt line shows the quantity, the name and the entry total including tax: 5 +
            // 1.05 = 6.05.
            assertTrue(receipt, receipt.matches("(?s).*2 Green tea +6\\.05\\n.*"));
            assertTrue(receipt, receipt.matches("(?s).*Total : +9\\.99\\n.*"));
            assertTrue(receipt, receipt.contains("Customer:Ada Lovelace"));
            // A success dialog follows a print that reached the socket.
            assertEquals(app.getString(R.string.print_success_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

            // the checkout's success dialog prints the order the server stored
            SaleOrder cart = new SaleOrder();
            // Euro with two decimals, the same currency that seed stores.
            Currency euro = new com.google.gson.Gson().fromJson("{code: 'EUR', symbol: '€', numDecimals: '2'}", Currency.class);
            cart.setCurrency(euro);
            SaleOrderEntry tea = new SaleOrderEntry();
            tea.setProductName("Mint tea");
            tea.setQuantity(new BigDecimal("3"));
            tea.setBasePrice(new BigDecimal("2.00"));
            tea.setTotalPrice(new BigDecimal("6.00"));
            tea.setTaxValue(new BigDecimal("1.26"));
            tea.setCurrency(euro);
            // One entry of 3 Mint tea at 2.00: the total of 6.00 plus tax of 1.26 makes 7.26 for
            // both the line and the order.
            cart.getOrderEntries().add(tea);
            cart.setSubtotal(new BigDecimal("6.00"));
            cart.setTaxValue(new BigDecimal("1.26"));
            cart.setTotal(new BigDecimal("7.26"));
            Intent intent = new Intent(app, PlaceOrderActivity.class).putExtra("saleOrder", cart);
            PlaceOrderActivity checkout = Robolectric.buildActivity(PlaceOrderActivity.class, intent).setup().get();
            // Placing the order sends the cart to the server; the success dialog with its print
            // button appears once the server answers.
            checkout.findViewById(R.id.btn_place_order_place_order_activity).performClick();
            MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_print) != null);
            String second = print(printer, ShadowDialog.getLatestDialog().findViewById(R.id.btn_print));
            // The stored code is SO followed by digits, and the line shows 6.00 + 1.26 = 7.26.
            assertTrue(second, second.matches("(?s).*Order #SO\\d+.*3 Mint tea +7\\.26\\n.*"));
        }
    }

    @Test
    public void withoutABluetoothOrUsbPrinterTheUserIsTold() {
        seed("SO-1", "COMPLETED", 10, null);
        SaleOrderItemDetailActivity detail = openFromList();
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(app);

        // With Bluetooth selected, the tap ends in the no-printer dialog, which is shown after the
        // looper runs.
        prefs.edit().putString("pref_printer_connection", "pref_bluetooth").commit();
        detail.findViewById(R.id.printBtn).performClick();
        MainLooper.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.print_no_printer_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Cleared so the next assertion sees only the USB dialog.
        ShadowAlertDialog.reset();
        prefs.edit().putString("pref_printer_connection", "pref_usb").commit();
        detail.findViewById(R.id.printBtn).performClick();
        // The USB message is already showing when the click returns, so no idling is needed here.
        assertEquals("No USB printer found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // ---- helpers

    private static UserService users() {
        // Looks up the app's UserService through the service locator each time it is called.
        return ServiceLocator.getService(ConfigurationService.USER_SERVICE);
    }

    static JsonObject customer(long id, String name, String surname) {
        // The customer shape that seed embeds in an order; the list search and the detail screen
        // read name and surname from it.
        return Json.object("id", id, "name", name, "surname", surname);
    }

    /** An order as the point of sale stores it, last changed minutesAgo minutes ago. */
    JsonObject seed(String code, String status, int minutesAgo, JsonObject customer) {
        // Every order has two entries: Green tea 2 x 2.5 = 5 with tax 1.05, and Lemon cake 1 x 4
        // with tax 0.84. They sum to a subtotal of 9 and tax of 1.89.
        JsonObject currency = Json.object("code", "EUR", "symbol", "€", "numDecimals", "2");
        JsonArray entries = new JsonArray();
        entries.add(Json.object("productName", "Green tea", "quantity", 2, "basePrice", 2.5, "totalPrice", 5, "taxValue", 1.05, "currency", currency));
        entries.add(Json.object("productName", "Lemon cake", "quantity", 1, "basePrice", 4, "totalPrice", 4, "taxValue", 0.84, "currency", currency));
        // The issue and last-change dates share one timestamp, minutesAgo before now; 60_000L
        // makes the product a long.
        String date = Json.format(new Date(System.currentTimeMillis() - minutesAgo * 60_000L));
        // Inserted into the company's tenant; the stored object is returned, and tests read its id
        // from it.
        return saleOrders.insert(company, Json.object("code", code, "orderStatus", Json.object("code", status),
                "dateIssue", date, "lastModifiedDate", date, "pointOfSale", Json.object("id", 1, "name", "Main store"),
                "currency", currency, "subtotal", 9, "discount", 0.9, "discountPercentageValue", 10, "taxValue", 1.89,
                "total", 9.99, "customer", customer, "orderEntries", entries, "notes", "Gift wrap"));
    }

    private SaleOrdersFragment openSaleOrders(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Calls the activity's drawer handler directly with the sale orders item, then idles so
        // the fragment transaction runs.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_sale_orders));
        shadowOf(Looper.getMainLooper()).idle();
        return (SaleOrdersFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void clickMenuItem(MainActivity main, int id) {
        // Idles before and after the click, so the menu is current and the click's effects have
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(id);
        // Items with an action view, such as the filter with its badge, are clicked through that
        // view; plain items go through the menu.
        if (item.getActionView() != null) item.getActionView().performClick();
        else ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps print and reads what reaches the printer's socket until the app hangs up; the ESC/POS codes are left out. */
    private static String print(java.net.ServerSocket printer, View printButton) throws Exception {
        // Cleared so the dialog waited for below belongs to this print.
        ShadowAlertDialog.reset();
        // Accepts one connection on a pool thread so the main looper keeps running the print, and
        // reads until the app closes the socket.
        java.util.concurrent.CompletableFuture<byte[]> received = java.util.concurrent.CompletableFuture.supplyAsync(() -> {
            try (java.net.Socket socket = printer.accept()) {
                return socket.getInputStream().readAllBytes();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        printButton.performClick();
        // Done only when all bytes have arrived and a result dialog is shown.
        MainLooper.idleUntil(() -> received.isDone() && ShadowAlertDialog.getLatestAlertDialog() != null);
        // windows-1252 turns each byte into one char, so the one-byte argument after ESC t and GS
        // V is removed together with its command.
        return new String(received.get(), java.nio.charset.Charset.forName("windows-1252")).replaceAll("\\x1B@|\\x1Bt[\\s\\S]|\\x1DV[\\s\\S]", "");
    }

    /** Opens the sale order list from the drawer and taps the first order. */
    private SaleOrderItemDetailActivity openFromList() {
        // Starts a fresh main activity, so each call works on its own screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SaleOrdersFragment fragment = openSaleOrders(main);
        RecyclerView list = fragment.requireView().findViewById(R.id.sales_order_fragment_recycler_view);
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        // Clicks the first row, the newest order, which starts the detail screen.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SaleOrderItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        SaleOrderItemDetailActivity detail = Robolectric.buildActivity(SaleOrderItemDetailActivity.class, intent).setup().get();
        // The order card becomes visible once the detail has loaded.
        MainLooper.idleUntil(() -> detail.findViewById(R.id.orderInfoCard).getVisibility() == View.VISIBLE);
        return detail;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String snackbarText(android.app.Activity activity) {
        TextView t = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null while no snackbar is shown, which lets idleUntil poll for one.
        return t == null ? null : t.getText().toString();
    }

    static String rowCode(RecyclerView list, int position) {
        // Creates and binds a fresh view holder of view type 0 for the position, so any row can be
        // read without layout or scrolling.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.sale_order_code)).getText().toString();
    }

    <T> Outcome<T> call(java.util.function.Consumer<Outcome<T>> request) {
        // Passes the Outcome as the callback and idles the main looper until onSuccess or
        // onFailure has run.
        Outcome<T> outcome = new Outcome<>();
        request.accept(outcome);
        MainLooper.idleUntil(() -> outcome.done);
        return outcome;
    }

    /**
     * Callback that records the answer; on failure ok stays false and result stays null.
     */
    static class Outcome<T> extends Callback<T> {
        /**
         * volatile so a write from the callback's thread is seen by the idleUntil check.
         */
        volatile boolean done;
        boolean ok;
        T result;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            ok = true;
            done = true;
        }

        @Override
        public void onFailure() {
            done = true;
        }
    }
}
