/*
 * Drives the customer screens end to end under Robolectric against the in-process backend held by
 * the StandInServer rule: a paged list, creation with validation, editing, import from contacts,
 * deletion, and picking a customer for a sale. Each test seeds rows straight into the server's
 * "customers" repository, builds activities or hosts fragments, and clicks views. It then waits
 * with MainLooper.idleUntil until the screen or the server reaches the expected state, and checks
 * both sides. logIn runs first for every test, and call turns the services' callbacks into
 * blocking calls by idling the main looper until onSuccess runs.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalvario.wama.CustomerFragment;
import com.zalvario.wama.model.Address;
import com.zalvario.wama.model.Country;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.repository.CustomerRepository;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.view.AddressDetailActivity;
import com.zalvario.wama.view.CustomerAdapter;
import com.zalvario.wama.view.CustomerDetailActivity;
import com.zalvario.wama.view.CustomerDetailFragment;
import com.zalvario.wama.view.MapsActivity;
import com.zalvario.wama.view.SaleOrdersFragment;
import com.zalvario.wama.view.pointOfSale.PointOfSaleAddEditActivity;
import com.zalvario.wama.view.pointOfSale.PointOfSaleFragment;
import com.zalvario.wama.view.ui.customer.CustomerSelectActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backendstandin.Json;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvario.wama.R;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ConfigurationService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backendstandin.BackendStandIn;

/** The customer jobs, started where the user starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own StandInServer
     * instance; server.get().repository("customers") is used both to seed rows and to check what
     * the screens sent.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The Robolectric application context, passed to services and used to build intents and read
     * string resources.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, and signIn returns only after login, user info and saving have all
     * completed, so every test starts signed in.
     */
    @Before
    public void logIn() {
        signIn(app);
    }

    @Test
    public void browseCustomers_pagedByNameAndOpened() {
        // Customers are inserted from Name12 down to Name01, so row 0 reading Name01 shows the
        // list is sorted by name, not by insertion order; %02d zero-pads so text order matches
        // number order ("Name02" sorts before "Name10").
        for (int i = 12; i >= 1; i--) storeCustomer(String.format("Name%02d", i), "Surname", "Milan");
        ActivityController<Host> host = show(new CustomerFragment());
        RecyclerView list = host.get().findViewById(R.id.recyclerView);
        // Rows are bound asynchronously, so nothing can be read until at least one child exists.
        MainLooper.idleUntil(() -> list.getChildCount() > 0);
        // A row's customerName view shows name and surname joined by a space.
        assertEquals("Name01 Surname", rowTexts(list, R.id.customerName).get(0));
        assertTrue(rowTexts(list, R.id.customerCityEdit).get(0).contains("Milan"));
        // pages of ten, the second loaded as the list nears its end
        CustomerAdapter adapter = (CustomerAdapter) list.getAdapter();
        // Asking the paged list for its last loaded index makes it fetch the next page; the item
        // count then grows from the first page's size to all 12, and index 11 holds Name12.
        adapter.getCurrentList().loadAround(adapter.getItemCount() - 1);
        MainLooper.idleUntil(() -> adapter.getItemCount() == 12);
        assertEquals("Name12", adapter.getCurrentList().get(11).getName());

        // a tap opens the customer with its sale orders tab
        list.getChildAt(0).performClick();
        // Robolectric only records the started intent and does not launch it, so the detail screen
        // is built from that intent by hand.
        Intent detail = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // setup() runs create, start and resume, so the views, tabs and pager fragments exist
        // before they are read.
        ActivityController<CustomerDetailActivity> screen = Robolectric.buildActivity(CustomerDetailActivity.class, detail).setup();
        TextView name = screen.get().findViewById(R.id.customerNameEdit);
        assertEquals("Name01", name.getText().toString());
        TabLayout tabs = screen.get().findViewById(R.id.tabs);
        // Two tabs, with sale orders at index 1, which is the pager page selected next.
        assertEquals(2, tabs.getTabCount());
        assertEquals(app.getString(R.string.sale_orders_nav_menu), tabs.getTabAt(1).getText().toString());
        ViewPager pager = screen.get().findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        MainLooper.idleUntil(() -> true);
        // The fragment manager's second fragment is taken to be the pager's second page, and it
        // must have a created view.
        Fragment orders = screen.get().getSupportFragmentManager().getFragments().get(1);
        assertTrue(orders instanceof SaleOrdersFragment);
        assertNotNull(orders.getView());
    }

    @Test
    public void createCustomer_validationErrorsShowThenAddressWithCountryIsSaved() {
        // The "action" extra set to "create" opens the detail screen empty and in create mode.
        ActivityController<CustomerDetailActivity> screen = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent(app, CustomerDetailActivity.class).putExtra("action", "create")).setup();
        CustomerDetailActivity activity = screen.get();
        // The form fragment is driven directly: the test has no date picker and no result
        // delivery, so onDateSelected and onActivityResult are called on it by hand.
        CustomerDetailFragment form = (CustomerDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // a missing name is refused before anything is sent
        activity.findViewById(R.id.customerFabSave).performClick();
        // The toast is read straight after the click with no waiting, so this refusal happens
        // synchronously on the click.
        assertEquals(app.getString(R.string.error_customer_mandatory_name), ShadowToast.getTextOfLatestToast());

        // a birth date in the future is refused by the server and its message shown
        ((TextView) activity.findViewById(R.id.customerNameEdit)).setText("Ada");
        ((TextView) activity.findViewById(R.id.customerSurnameEdit)).setText("Lovelace");
        // 5L makes the product a long; 5 × 24 × 3600 × 1000 is 432,000,000 ms, five days from now.
        form.onDateSelected(System.currentTimeMillis() + 5L * 24 * 3600 * 1000);
        activity.findViewById(R.id.customerFabSave).performClick();
        // The snackbar text is error_field_message filled with the date-of-birth field label and
        // the errorPastDate text.
        String expected = app.getString(R.string.error_field_message, app.getString(R.string.error_field_dateOfBirth), app.getString(R.string.errorPastDate));
        // expected is the receiver of equals because snackbarText returns null while no snackbar
        // is shown.
        MainLooper.idleUntil(() -> expected.equals(snackbarText(activity)));
        // The same key 1L is passed to count, get, list and insert throughout, so this count of
        // zero covers the rows the screen could have created.
        assertEquals(0, server.get().repository("customers").count(1L));

        // Timestamp.valueOf parses in the default time zone; at noon, a shift of up to twelve
        // hours still leaves the date part as 1990-12-10, which is checked later on the stored
        // value.
        form.onDateSelected(java.sql.Timestamp.valueOf("1990-12-10 12:00:00").getTime());
        // an address, with its country, through the address screen
        activity.findViewById(R.id.buttonAddAddress).performClick();
        // The form starts the address screen for a result, and that recorded intent is used to
        // build it.
        Intent addressIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<AddressDetailActivity> addressScreen = Robolectric.buildActivity(AddressDetailActivity.class, addressIntent).setup();
        AddressDetailActivity address = addressScreen.get();
        Spinner countries = address.findViewById(R.id.countrySpinner);
        // The country spinner is filled asynchronously, so selecting by code has to wait for its
        // adapter.
        MainLooper.idleUntil(() -> countries.getAdapter() != null);
        ((TextView) address.findViewById(R.id.line1Edit)).setText("12 Baker Street");
        ((TextView) address.findViewById(R.id.cityEdit)).setText("London");
        // position looks up the index of the country with code GB and fails the test if it is not
        // listed.
        countries.setSelection(position(countries, "GB"));
        // supplierFabSave is the address screen's save button, and saving finishes that screen at
        // once.
        address.findViewById(R.id.supplierFabSave).performClick();
        assertTrue(address.isFinishing());
        // Robolectric does not route the result back, so the address screen's result intent is
        // handed to the form's onActivityResult, with request code 300.
        form.onActivityResult(300, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // The address list on the customer form now shows exactly one row, for London.
        MainLooper.idleUntil(() -> rowTexts(rows, R.id.cityEdit).equals(Collections.singletonList("London")));

        activity.findViewById(R.id.customerFabSave).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        // The created customer comes back in the result intent under "customer", and its id is
        // used to read the stored record.
        Customer saved = shadowOf(activity).getResultIntent().getParcelableExtra("customer");
        assertEquals("Ada Lovelace", saved.getFullName());
        JsonObject stored = server.get().repository("customers").get(1L, saved.getId());
        // Only the first ten characters are compared, so the time part of the stored value is
        // ignored.
        assertEquals("1990-12-10", Json.str(stored, "dateOfBirth").substring(0, 10));
        JsonObject storedAddress = stored.getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("London", Json.str(storedAddress, "city"));
        // The address keeps the country chosen by code GB, stored with its name.
        assertEquals("United Kingdom", Json.str(storedAddress, "country.name"));
        // A positive id shows the address was stored as a record of its own, not just embedded.
        assertTrue(Json.lng(storedAddress, "id") > 0);
    }

    @Test
    public void editCustomer_savesTheChangeAndTheAddressShowsOnTheMap() {
        // The returned JSON keeps the server's id, which is used to read the record back after
        // editing.
        JsonObject stored = storeCustomer("Grace", "Hopper", "Arlington");
        // The Customer is read through the app's own repository so it carries its addresses as the
        // app parses them; it is the only stored customer, hence index 0.
        Customer customer = customers()[0];
        ActivityController<CustomerDetailActivity> screen = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent(app, CustomerDetailActivity.class).putExtra("customer", customer)).setup();
        CustomerDetailActivity activity = screen.get();

        // the address opens read-only; Robolectric's geocoder can't place addresses by name, so the
        // map action says so, and the map screen is shown as the address screen opens it for a place found
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        MainLooper.idleUntil(() -> rows.getChildCount() == 1);
        Address shown = customer.getAddresses().iterator().next();
        ActivityController<AddressDetailActivity> addressScreen = Robolectric.buildActivity(AddressDetailActivity.class,
                new Intent(app, AddressDetailActivity.class).putExtra("address", shown)).setup();
        assertEquals("Arlington", ((TextView) addressScreen.get().findViewById(R.id.cityEdit)).getText().toString());
        shadowOf(addressScreen.get()).clickMenuItem(R.id.action_map);
        MainLooper.idleUntil(() -> app.getString(R.string.address_not_found).equals(snackbarText(addressScreen.get())));
        // The map screen takes coordinates and the lookup string as extras; the latitude field
        // shows the given value as text.
        ActivityController<MapsActivity> map = Robolectric.buildActivity(MapsActivity.class, new Intent(app, MapsActivity.class)
                .putExtra("latitude", 38.88).putExtra("longitude", -77.1).putExtra("searchString", shown.getAddressStringForLookup())).setup();
        assertEquals("38.88", ((TextView) map.get().findViewById(R.id.latitudeEdit)).getText().toString());

        // The edit button switches the read-only screen to editable before the surname is changed.
        activity.findViewById(R.id.customerFabEdit).performClick();
        ((TextView) activity.findViewById(R.id.customerSurnameEdit)).setText("Murray Hopper");
        activity.findViewById(R.id.customerFabSave).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        // The same record is read back by its original id: the surname has changed, timeModified
        // is set, and there is still exactly one address, so saving neither duplicated nor dropped
        // it.
        JsonObject updated = server.get().repository("customers").get(1L, Json.lng(stored, "id"));
        assertEquals("Murray Hopper", Json.str(updated, "surname"));
        assertNotNull(Json.str(updated, "timeModified"));
        assertEquals(1, updated.getAsJsonArray("addresses").size());
    }

    @Test
    public void importCustomerFromContacts() {
        // The contacts permission is granted to the application up front, so the import reads the
        // provider directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers the Contacts class below under the contacts authority, so the screen's
        // ContactsContract queries are answered by it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ActivityController<CustomerDetailActivity> screen = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent(app, CustomerDetailActivity.class).putExtra("action", "create")).setup();
        CustomerDetailActivity activity = screen.get();
        CustomerDetailFragment form = (CustomerDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);

        activity.findViewById(R.id.buttonContactImport).performClick();
        // The import starts a pick on Contacts.CONTENT_URI for a result, which the next lines
        // check.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        // the host's contact picker answers with the chosen contact
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        // The picker's answer is the contact URI ending in "7", the only id the provider resolves,
        // delivered with request code 210.
        form.onActivityResult(210, Activity.RESULT_OK, new Intent().setData(contact));
        // The name field shows the contact's display name, "Ada Lovelace".
        assertEquals("Ada Lovelace", ((TextView) activity.findViewById(R.id.customerNameEdit)).getText().toString());

        activity.findViewById(R.id.customerFabSave).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        // The single stored customer; its first address gathers the provider's phone, email and
        // postal rows.
        JsonObject stored = server.get().repository("customers").list(1L).get(0);
        JsonObject address = stored.getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("+44 20 7946 0000", Json.str(address, "phone1"));
        assertEquals("ada@example.org", Json.str(address, "email"));
        assertEquals("London", Json.str(address, "city"));
        assertEquals("12 St James's Square", Json.str(address, "line1"));
    }

    @Test
    public void deleteCustomers_severalFromTheListAndOneFromItsScreen() {
        storeCustomer("Alan", "Turing", "Wilmslow");
        storeCustomer("Barbara", "Liskov", "Boston");
        storeCustomer("Claude", "Shannon", "Petoskey");
        ActivityController<Host> host = show(new CustomerFragment());
        RecyclerView list = host.get().findViewById(R.id.recyclerView);
        MainLooper.idleUntil(() -> list.getChildCount() == 3);
        list.getChildAt(0).performLongClick();
        list.getChildAt(1).performLongClick();
        shadowOf(host.get()).clickMenuItem(R.id.action_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(String.format(app.getString(R.string.ask_delete_product_msg), 2, app.getString(R.string.ask_delete_customers_plural_name)),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> rowTexts(list, R.id.customerName).equals(Collections.singletonList("Claude Shannon")));
        assertEquals(1, server.get().repository("customers").count(1L));

        Customer last = customers()[0];
        ActivityController<CustomerDetailActivity> screen = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent(app, CustomerDetailActivity.class).putExtra("customer", last)).setup();
        shadowOf(screen.get()).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(screen.get()::isFinishing);
        assertEquals(0, server.get().repository("customers").count(1L));
    }

    @Test
    public void pickCustomerForASale_searchPickOrCreate() {
        storeCustomer("Alan", "Turing", "Wilmslow");
        storeCustomer("Barbara", "Liskov", "Boston");
        // PlaceOrderActivity starts the picker for a result
        ActivityController<CustomerSelectActivity> picker = Robolectric.buildActivity(CustomerSelectActivity.class,
                new Intent(app, CustomerSelectActivity.class)).setup();
        RecyclerView before = picker.get().findViewById(R.id.recyclerView);
        MainLooper.idleUntil(() -> rowTexts(before, R.id.name).size() == 2);
        ((SearchView) shadowOf(picker.get()).getOptionsMenu().findItem(R.id.action_search).getActionView()).setQuery("lisk", true);
        MainLooper.idleUntil(() -> rowTexts(before, R.id.name).equals(Collections.singletonList("Barbara Liskov")));

        // after the screen is recreated a new query is still the one searched
        picker.recreate();
        RecyclerView list = picker.get().findViewById(R.id.recyclerView);
        SearchView search = (SearchView) shadowOf(picker.get()).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("nobody", true);
        MainLooper.idleUntil(() -> picker.get().findViewById(R.id.no_items_message).getVisibility() == View.VISIBLE);
        search.setQuery("lisk", true);
        MainLooper.idleUntil(() -> rowTexts(list, R.id.name).size() == 1);
        list.getChildAt(0).performClick();
        assertTrue(picker.get().isFinishing());
        Customer picked = shadowOf(picker.get()).getResultIntent().getParcelableExtra(Constants.Intent.CUSTOMER);
        assertEquals("Liskov", picked.getSurname());

        // a new customer, created in the customer screen, comes straight back
        ActivityController<CustomerSelectActivity> again = Robolectric.buildActivity(CustomerSelectActivity.class,
                new Intent(app, CustomerSelectActivity.class)).setup();
        again.get().findViewById(R.id.newItemFab).performClick();
        ShadowActivity.IntentForResult create = shadowOf(again.get()).getNextStartedActivityForResult();
        assertEquals("create", create.intent.getStringExtra("action"));
        ActivityController<CustomerDetailActivity> form = Robolectric.buildActivity(CustomerDetailActivity.class, create.intent).setup();
        ((TextView) form.get().findViewById(R.id.customerNameEdit)).setText("Edsger");
        form.get().findViewById(R.id.customerFabSave).performClick();
        MainLooper.idleUntil(form.get()::isFinishing);
        shadowOf(again.get()).receiveResult(create.intent, Activity.RESULT_OK, shadowOf(form.get()).getResultIntent());
        assertTrue(again.get().isFinishing());
        Customer created = shadowOf(again.get()).getResultIntent().getParcelableExtra(Constants.Intent.CUSTOMER);
        assertEquals("Edsger", created.getName());
        assertNotNull(created.getId());
    }

    /** A contacts provider holding one contact, as the phone's own would answer the customer screen's queries. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Paths under /contacts/ are contact lookups: the cursor has only LOOKUP_KEY and one
            // row, "lookup-7", for id 7, and is empty for any other id.
            if (uri.getPath().startsWith("/contacts/")) {
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.Contacts.LOOKUP_KEY});
                if (uri.getLastPathSegment().equals("7")) c.addRow(new Object[] {"lookup-7"});
                return c;
            }
            // Any other URI is a data query; the columns are named after ContactsContract's
            // generic data columns.
            String[] columns = {"display_name", "has_phone_number", "mimetype", "data1", "data2", "data3", "data4", "data5",
                    "data6", "data7", "data8", "data9", "data10"};
            MatrixCursor c = new MatrixCursor(columns);
            // Selection args must hold the lookup key first and the MIME type second; any key
            // other than "lookup-7" gets an empty cursor.
            if (!"lookup-7".equals(args[0])) return c;
            if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(args[1])) {
                // For phone and email rows the number or address goes in data1, the NUMBER and
                // ADDRESS columns of those kinds.
                c.addRow(new Object[] {"Ada Lovelace", "1", args[1], "+44 20 7946 0000", 2, null, null, null, null, null, null, null, null});
            } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(args[1])) {
                c.addRow(new Object[] {"Ada Lovelace", "1", args[1], "ada@example.org", 1, null, null, null, null, null, null, null, null});
            } else if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(args[1])) {
                // StructuredPostal puts the formatted address in data1, street in data4, city in
                // data7, postcode in data9 and country in data10, which is how line1 and city
                // reach the stored address.
                c.addRow(new Object[] {"Ada Lovelace", "1", args[1], "12 St James's Square\nLondon SW1Y 4JH", 1, null,
                        "12 St James's Square", null, null, "London", null, "SW1Y 4JH", "United Kingdom"});
            }
            // Any other MIME type gets the empty cursor.
            return c;
        }

        /**
         * Only query is used here; the remaining operations change nothing, report no type and
         * return zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- helpers shared by the customer, point of sale and public shop job tests

    /** Signs in as the administrator and keeps the user the way the login screen does. */
    static void signIn(Context app) {
        // Services are looked up through ServiceLocator, as the app does.
        UserService users = ServiceLocator.getService(ConfigurationService.USER_SERVICE);
        // Logs in with the administrator credentials and passes null as the fourth argument; call
        // fails the test if the request fails.
        call(cb -> users.login(app, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD, null, cb));
        // User info is fetched only after login has completed, and the result is cast to UserDTO.
        UserDTO me = (UserDTO) call(cb -> users.getUserInfo(app, cb));
        // Saves the user through a new DatabaseHandler, the last step, which needs the info
        // fetched above.
        call(cb -> users.saveUserInfo(app, me, new DatabaseHandler(app), cb));
    }

    /** Hosts a fragment the way MainActivity does: a content frame, points of sale opened for editing. */
    public static class Host extends AppCompatActivity implements PointOfSaleFragment.OnListFragmentInteractionListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate, because AppCompatActivity needs an
            // AppCompat theme when it creates its window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The frame takes the content_frame id so show can replace its contents with a
            // fragment.
            frame.setId(R.id.content_frame);
            setContentView(frame);
        }

        @Override
        public void onListFragmentInteraction(PointOfSale item) {
            startActivity(new Intent(this, PointOfSaleAddEditActivity.class).putExtra("pointOfSale", item));
        }
    }

    /**
     * Builds and resumes a Host, then attaches the fragment with commitNow so it is in place
     * before the return.
     */
    static ActivityController<Host> show(Fragment fragment) {
        ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
        MainLooper.idleUntil(() -> true);
        return host;
    }

    /**
     * Reads customers through the app's repository with arguments 0 and 20; the raw Callback cast
     * lets call's Callback<Object> pass, and the result is cast to Customer[].
     */
    Customer[] customers() {
        CustomerRepository repository = ServiceLocator.getService("CustomerRepository");
        return (Customer[]) call(cb -> repository.getCustomers(app, 0, 20, (Callback) cb));
    }

    /**
     * Returns null while no snackbar text view is in the decor view, so callers compare with the
     * expected string as the receiver.
     */
    static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Linear search of the spinner's Country items by code; a missing code throws AssertionError
     * rather than returning an index.
     */
    static int position(Spinner spinner, String countryCode) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (countryCode.equals(((Country) spinner.getAdapter().getItem(i)).getCode())) return i;
        }
        throw new AssertionError("no country " + countryCode);
    }

    /**
     * Seeds a customer straight into the server, bypassing the app: every seeded customer has
     * line1 "Via Roma 1", a precomputed fullName of name plus space plus surname, and point of
     * sale id 1; the returned JSON is what the tests read "id" from.
     */
    JsonObject storeCustomer(String name, String surname, String city) {
        JsonObject address = new JsonObject();
        address.addProperty("city", city);
        address.addProperty("line1", "Via Roma 1");
        com.google.gson.JsonArray addresses = new com.google.gson.JsonArray();
        addresses.add(address);
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("surname", surname);
        c.addProperty("fullName", name + " " + surname);
        c.add("addresses", addresses);
        JsonObject pos = new JsonObject();
        pos.addProperty("id", 1);
        c.add("pointOfSale", pos);
        return server.get().repository("customers").insert(1L, c);
    }

    /**
     * Reads only the rows currently laid out as children, not the adapter's whole list; rows
     * without a TextView under that id are skipped, so the result may be empty.
     */
    static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(textId);
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /**
     * Result and flag live in one-element arrays because the anonymous callback can only capture
     * effectively final locals; the separate done flag lets a null result still end the wait.
     */
    static Object call(java.util.function.Consumer<Callback<Object>> request) {
        Object[] result = {null};
        boolean[] done = {false};
        request.accept(new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                result[0] = data;
                done[0] = true;
            }

            @Override
            public void onFailure() {
                // A failed request ends the test with an AssertionError instead of leaving
                // idleUntil waiting.
                throw new AssertionError("request failed");
            }
        });
        // Blocks by idling the main looper until onSuccess has run, then returns whatever data it
        // received.
        MainLooper.idleUntil(() -> done[0]);
        return result[0];
    }
}
