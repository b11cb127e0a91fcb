/*
 * Drives the app's category, location and supplier screens under Robolectric against the
 * in-process BackendStandIn server, seeding records straight into its repositories and then
 * checking both what the screens show and what the server stored. Each test hosts a screen's
 * fragment in Host through show(), which waits until the app's Volley queue has nothing in flight,
 * then acts through taps, long presses, menu clicks and dialog buttons, and waits with MainLooper
 * until the expected state appears. Activities a screen starts are read from the shadow and built
 * by hand, usually after their intent is round-tripped through a Parcel. signIn runs before every
 * test and sets the company and point-of-sale ids that all seed and lookup helpers use.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvario.wama.R;
import com.zalvario.wama.SupplierFragment;
import com.zalvario.wama.model.Country;
import com.zalvario.wama.testutil.Downloads;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.testutil.StartChain;
import com.zalvario.wama.view.AddCategoryActivity;
import com.zalvario.wama.view.CategoriesFragment;
import com.zalvario.wama.view.LocationAdapter;
import com.zalvario.wama.view.LocationDetailActivity;
import com.zalvario.wama.view.LocationFragment;
import com.zalvario.wama.view.MapsActivity;
import com.zalvario.wama.view.SupplierAdapter;
import com.zalvario.wama.view.SupplierDetailActivity;
import com.zalvario.wama.view.search.LocationSearchActivity;
import com.zalvario.wama.view.search.SupplierSearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backendstandin.BackendStandIn;
import backendstandin.Json;

/** Categories, locations and suppliers, started where the user starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {

    /**
     * Each test reaches the running server through server.get(), for its base URL and for the
     * repositories it seeds and reads.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Used for string resources, the content resolver and system services; also passed to the
     * Volley singleton and OAuth2Utils.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Taken in signIn from the first stored company; every repository insert, count, get and list
     * below is scoped by it.
     */
    private long companyId;
    /**
     * The first stored point of sale; locations, suppliers and stock entries are all linked to it
     * through Json.ref.
     */
    private long posId;
    /** The app's Volley requests not yet answered on the main looper. */
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    /** Hosts a fragment the way MainActivity does: an AppCompatActivity with a content frame. */
    public static class Host extends AppCompatActivity {
        /**
         * Gives the fragment under test the same container id MainActivity uses, so show() can
         * replace it.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate so the AppCompat decor and toolbar menus
            // are built with it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // show() commits each fragment into this frame by this id.
            frame.setId(R.id.content_frame);
            setContentView(frame);
        }
    }

    /**
     * Runs before each test, so every test starts signed in and with the ids and the request
     * counter in place.
     */
    @Before
    public void signIn() {
        // Signs in with the admin credentials BackendStandIn exposes, before any screen calls the
        // API.
        StartChain.signIn(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        // The first record of each repository supplies the ids; the seeded data must therefore
        // hold at least one company and one point of sale.
        companyId = Json.lng(server.get().repository("companies").all().get(0), "id");
        posId = Json.lng(server.get().repository("pointOfSales").all().get(0), "id");
        // Counts queued minus finished requests on the app's shared Volley queue, so inFlight
        // reads zero only after every queued request has been answered or cancelled.
        com.zalvario.wama.utility.network.VolleySingleton.getInstance(app).getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.incrementAndGet();
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.decrementAndGet();
        });
    }

    // ---- categories

    @Test
    public void categories_browseThePagedGridAddAndEdit() {
        // Twenty-two names, "Cat 01" to "Cat 22", two more than the page size of 20, so the grid
        // needs a second page to show them all.
        for (int i = 1; i <= 22; i++) store("categories", Json.object("name", String.format("Cat %02d", i)));
        ActivityController<Host> host = show(new CategoriesFragment());
        RecyclerView grid = host.get().findViewById(R.id.recycler_view);
        // The first page holds 20; scrolling to its last row (position 19) makes the grid ask for
        // the next page, which brings the total to 22.
        MainLooper.idleUntil(() -> count(grid) == 20);
        grid.scrollToPosition(19);
        MainLooper.idleUntil(() -> count(grid) == 22);

        // add: the FAB opens the add screen; an empty name is refused
        host.get().findViewById(R.id.add_category_button).performClick();
        // The fragment starts the add screen for a result; the shadow hands back the intent and
        // the test builds that activity itself.
        Intent add = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        AddCategoryActivity screen = Robolectric.buildActivity(AddCategoryActivity.class, add).setup().get();
        screen.findViewById(R.id.save_action_button).performClick();
        // Saving with an empty name leaves the screen open and shows the length error as a
        // snackbar.
        assertEquals(screen.getString(R.string.error_save_on_length_name), snackbarText(screen));
        ((EditText) screen.findViewById(R.id.category_name_edit)).setText("Aaa fruit");
        // Opens the colour dialog; the idle lets it show before its grid is read.
        screen.findViewById(R.id.categoryColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridLayout colours = ShadowDialog.getLatestDialog().findViewById(R.id.colorDialogLayout);
        // The third swatch, whose value is later expected in the stored record as COLORS.get(2).
        colours.getChildAt(2).performClick();
        // Delivers a picked picture by calling onActivityResult directly with code 101 and the
        // galleryImage Uri.
        screen.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(galleryImage()));
        screen.findViewById(R.id.save_action_button).performClick();
        // The screen finishes only after the server accepts the save, so isFinishing marks the end
        // of the request.
        MainLooper.idleUntil(screen::isFinishing);
        JsonObject saved = find("categories", "Aaa fruit");
        assertEquals(com.zalvario.wama.utility.Constants.Category.COLORS.get(2), Json.str(saved, "color"));
        assertTrue(Json.isTrue(saved, "publiclyVisible"));
        assertNotNull(Json.str(saved, "photo"));
        // back in the grid the new category is listed first
        host.get().getSupportFragmentManager().findFragmentByTag("screen").onActivityResult(181, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // The grid reloads its first page of 20; "Aaa fruit" sorts before every "Cat nn" name, so
        // row 0 must hold it.
        MainLooper.idleUntil(() -> count(grid) == 20 && "Aaa fruit".equals(text(grid, 0, R.id.name_category)));

        // edit: long press selects it, the edit action opens it with the server's copy
        longPress(grid, 0);
        shadowOf(host.get()).clickMenuItem(R.id.action_edit);
        // Round-tripping through a Parcel makes the Category extra arrive serialised, as in a real
        // launch.
        Intent edit = parcelled(shadowOf(host.get()).getNextStartedActivityForResult().intent);
        AddCategoryActivity editor = Robolectric.buildActivity(AddCategoryActivity.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.category_name_edit);
        // The editor fills its name field from a server fetch, so the test waits for the text
        // rather than reading it at once.
        MainLooper.idleUntil(() -> "Aaa fruit".equals(name.getText().toString()));
        name.setText("Aaa fresh fruit");
        ((android.widget.CompoundButton) editor.findViewById(R.id.publiclyVisible)).setChecked(false);
        editor.findViewById(R.id.save_action_button).performClick();
        MainLooper.idleUntil(editor::isFinishing);
        JsonObject edited = server.get().repository("categories").get(companyId, Json.lng(saved, "id"));
        assertEquals("Aaa fresh fruit", Json.str(edited, "name"));
        assertFalse(Json.isTrue(edited, "publiclyVisible"));
        // No new picture is picked in the editor, so the stored photo path must be the one saved
        // on creation.
        assertEquals(Json.str(saved, "photo"), Json.str(edited, "photo"));
    }

    @Test
    public void categories_deleteSeveral_oneInUseGivesTheWarning() {
        // "Used" is referenced by the product below, so the server refuses its delete with a
        // conflict; "Unused" deletes normally.
        long used = store("categories", Json.object("name", "Used"));
        store("categories", Json.object("name", "Unused"));
        JsonArray categories = new JsonArray();
        categories.add(Json.ref(used));
        store("products", Json.object("name", "Apple", "categories", categories));
        ActivityController<Host> host = show(new CategoriesFragment());
        RecyclerView grid = host.get().findViewById(R.id.recycler_view);
        MainLooper.idleUntil(() -> count(grid) == 2);
        // Rows sort by name, so row 0 is "Unused" and row 1 is "Used", with the one product that
        // references it.
        assertEquals("1", text(grid, 1, R.id.number_products_category));

        // Long-pressing row 0 and tapping row 1 selects both categories for one delete.
        longPress(grid, 0);
        tap(grid, 1);
        shadowOf(host.get()).clickMenuItem(R.id.action_delete);
        confirm();
        // one DELETE per category: the refusal may land after the other's success
        MainLooper.idleUntil(() -> count(grid) == 1 && app.getString(R.string.category_http_error_conflict_on_delete).equals(snackbarText(host.get())));
        // Only the refused category remains, in the list and on the server.
        assertEquals("Used", text(grid, 0, R.id.name_category));
        assertEquals(1, server.get().repository("categories").count(companyId));
    }

    @Test
    public void categories_downloadThePhoto() throws Exception {
        // Built without extras, the screen opens in create mode.
        AddCategoryActivity screen = Robolectric.buildActivity(AddCategoryActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.category_name_edit)).setText("Red shoes");
        screen.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(galleryImage()));
        screen.findViewById(R.id.save_action_button).performClick();
        MainLooper.idleUntil(screen::isFinishing);
        JsonObject saved = find("categories", "Red shoes");

        // The edit intent carries only the id; the editor loads the name and photo from the
        // server, which the wait below depends on.
        Intent edit = new Intent(app, AddCategoryActivity.class);
        com.zalvario.wama.model.Category category = new com.zalvario.wama.model.Category();
        category.setId(Json.lng(saved, "id"));
        edit.putExtra("categoryItem", category);
        AddCategoryActivity editor = Robolectric.buildActivity(AddCategoryActivity.class, edit).setup().get();
        MainLooper.idleUntil(() -> "Red shoes".equals(((EditText) editor.findViewById(R.id.category_name_edit)).getText().toString()));
        // Granted up front so the download choice runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.categoryPhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The photo dialog offers four choices; the fourth, at index 3, queues a download of the
        // stored photo.
        assertEquals(4, choices.getCount());
        choices.performItemClick(choices.getChildAt(3), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the request the photo choice queued with the shadowed DownloadManager.
        ShadowDownloadManager.ShadowRequest request = Downloads.only(app);
        // The title is the category name with its space removed plus ".jpg": "Red shoes" gives
        // "Redshoes.jpg".
        assertEquals("Redshoes.jpg", request.getTitle().toString());
        Uri uri = request.getUri();
        // The download URL is the server's base URL joined with "/" to the photo path stored on
        // the record.
        assertEquals(server.get().url() + "/" + Json.str(saved, "photo"), uri.toString());
        // what the download manager fetches, with the header it sends
        assertEquals("Bearer " + com.zalvario.wama.utility.network.OAuth2Utils.getAccessToken(app), Downloads.authorization(request));
        // Fetches the request's URL with its headers against the server, to prove the link and
        // token work.
        HttpURLConnection connection = Downloads.fetch(request);
        assertEquals("image/png", connection.getContentType());
    }

    // ---- locations

    @Test
    public void locations_browseWithSortAndTotal() {
        // location() spaces timeModified one second apart in insert order, so "Shelf 23" is the
        // most recently modified.
        for (int i = 1; i <= 23; i++) location(String.format("Shelf %02d", i), "S" + i, null);
        ActivityController<Host> host = show(new LocationFragment());
        RecyclerView list = host.get().findViewById(R.id.locationRecyclerView);
        LocationAdapter adapter = (LocationAdapter) list.getAdapter();
        // last modified first, 20 a page, the total from the server's count
        MainLooper.idleUntil(() -> adapter.getItemCount() == 20);
        // The total comes from the server's count, so it reads 23 while only 20 rows are loaded.
        assertEquals(23, adapter.getTotal());
        assertEquals("Shelf 23", adapter.getLocation(0).getName());
        list.scrollToPosition(19);
        MainLooper.idleUntil(() -> adapter.getItemCount() == 23);
        // After 23 of 23 rows the adapter stops asking for pages.
        assertFalse(adapter.hasMoreData());

        ((Spinner) host.get().findViewById(R.id.sortSpinner)).setSelection(2);
        MainLooper.idleUntil(() -> adapter.getItemCount() == 20 && "Shelf 23".equals(adapter.getLocation(0).getName())
                && "Shelf 04".equals(adapter.getLocation(19).getName()));
        ((Spinner) host.get().findViewById(R.id.sortSpinner)).setSelection(1);
        // The second sort runs by name ascending, putting "Shelf 01" first.
        MainLooper.idleUntil(() -> "Shelf 01".equals(adapter.getLocation(0).getName()));
    }

    @Test
    public void locations_searchAndOpen() {
        location("Back shelf", "B1", null);
        location("Front desk", "F1", null);
        ActivityController<Host> host = show(new LocationFragment());
        // The search action starts LocationSearchActivity, checked by class name before it is
        // built.
        shadowOf(host.get()).clickMenuItem(R.id.action_search);
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(LocationSearchActivity.class.getName(), next.getComponent().getClassName());
        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class, next).setup().get();
        EditText input = search.findViewById(R.id.inputText);
        input.setText("shelf");
        // The query runs on the IME search action, not on each keystroke.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        MainLooper.idleUntil(() -> count(results) == 1);
        // Only "Back shelf" contains "shelf", so one row comes back.
        assertEquals("Back shelf", text(results, 0, R.id.productLocationName));
        tap(results, 0);
        // Tapping a result opens the detail screen with the location in the intent; its code field
        // shows "B1".
        Intent detail = parcelled(shadowOf(search).getNextStartedActivity());
        LocationDetailActivity screen = Robolectric.buildActivity(LocationDetailActivity.class, detail).setup().get();
        assertEquals("B1", ((EditText) screen.findViewById(R.id.locationCodeEdit)).getText().toString());

        // A query with no match shows a toast instead of rows.
        input.setText("nowhere");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MainLooper.idleUntil(() -> app.getString(R.string.search_location_no_results).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void locations_addWithCodeCheckThenEditAndShowOnMap() {
        location("Existing", "E1", null);
        ActivityController<Host> host = show(new LocationFragment());
        // The FAB starts the detail screen without a location, in create mode.
        host.get().findViewById(R.id.locationFAB).performClick();
        Intent create = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<LocationDetailActivity> form = Robolectric.buildActivity(LocationDetailActivity.class, create).setup();
        LocationDetailActivity screen = form.get();
        ((EditText) screen.findViewById(R.id.locationNameEdit)).setText("Cold room");
        ((EditText) screen.findViewById(R.id.locationCodeEdit)).setText("C 1");
        // "C 1" contains a space, so validation stops the save with a composed snackbar message
        // and nothing reaches the server.
        screen.findViewById(R.id.locationFabSave).performClick();
        String codeError = app.getString(R.string.error_field_message, app.getString(R.string.error_field_code), app.getString(R.string.error_field_no_spaces));
        MainLooper.idleUntil(() -> codeError.equals(snackbarText(screen)));
        assertNull(find("locations", "Cold room"));

        ((EditText) screen.findViewById(R.id.locationCodeEdit)).setText("C1");
        ((EditText) screen.findViewById(R.id.locationLatitudeEdit)).setText("45.46");
        ((EditText) screen.findViewById(R.id.locationLongitudeEdit)).setText("9.19");
        ((android.widget.CompoundButton) screen.findViewById(R.id.locationPriorityCheckbox)).setChecked(true);
        screen.findViewById(R.id.locationFabSave).performClick();
        // Waits for the save to finish the screen, then destroys it so its snackbar cannot block
        // the detail screen's snackbars later.
        awaitFinishedAndEnd(form);
        JsonObject stored = find("locations", "Cold room");
        assertEquals("C1", Json.str(stored, "code"));
        assertEquals("45.46", Json.str(stored, "latitude"));
        // A checked priority box is stored as priority 0.
        assertEquals(Long.valueOf(0), Json.lng(stored, "priority"));

        // back in the list; a tap opens it, edit, save, then the map shows its point
        host.pause().resume();
        RecyclerView list = host.get().findViewById(R.id.locationRecyclerView);
        // The new location is the most recently modified, so it is row 0.
        MainLooper.idleUntil(() -> count(list) == 2 && "Cold room".equals(text(list, 0, R.id.productLocationName)));
        tap(list, 0);
        LocationDetailActivity detail = Robolectric.buildActivity(LocationDetailActivity.class, parcelled(shadowOf(host.get()).getNextStartedActivity())).setup().get();
        // Set before edit mode, whose snackbar must give way to the "saved" one without an
        // animation.
        snackbarsWithoutAnimation();
        detail.findViewById(R.id.locationFabEdit).performClick();
        ((EditText) detail.findViewById(R.id.locationNameEdit)).setText("Cold room 2");
        detail.findViewById(R.id.locationFabSave).performClick();
        // the edit-mode snackbar leaves and the "saved" one comes in
        MainLooper.idleWithClockUntil(() -> app.getString(R.string.location_detail_saved).equals(snackbarText(detail)));
        // The code survives a rename: the edit saves the whole record.
        assertEquals("C1", Json.str(find("locations", "Cold room 2"), "code"));
        // The map action passes the stored coordinates to MapsActivity, which shows them in its
        // fields.
        shadowOf(detail).clickMenuItem(R.id.action_map);
        Intent map = shadowOf(detail).getNextStartedActivity();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, map).setup().get();
        assertEquals("45.46", ((EditText) maps.findViewById(R.id.latitudeEdit)).getText().toString());
        assertEquals("9.19", ((EditText) maps.findViewById(R.id.longitudeEdit)).getText().toString());
    }

    @Test
    public void locations_productsStoredInALocationWithTheirTotal() {
        // "Shelf" is inserted first, so with newest first it is row 1 in the list.
        long shelf = location("Shelf", "S1", null);
        long other = location("Other", "O1", null);
        long apple = store("products", Json.object("name", "Apple", "barcode", "0001"));
        long pear = store("products", Json.object("name", "Pear", "barcode", "0002"));
        // On Shelf, Apple holds 5 and Pear 3 + (-1) = 2, so the detail shows 2 products and a
        // total of 7; Pear's 9 on Other is excluded.
        stock(apple, shelf, "5");
        stock(pear, shelf, "3");
        stock(pear, shelf, "-1");
        stock(pear, other, "9");
        ActivityController<Host> host = show(new LocationFragment());
        RecyclerView list = host.get().findViewById(R.id.locationRecyclerView);
        MainLooper.idleUntil(() -> count(list) == 2);
        tap(list, 1);
        LocationDetailActivity detail = Robolectric.buildActivity(LocationDetailActivity.class, parcelled(shadowOf(host.get()).getNextStartedActivity())).setup().get();
        // The counts load from the server, so the test waits for the product count before reading
        // the total.
        MainLooper.idleUntil(() -> "2".equals(((EditText) detail.findViewById(R.id.number_products)).getText().toString()));
        assertEquals("7", ((EditText) detail.findViewById(R.id.totalQuantity)).getText().toString());
        RecyclerView products = detail.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(products); i++) names.add(text(products, i, R.id.productName));
        // The products list Apple before Pear.
        assertEquals(List.of("Apple", "Pear"), names);
    }

    @Test
    public void locations_deleteOneOrSeveral_theLastOneIsMandatory() {
        // With newest first the list reads C, B, A; rows 1 and 2 are B and A.
        location("A", "A1", null);
        location("B", "B1", null);
        long c = location("C", "C1", null);
        ActivityController<Host> host = show(new LocationFragment());
        RecyclerView list = host.get().findViewById(R.id.locationRecyclerView);
        MainLooper.idleUntil(() -> count(list) == 3);
        longPress(list, 1);
        tap(list, 2);
        shadowOf(host.get()).clickMenuItem(R.id.action_delete);
        confirm();
        // Both deletes succeed, leaving only C.
        MainLooper.idleUntil(() -> count(list) == 1);
        assertEquals("C", text(list, 0, R.id.productLocationName));
        assertEquals(1, server.get().repository("locations").count(companyId));

        // the last location of the point of sale, from its own screen
        tap(list, 0);
        LocationDetailActivity detail = Robolectric.buildActivity(LocationDetailActivity.class, parcelled(shadowOf(host.get()).getNextStartedActivity())).setup().get();
        // Deleting the point of sale's last location from its own screen is refused with
        // error_location_remove.
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        confirm();
        MainLooper.idleUntil(() -> app.getString(R.string.error_location_remove).equals(snackbarText(detail)));
        // and from the list
        longPress(list, 0);
        // The same refusal from the list uses a different message,
        // error_location_remove_mandatory.
        shadowOf(host.get()).clickMenuItem(R.id.action_delete);
        confirm();
        MainLooper.idleUntil(() -> app.getString(R.string.error_location_remove_mandatory).equals(snackbarText(host.get())));
        // C is still on the server after both refusals.
        assertNotNull(server.get().repository("locations").get(companyId, c));
    }

    // ---- suppliers

    @Test
    public void suppliers_browseWithSortAndTotalAndSearch() {
        // Twenty-one suppliers, "Farm 21" the most recently modified, so it is row 0.
        for (int i = 1; i <= 21; i++) supplier(String.format("Farm %02d", i));
        ActivityController<Host> host = show(new SupplierFragment());
        RecyclerView list = host.get().findViewById(R.id.supplierRecyclerView);
        SupplierAdapter adapter = (SupplierAdapter) list.getAdapter();
        MainLooper.idleUntil(() -> adapter.getItemCount() == 20);
        assertEquals("Farm 21", text(list, 0, R.id.productSupplierName));
        // Scrolling to row 19 loads the 21st supplier, and then no more pages remain.
        list.scrollToPosition(19);
        MainLooper.idleUntil(() -> adapter.getItemCount() == 21);
        assertFalse(adapter.hasMoreData());
        ((Spinner) host.get().findViewById(R.id.sortSpinner)).setSelection(1);
        MainLooper.idleUntil(() -> adapter.getItemCount() == 20 && "Farm 01".equals(adapter.getSupplier(0).getName()));

        shadowOf(host.get()).clickMenuItem(R.id.action_search);
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        SupplierSearchActivity search = Robolectric.buildActivity(SupplierSearchActivity.class, next).setup().get();
        EditText input = search.findViewById(R.id.inputText);
        // The lower-case query still finds the capitalised names; "farm 1" matches "Farm 10" to
        // "Farm 19", ten rows, but neither "Farm 01" nor "Farm 21".
        input.setText("farm 1");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        MainLooper.idleUntil(() -> count(results) == 10);
        tap(results, 0);
        Intent detail = parcelled(shadowOf(search).getNextStartedActivity());
        assertEquals(SupplierDetailActivity.class.getName(), detail.getComponent().getClassName());
        SupplierDetailActivity screen = Robolectric.buildActivity(SupplierDetailActivity.class, detail).setup().get();
        // The first result's detail shows one of the matched names, all of which start with "Farm
        // 1".
        assertTrue(((EditText) screen.findViewById(R.id.supplierNameEdit)).getText().toString().startsWith("Farm 1"));
    }

    @Test
    public void suppliers_addWithMandatoryNameThenEdit() {
        supplier("Existing");
        ActivityController<Host> host = show(new SupplierFragment());
        host.get().findViewById(R.id.supplierFAB).performClick();
        ActivityController<SupplierDetailActivity> create = Robolectric.buildActivity(SupplierDetailActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup();
        SupplierDetailActivity screen = create.get();
        Spinner countries = screen.findViewById(R.id.countrySpinner);
        // the point of sale's country is preselected
        MainLooper.idleUntil(() -> countries.getSelectedItem() != null && "US".equals(((Country) countries.getSelectedItem()).getCode()));
        screen.findViewById(R.id.supplierFabSave).performClick();
        // A missing name is reported with a toast, not a snackbar, and the screen stays open.
        assertEquals(app.getString(R.string.error_supplier_mandatory_name), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.supplierNameEdit)).setText("Green farm");
        ((EditText) screen.findViewById(R.id.supplierCode)).setText("GF");
        ((EditText) screen.findViewById(R.id.supplierOtherInfoEdit)).setText("Delivers on Mondays");
        ((android.widget.CompoundButton) screen.findViewById(R.id.supplierPriorityCheckbox)).setChecked(true);
        ((EditText) screen.findViewById(R.id.cityEdit)).setText("Verona");
        ((EditText) screen.findViewById(R.id.phoneEdit)).setText("+39 045 000");
        // Country positions depend on the loaded list, so the loop finds "IT" by code.
        for (int i = 0; i < countries.getCount(); i++) {
            if ("IT".equals(((Country) countries.getItemAtPosition(i)).getCode())) countries.setSelection(i);
        }
        screen.findViewById(R.id.supplierFabSave).performClick();
        // Finishes and destroys the create screen before the list is reloaded.
        awaitFinishedAndEnd(create);
        JsonObject stored = find("suppliers", "Green farm");
        assertEquals("GF", Json.str(stored, "code"));
        assertEquals("Delivers on Mondays", Json.str(stored, "otherInfo"));
        // As with locations, a checked priority box is stored as priority 0.
        assertEquals(Long.valueOf(0), Json.lng(stored, "priority"));
        // The address and its country are nested on the record, read here by dotted path.
        assertEquals("Verona", Json.str(stored, "address.city"));
        assertEquals("IT", Json.str(stored, "address.country.code"));

        // Reloads the list so the new supplier, the most recently modified, comes first.
        host.pause().resume();
        RecyclerView list = host.get().findViewById(R.id.supplierRecyclerView);
        MainLooper.idleUntil(() -> count(list) == 2 && "Green farm".equals(text(list, 0, R.id.productSupplierName)));
        assertEquals("Verona", text(list, 0, R.id.productSupplierCityEdit));
        tap(list, 0);
        SupplierDetailActivity detail = Robolectric.buildActivity(SupplierDetailActivity.class, parcelled(shadowOf(host.get()).getNextStartedActivity())).setup().get();
        Spinner detailCountries = detail.findViewById(R.id.countrySpinner);
        // The detail screen selects its country only after loading, so the test waits for "IT".
        MainLooper.idleUntil(() -> detailCountries.getSelectedItem() != null && "IT".equals(((Country) detailCountries.getSelectedItem()).getCode()));
        // Set before edit mode so its snackbar can be replaced by the "saved" one without
        // animation.
        snackbarsWithoutAnimation();
        detail.findViewById(R.id.supplierFabEdit).performClick();
        ((EditText) detail.findViewById(R.id.cityEdit)).setText("Padova");
        detail.findViewById(R.id.supplierFabSave).performClick();
        // the edit-mode snackbar leaves and the "saved" one comes in
        MainLooper.idleWithClockUntil(() -> app.getString(R.string.supplier_detail_saved).equals(snackbarText(detail)));
        JsonObject edited = find("suppliers", "Green farm");
        assertEquals("Padova", Json.str(edited, "address.city"));
        assertEquals("IT", Json.str(edited, "address.country.code"));
        // Still two suppliers: the edit updated the record instead of inserting another.
        assertEquals(2, server.get().repository("suppliers").count(companyId));
    }

    @Test
    public void suppliers_deleteOneOrSeveral_theLastOneIsMandatory() {
        // With newest first the list reads C, B, A; rows 0 and 1 are C and B.
        supplier("A");
        supplier("B");
        long c = supplier("C");
        ActivityController<Host> host = show(new SupplierFragment());
        RecyclerView list = host.get().findViewById(R.id.supplierRecyclerView);
        MainLooper.idleUntil(() -> count(list) == 3);
        longPress(list, 0);
        tap(list, 1);
        shadowOf(host.get()).clickMenuItem(R.id.action_delete);
        confirm();
        MainLooper.idleUntil(() -> count(list) == 1);
        // A, the oldest, is left.
        assertEquals("A", text(list, 0, R.id.productSupplierName));

        longPress(list, 0);
        shadowOf(host.get()).clickMenuItem(R.id.action_delete);
        confirm();
        // Deleting the last supplier is refused with a snackbar.
        MainLooper.idleUntil(() -> app.getString(R.string.error_supplier_remove_mandatory).equals(snackbarText(host.get())));
        assertEquals(1, server.get().repository("suppliers").count(companyId));
        // The one supplier left is A; C was removed by the first delete.
        assertNull(server.get().repository("suppliers").get(companyId, c));
    }

    // ---- helpers

    private ActivityController<Host> show(Fragment fragment) {
        // setup() takes Host through create, start and resume before the fragment is added.
        ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
        // commitNow attaches the fragment and builds its view at once, so the view lookups that
        // follow can find it.
        host.get().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "screen").commitNow();
        // onResume and the sort spinner's first selection each load page 0: both answers land before the test acts
        MainLooper.idleUntil(() -> inFlight.get() == 0);
        return host;
    }

    /**
     * Inserts under the current company and returns the id the repository assigned.
     */
    private long store(String table, JsonObject record) {
        return Json.lng(server.get().repository(table).insert(companyId, record), "id");
    }

    private long location(String name, String code, String priority) {
        // Each new location's timeModified is now plus one second per location already stored: the
        // fourth inserted gets now plus 3 s, so later inserts always sort as newer.
        return store("locations", Json.object("name", name, "code", code, "priority", priority, "pointOfSale", Json.ref(posId),
                "timeModified", Json.format(new java.util.Date(System.currentTimeMillis() + server.get().repository("locations").count(companyId) * 1000L))));
    }

    private long supplier(String name) {
        // Same one-second spacing as location(), giving suppliers a newest-first order that
        // follows insert order.
        return store("suppliers", Json.object("name", name, "pointOfSale", Json.ref(posId),
                "timeModified", Json.format(new java.util.Date(System.currentTimeMillis() + server.get().repository("suppliers").count(companyId) * 1000L))));
    }

    private void stock(long product, long location, String quantity) {
        // Quantities are BigDecimals from strings; negative entries subtract from the product's
        // total in that location.
        store("stockEntries", Json.object("product", Json.ref(product), "location", Json.ref(location), "quantity", new java.math.BigDecimal(quantity),
                "pointOfSale", Json.ref(posId)));
    }

    private JsonObject find(String table, String name) {
        // Linear scan for the first record with the exact name; returns null when none matches,
        // which create-failure checks assert.
        for (JsonObject o : server.get().repository(table).list(companyId)) if (name.equals(Json.str(o, "name"))) return o;
        return null;
    }

    /** A picture the gallery hands back: a content Uri whose stream is a small PNG. */
    private Uri galleryImage() {
        // An 8 by 8 bitmap compressed to PNG bytes the screen can read as the picked picture.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // nanoTime makes each Uri distinct, so repeated calls register separate streams.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        InputStream stream = new ByteArrayInputStream(png.toByteArray());
        // The shadow content resolver returns these bytes when the app opens the Uri.
        shadowOf(app.getContentResolver()).registerInputStream(uri, stream);
        return uri;
    }

    private static void confirm() {
        // The idle shows the confirmation dialog before it is read as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the positive button's work, such as starting the delete requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(RecyclerView list) {
        // Before the fragment sets an adapter the list counts as empty, so waits on it return
        // false instead of failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(RecyclerView list, int position, int id) {
        // Pending updates are run and the list laid out first, so view holders exist for the
        // visible rows; an unbound position gives null.
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Snackbars come and go without animating, as with a spoken-feedback service on: Material holds a snackbar
     * queued behind a leaving one only weakly, so a garbage collection while the leaving one animated out could
     * drop the "saved" snackbar that the edit tests wait for.
     */
    private void snackbarsWithoutAnimation() {
        // A spoken-feedback service in the enabled list makes the accessibility manager report it
        // as on.
        AccessibilityServiceInfo spoken = new AccessibilityServiceInfo();
        spoken.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN;
        shadowOf(app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(List.of(spoken));
    }

    /**
     * Waits until the screen finishes, then ends it as the system would: its window goes, and with it a snackbar
     * it showed as it finished. Left in Material's queue, such a snackbar never times out, and the next screen's
     * snackbars wait behind it, held only weakly (a garbage collection can drop them).
     */
    private static void awaitFinishedAndEnd(ActivityController<? extends Activity> screen) {
        // Waits on the main looper until the activity calls finish.
        MainLooper.idleUntil(screen.get()::isFinishing);
        // Pausing, stopping and destroying the activity removes its window and any snackbar shown
        // on it.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar the screen shows, or null. */
    private static String snackbarText(Activity activity) {
        // Pending main-looper work runs first, so a snackbar just queued is attached before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Depth-first search; it only returns a TextView that matches the id and is shown on screen.
     */
    private static TextView find(View view, int id) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited last to first, so a view drawn over others, such as the newest
            // snackbar, is found first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void layout(View view) {
        // A list already laid out keeps its size; otherwise it is given an exact 1080 by 1920 area
        // so rows get bounds.
        if (view.getHeight() > 0) return;
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void tap(RecyclerView rows, int position) {
        // Fifty milliseconds is below the 500 ms threshold in touch, so the clock is not advanced
        // and the gesture stays a tap.
        touch(rows, position, 50);
    }

    private static void longPress(RecyclerView rows, int position) {
        // A thousand milliseconds passes the threshold, so touch advances the clock before
        // lifting.
        touch(rows, position, 1000);
    }

    /** A finger down on the row and up again after the given time (a long press past the long-press timeout). */
    private static void touch(RecyclerView rows, int position, long millis) {
        layout(rows);
        // The row must be bound after layout; an unbound position throws here.
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // Touches the centre of the row, in the list's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The clock is advanced only for long presses, so the view's pending long-press callback
        // fires before the finger lifts.
        if (millis > 500) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        long up = android.os.SystemClock.uptimeMillis();
        // The up event is stamped no earlier than down plus the requested time, or later if the
        // clock has moved further.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, Math.max(up, t + millis), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent parcelled(Intent intent) {
        // Writes the intent, rewinds to the start, reads a copy through Intent.CREATOR and
        // recycles the parcel, so its extras come back as they would after a real launch.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }
}
