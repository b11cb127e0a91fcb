/*
 * Robolectric tests drive the app's start-up screens end to end: launcher, email and
 * dedicated-cloud sign-in, password reset, registration with the first-run country choice, the
 * main screen's role-dependent menus, switching point of sale, logout and the push-token upload.
 * Each test talks to the backend held by the StandInServer rule, and reads or edits its
 * repositories directly to set up users or to check what the app stored. StartChain launches
 * screens and hands back the intent a click started, and MainLooper.idleUntil runs the main looper
 * until a condition holds, so network replies are awaited rather than slept on. The private
 * helpers at the end type into fields, press buttons, and read back snackbars, toasts, the shown
 * fragment and menu item ids.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvario.wama.AnalyticsFragment;
import com.zalvario.wama.CustomerFragment;
import com.zalvario.wama.LoadFragment;
import com.zalvario.wama.SupplierFragment;
import com.zalvario.wama.settings.SettingsActivity;
import com.zalvario.wama.view.CategoriesFragment;
import com.zalvario.wama.view.HelpActivity;
import com.zalvario.wama.view.LocationFragment;
import com.zalvario.wama.view.SaleOrdersFragment;
import com.zalvario.wama.view.SubscriptionActivity;
import com.zalvario.wama.view.pointOfSale.PointOfSaleAddEditActivity;
import com.zalvario.wama.view.pointOfSale.PointOfSaleFragment;
import com.zalvario.wama.view.purchaseOrder.PurchaseOrdersFragment;
import com.zalvario.wama.view.stockTransfer.StockTransferFragment;
import com.zalvario.wama.view.ui.ecommerce.EcommerceFragment;
import com.zalvario.wama.LoginActivity;
import com.zalvario.wama.MainActivity;
import com.zalvario.wama.ProductFragment;
import com.zalvario.wama.R;
import com.zalvario.wama.RegistrationActivity;
import com.zalvario.wama.WelcomeActivity;
import com.zalvario.wama.model.Country;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.service.WamaFirebaseMessagingService;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.testutil.StartChain;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.OAuth2Utils;
import com.zalvario.wama.view.SaleFragment;
import com.zalvario.wama.view.countrySelect.CountrySelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backendstandin.BackendStandIn;
import backendstandin.Json;
import backendstandin.Repository;

/** The start jobs: launcher, sign-in, registration, first-run country, main screen and session. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Robolectric's application context, used to resolve the expected string resources and to read
     * the default shared preferences the app writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signedOutLauncherOffersLogInAndRegister() {
        // With no one signed in, the launch chain is expected to end on WelcomeActivity; each
        // click only records a started intent, which StartChain.nextStarted hands back for the
        // class check.
        WelcomeActivity welcome = StartChain.launch().get();
        welcome.findViewById(R.id.log_in_view_button).performClick();
        assertStarted(LoginActivity.class, StartChain.nextStarted(welcome));
        welcome.findViewById(R.id.register_button).performClick();
        assertStarted(RegistrationActivity.class, StartChain.nextStarted(welcome));
    }

    @Test
    public void signedInLauncherOpensTheMainScreenWithUserAndPointOfSale() {
        MainActivity main = StartChain.openMainScreen(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        // The header joins the user's full name and the role label with " - "; the admin account
        // has the user role, whose default screen is analytics, as mainScreenMenusFollowTheRole
        // also checks.
        assertEquals("Admin Example - " + app.getString(R.string.role_user), text(main, R.id.nav_name_user));
        assertEquals(BackendStandIn.ADMIN_LOGIN, text(main, R.id.nav_email_user));
        assertEquals("Main store", text(main, R.id.nav_point_of_sale));
        assertTrue(content(main) instanceof AnalyticsFragment);
    }

    @Test
    public void logInWithEmailAndPasswordOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        assertStarted(MainActivity.class, StartChain.nextStarted(login));
        // A successful sign-in leaves the app logged in and keeps the user id under the USER_ID
        // key of the default preferences, which logout later clears.
        assertTrue(OAuth2Utils.isLoggedIn(app));
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(app).getString("USER_ID", null));
    }

    @Test
    public void logInErrorsAndEmptyEmailCheck() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, BackendStandIn.ADMIN_LOGIN, "wrong-password");
        // awaitSnackbar also removes the snackbar it read, so each later call waits for a fresh
        // one instead of finding this message again.
        assertEquals(app.getString(R.string.error_login_credentials), awaitSnackbar(login));
        assertFalse(OAuth2Utils.isLoggedIn(app));

        // The loop runs MAX_LOGIN_ATTEMPTS - 1 times, so with the first try the account sees
        // exactly that many failures; if the limit were 3, tries 1 to 3 fail and try 4, with the
        // right password, is refused.
        for (int i = 1; i < BackendStandIn.MAX_LOGIN_ATTEMPTS; i++) {
            signIn(login, BackendStandIn.ADMIN_LOGIN, "wrong-password");
            awaitSnackbar(login);
        }
        signIn(login, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        assertEquals(app.getString(R.string.error_login_max_attempts), awaitSnackbar(login));
        // Even with correct credentials no activity is started once the limit is reached.
        assertNull(shadowOf(login).getNextStartedActivity());

        // "forgot password" needs an e-mail first
        ((TextView) login.findViewById(R.id.email)).setText("");
        // With an empty field the click puts an error on the email input, which is checked as
        // text, instead of opening the reset dialog.
        login.findViewById(R.id.login_forgot_password).performClick();
        assertEquals(app.getString(R.string.login_forgot_password_email_mandatory),
                String.valueOf(((TextView) login.findViewById(R.id.email)).getError()));
    }

    @Test
    public void logInToADedicatedCloudWithTheCompanyIdentifier() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This button reveals the company identifier input that the dedicated-cloud sign-in reads.
        login.findViewById(R.id.buttonDedicatedCloud).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.companyInputLayout).getVisibility());

        // an unknown company has no server: the login fails with the network message
        ((TextView) login.findViewById(R.id.companyIdentifier)).setText("other-company");
        signIn(login, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        assertEquals(app.getString(R.string.generic_error_network_answer), awaitSnackbar(login));
        // A failed dedicated-cloud sign-in keeps no company id.
        assertNull(ServerUtils.getSavedCompanyId(app));

        ((TextView) login.findViewById(R.id.companyIdentifier)).setText(BackendStandIn.COMPANY_IDENTIFIER);
        signIn(login, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        assertStarted(MainActivity.class, StartChain.nextStarted(login));
        assertEquals(BackendStandIn.COMPANY_IDENTIFIER, ServerUtils.getSavedCompanyId(app));
        // After success the server URL becomes the backend's base url followed by "/company/" and
        // the identifier, so later calls go through that path.
        assertEquals(server.get().url() + "/company/" + BackendStandIn.COMPANY_IDENTIFIER, ServerUtils.getServerUrl(app));

        // the next login screen opens in dedicated-cloud mode with the company filled in
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(BackendStandIn.COMPANY_IDENTIFIER, text(again, R.id.companyIdentifier));
        // loginNormalButton being visible is how the test sees that the new screen opened in
        // dedicated-cloud mode.
        assertEquals(View.VISIBLE, again.findViewById(R.id.loginNormalButton).getVisibility());
    }

    @Test
    public void resetAForgottenPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // resetPassword fills the email, opens the reset dialog and confirms it.
        resetPassword(login, BackendStandIn.ADMIN_LOGIN);
        assertEquals(app.getString(R.string.login_forgot_password_success), awaitToast());
        // The backend records a _resetKey on the user it found, proving the request reached it.
        assertNotNull(Json.str(storedUser(BackendStandIn.ADMIN_LOGIN), "_resetKey"));

        // Clearing the toast record makes the next awaitToast wait for the second reply instead of
        // returning the success toast.
        ShadowToast.reset();
        resetPassword(login, "nobody@example.org");
        assertEquals(app.getString(R.string.login_forgot_password_error_unknown_email), awaitToast());
    }

    @Test
    public void registerThenChooseTheCompanyCountryOnFirstRun() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((TextView) registration.findViewById(R.id.registration_email)).setText("new.user@example.org");
        ((TextView) registration.findViewById(R.id.registration_password)).setText("new-pass1");
        // The click checks the newsletter box, so the stored user must carry newsletter = true.
        registration.findViewById(R.id.newsletterCheckBox).performClick();
        registration.findViewById(R.id.register_submit_button).performClick();

        // a new company's point of sale has no country yet: the first run asks for it
        Intent next = StartChain.nextStarted(registration);
        // A newly registered company has a point of sale without a country, so registration leads
        // to the country screen and not straight to the main screen.
        assertStarted(CountrySelectActivity.class, next);
        assertTrue(Json.isTrue(storedUser("new.user@example.org"), "newsletter"));
        // The country screen is built from the very intent registration started, so any extras it
        // carries reach it.
        CountrySelectActivity countrySelect = Robolectric.buildActivity(CountrySelectActivity.class, next).setup().get();
        Spinner spinner = countrySelect.findViewById(R.id.spinnerCountry);
        // Stays -1 if no entry has code IT; otherwise it ends as the index of the last entry with
        // that code.
        int italy = -1;
        for (int i = 0; i < spinner.getCount(); i++) {
            if ("IT".equals(((Country) spinner.getItemAtPosition(i)).getCode())) italy = i;
        }
        spinner.setSelection(italy);
        countrySelect.findViewById(R.id.btnCountrySelectConfirm).performClick();
        assertStarted(MainActivity.class, StartChain.nextStarted(countrySelect));
        // The point of sale is looked up by the new user's company id and the point-of-sale id
        // stored on that user, then its address country is checked.
        JsonObject pos = server.get().repository("pointOfSales").get(
                Json.lng(storedUser("new.user@example.org"), "_companyId"), Json.lng(storedUser("new.user@example.org"), "pointOfSale.id"));
        assertEquals("IT", Json.str(pos, "address.country.code"));
    }

    @Test
    public void registeringAnEmailAlreadyRegisteredIsRefused() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((TextView) registration.findViewById(R.id.registration_email)).setText(BackendStandIn.ADMIN_LOGIN);
        ((TextView) registration.findViewById(R.id.registration_password)).setText("another-pass1");
        // The email is the admin's, which already exists in the backend.
        registration.findViewById(R.id.register_submit_button).performClick();
        assertEquals(app.getString(R.string.error_email_already_exist), awaitToast());
        // The refusal only shows a toast; no next screen is started.
        assertNull(shadowOf(registration).getNextStartedActivity());
    }

    @Test
    public void mainScreenMenusFollowTheRole() {
        // Each call first rewrites the admin's authorities to a single role and then opens a fresh
        // main screen, so the four roles run one after another on the same account; the lists are
        // exact and ordered, and the last argument says whether the point-of-sale switcher is
        // shown.
        assertMenus("ROLE_OPERATOR", ProductFragment.class,
                new int[]{R.id.nav_locations, R.id.nav_suppliers, R.id.nav_customers, R.id.nav_purchase_orders,
                        R.id.nav_sale_orders, R.id.nav_stockTransfers, R.id.nav_settings, R.id.nav_feedback, R.id.nav_logout},
                new int[]{R.id.bottom_nav_products, R.id.bottom_nav_categories, R.id.bottom_nav_scanner}, false);
        // This role's bottom bar includes nav_customers, which tapBottomItem maps to
        // CustomerFragment.
        assertMenus("ROLE_SALES_OPERATOR", SaleFragment.class,
                new int[]{R.id.nav_customers, R.id.nav_sale_orders, R.id.nav_settings, R.id.nav_feedback, R.id.nav_logout},
                new int[]{R.id.nav_sale, R.id.nav_customers, R.id.bottom_nav_products}, false);
        assertMenus("ROLE_WAREHOUSE_ASSISTANT", ProductFragment.class,
                new int[]{R.id.nav_locations, R.id.nav_suppliers, R.id.nav_stockTransfers, R.id.nav_settings,
                        R.id.nav_feedback, R.id.nav_logout},
                new int[]{R.id.bottom_nav_scanner, R.id.bottom_nav_products, R.id.bottom_nav_categories}, false);
        assertMenus("ROLE_USER", AnalyticsFragment.class,
                new int[]{R.id.nav_analytics, R.id.nav_ecommerce, R.id.nav_locations, R.id.nav_suppliers, R.id.nav_customers,
                        R.id.nav_purchase_orders, R.id.nav_sale_orders, R.id.nav_stockTransfers, R.id.nav_import_export,
                        R.id.nav_manage_point_of_sales, R.id.nav_add_point_of_sale, R.id.nav_settings, R.id.nav_subscription,
                        R.id.nav_webapp, R.id.nav_feedback, R.id.nav_logout},
                new int[]{R.id.nav_sale, R.id.bottom_nav_products, R.id.bottom_nav_categories, R.id.bottom_nav_scanner}, true);
    }

    @Test
    public void drawerAndBottomItemsOpenTheirScreens() {
        // The admin has the user role, so its drawer holds every item this test opens.
        MainActivity main = StartChain.openMainScreen(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // a tap on a bottom item right after the start screen (the Dashboard)
        tapBottomItem(main, R.id.bottom_nav_products);
        // Pairs of drawer item id and the fragment class expected in the content frame after
        // choosing it.
        Object[][] fragments = {
                {R.id.nav_ecommerce, EcommerceFragment.class},
                {R.id.nav_analytics, AnalyticsFragment.class},
                {R.id.nav_locations, LocationFragment.class},
                {R.id.nav_suppliers, SupplierFragment.class},
                {R.id.nav_customers, CustomerFragment.class},
                {R.id.nav_purchase_orders, PurchaseOrdersFragment.class},
                {R.id.nav_sale_orders, SaleOrdersFragment.class},
                {R.id.nav_stockTransfers, StockTransferFragment.class},
                // nav_import_export: ImportJobsTest.drawerItemOpensImportAndExportTabs
                {R.id.nav_manage_point_of_sales, PointOfSaleFragment.class},
        };
        for (Object[] item : fragments) {
            // performIdentifierAction runs the drawer's selection handling as a tap would, without
            // opening the drawer.
            drawer.performIdentifierAction((Integer) item[0], 0);
            assertEquals(item[1], content(main).getClass());
        }
        // each bottom item after a drawer screen, then one bottom item after another
        for (int id : new int[]{R.id.nav_sale, R.id.bottom_nav_products, R.id.bottom_nav_categories, R.id.bottom_nav_scanner}) {
            drawer.performIdentifierAction(R.id.nav_customers, 0);
            tapBottomItem(main, id);
        }
        // Two bottom taps in a row cover switching from one bottom screen straight to another.
        tapBottomItem(main, R.id.bottom_nav_products);
        tapBottomItem(main, R.id.nav_sale);
        // activities: started, and opened here unless another job test opens them (SubscriptionActivity, HelpActivity: SupportJobsTest)
        Object[][] activities = {
                {R.id.nav_add_point_of_sale, PointOfSaleAddEditActivity.class, true},
                {R.id.nav_settings, SettingsActivity.class, true},
                {R.id.nav_subscription, SubscriptionActivity.class, false},
                {R.id.nav_feedback, HelpActivity.class, false},
        };
        for (Object[] item : activities) {
            // Rows give the drawer item id, the activity it starts, and whether to also build that
            // activity here.
            drawer.performIdentifierAction((Integer) item[0], 0);
            Intent next = StartChain.nextStarted(main);
            assertStarted((Class<? extends Activity>) item[1], next);
            // The add-point-of-sale screen is asked to create, via the "action" extra, rather than
            // edit.
            if (item[1] == PointOfSaleAddEditActivity.class) assertEquals("create", next.getStringExtra("action"));
            // Building the started activity with its own intent checks that it opens; rows marked
            // false leave that to SupportJobsTest.
            if ((Boolean) item[2]) Robolectric.buildActivity((Class<? extends Activity>) item[1], next).setup();
        }
        drawer.performIdentifierAction(R.id.nav_webapp, 0);
        Intent browser = StartChain.nextStarted(main);
        // The web-app item hands a view intent to another app rather than opening a screen of its
        // own.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://portal.example", browser.getDataString());
    }

    @Test
    public void switchTheActivePointOfSaleFromTheDrawerHeader() {
        JsonObject admin = storedUser(BackendStandIn.ADMIN_LOGIN);
        Long company = Json.lng(admin, "_companyId");
        // A second point of sale named Warehouse is inserted for the admin's company before
        // sign-in, so the switcher has two entries to list.
        long warehouse = Json.lng(server.get().repository("pointOfSales").insert(company,
                Json.object("name", "Warehouse", "company", Json.ref(company))), "id");
        MainActivity main = StartChain.openMainScreen(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        NavigationView drawer = main.findViewById(R.id.nav_view);

        // Tapping the header area turns the drawer's first item's submenu into the list of points
        // of sale, filled once the backend replies; hence the wait for two items.
        main.findViewById(R.id.pointOfSaleArea).performClick();
        Menu list = drawer.getMenu().getItem(0).getSubMenu();
        MainLooper.idleUntil(() -> list.size() == 2);
        // Index 1 is expected to be the inserted Warehouse; the title check guards that order.
        MenuItem item = list.getItem(1);
        assertEquals("Warehouse", item.getTitle().toString());
        ((MenuBuilder) drawer.getMenu()).performItemAction(item, 0);

        assertEquals(app.getString(R.string.point_of_sale_changed), awaitToast());
        assertEquals("Warehouse", text(main, R.id.nav_point_of_sale));
        // The switch is saved on the backend as the user's pointOfSale.id, not only shown in the
        // header.
        assertEquals(Long.valueOf(warehouse), Json.lng(storedUser(BackendStandIn.ADMIN_LOGIN), "pointOfSale.id"));
        // After the switch the drawer menu still holds the logout item.
        assertNotNull(drawer.getMenu().findItem(R.id.nav_logout));
    }

    @Test
    public void logOutGoesBackToTheLauncherWithoutTokensOrLocalUser() {
        MainActivity main = StartChain.openMainScreen(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        String userId = PreferenceManager.getDefaultSharedPreferences(app).getString("USER_ID", null);
        String token = OAuth2Utils.getAccessToken(app);
        // The token works before logout, so the later 401 can only come from the logout.
        assertEquals(200, accountStatus(token));
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // the server is told which session ended: the old token is refused from then on
        MainLooper.idleUntil(() -> accountStatus(token) == 401);

        assertStarted(WelcomeActivity.class, StartChain.nextStarted(main));
        // Logout starts the launcher and finishes the main screen, so back does not return to it.
        assertTrue(main.isFinishing());
        assertFalse(OAuth2Utils.isLoggedIn(app));
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("USER_ID", null));
        // The local database is opened just for this check and closed afterwards.
        DatabaseHandler db = new DatabaseHandler(app);
        assertNull(db.loadUserInfo(userId));
        db.close();
    }

    @Test
    public void pushTokenFromMessagingIsSentByTheMainScreen() {
        // The messaging service receives a token before anyone is signed in; the main screen then
        // sends it once a user is known.
        Robolectric.setupService(WamaFirebaseMessagingService.class).onNewToken("push-token-1");
        StartChain.openMainScreen(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        MainLooper.idleUntil(() -> "push-token-1".equals(Json.str(storedUser(BackendStandIn.ADMIN_LOGIN), "firebaseToken")));
        // The locally kept token is expected to be removed once it has been sent.
        MainLooper.idleUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).getString("firebaseToken", null) == null);
    }

    // ---- helpers

    /** Signs in with the role, checks the menus and default screen, then opens every item. */
    private void assertMenus(String role, Class<? extends Fragment> start, int[] drawerIds, int[] bottomIds, boolean switcher) {
        // The admin's authorities are replaced with one role and written back, so the next sign-in
        // sees only that role.
        JsonObject admin = storedUser(BackendStandIn.ADMIN_LOGIN);
        JsonArray authorities = new JsonArray();
        authorities.add(role);
        admin.add("authorities", authorities);
        server.get().repository("users").update(Json.lng(admin, "_companyId"), admin);

        MainActivity main = StartChain.openMainScreen(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        // The role is the assertion message, so a failure names the role under test.
        assertEquals(role, start, content(main).getClass());
        assertEquals(role, switcher ? View.VISIBLE : View.GONE, main.findViewById(R.id.pointOfSaleArea).getVisibility());
        NavigationView drawer = main.findViewById(R.id.nav_view);
        BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation);
        assertEquals(role, ids(drawerIds), ids(drawer.getMenu()));
        assertEquals(role, ids(bottomIds), ids(bottom.getMenu()));
        // Every bottom item of the role is then tapped and checked through tapBottomItem.
        for (int id : bottomIds) tapBottomItem(main, id);
    }

    /** A tap on the bottom item's view opens its screen and shows the item as selected. */
    private static void tapBottomItem(MainActivity main, int id) {
        BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation);
        // The click goes to the item's own view inside the bar, as a user tap does, rather than
        // through the menu API.
        bottom.findViewById(id).performClick();
        // Idling the main looper lets the click handler and the fragment change it posts run
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Expected screen per bottom id; any id not listed, such as the scanner item, is expected
        // to show LoadFragment, so nav_customers gives CustomerFragment and bottom_nav_scanner
        // gives LoadFragment.
        Class<?> screen = id == R.id.nav_sale ? SaleFragment.class : id == R.id.bottom_nav_products ? ProductFragment.class
                : id == R.id.nav_customers ? CustomerFragment.class : id == R.id.bottom_nav_categories ? CategoriesFragment.class
                : LoadFragment.class;
        assertEquals(screen, content(main).getClass());
        // The tapped item must be both checked in the menu and reported as the bar's selected id.
        assertTrue(bottom.getMenu().findItem(id).isChecked());
        assertEquals(id, bottom.getSelectedItemId());
    }

    /** The status of GET /api/account with the bearer token, as the app would send it. */
    private int accountStatus(String token) {
        // getResponseCode returns error statuses such as 401 as numbers; only I/O failures throw,
        // and they become an AssertionError that fails the test.
        try {
            java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(server.get().url() + "/api/account").openConnection();
            get.setRequestProperty("Authorization", "Bearer " + token);
            int status = get.getResponseCode();
            get.disconnect();
            return status;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Boxing into a list lets assertEquals compare order and content and print both on failure.
     */
    private static List<Integer> ids(int[] ids) {
        List<Integer> list = new ArrayList<>();
        for (int id : ids) list.add(id);
        return list;
    }

    /**
     * Reads the item ids in menu order, only at the top level of the menu.
     */
    private static List<Integer> ids(Menu menu) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) list.add(menu.getItem(i).getItemId());
        return list;
    }

    private static Fragment content(MainActivity main) {
        // Pending fragment transactions are executed first, so the lookup sees a screen that was
        // committed but not yet applied.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Fills both fields and presses sign-in; the result arrives later, so callers wait with
     * awaitSnackbar or StartChain.nextStarted.
     */
    private static void signIn(LoginActivity login, String email, String password) {
        ((TextView) login.findViewById(R.id.email)).setText(email);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
    }

    private static void resetPassword(LoginActivity login, String email) {
        ((TextView) login.findViewById(R.id.email)).setText(email);
        login.findViewById(R.id.login_forgot_password).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The text of the snackbar the screen shows next; the snackbar is then removed. */
    private static String awaitSnackbar(Activity activity) {
        // A one-element array lets the lambda store the view it found for use after the wait.
        TextView[] shown = {null};
        MainLooper.idleUntil(() -> (shown[0] = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text)) != null);
        String message = shown[0].getText().toString();
        // The snackbar_text view sits two levels below the snackbar view, which is then detached
        // from its parent so later searches no longer find it.
        View snackbar = (View) shown[0].getParent().getParent();
        ((android.view.ViewGroup) snackbar.getParent()).removeView(snackbar);
        return message;
    }

    private static String awaitToast() {
        // Returns the latest toast ever shown, so a caller expecting a second message must reset
        // ShadowToast first, as resetAForgottenPassword does.
        MainLooper.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonObject storedUser(String login) {
        Repository users = server.get().repository("users");
        // Logins are matched ignoring case, and a missing user fails the test instead of returning
        // null.
        for (JsonObject u : users.all()) {
            if (login.equalsIgnoreCase(Json.str(u, "login"))) return u;
        }
        throw new AssertionError("no stored user " + login);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Class<? extends Activity> expected, Intent intent) {
        // Compares class names, since the started intent names its target by component.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }
}
