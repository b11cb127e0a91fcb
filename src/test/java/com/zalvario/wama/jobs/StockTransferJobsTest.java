package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvario.wama.R;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.model.StockTransfer;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.testutil.StartChain;
import com.zalvario.wama.view.SelectProductActivity;
import com.zalvario.wama.view.stockTransfer.StockTransferDeliveryDetailsActivity;
import com.zalvario.wama.view.stockTransfer.StockTransferDocumentDetailsActivity;
import com.zalvario.wama.view.stockTransfer.StockTransferEditActivity;
import com.zalvario.wama.view.stockTransfer.StockTransferFragment;
import com.zalvario.wama.view.ui.customer.CustomerSelectActivity;
import com.zalvario.wama.view.ui.pointofsale.PointOfSaleSelectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backendstandin.BackendStandIn;
import backendstandin.Json;
import backendstandin.Repository;

/** The stock transfer jobs, started where the user starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StockTransferJobsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule
     * instance; server.get() exposes the backend whose repositories the app reads and writes.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The application context builds the intents and looks up the translated strings that the
     * snackbar checks must match exactly.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private Long company;
    /**
     * The first point of sale: seed() makes it the source of each seeded transfer, and product()
     * puts the stock there.
     */
    private Long mainStore;
    /**
     * The second point of sale, added in setup, which serves as the destination of most transfers.
     */
    private Long branch;
    /**
     * The stockTransfers repository, read after UI actions to check what was actually stored.
     */
    private Repository transfers;

    /** Hosts the list the way MainActivity does: a content frame, and the row's item handed to the activity. */
    public static class Host extends AppCompatActivity implements StockTransferFragment.OnListFragmentInteractionListener {
        /**
         * Set only by the fragment's row callback; it stays null until a row is tapped, which lets
         * the test see which transfer the list handed over.
         */
        StockTransfer opened;

        /**
         * The theme is set before super.onCreate so the views the fragment inflates get AppCompat
         * attributes; the frame takes R.id.content_frame because the test replaces exactly that id
         * with the list fragment.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.content_frame);
            setContentView(frame);
        }

        @Override
        public void onListFragmentInteraction(StockTransfer item) {
            opened = item;
        }
    }

    @Before
    public void signInWithASecondStore() {
        StartChain.signIn(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        company = Json.lng(server.get().repository("companies").all().get(0), "id");
        mainStore = Json.lng(server.get().repository("pointOfSales").all().get(0), "id");
        // Json.ref(company) links the new store to the company, and the id of the stored object
        // becomes branch.
        branch = Json.lng(server.get().repository("pointOfSales").insert(company, Json.object("name", "Branch store", "company", Json.ref(company))), "id");
        transfers = server.get().repository("stockTransfers");
    }

    /**
     * The list is expected newest first, so the draft ST-2 is row 0 and the in-transit ST-1 is row
     * 1. Status codes render as labels, so DRAFT becomes Draft and IN_TRANSIT becomes In transit.
     */
    @Test
    public void listShowsStatusSourceAndDestinationAndOpensOne() {
        JsonObject customer = server.get().repository("customers").insert(company, Json.object("name", "Ada", "surname", "Lovelace"));
        JsonObject older = seed("ST-1", "IN_TRANSIT", Json.object("destinationCustomer", Json.ref(Json.lng(customer, "id"))), "2024-01-02T10:00:00.000Z");
        seed("ST-2", "DRAFT", Json.object("destinationPointOfSale", Json.ref(branch)), "2024-03-04T10:00:00.000Z");

        // setup() runs create, start and resume; commitNow attaches the fragment synchronously, so
        // R.id.list exists when it is looked up next.
        ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new StockTransferFragment()).commitNow();
        Host main = host.get();
        RecyclerView list = main.findViewById(R.id.list);
        // Rows are bound only after the asynchronous load, so the test waits for both before it
        // reads any row.
        MainLooper.idleUntil(() -> list.getChildCount() == 2);

        assertEquals("ST-2", text(list.getChildAt(0), R.id.code));
        assertEquals("Draft", text(list.getChildAt(0), R.id.state));
        assertEquals("Main store", text(list.getChildAt(0), R.id.source));
        assertEquals("Branch store", text(list.getChildAt(0), R.id.destination));
        assertEquals("In transit", text(list.getChildAt(1), R.id.state));
        // The customer's name and surname are joined for display; the text is trimmed, so spaces
        // around the joined name don't fail the check.
        assertEquals("Ada Lovelace", text(list.getChildAt(1), R.id.destination).trim());

        // The tap reaches Host.onListFragmentInteraction, and comparing ids confirms that the
        // older transfer, not the newer one, was handed over.
        list.getChildAt(1).performClick();
        assertEquals(Json.lng(older, "id"), main.opened.getId());

        // the add button starts a new transfer
        main.findViewById(R.id.add_button).performClick();
        // Unlike open(), which passes the item under stockTransferItem, the add button starts the
        // edit screen with no extras at all.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(StockTransferEditActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getExtras());
    }

    @Test
    public void createWithDestinationDocumentAndDeliveryDetails() {
        // The intent carries no extras, so the screen starts as an unsaved transfer.
        ActivityController<StockTransferEditActivity> edit = Robolectric.buildActivity(StockTransferEditActivity.class, new Intent(app, StockTransferEditActivity.class)).setup();

        // the destination sheet: this very point of sale is refused by the server, translated
        pickPointOfSale(edit.get(), mainStore, "Main store");
        // The main store is both source and destination here, so the server refuses the save; the
        // test waits for the translated refusal and checks that nothing was stored.
        edit.get().findViewById(R.id.save).performClick();
        MainLooper.idleUntil(() -> app.getString(R.string.stock_transfer_error_destination).equals(snackbarText(edit.get())));
        assertEquals(0, transfers.count(company));
        // Picking the branch afterwards replaces the refused destination, and the wait confirms
        // the field now shows it.
        pickPointOfSale(edit.get(), branch, "Branch store");
        MainLooper.idleUntil(() -> "Branch store".equals(text(edit.get().getWindow().getDecorView(), R.id.pointOfSale)));

        // document details: code, note and the point of sale's currency
        edit.get().findViewById(R.id.details_add).performClick();
        // The intent recorded for the result request is used twice: to build the child activity
        // and again in receiveResult, so the edit screen matches the result to its request.
        Intent details = shadowOf(edit.get()).getNextStartedActivityForResult().intent;
        ActivityController<StockTransferDocumentDetailsActivity> doc = Robolectric.buildActivity(StockTransferDocumentDetailsActivity.class, details).setup();
        ((EditText) doc.get().findViewById(R.id.code)).setText("ST-BRANCH-1");
        ((EditText) doc.get().findViewById(R.id.note)).setText("Shelf restock");
        // Idles the main looper so that work posted by the text edits runs before the save item is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(doc.get()).clickMenuItem(R.id.action_save);
        // The details screen's own result intent is handed back as RESULT_OK, as the framework
        // would do when that screen finishes.
        shadowOf(edit.get()).receiveResult(details, Activity.RESULT_OK, shadowOf(doc.get()).getResultIntent());
        MainLooper.idleUntil(() -> "ST-BRANCH-1".equals(text(edit.get().getWindow().getDecorView(), R.id.code)));

        // delivery details
        edit.get().findViewById(R.id.delivery_details_add).performClick();
        // The same pattern as the document details: build the delivery screen from the recorded
        // intent, fill it in, save, and return its result.
        Intent delivery = shadowOf(edit.get()).getNextStartedActivityForResult().intent;
        ActivityController<StockTransferDeliveryDetailsActivity> dlv = Robolectric.buildActivity(StockTransferDeliveryDetailsActivity.class, delivery).setup();
        ((EditText) dlv.get().findViewById(R.id.carrier)).setText("Parcel Co");
        ((EditText) dlv.get().findViewById(R.id.carrierTrackingReference)).setText("TRK-42");
        ((EditText) dlv.get().findViewById(R.id.numberOfParcels)).setText("3");
        ((EditText) dlv.get().findViewById(R.id.weight)).setText("12.5");
        ((EditText) dlv.get().findViewById(R.id.volume)).setText("0.4");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(dlv.get()).clickMenuItem(R.id.action_save);
        shadowOf(edit.get()).receiveResult(delivery, Activity.RESULT_OK, shadowOf(dlv.get()).getResultIntent());
        MainLooper.idleUntil(() -> "Parcel Co".equals(text(edit.get().getWindow().getDecorView(), R.id.carrier)));

        // A second save, which now has a valid destination; the test waits both for the stored row
        // and for the state label to become visible.
        edit.get().findViewById(R.id.save).performClick();
        MainLooper.idleUntil(() -> transfers.count(company) == 1
                && edit.get().findViewById(R.id.state).getVisibility() == View.VISIBLE);
        // The title switches to the document code typed in the details screen.
        assertEquals("ST-BRANCH-1", String.valueOf(edit.get().getTitle()));
        assertEquals("Draft", text(edit.get().getWindow().getDecorView(), R.id.state));
        JsonObject saved = transfers.list(company).get(0);
        assertEquals(branch, Json.lng(saved, "destinationPointOfSale.id"));
        assertEquals(mainStore, Json.lng(saved, "sourcePointOfSale.id"));
        assertEquals("Shelf restock", Json.str(saved, "note"));
        // No currency is entered on any screen in this test, so this checks that one was filled in
        // before the transfer was stored.
        assertEquals("EUR", Json.str(saved, "currency.code"));
        assertEquals("TRK-42", Json.str(saved, "carrierTrackingReference"));
        // compareTo is used instead of equals because BigDecimal.equals also compares scale: 12.5
        // and 12.50 are equal by compareTo but not by equals.
        assertEquals(0, new BigDecimal("12.5").compareTo(Json.path(saved, "weight").getAsBigDecimal()));
        // The parcel count, typed as the text "3", must be stored as a number.
        assertEquals(0, new BigDecimal(3).compareTo(Json.path(saved, "numberOfParcels").getAsBigDecimal()));
    }

    /**
     * Checks that picking a customer as destination stores destinationCustomer and leaves
     * destinationPointOfSale empty.
     */
    @Test
    public void aCustomerAsDestination() {
        JsonObject ada = server.get().repository("customers").insert(company, Json.object("name", "Ada", "surname", "Lovelace"));
        ActivityController<StockTransferEditActivity> edit = Robolectric.buildActivity(StockTransferEditActivity.class, new Intent(app, StockTransferEditActivity.class)).setup();
        edit.get().findViewById(R.id.destination_add).performClick();
        // The destination button opens a sheet dialog; its customer button must start
        // CustomerSelectActivity for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.customerButton).performClick();
        Intent picker = shadowOf(edit.get()).getNextStartedActivityForResult().intent;
        assertEquals(CustomerSelectActivity.class.getName(), picker.getComponent().getClassName());
        // Rather than running the picker, the test converts the stored customer to the app's
        // Customer model with the app's own parser and returns it under "customer".
        JsonParserService parser = ServiceLocator.getService("JsonParserService");
        Customer customer = (Customer) parser.convertJsonToObject(ada.toString(), Customer.class);
        shadowOf(edit.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("customer", customer));
        // The customer field shows the first name once the result has been applied.
        MainLooper.idleUntil(() -> "Ada".equals(text(edit.get().getWindow().getDecorView(), R.id.customer)));

        edit.get().findViewById(R.id.save).performClick();
        MainLooper.idleUntil(() -> transfers.count(company) == 1);
        assertEquals(Json.lng(ada, "id"), Json.lng(transfers.list(company).get(0), "destinationCustomer.id"));
        // Choosing a customer leaves no point-of-sale destination on the stored transfer.
        assertNull(Json.obj(transfers.list(company).get(0), "destinationPointOfSale"));
    }

    /** A tall screen: the list sits in a plain ScrollView (the binding's type), which gives it the room left on screen. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    public void addProductsEditAnEntryRemoveAnotherAndSaveWithItsTotal() {
        // Both products start with 10 units at the main store.
        JsonObject tea = product("Green tea", "TEA-1", 10);
        JsonObject cake = product("Lemon cake", "CAKE-1", 10);
        // A single 10 % tax that is marked as a percentage, so the entry dialog's tax spinner
        // later holds exactly one item.
        server.get().repository("taxes").insert(company, Json.object("name", "VAT 10", "value", 10, "percentage", true));
        // A draft that already holds one tea entry, so the edit screen opens with one row.
        JsonObject draft = seed("ST-3", "DRAFT", Json.object("destinationPointOfSale", Json.ref(branch),
                "entries", entries(tea, 1)), "2024-02-01T00:00:00.000Z");
        ActivityController<StockTransferEditActivity> edit = open(draft);
        RecyclerView rows = edit.get().findViewById(R.id.entries_recycler_view);
        MainLooper.idleUntil(() -> rows.getChildCount() == 1);

        // the picker is handed the entries as order entries, also once parcelled
        edit.get().findViewById(R.id.product_add).performClick();
        // The add-product button must start SelectProductActivity for a result, with the current
        // entries in its intent.
        Intent pick = shadowOf(edit.get()).getNextStartedActivityForResult().intent;
        assertEquals(SelectProductActivity.class.getName(), pick.getComponent().getClassName());
        // the picker reads the entries it is handed as order entries and preselects their products
        ActivityController<SelectProductActivity> select = Robolectric.buildActivity(SelectProductActivity.class, pick).setup();
        // Both products are listed before any search.
        RecyclerView before = select.get().findViewById(R.id.recyclerView);
        MainLooper.idleUntil(() -> before.getChildCount() == 2);
        // a search, and another once the picker is recreated, each list what was asked for
        ((SearchView) shadowOf(select.get()).getOptionsMenu().findItem(R.id.action_search).getActionView()).setQuery("tea", true);
        // The search "tea" narrows the list to the single matching product.
        MainLooper.idleUntil(() -> before.getChildCount() == 1 && "Green tea".equals(text(before.getChildAt(0), R.id.productName)));
        // recreate() destroys and rebuilds the picker, so the old view references go stale and the
        // recycler is looked up again.
        select.recreate();
        RecyclerView products = select.get().findViewById(R.id.recyclerView);
        ((SearchView) shadowOf(select.get()).getOptionsMenu().findItem(R.id.action_search).getActionView()).setQuery("cake", true);
        MainLooper.idleUntil(() -> products.getChildCount() == 1 && "Lemon cake".equals(text(products.getChildAt(0), R.id.productName)));
        // Tapping the cake's row selects it, and save finishes the picker with its selection as
        // the result.
        products.getChildAt(0).findViewById(R.id.root_layout).performClick();
        select.get().findViewById(R.id.save).performClick();
        assertTrue(select.get().isFinishing());
        shadowOf(edit.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(select.get()).getResultIntent());
        // After the result, the edit screen lists the existing tea entry plus the new cake entry.
        MainLooper.idleUntil(() -> rows.getChildCount() == 2);

        // the entry dialog: quantity, base price with tax included, notes
        View cakeRow = "Lemon cake".equals(text(rows.getChildAt(0), R.id.name)) ? rows.getChildAt(0) : rows.getChildAt(1);
        // Row order isn't assumed, so the cake's row is found by its name before it is tapped.
        cakeRow.performClick();
        MainLooper.idleUntil(() -> dialog(edit.get()) != null);
        AlertDialog entry = dialog(edit.get());
        // The taxes load asynchronously, so the test waits until the spinner holds the single
        // seeded tax before selecting it.
        MainLooper.idleUntil(() -> ((android.widget.Spinner) entry.findViewById(R.id.taxSpinner)).getCount() == 1);
        ((android.widget.Spinner) entry.findViewById(R.id.taxSpinner)).setSelection(0);
        // Raises the quantity from 1 to 2; the wait below confirms that the field shows 2 before
        // confirming.
        entry.findViewById(R.id.increase_btn).performClick();
        ((EditText) entry.findViewById(R.id.price)).setText("6.05");
        ((SwitchCompat) entry.findViewById(R.id.taxIncludedCheckBox)).setChecked(true);
        ((EditText) entry.findViewById(R.id.notes)).setText("Fragile");
        MainLooper.idleUntil(() -> "2".equals(((EditText) entry.findViewById(R.id.quantity_dialog_quantity_added)).getText().toString()));
        // The positive button applies the edits, and the wait confirms that the dialog fragment is
        // gone.
        entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> dialog(edit.get()) == null);

        // the tea's dialog, open while the screen is recreated, still removes the tea
        View teaRow = "Green tea".equals(text(rows.getChildAt(0), R.id.name)) ? rows.getChildAt(0) : rows.getChildAt(1);
        // The tea's row is also found by name, since the earlier edit may have reordered the rows.
        teaRow.performClick();
        MainLooper.idleUntil(() -> dialog(edit.get()) != null);
        // Recreating the activity while the dialog fragment is shown; the fragment found under its
        // tag must show its dialog again before the negative button is used.
        edit.recreate();
        MainLooper.idleUntil(() -> dialog(edit.get()) != null && dialog(edit.get()).isShowing());
        dialog(edit.get()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The recycler is looked up again because recreate replaced the views; one row left means
        // the tea entry was removed.
        MainLooper.idleUntil(() -> ((RecyclerView) edit.get().findViewById(R.id.entries_recycler_view)).getChildCount() == 1);

        // Saves the edited draft; the wait on the total also confirms that the save round trip
        // finished.
        edit.get().findViewById(R.id.save).performClick();
        // total as the app's order calculation: 2 x 6.05 with 10 % included = 11.00 net + 1.10 tax
        MainLooper.idleUntil(() -> "12.1".equals(text(edit.get().getWindow().getDecorView(), R.id.totalPrice)));
        // The stored transfer is reread by its id to check the entries the server kept.
        JsonObject saved = transfers.get(company, Json.lng(draft, "id"));
        assertEquals(1, saved.getAsJsonArray("entries").size());
        JsonObject cakeEntry = entryOf(saved, Json.lng(cake, "id"));
        assertEquals(0, new BigDecimal(2).compareTo(cakeEntry.get("quantity").getAsBigDecimal()));
        assertEquals("Fragile", Json.str(cakeEntry, "notes"));
        assertEquals("CAKE-1", Json.str(cakeEntry, "productCode"));
        // With the tax included in the price: 2 x 6.05 = 12.10 gross, and 12.10 / 1.10 = 11.00
        // net, which is the entry's totalPrice.
        assertEquals(0, new BigDecimal("11.00").compareTo(cakeEntry.get("totalPrice").getAsBigDecimal()));
    }

    /**
     * The main store starts with 5 teas. ST-4 has no entries, ST-5 ships 3 and ST-6 ships 1, so
     * each step's stock can be traced.
     */
    @Test
    public void sendReceiveAndCancelMoveTheStock() {
        JsonObject tea = product("Green tea", "TEA-1", 5);
        JsonObject empty = seed("ST-4", "DRAFT", Json.object("destinationPointOfSale", Json.ref(branch)), "2024-02-01T00:00:00.000Z");
        JsonObject shipment = seed("ST-5", "DRAFT", Json.object("destinationPointOfSale", Json.ref(branch), "entries", entries(tea, 3)), "2024-02-02T00:00:00.000Z");
        JsonObject returned = seed("ST-6", "DRAFT", Json.object("destinationPointOfSale", Json.ref(branch), "entries", entries(tea, 1)), "2024-02-03T00:00:00.000Z");

        // a transfer without products is refused, the message translated
        ActivityController<StockTransferEditActivity> first = open(empty);
        // Sending the empty ST-4 is refused with a translated message, and its stored status stays
        // DRAFT.
        status(first.get(), R.id.inTransit);
        MainLooper.idleUntil(() -> app.getString(R.string.stock_transfer_error_entries).equals(snackbarText(first.get())));
        assertEquals("DRAFT", Json.str(transfers.get(company, Json.lng(empty, "id")), "status.code"));

        // sent: out of the main store; received: into the branch
        ActivityController<StockTransferEditActivity> edit = open(shipment);
        // Once sent, the transfer's 3 teas leave the main store: 5 - 3 = 2.
        status(edit.get(), R.id.inTransit);
        MainLooper.idleUntil(() -> "In transit".equals(text(edit.get().getWindow().getDecorView(), R.id.state)));
        assertEquals(0, new BigDecimal(2).compareTo(stock(tea, mainStore)));
        // The save button is hidden once the transfer is in transit.
        assertEquals(View.GONE, edit.get().findViewById(R.id.save).getVisibility());
        // Completing the transfer puts the 3 teas into the branch, which had no stock of them
        // before.
        status(edit.get(), R.id.complete);
        MainLooper.idleUntil(() -> "Completed".equals(text(edit.get().getWindow().getDecorView(), R.id.state)));
        assertEquals(0, new BigDecimal(3).compareTo(stock(tea, branch)));

        // sent then cancelled: the stock comes back
        ActivityController<StockTransferEditActivity> third = open(returned);
        // Sending ST-6 takes 1 more tea from the main store: 2 - 1 = 1.
        status(third.get(), R.id.inTransit);
        MainLooper.idleUntil(() -> "In transit".equals(text(third.get().getWindow().getDecorView(), R.id.state)));
        assertEquals(0, new BigDecimal(1).compareTo(stock(tea, mainStore)));
        // Cancelling after sending returns the tea, so the main store goes from 1 back to 2 and
        // the stored status becomes CANCELLED.
        status(third.get(), R.id.cancel);
        MainLooper.idleUntil(() -> "Cancelled".equals(text(third.get().getWindow().getDecorView(), R.id.state)));
        assertEquals(0, new BigDecimal(2).compareTo(stock(tea, mainStore)));
        assertEquals("CANCELLED", Json.str(transfers.get(company, Json.lng(returned, "id")), "status.code"));
    }

    @Test
    public void deleteADraft() {
        // Checks that a draft can be deleted from the toolbar after a confirmation dialog.
        JsonObject draft = seed("ST-7", "DRAFT", Json.object("destinationPointOfSale", Json.ref(branch)), "2024-02-01T00:00:00.000Z");
        ActivityController<StockTransferEditActivity> edit = open(draft);
        Toolbar toolbar = edit.get().findViewById(R.id.toolbar);
        // The delete item is present and visible only after the screen has loaded, so the test
        // waits for both before invoking it.
        MainLooper.idleUntil(() -> toolbar.getMenu().findItem(R.id.action_delete) != null && toolbar.getMenu().findItem(R.id.action_delete).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming closes the screen, and the stored transfer is gone from the repository.
        MainLooper.idleUntil(() -> edit.get().isFinishing());
        assertNull(transfers.get(company, Json.lng(draft, "id")));
    }

    // ---- helpers

    private JsonObject seed(String code, String status, JsonObject fields, String date) {
        // deepCopy keeps the caller's object unchanged while code, status, source and dates are
        // added to the copy.
        JsonObject transfer = fields.deepCopy();
        transfer.addProperty("code", code);
        transfer.add("status", Json.object("code", status));
        transfer.add("sourcePointOfSale", Json.ref(mainStore));
        transfer.addProperty("documentDate", date);
        transfer.addProperty("lastModifiedDate", date);
        // Returns the object as stored, including the id the repository assigned, which the tests
        // read back with Json.lng.
        return transfers.insert(company, transfer);
    }

    /**
     * The stock sits under _quantities, keyed by the point of sale's id as a string; stock() reads
     * the same path back.
     */
    private JsonObject product(String name, String code, int stockAtMainStore) {
        return server.get().repository("products").insert(company, Json.object("name", name, "code", code,
                "_quantities", Json.object(String.valueOf(mainStore), stockAtMainStore)));
    }

    private static JsonArray entries(JsonObject product, int quantity) {
        JsonArray entries = new JsonArray();
        // The entry id is 900 plus the product id, so a product with id 4 gets entry 904 and
        // entries of different products never share an id.
        entries.add(Json.object("id", 900 + Json.lng(product, "id"), "product", Json.ref(Json.lng(product, "id")),
                "productName", Json.str(product, "name"), "productCode", Json.str(product, "code"), "quantity", quantity));
        return entries;
    }

    /**
     * Returns the first entry whose product id matches, or null when there is none.
     */
    private static JsonObject entryOf(JsonObject transfer, Long productId) {
        for (com.google.gson.JsonElement e : transfer.getAsJsonArray("entries")) {
            if (productId.equals(Json.lng(e.getAsJsonObject(), "product.id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private BigDecimal stock(JsonObject product, Long pos) {
        // Rereads the product from the repository so the quantity reflects what the server last
        // stored.
        JsonObject stored = server.get().repository("products").get(company, Json.lng(product, "id"));
        return Json.path(stored, "_quantities." + pos).getAsBigDecimal();
    }

    /** Opens a saved transfer as the list does: the row's item under "stockTransferItem". */
    private ActivityController<StockTransferEditActivity> open(JsonObject transfer) {
        // Parses the stored transfer's public view into the app's StockTransfer model, the same
        // type the list hands over.
        JsonParserService parser = ServiceLocator.getService("JsonParserService");
        StockTransfer item = (StockTransfer) parser.convertJsonToObject(Json.publicView(transfer).toString(), StockTransfer.class);
        ActivityController<StockTransferEditActivity> edit = Robolectric.buildActivity(StockTransferEditActivity.class,
                new Intent(app, StockTransferEditActivity.class).putExtra("stockTransferItem", item)).setup();
        // The title changing to the transfer's code shows that the screen has loaded it, so
        // callers can use the screen at once.
        MainLooper.idleUntil(() -> Json.str(transfer, "code").equals(String.valueOf(edit.get().getTitle())));
        return edit;
    }

    /** The destination sheet's point of sale choice, the picker's answer handed back. */
    private void pickPointOfSale(StockTransferEditActivity edit, Long id, String name) {
        // The destination sheet is the most recent dialog; its point-of-sale button must start
        // PointOfSaleSelectActivity for a result.
        edit.findViewById(R.id.destination_add).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.pointOfSaleButton).performClick();
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(PointOfSaleSelectActivity.class.getName(), picker.getComponent().getClassName());
        // Instead of running the picker, a PointOfSale with only its id and name is returned as
        // the picker's answer.
        PointOfSale pos = new PointOfSale();
        pos.setId(id);
        pos.setName(name);
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("pointOfSale", pos));
        // Idles so the edit screen applies the returned destination before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The overflow opens the status sheet; taps one of its actions. */
    private static void status(StockTransferEditActivity edit, int action) {
        Toolbar toolbar = edit.findViewById(R.id.toolbar);
        // Waits for the toolbar menu to be inflated, then calls onMenuOpened as opening the
        // overflow would, which shows the status sheet.
        MainLooper.idleUntil(() -> toolbar.getMenu().size() > 0);
        edit.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, toolbar.getMenu());
        shadowOf(Looper.getMainLooper()).idle();
        View button = ShadowDialog.getLatestDialog().findViewById(action);
        // Asserting visibility first makes a hidden status action fail the test instead of being
        // silently clicked.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
    }

    /**
     * Returns null until the entry dialog fragment is added under its tag; after a recreate,
     * getDialog gives the dialog that is shown now.
     */
    private static AlertDialog dialog(StockTransferEditActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("fragment_stock_transfer_entry");
        return f instanceof DialogFragment ? (AlertDialog) ((DialogFragment) f).getDialog() : null;
    }

    /** The text of the newest snackbar on the screen. */
    private static String snackbarText(Activity activity) {
        // Walks the whole view tree depth first; the last match found is taken as the newest
        // snackbar, and null means none is shown.
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    private static void collect(View view, java.util.List<View> found) {
        // Matched by the Material library's snackbar_text id, since the app's snackbars use that
        // view for their message.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) found.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), found);
        }
    }

    /**
     * Returns an empty string when the view is missing, so idleUntil conditions evaluate to false
     * instead of throwing a NullPointerException.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
