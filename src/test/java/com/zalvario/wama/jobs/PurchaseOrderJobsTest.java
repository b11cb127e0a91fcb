/*
 * Runs the purchase order screens end to end against the server of the StandInServer rule. Before
 * each test it logs in as the admin, reads the first company and point of sale from the server's
 * repositories and inserts the supplier Acme Tools with priority 0 and an e-mail address. Tests
 * seed orders and products straight into server repositories, drive PurchaseOrdersFragment,
 * PurchaseOrderDetailActivity and ProductSelectActivity through clicks, dialogs and bottom sheets,
 * then read the stored JSON back. Robolectric records started activities instead of running them,
 * so tests build the next activity from the recorded intent or deliver results themselves.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvario.wama.ProductSelectActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ConfigurationService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.testutil.Downloads;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.view.purchaseOrder.PurchaseOrderDetailActivity;
import com.zalvario.wama.view.contract.ProductSelectActivityResultContract;
import com.zalvario.wama.view.purchaseOrder.PurchaseOrdersFragment;
import com.zalvario.wama.view.search.ScanSearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backendstandin.BackendStandIn;
import backendstandin.Json;
import backendstandin.Repository;

/** The purchase order jobs, started where the user starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderJobsTest {

    /**
     * A new test instance per method gives each test its own server, so the ids in the fields
     * below are fresh every time.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Company id that scopes every repository call in this test class.
     */
    private Long company;
    /**
     * Point of sale id, used as each order's point of sale and as the key of each product's stock
     * quantity.
     */
    private Long pos;
    /**
     * The supplier as returned by insert, including the id that orders reference and assertions
     * compare against.
     */
    private JsonObject acme;

    /** Hosts a fragment the way MainActivity does: an AppCompatActivity with a content frame. */
    public static class Host extends AppCompatActivity {
        /**
         * Gives a fragment a content frame by id without inflating an activity layout.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // AppCompatActivity needs an AppCompat theme before super.onCreate builds its views.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.content_frame);
            setContentView(frame);
        }
    }

    @Before
    public void logInWithASupplier() {
        UserService users = ServiceLocator.getService(ConfigurationService.USER_SERVICE);
        // Single-element array so the anonymous callback can set a flag the lambda below reads.
        boolean[] done = {false};
        users.login(app, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD, null, new Callback<Object>() {
            @Override
            public void onSuccess(Object result) {
                done[0] = true;
            }

            @Override
            public void onFailure() {
                // A failed login fails the test at once instead of leaving idleUntil waiting for
                // the flag.
                throw new AssertionError("login failed");
            }
        });
        // Ensures the session exists before the repository reads and before any screen is opened.
        MainLooper.idleUntil(() -> done[0]);
        // Takes the first company the server holds; it throws if the server starts with none.
        company = Json.lng(server.get().repository("companies").all().get(0), "id");
        pos = Json.lng(server.get().repository("pointOfSales").all().get(0), "id");
        // Priority 0 makes Acme the supplier preselected in the data step, and its e-mail is what
        // the mail dialog shows later.
        acme = server.get().repository("suppliers").insert(company, Json.object("name", "Acme Tools", "priority", 0,
                "address", Json.object("email", "orders@acme.example")));
    }

    @Test
    public void listShowsTheOrdersLastModifiedFirstAndOpensOne() {
        // what the Firebase library's init provider does at app start (library manifests are not merged)
        com.google.firebase.FirebaseApp.initializeApp(app);
        // Given an earlier modification time than PO-2, so it is expected in the second row.
        JsonObject older = order("PO-1", "NEW", "2024-01-02T10:00:00.000Z");
        order("PO-2", "RELEASED", "2024-03-04T10:00:00.000Z");
        ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new PurchaseOrdersFragment()).commitNow();
        RecyclerView list = host.get().findViewById(R.id.list);
        // Waits for both rows to be laid out, since the assertions read child views.
        MainLooper.idleUntil(() -> list.getChildCount() == 2);

        // PO-2 is first because it was modified later; its status code RELEASED is shown as
        // Released.
        assertEquals("PO-2", text(list.getChildAt(0), R.id.codeLayout));
        assertEquals("Released", text(list.getChildAt(0), R.id.state));
        assertEquals("Acme Tools", text(list.getChildAt(1), R.id.supplierName));
        // With two orders present the empty-list message stays hidden.
        assertEquals(View.GONE, host.get().findViewById(R.id.new_purchase_order_message).getVisibility());

        // Clicking the older order must start the detail screen for a result, carrying its id in
        // the same bundle that openOrder builds.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        assertEquals(PurchaseOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        // longValue turns the boxed id into a long so assertEquals compares it with the primitive
        // from getLong.
        assertEquals(Json.lng(older, "id").longValue(), opened.getBundleExtra("bundle").getLong("purchaseOrderId"));
    }

    @Test
    public void createOrderWithDataStepAndDeliveryAddress() {
        // A second supplier with priority 1, so the spinner must hold at least two entries and the
        // preselection has a real choice to make.
        server.get().repository("suppliers").insert(company, Json.object("name", "Backup Supplies", "priority", 1));
        // Id -1 opens the detail screen for a new order, as the title check confirms.
        ActivityController<PurchaseOrderDetailActivity> detail = openOrder(-1L);
        MainLooper.idleUntil(() -> "New purchase order".equals(String.valueOf(detail.get().getTitle())));

        // saved without a supplier: the server's field error, translated
        detail.get().findViewById(R.id.fab).performClick();
        // Saving with no supplier must show the server's field error as a snackbar mentioning
        // Supplier; snackbarText is null-checked before contains.
        MainLooper.idleUntil(() -> snackbarText(detail.get()) != null && snackbarText(detail.get()).contains("Supplier"));
        // The failed save stored nothing.
        assertEquals(0, server.get().repository("purchaseOrders").count(company));

        // the data step: the priority-0 supplier is preselected; codes, note and the expected delivery date
        detail.get().findViewById(R.id.destination_add).performClick();
        // The data step is shown only after the click, so the wait covers both the spinner
        // appearing and both suppliers being loaded.
        MainLooper.idleUntil(() -> detail.get().findViewById(R.id.supplierSpinner) != null
                && ((android.widget.Spinner) detail.get().findViewById(R.id.supplierSpinner)).getCount() >= 2);
        ((ViewGroupFinder) () -> detail.get().findViewById(R.id.codeLayout)).editText().setText("PO-ACME-7");
        ((EditText) detail.get().findViewById(R.id.supplierCode)).setText("ACME-REF-1");
        ((EditText) detail.get().findViewById(R.id.note)).setText("Deliver before noon");
        // Opens a MaterialDatePicker fragment.
        detail.get().findViewById(R.id.timeExpectedDelivery).performClick();
        // The picker's view exists only after its fragment is created, so both are awaited before
        // the button lookup.
        MainLooper.idleUntil(() -> datePicker(detail.get()) != null && datePicker(detail.get()).getView() != null);
        // Confirms the picker's default selection; the test never picks a specific day, so the
        // stored value is only checked for presence.
        datePicker(detail.get()).getView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // text returns an empty string when the view is missing, so this waits for the view and a
        // written date together.
        MainLooper.idleUntil(() -> !text(detail.get().getWindow().getDecorView(), R.id.timeExpectedDelivery).isEmpty());
        // Saves the data step; the overview is back once destination_add exists again and the
        // customer shows the preselected Acme Tools.
        detail.get().findViewById(R.id.fab).performClick();
        MainLooper.idleUntil(() -> detail.get().findViewById(R.id.destination_add) != null
                && "Acme Tools".equals(text(detail.get().getWindow().getDecorView(), R.id.customer)));

        // the delivery address starts from the point of sale's (typing before it is shown is lost) and takes the lines typed
        JsonObject store = server.get().repository("pointOfSales").get(company, pos);
        // The point of sale's address is changed on the server before the address step opens, so
        // the prefilled line proves the address comes from it.
        store.getAsJsonObject("address").addProperty("line1", "5 Main Street");
        server.get().repository("pointOfSales").update(company, store);
        // Opens the delivery address step.
        detail.get().findViewById(R.id.delivery_address_btn).performClick();
        // Waits for the prefill, since text typed before it is shown would be overwritten.
        MainLooper.idleUntil(() -> detail.get().findViewById(R.id.line1Layout) != null
                && "5 Main Street".equals(((ViewGroupFinder) () -> detail.get().findViewById(R.id.line1Layout)).editText().getText().toString()));
        ((ViewGroupFinder) () -> detail.get().findViewById(R.id.line1Layout)).editText().setText("1 Dock Road");
        ((ViewGroupFinder) () -> detail.get().findViewById(R.id.cityLayout)).editText().setText("Springfield");
        // Saves the address step and waits for the overview to show the typed line.
        detail.get().findViewById(R.id.fab).performClick();
        MainLooper.idleUntil(() -> detail.get().findViewById(R.id.delivery_address_btn) != null
                && text(detail.get().getWindow().getDecorView(), R.id.address).contains("1 Dock Road"));

        // The final save; the title switching to the typed code and the state showing New prove
        // the order was created.
        detail.get().findViewById(R.id.fab).performClick();
        MainLooper.idleUntil(() -> "PO-ACME-7".equals(String.valueOf(detail.get().getTitle()))
                && "New".equals(text(detail.get().getWindow().getDecorView(), R.id.state)));
        // The only order in this test, so index 0 is the one just saved.
        JsonObject saved = server.get().repository("purchaseOrders").list(company).get(0);
        // The stored supplier is Acme, the priority-0 preselection, though the test never chose
        // it.
        assertEquals(Json.lng(acme, "id"), Json.lng(saved, "supplier.id"));
        assertEquals("ACME-REF-1", Json.str(saved, "supplierCode"));
        assertEquals("Deliver before noon", Json.str(saved, "note"));
        assertNotNull(Json.str(saved, "timeExpectedDelivery"));
        assertEquals("Springfield", Json.str(saved, "shippingAddress.city"));
        // A newly created order is stored with status NEW.
        assertEquals("NEW", Json.str(saved, "status.code"));
    }

    @Test
    public void addProductsWithTheLastPurchasePriceAndEditAnEntry() {
        // Bolt has 0 in stock and Nut 12, which the out-of-stock filter separates.
        JsonObject bolt = product("Bolt", "B-1", "4000000000011", 0);
        product("Nut", "N-1", "4000000000028", 12);
        // Bolt was last bought at 2.50
        JsonObject previous = order("PO-0", "CLOSED", "2024-01-01T00:00:00.000Z");
        JsonArray entries = new JsonArray();
        // Json.ref refers to the product by id; the price 2.50 is what the new entry should take
        // over.
        entries.add(Json.object("product", Json.ref(Json.lng(bolt, "id")), "quantity", 4, "price", Json.object("price", "2.50")));
        previous.add("entries", entries);
        server.get().repository("purchaseOrders").update(company, previous);
        // The order under test, still NEW and therefore editable.
        JsonObject order = order("PO-3", "NEW", "2024-02-01T00:00:00.000Z");

        ActivityController<PurchaseOrderDetailActivity> detail = openOrder(Json.lng(order, "id"));
        MainLooper.idleUntil(() -> "PO-3".equals(String.valueOf(detail.get().getTitle())));
        // Switches to edit mode, which shows the add-products button awaited next.
        detail.get().findViewById(R.id.fabEdit).performClick();
        MainLooper.idleUntil(() -> detail.get().findViewById(R.id.products_add).getVisibility() == View.VISIBLE);
        detail.get().findViewById(R.id.products_add).performClick();
        // The product picker is recorded as started for a result; the same intent is used later to
        // deliver its result back.
        Intent pick = shadowOf(detail.get()).getNextStartedActivityForResult().intent;
        assertEquals(ProductSelectActivity.class.getName(), pick.getComponent().getClassName());

        ActivityController<ProductSelectActivity> select = Robolectric.buildActivity(ProductSelectActivity.class, pick).setup();
        RecyclerView products = select.get().findViewById(R.id.recycler_view);
        // Both products are listed before filtering.
        MainLooper.idleUntil(() -> products.getChildCount() == 2);

        // the filter dialog: out of stock leaves Bolt
        select.get().findViewById(R.id.filter).performClick();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog filters = (AlertDialog) ShadowDialog.getLatestDialog();
        // Switches on the out-of-stock filter; after OK only Bolt, with quantity 0, remains.
        filters.findViewById(R.id.outOfStockFilter).performClick();
        filters.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> products.getChildCount() == 1 && "Bolt".equals(text(products.getChildAt(0), R.id.productName)));
        // Selects Bolt; this selection must survive the barcode search that follows.
        products.getChildAt(0).findViewById(R.id.root_layout).performClick();

        // the scanner: camera allowed, ScanSearchActivity started, its barcode searched
        shadowOf(select.get().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the camera permission granted, the scan button starts ScanSearchActivity instead of
        // asking for permission.
        select.get().findViewById(R.id.scanButton).performClick();
        Intent scan = shadowOf(select.get()).getNextStartedActivityForResult().intent;
        assertEquals(ScanSearchActivity.class.getName(), scan.getComponent().getClassName());
        Fragment selectFragment = select.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // Stands in for the scanner's reply: request code 125 with Nut's barcode under the
        // searchBarcode extra, sent to the picker's fragment.
        selectFragment.onActivityResult(125, Activity.RESULT_OK, new Intent().putExtra("searchBarcode", "4000000000028"));
        MainLooper.idleUntil(() -> products.getChildCount() == 1 && "Nut".equals(text(products.getChildAt(0), R.id.productName)));
        // Selects Nut, so the result holds both products.
        products.getChildAt(0).findViewById(R.id.root_layout).performClick();
        select.get().findViewById(R.id.save).performClick();
        // Saving finishes the picker with its result intent set.
        assertTrue(select.get().isFinishing());
        // Hands the picker's result to the detail screen under the original request intent.
        shadowOf(detail.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(select.get()).getResultIntent());

        RecyclerView rows = detail.get().findViewById(R.id.entriesList);
        // Waits for one row per picked product.
        MainLooper.idleUntil(() -> rows.getChildCount() == 2);
        // Row order is not fixed, so the Bolt row is chosen by its name.
        View boltRow = "Bolt".equals(text(rows.getChildAt(0), R.id.productName)) ? rows.getChildAt(0) : rows.getChildAt(1);
        // The price comes from the last purchase; contains("2.5") matches whether it is shown as
        // 2.5 or 2.50.
        assertTrue(text(boltRow, R.id.entryPrice).contains("2.5"));

        // the entry dialog: quantity, price, supplier code, expected date
        boltRow.performClick();
        // The entry dialog is a DialogFragment, found by tag through the dialog helper.
        MainLooper.idleUntil(() -> dialog(detail.get(), "fragment_purchase_order_entry") != null);
        AlertDialog entry = dialog(detail.get(), "fragment_purchase_order_entry");
        // an emptied quantity counts as none: + makes it 1, and + again 2
        ((EditText) entry.findViewById(R.id.quantity)).setText("");
        // The field was emptied just before, so the first + counts from none and gives 1.
        entry.findViewById(R.id.increase_btn).performClick();
        MainLooper.idleUntil(() -> "1".equals(((EditText) entry.findViewById(R.id.quantity)).getText().toString()));
        // The second + gives 2, which is checked later on the stored entry.
        entry.findViewById(R.id.increase_btn).performClick();
        ((ViewGroupFinder) () -> entry.findViewById(R.id.price)).editText().setText("3.10");
        ((ViewGroupFinder) () -> entry.findViewById(R.id.textInputLayout9)).editText().setText("AC-BOLT");
        ((ViewGroupFinder) () -> entry.findViewById(R.id.timeExpected)).editText().setText("2024-05-01T00:00:00.000Z");
        // Gives the looper a chance to process the typed values before OK is pressed.
        MainLooper.idleUntil(() -> true);
        // Closes the entry dialog with its values, then the fab saves the whole order.
        entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        detail.get().findViewById(R.id.fab).performClick();
        // Waits until the server's Bolt entry carries the new supplier code, which shows the save
        // arrived.
        MainLooper.idleUntil(() -> entryOf(Json.lng(order, "id"), "Bolt") != null
                && "AC-BOLT".equals(Json.str(entryOf(Json.lng(order, "id"), "Bolt"), "supplierCode")));
        JsonObject saved = entryOf(Json.lng(order, "id"), "Bolt");
        // compareTo ignores scale, so a stored 2.0 still equals 2; BigDecimal.equals would treat
        // 2.0 and 2 as different.
        assertEquals(0, Json.path(saved, "quantity").getAsBigDecimal().compareTo(new java.math.BigDecimal(2)));
        // Nothing has been received yet, so the outstanding quantity equals the ordered 2.
        assertEquals(0, Json.path(saved, "quantityOutstanding").getAsBigDecimal().compareTo(new java.math.BigDecimal(2)));
        // Compared as a string, so the scale of 3.10 must be kept.
        assertEquals("3.10", Json.str(saved, "price.price"));
        assertEquals("2024-05-01T00:00:00.000Z", Json.str(saved, "timeExpected"));
        // Nut was saved as its own entry too.
        assertNotNull(entryOf(Json.lng(order, "id"), "Nut"));
    }

    @Test
    public void theProductPickerKeepsItsFilterDialogAcrossARecreationAndItsSelectionAcrossALayoutChange() {
        // Products are inserted straight into the server; the picker is opened alone, without a
        // detail screen behind it.
        product("Bolt", "B-1", "4000000000011", 0);
        product("Nut", "N-1", "4000000000028", 12);
        // The contract builds the picker's intent from an empty list, so nothing starts
        // preselected.
        Intent pick = new ProductSelectActivityResultContract().createIntent(app, new java.util.ArrayList<>());
        ActivityController<ProductSelectActivity> select = Robolectric.buildActivity(ProductSelectActivity.class, pick).setup();
        MainLooper.idleUntil(() -> ((RecyclerView) select.get().findViewById(R.id.recycler_view)).getChildCount() == 2);
        select.get().findViewById(R.id.filter).performClick();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();

        // the screen and its open filter dialog are recreated, and the dialog's OK still filters
        select.recreate();
        // The recreated activity shows a new dialog instance; the old one belonged to the
        // destroyed activity, so the wait needs a different showing dialog.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog filters = (AlertDialog) ShadowDialog.getLatestDialog();
        filters.findViewById(R.id.outOfStockFilter).performClick();
        filters.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The recycler is looked up after recreation because the old view tree is gone.
        RecyclerView products = select.get().findViewById(R.id.recycler_view);
        MainLooper.idleUntil(() -> products.getChildCount() == 1 && "Bolt".equals(text(products.getChildAt(0), R.id.productName)));
        products.getChildAt(0).findViewById(R.id.root_layout).performClick();

        // switching between grid and list keeps the product picked
        select.get().findViewById(R.id.layoutChange).performClick();
        // After the grid/list switch the rows are laid out again before saving.
        MainLooper.idleUntil(() -> products.getChildCount() > 0);
        select.get().findViewById(R.id.save).performClick();
        // The result carries the picked products as a parcelable list under productList.
        java.util.List<com.zalvario.wama.model.Product> picked = shadowOf(select.get()).getResultIntent().getParcelableArrayListExtra("productList");
        // Exactly one product, Bolt, so the selection outlived both the recreation and the layout
        // change.
        assertEquals(1, picked.size());
        assertEquals("Bolt", picked.get(0).getName());
    }

    @Test
    public void releaseNeedsEntriesThenCloseAndCancelFromTheBottomSheet() {
        // An order with no entries, used first for the refused release and at the end for
        // cancelling.
        JsonObject empty = order("PO-4", "NEW", "2024-02-01T00:00:00.000Z");
        ActivityController<PurchaseOrderDetailActivity> detail = openOrder(Json.lng(empty, "id"));
        MainLooper.idleUntil(() -> "PO-4".equals(String.valueOf(detail.get().getTitle())));
        // Tries to release the empty order from the bottom sheet.
        sheetAction(detail.get(), R.id.sent);
        MainLooper.idleUntil(() -> "Add at least one product before releasing the order".equals(snackbarText(detail.get())));
        // The refused release left the stored status unchanged.
        assertEquals("NEW", Json.str(stored(empty), "status.code"));

        JsonObject bolt = product("Bolt", "B-1", "4000000000011", 0);
        JsonArray entries = new JsonArray();
        // Outstanding equals the ordered 3, as for an order nothing has been received on.
        entries.add(Json.object("product", Json.ref(Json.lng(bolt, "id")), "quantity", 3, "quantityOutstanding", 3));
        JsonObject full = order("PO-5", "NEW", "2024-02-02T00:00:00.000Z");
        full.add("entries", entries);
        // Entries are added through an update because order() stores an empty list.
        server.get().repository("purchaseOrders").update(company, full);
        // A second detail screen; the first stays open and is used again for cancelling.
        ActivityController<PurchaseOrderDetailActivity> second = openOrder(Json.lng(full, "id"));
        MainLooper.idleUntil(() -> "PO-5".equals(String.valueOf(second.get().getTitle())));
        sheetAction(second.get(), R.id.sent);
        // Releasing an order with entries moves it to Released on screen and RELEASED on the
        // server.
        MainLooper.idleUntil(() -> "Released".equals(text(second.get().getWindow().getDecorView(), R.id.state)));
        assertEquals("RELEASED", Json.str(stored(full), "status.code"));

        // Closing asks for confirmation first.
        sheetAction(second.get(), R.id.close);
        confirm();
        MainLooper.idleUntil(() -> "Closed".equals(text(second.get().getWindow().getDecorView(), R.id.state)));
        assertEquals("CLOSED", Json.str(stored(full), "status.code"));
        // The close also stores a close time.
        assertNotNull(Json.str(stored(full), "timeClosed"));

        // Goes back to the first, still empty and NEW, order: cancelling is accepted without
        // entries.
        sheetAction(detail.get(), R.id.cancel);
        confirm();
        MainLooper.idleUntil(() -> "Cancelled".equals(text(detail.get().getWindow().getDecorView(), R.id.state)));
        assertEquals("CANCELLED", Json.str(stored(empty), "status.code"));
    }

    @Test
    public void deleteAnOrder() {
        JsonObject order = order("PO-6", "NEW", "2024-02-01T00:00:00.000Z");
        ActivityController<PurchaseOrderDetailActivity> detail = openOrder(Json.lng(order, "id"));
        MainLooper.idleUntil(() -> "PO-6".equals(String.valueOf(detail.get().getTitle())));
        // Deleting needs confirmation; the screen then finishes.
        sheetAction(detail.get(), R.id.delete);
        confirm();
        MainLooper.idleUntil(() -> detail.get().isFinishing());
        // stored returns null once the server no longer holds the order.
        assertNull(stored(order));
    }

    @Test
    public void invoicePdfIsDownloadedAndMailedToTheSupplier() throws Exception {
        // A RELEASED order, for which the PDF and mail actions are used.
        JsonObject order = order("PO-7", "RELEASED", "2024-02-01T00:00:00.000Z");
        // The login stored here is what the mail dialog shows as CC.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("login", BackendStandIn.ADMIN_LOGIN).apply();
        ActivityController<PurchaseOrderDetailActivity> detail = openOrder(Json.lng(order, "id"));
        MainLooper.idleUntil(() -> "PO-7".equals(String.valueOf(detail.get().getTitle())));

        // Granted so the download action goes straight to the download manager.
        shadowOf(detail.get().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sheetAction(detail.get(), R.id.downloadPDF);
        // The single request queued with the download manager.
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = Downloads.only(app);
        assertTrue(request.getUri().toString().endsWith("/api/purchase-orders/" + Json.lng(order, "id") + "/invoice/pdf"));
        // Fetches the request's URI so the real response body and content type can be checked.
        HttpURLConnection connection = Downloads.fetch(request);
        String pdf;
        try (InputStream in = connection.getInputStream()) {
            // ISO-8859-1 maps each byte to one char, so binary PDF bytes survive the conversion
            // for the prefix and suffix checks.
            pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        assertEquals("application/pdf", connection.getContentType());
        // trim allows a line break after the final marker; the title appears as a PDF string
        // literal in parentheses.
        assertTrue(pdf.startsWith("%PDF-") && pdf.trim().endsWith("%%EOF") && pdf.contains("(Purchase order PO-7)"));

        sheetAction(detail.get(), R.id.sendViaEmail);
        // The mail dialog is found under the same fragment tag as the entry dialog.
        MainLooper.idleUntil(() -> dialog(detail.get(), "fragment_purchase_order_entry") != null);
        AlertDialog mail = dialog(detail.get(), "fragment_purchase_order_entry");
        // The supplier address comes from the e-mail stored with Acme in setup.
        assertEquals("orders@acme.example", ((TextView) mail.findViewById(R.id.supplierEmail)).getText().toString());
        assertEquals(BackendStandIn.ADMIN_LOGIN, ((TextView) mail.findViewById(R.id.ccEmail)).getText().toString());
        mail.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the success snackbar, which begins with a check mark.
        MainLooper.idleUntil(() -> ("\u2713 Purchase order sent by e-mail").equals(snackbarText(detail.get())));
        // The server recorded exactly the mail just sent, as the first in its mail repository.
        JsonObject sent = server.get().repository("purchaseOrderMails").list(company).get(0);
        assertEquals("orders@acme.example", Json.str(sent, "to"));
        assertEquals(BackendStandIn.ADMIN_LOGIN, Json.str(sent, "cc"));
        assertEquals(Json.lng(order, "id"), Json.lng(sent, "purchaseOrder.id"));
    }

    // ---- helpers

    /** Finds the EditText inside a TextInputLayout. */
    private interface ViewGroupFinder {
        /**
         * Returns the view to search; a single abstract method lets a lambda be cast to this
         * interface at each use.
         */
        View find();

        /**
         * Casts to TextInputLayout, so a view of any other type throws ClassCastException.
         */
        default EditText editText() {
            return ((com.google.android.material.textfield.TextInputLayout) find()).getEditText();
        }
    }

    /**
     * Inserts an order for Acme at the test's point of sale with creation and modification times
     * both set to the given value, and returns the stored JSON with its id.
     */
    private JsonObject order(String code, String status, String modified) {
        return server.get().repository("purchaseOrders").insert(company, Json.object("code", code, "status", Json.object("code", status),
                "supplier", Json.ref(Json.lng(acme, "id")), "pointOfSale", Json.ref(pos), "timeCreated", modified, "timeModified", modified,
                "entries", new JsonArray()));
    }

    /**
     * Quantities are keyed by the point of sale id as a string, so stock is per point of sale; for
     * example 12 makes Nut in stock there.
     */
    private JsonObject product(String name, String code, String barcode, int quantity) {
        return server.get().repository("products").insert(company, Json.object("name", name, "code", code, "barcode", barcode,
                "activated", true, "pointOfSale", Json.ref(pos), "timeModified", "2024-01-01T00:00:00.000Z",
                "_quantities", Json.object(String.valueOf(pos), quantity)));
    }

    /**
     * Re-reads the order from the server so assertions see the current stored state rather than
     * the inserted copy.
     */
    private JsonObject stored(JsonObject order) {
        return server.get().repository("purchaseOrders").get(company, Json.lng(order, "id"));
    }

    /**
     * Returns the first entry whose product name matches, or null when the order has none, which
     * the waits above rely on.
     */
    private JsonObject entryOf(Long orderId, String productName) {
        JsonObject order = server.get().repository("purchaseOrders").get(company, orderId);
        for (com.google.gson.JsonElement e : order.getAsJsonArray("entries")) {
            if (productName.equals(Json.str(e.getAsJsonObject(), "product.name"))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Builds the intent the list itself sends: a bundle under "bundle" holding the id, with -1
     * meaning a new order.
     */
    private ActivityController<PurchaseOrderDetailActivity> openOrder(Long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("purchaseOrderId", id);
        Intent intent = new Intent(app, PurchaseOrderDetailActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(PurchaseOrderDetailActivity.class, intent).setup();
    }

    /** Taps the status badge, which opens the bottom sheet, and one of the sheet's actions. */
    private void sheetAction(Activity activity, int action) {
        // Taps the status badge to open the bottom sheet.
        activity.findViewById(R.id.state).performClick();
        // Waits until the latest dialog is showing and holds the requested action, so a stale
        // dialog is not clicked.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(action) != null);
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        // Lets the click's work run before the caller goes on.
        MainLooper.idleUntil(() -> true);
    }

    private void confirm() {
        // Relies on the confirmation being the newest dialog and showing before OK is pressed.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static AlertDialog dialog(AppCompatActivity activity, String tag) {
        // Returns null when no fragment has the tag or it is not a DialogFragment; getDialog can
        // also be null before the dialog is created.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment ? (AlertDialog) ((DialogFragment) f).getDialog() : null;
    }

    private static MaterialDatePicker<?> datePicker(AppCompatActivity activity) {
        // Returns the first MaterialDatePicker among the activity's fragments, or null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MaterialDatePicker) return (MaterialDatePicker<?>) f;
        }
        return null;
    }

    /** The text of the newest snackbar on the screen (an earlier one may still be leaving). */
    private static String snackbarText(Activity activity) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        // The last match of the depth-first walk is taken as the newest snackbar; with none found
        // the result is null.
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    private static void collect(View view, java.util.List<View> found) {
        // Matches the material library's snackbar text id.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) found.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), found);
        }
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // An empty string for a missing view lets callers compare text without a null check.
        return view == null ? "" : view.getText().toString();
    }
}
