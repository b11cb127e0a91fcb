/*
 * Runs each settings screen the way a user reaches it. A test signs in through the app's own
 * `UserService`, opens Settings from `MainActivity`'s drawer, and taps a header to get one
 * preference fragment. It then taps rows, edits text, picks list entries and releases seek bars
 * through the fragment's `ListView` and dialogs. Results are checked on screen, in default shared
 * preferences, and in the repositories the server rule exposes, scoped by `companyId`.
 * Callback-based service calls are made blocking by `call`, and background work is waited out with
 * `MainLooper.idleUntil`.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.printer.PrinterService;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ConfigurationService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.settings.EmployeePreferenceFragment;
import com.zalvario.wama.settings.GeneralPreferenceFragment;
import com.zalvario.wama.settings.NotificationPreferenceFragment;
import com.zalvario.wama.settings.PrinterSettingsFragment;
import com.zalvario.wama.settings.ProfilePreferenceFragment;
import com.zalvario.wama.settings.SeekBarPreference;
import com.zalvario.wama.settings.SettingsActivity;
import com.zalvario.wama.settings.TaxPreference;
import com.zalvario.wama.settings.WarehousePreferenceFragment;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.utility.PreferencesUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import backendstandin.BackendStandIn;
import backendstandin.Json;
import backendstandin.Repository;

/** The settings jobs, started from the drawer's Settings item, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * A JUnit rule, so it is applied around each test method; `server.get()` reaches its
     * repositories and files.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Application context, used for the services, shared preferences and string resources.
     */
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the first user in the users repository right after sign-in. Taxes, products,
     * users and points of sale are queried per company with it.
     */
    long companyId;

    @Before
    public void logIn() {
        // The admin session is kept by `saveUserInfo` at the end of `signIn`, so screens opened
        // afterwards act for the admin.
        signIn(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        companyId = Json.lng(server.get().repository("users").all().get(0), "_companyId");
    }

    @Test
    public void headers_byRole() {
        // The admin sees seven headers in this order; the sixth takes its title from
        // `R.string.sumup_settings`.
        assertEquals(List.of("General", "Warehouse", "Employees", "Notifications", "Printer", app.getString(R.string.sumup_settings), "Profile"), headerTitles(openSettings()));
        // A new account holding only `ROLE_OPERATOR`, used to check the reduced header list.
        UserDTO operator = new UserDTO();
        operator.setEmail("op@example.com");
        operator.setLogin("op@example.com");
        operator.setLangKey("en");
        operator.setAuthorities(Set.of("ROLE_OPERATOR"));
        UserService users = ServiceLocator.getService(ConfigurationService.USER_SERVICE);
        // `saveEmployee` takes an activity, so a fresh settings screen is opened just to host the
        // call. `call` fails the test if the request is refused.
        call(cb -> users.saveEmployee(openSettings(), operator, (Callback) cb));
        // Replaces the admin session with the new operator's, so the next settings screen is built
        // for that role.
        signIn("op@example.com", "toBeReset");
        // An operator gets three headers only.
        assertEquals(List.of("General", "Notifications", "Profile"), headerTitles(openSettings()));
    }

    @Test
    public void generalPreferences_savedAsScanningSellingAndSharingRead() {
        // Any sound source reports a 100 ms length and no preparation delay, so a beep player can
        // be prepared without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        PreferenceFragment general = openHeader(GeneralPreferenceFragment.class);
        // The store the fragment writes to and `PreferencesUtil` reads from.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // defaults written on first open, as the scanners read them
        assertEquals("2000", prefs.getString("pref_scanner_delay", null));
        assertEquals("1", prefs.getString("pref_scanner_quantity", null));
        assertEquals(Set.of("name", "barcode", "quantity", "price"), prefs.getStringSet("pref_sharing_text", null));

        // A tap on a checkbox row flips and saves it. `PreferencesUtil` must see the same key.
        click(general, "pref_general_external_barcode");
        assertTrue(PreferencesUtil.isExternalBarcodeEnabled(prefs));
        // Entry 0 of the library list has the value `pref_zbar`; `chooseFromList` also checks the
        // chosen value was stored.
        chooseFromList(general, "pref_scanner_library", 0);
        assertEquals("pref_zbar", prefs.getString("pref_scanner_library", null));
        chooseFromList(general, "pref_scanner_direction", 1);
        assertEquals("pref_unload", prefs.getString("pref_scanner_direction", null));
        editText(general, "pref_scanner_quantity", "5");
        assertEquals("5", prefs.getString("pref_scanner_quantity", null));
        // The summary mirrors the edited value right after the dialog's OK.
        assertEquals("5", general.findPreference("pref_scanner_quantity").getSummary());
        editText(general, "pref_scanner_delay", "800");
        // The delay is stored as text and parsed as its readers parse it. The fallback of 2000
        // applies only if the key were missing.
        assertEquals(800, (int) Integer.valueOf(prefs.getString("pref_scanner_delay", "2000")));

        // The volume slider depends on the beep switch and stays disabled until that switch is on.
        assertFalse(general.findPreference("pref_general_volume_beep_sound").isEnabled());
        click(general, "pref_general_beep_sound");
        assertTrue(prefs.getBoolean("pref_general_beep_sound", false));
        assertTrue(general.findPreference("pref_general_volume_beep_sound").isEnabled());
        // With a minimum of 0, progress 80 stores 80.
        slide(general, "pref_general_volume_beep_sound", 80, 0);
        assertEquals(80, prefs.getInt("pref_general_volume_beep_sound", 50));
        click(general, "pref_general_vibration");
        // The minimum is 50, so `slide` sets progress 250, and the stored value is 250 + 50 = 300.
        slide(general, "pref_general_vibration_intensity", 300, 50);
        assertTrue(prefs.getBoolean("pref_general_vibration", false));
        assertEquals(300, prefs.getInt("pref_general_vibration_intensity", 0));

        // Entry 1 of the image list stores `barcode`. The `photo` fallback is read only when
        // nothing was stored.
        chooseFromList(general, "pref_sharing_image", 1);
        assertEquals("barcode", prefs.getString("pref_sharing_image", "photo"));
    }

    @Test
    public void warehouse_currenciesSaved_taxesListedAndCreated_dataDeleted() {
        PreferenceFragment warehouse = openHeader(WarehousePreferenceFragment.class);
        // Waits until the currencies summary, loaded from the backend, names EUR, so the dialog
        // opens on loaded data.
        MainLooper.idleUntil(() -> String.valueOf(warehouse.findPreference("warehouse_currencies").getSummary()).contains("EUR"));
        // the user adds US dollars and saves
        click(warehouse, "warehouse_currencies");
        // A framework multi-choice dialog, unlike the appcompat dialogs of the tax screen below.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // Finds the row whose label mentions US Dollar. If several rows match, the last one wins.
        int usd = -1;
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (String.valueOf(choices.getAdapter().getItem(i)).contains("US Dollar")) usd = i;
        }
        // Ticks that row; the positive button then closes the dialog and keeps the selection.
        choices.performItemClick(choices, usd, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is already true, so this is a single idle step that lets posted work run
        // before the next gesture.
        MainLooper.idleUntil(() -> true);
        // Saving is a menu action on the hosting activity, not part of the dialog.
        shadowOf(warehouse.getActivity()).clickMenuItem(R.id.action_save);
        // The store holds USD only after the save request completes. EUR is still present
        // afterwards, so the choice was added rather than replacing the list.
        MainLooper.idleUntil(() -> currencyCodes().contains("USD"));
        assertTrue(currencyCodes().contains("EUR"));

        // taxes: listed, then one created through the dialog
        server.get().repository("taxes").insert(companyId, Json.object("name", "VAT", "description", "Standard", "value", 22, "percentage", true));
        click(warehouse, "warehouse_taxes");
        // Robolectric records started activities instead of launching them, so the tax screen is
        // built from the recorded intent.
        Intent taxesIntent = shadowOf(warehouse.getActivity()).getNextStartedActivity();
        assertEquals(TaxPreference.class.getName(), taxesIntent.getComponent().getClassName());
        TaxPreference taxes = Robolectric.buildActivity(TaxPreference.class, taxesIntent).setup().get();
        RecyclerView list = taxes.findViewById(R.id.recyclerView);
        // The list must load exactly the one VAT tax inserted above.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(taxes).clickMenuItem(R.id.taxpref_action_add);
        MainLooper.idleUntil(() -> true);
        // The tax screen uses the appcompat dialog class, so the cast differs from the currency
        // dialog.
        androidx.appcompat.app.AlertDialog create = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.name_tax_edit)).setText("Reduced");
        ((EditText) create.findViewById(R.id.percentage_tax_edit)).setText("10");
        // OK sends the new tax. The list grows to two only after the backend has it, which the
        // count check then confirms.
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, server.get().repository("taxes").count(companyId));
        // a tax without a name is refused on the device, and the dialog stays open to name it
        shadowOf(taxes).clickMenuItem(R.id.taxpref_action_add);
        // A fresh idle step before reading the new dialog, since `getLatestDialog` must return the
        // second add dialog, not the first.
        MainLooper.idleUntil(() -> true);
        create = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.percentage_tax_edit)).setText("4");
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for any toast, then checks it is the empty-name message.
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.error_create_taxes_empty_name), ShadowToast.getTextOfLatestToast());
        // Still showing means the positive button did not dismiss the dialog on an empty name.
        assertTrue(create.isShowing());
        // Cancelling sends nothing, so the count stays at 2.
        create.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, server.get().repository("taxes").count(companyId));

        // all data deleted after the second confirmation
        server.get().repository("products").insert(companyId, Json.object("name", "Chair"));
        // Deleting all data asks twice.
        click(warehouse, "delete_data");
        confirm();
        // After the first yes the Chair product is still stored, so nothing is deleted before the
        // second confirmation.
        assertEquals(1, server.get().repository("products").count(companyId));
        confirm();
        // The second yes removes products and taxes of the company.
        MainLooper.idleUntil(() -> server.get().repository("products").count(companyId) == 0);
        assertEquals(0, server.get().repository("taxes").count(companyId));
        // The success text is looked for anywhere in the window's view tree.
        MainLooper.idleUntil(() -> shows(warehouse.getActivity(), app.getString(R.string.pref_warehouse_delete_data_ok)));
    }

    @Test
    public void employees_listedCreatedRefusedAndDeleted() {
        PreferenceFragment employees = openHeader(EmployeePreferenceFragment.class);
        // The list first shows a single row, and that row is disabled.
        MainLooper.idleUntil(() -> employees.getPreferenceScreen().getPreferenceCount() == 1);
        assertFalse(employees.getPreferenceScreen().getPreference(0).isEnabled());

        // Radio position 1 is the operator role, as the authorities check below confirms.
        addEmployee(employees, "Ann", "ann@example.com", 1);
        MainLooper.idleUntil(() -> employees.getPreferenceScreen().getPreferenceCount() == 2);
        JsonObject ann = userByLogin("ann@example.com");
        assertEquals("ROLE_OPERATOR", ((JsonArray) ann.get("authorities")).get(0).getAsString());
        // The new account's point of sale is read through `pointOfSale.id` and must be `Main
        // store`, the only spinner choice `addEmployee` waits for.
        assertEquals("Main store", server.get().repository("pointOfSales").get(companyId, Json.lng(ann, "pointOfSale.id")).get("name").getAsString());
        Preference shown = employees.getPreferenceScreen().getPreference(1);
        String title = shown.getTitle().toString();
        // The row title starts with the first name and shows the role's label in brackets.
        assertTrue(title, title.startsWith("Ann ") && title.contains("[" + app.getString(R.string.role_operator) + "]"));
        // the new account has a password of its own, not one every employee shares
        UserService users = ServiceLocator.getService(ConfigurationService.USER_SERVICE);
        // `call` throws `AssertionError` when the login is refused, so this asserts that
        // `toBeReset` does not open the new account.
        assertThrows(AssertionError.class, () -> call(cb -> users.login(app, "ann@example.com", "toBeReset", null, cb)));

        // a login in use, and the warehouse assistant on the free plan, are refused with their messages
        addEmployee(employees, "Ann", "ann@example.com", 0);
        // The duplicate is refused, and the user count stays at two.
        MainLooper.idleUntil(() -> shows(employees.getActivity(), app.getString(R.string.error_employee_duplicated_email)));
        assertEquals(2, server.get().repository("users").count(companyId));
        // Radio position 3 is refused with the premium message, and no account is stored for Bob.
        addEmployee(employees, "Bob", "bob@example.com", 3);
        MainLooper.idleUntil(() -> shows(employees.getActivity(), app.getString(R.string.feature_only_for_premium_user)));
        assertNull(userByLogin("bob@example.com"));

        // Ann's row is at position 1. Deleting her also takes two confirmations.
        click(employees, employees.getPreferenceScreen().getPreference(1));
        confirm();
        confirm();
        MainLooper.idleUntil(() -> userByLogin("ann@example.com") == null);
        // Waits until her row leaves the list as well as the backend.
        MainLooper.idleUntil(() -> employees.getPreferenceScreen().getPreferenceCount() == 1);
    }

    @Test
    public void notifications_loadedAndSaved() {
        PreferenceFragment notifications = openHeader(NotificationPreferenceFragment.class);
        android.preference.SwitchPreference lowStock = (android.preference.SwitchPreference) notifications.findPreference("pref_low_stock_android");
        android.preference.SwitchPreference newsletter = (android.preference.SwitchPreference) notifications.findPreference("pref_newsletter_email");
        // The switches become enabled only once the stored choices are loaded.
        MainLooper.idleUntil(() -> lowStock.isEnabled() && newsletter.isEnabled());
        // Starting state: low stock on, newsletter off.
        assertTrue(lowStock.isChecked());
        assertFalse(newsletter.isChecked());

        // Each tap flips a switch and sends it. The low-stock switch maps to the `productLowStock`
        // event, the newsletter to the user's `newsletter` field.
        click(notifications, "pref_low_stock_android");
        click(notifications, "pref_newsletter_email");
        MainLooper.idleUntil(() -> !storedNotification("productLowStock") && userByLogin(BackendStandIn.ADMIN_LOGIN).get("newsletter").getAsBoolean());
        // Other events keep their stored value.
        assertTrue(storedNotification("stockTransferInTransit"));

        // read back when the screen opens again
        PreferenceFragment again = openHeader(NotificationPreferenceFragment.class);
        // A new screen must read the saved values back from the backend rather than keep the old
        // fragment's state.
        android.preference.SwitchPreference lowStockAgain = (android.preference.SwitchPreference) again.findPreference("pref_low_stock_android");
        android.preference.SwitchPreference newsletterAgain = (android.preference.SwitchPreference) again.findPreference("pref_newsletter_email");
        MainLooper.idleUntil(() -> lowStockAgain.isEnabled() && newsletterAgain.isEnabled());
        assertFalse(lowStockAgain.isChecked());
        assertTrue(newsletterAgain.isChecked());
    }

    @Test
    public void printer_connectionAndAddressReadByPrinterService() throws Exception {
        // Grants the Bluetooth permissions up front so the printer screen can read paired devices
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH,
                android.Manifest.permission.BLUETOOTH_ADMIN, android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
        Activity settings = openSettings();
        // Opened in two steps instead of through `openHeader`, because `PrinterService` below
        // needs the hosting activity.
        Activity screen = openHeaderActivity(settings, PrinterSettingsFragment.class);
        PrinterSettingsFragment printer = (PrinterSettingsFragment) fragment(screen, PrinterSettingsFragment.class);
        // no paired printer: the device list is off
        assertFalse(printer.getBluetoothDevices().isEnabled());
        androidx.preference.ListPreference connection = printer.getPrinterConnection();
        // The IP choice is the third entry value.
        assertEquals("pref_ip", connection.getEntryValues()[2].toString());
        // `callChangeListener` runs the screen's reaction to the choice, which `setValue` alone
        // does not. The value is then stored, as on a user pick.
        connection.callChangeListener("pref_ip");
        connection.setValue("pref_ip");
        // Port 0 takes a free port on loopback with a backlog of 1. The socket is closed when the
        // block ends.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            androidx.preference.EditTextPreference address = printer.getPreferenceManager().findPreference("pref_printer_ip_address");
            // The value is stored only when the listener accepts it, as an edit in the dialog
            // would be.
            if (address.callChangeListener("127.0.0.1")) address.setText("127.0.0.1");
            if (printer.getPortNumber().callChangeListener(String.valueOf(socket.getLocalPort()))) printer.getPortNumber().setText(String.valueOf(socket.getLocalPort()));
            // The summary shows the accepted address.
            assertEquals("127.0.0.1", address.getSummary().toString());

            // Prints with the stored connection settings. The connection waits in the backlog
            // until `accept` runs on the reader thread.
            new PrinterService(screen).print("[L]Receipt 42\n");
            // `accept` gives up after 10 seconds.
            socket.setSoTimeout(10000);
            AtomicReference<String> printed = new AtomicReference<>("");
            // `readAllBytes` returns only when the printer side closes the connection. ISO-8859-1
            // maps each byte to one char, so the receipt text can be searched for in any case.
            Thread reader = new Thread(() -> {
                try (Socket client = socket.accept(); InputStream in = client.getInputStream()) {
                    printed.set(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1));
                } catch (Exception ignored) {
                }
            });
            reader.start();
            // Idles the main looper until the reader thread has stored text containing the receipt
            // line.
            MainLooper.idleUntil(() -> printed.get().contains("Receipt 42"));
        }
    }

    @Test
    public void profile_namesEmailAndPhotoSaved() {
        PreferenceFragment profile = openHeader(ProfilePreferenceFragment.class);
        // The name row is enabled once the profile is loaded, with the summary showing the stored
        // first name.
        MainLooper.idleUntil(() -> profile.findPreference("pref_profile_name").isEnabled());
        assertEquals("Admin", profile.findPreference("pref_profile_name").getSummary());

        editText(profile, "pref_profile_name", "Anna");
        // Each edit is saved to the backend on its own, so each field is awaited separately.
        MainLooper.idleUntil(() -> "Anna".equals(Json.str(userByLogin(BackendStandIn.ADMIN_LOGIN), "firstName")));
        editText(profile, "pref_profile_surname", "Rossi");
        MainLooper.idleUntil(() -> "Rossi".equals(Json.str(userByLogin(BackendStandIn.ADMIN_LOGIN), "lastName")));
        // a malformed e-mail is refused on the device
        editText(profile, "pref_profile_email", "not-an-email");
        // Checked without waiting, because the e-mail is validated on the device before any
        // request.
        assertEquals(app.getString(R.string.error_pref_profile_email_no_valid), ShadowToast.getTextOfLatestToast());
        editText(profile, "pref_profile_email", "anna@example.com");
        // The login follows the new e-mail, so the account is now found by that login.
        MainLooper.idleUntil(() -> userByLogin("anna@example.com") != null);
        // The local `login` preference is updated to the new address as well.
        MainLooper.idleUntil(() -> "anna@example.com".equals(PreferenceManager.getDefaultSharedPreferences(app).getString("login", null)));

        // a photo taken with the camera is sent and kept
        Intent photo = new Intent();
        // The result carries an 8×8 bitmap in the `data` extra.
        photo.putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Delivered straight to the fragment as a successful result with request code 100,
        // skipping the camera app.
        profile.onActivityResult(100, Activity.RESULT_OK, photo);
        MainLooper.idleUntil(() -> Json.str(userByLogin("anna@example.com"), "photo") != null);
        // The user's `photo` field names a file the backend now holds.
        assertNotNull(server.get().file(Json.str(userByLogin("anna@example.com"), "photo")));
    }

    // ---- the user's way in

    /** MainActivity's drawer item Settings, and the settings screen it starts. */
    private Activity openSettings() {
        // A new `MainActivity` on each call. `setup` takes it through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainLooper.idleUntil(() -> true);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        MenuItem item = drawer.getMenu().findItem(R.id.nav_settings);
        // Calls the drawer's selection handler directly rather than opening the drawer.
        main.onNavigationItemSelected(item);
        // Robolectric records the started intent, and it must target `SettingsActivity`.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the settings screen from that intent, so it sees the same extras.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * Reads titles from the header list's adapter, resolving them through resources because a
     * header's title may be given as a resource id.
     */
    static List<String> headerTitles(Activity settings) {
        ListAdapter headers = ((PreferenceActivity) settings).getListView().getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < headers.getCount(); i++) {
            titles.add(String.valueOf(((PreferenceActivity.Header) headers.getItem(i)).getTitle(settings.getResources())));
        }
        return titles;
    }

    private PreferenceFragment openHeader(Class<? extends PreferenceFragment> fragment) {
        // Opens a new settings screen on every call, so each fragment starts from freshly loaded
        // state.
        Activity screen = openHeaderActivity(openSettings(), fragment);
        return (PreferenceFragment) fragment(screen, fragment);
    }

    /** A tap on the header: the settings screen starts again on that header's fragment. */
    private static Activity openHeaderActivity(Activity settings, Class<?> fragment) {
        // Only the headers the current role sees are searched.
        ListView list = ((PreferenceActivity) settings).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches by the fragment class name the header declares.
            if (fragment.getName().equals(((PreferenceActivity.Header) list.getAdapter().getItem(i)).fragment)) {
                // A null view is enough for `performItemClick`; position and id are both `i`.
                list.performItemClick(null, i, i);
                // one pane: the screen starts again on the fragment; two panes: it shows it beside the headers
                Intent intent = shadowOf(settings).getNextStartedActivity();
                // No recorded intent means a two-pane layout, and the fragment sits in the current
                // screen.
                Activity screen = intent == null ? settings : Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
                MainLooper.idleUntil(() -> true);
                return screen;
            }
        }
        // Asking for a header the role cannot see fails here.
        throw new AssertionError("no header for " + fragment.getSimpleName());
    }

    private static Fragment fragment(Activity screen, Class<?> type) {
        // Commits pending transactions so a fragment just added is in the list searched below.
        screen.getFragmentManager().executePendingTransactions();
        for (Fragment f : screen.getFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        // The message shows the screen's extras, its fragments and whether it is finishing, to
        // tell why the fragment is absent.
        throw new AssertionError(type.getSimpleName() + " not shown: " + screen.getIntent().getExtras() + " " + screen.getFragmentManager().getFragments() + " " + screen.isFinishing());
    }

    // ---- preference gestures

    private static void click(PreferenceFragment fragment, String key) {
        // Looks the row up by key and taps it like any other row.
        click(fragment, fragment.findPreference(key));
    }

    /** A tap on the preference's row in the fragment's list. */
    private static void click(PreferenceFragment fragment, Preference preference) {
        // A framework `PreferenceFragment` shows its rows in the list with id `android.R.id.list`.
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // The root adapter lists every row of the screen, and rows are matched by identity with
        // the preference.
        ListAdapter adapter = fragment.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == preference) {
                // The tap reaches the preference's click handling, which opens its dialog or flips
                // its switch.
                list.performItemClick(null, i, i);
                MainLooper.idleUntil(() -> true);
                return;
            }
        }
        // A preference that exists but is not shown as a row fails here.
        throw new AssertionError("not listed: " + preference.getKey());
    }

    /** Yes on the confirmation shown. */
    private static void confirm() {
        // The latest dialog may be an appcompat or a framework `AlertDialog`, and each class has
        // its own `getButton`.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Lets any request or dialog started by the confirmation run before the caller continues.
        MainLooper.idleUntil(() -> true);
    }

    private static void editText(PreferenceFragment fragment, String key, String text) {
        // Opens the edit dialog; the text then goes into the preference's own `EditText`, and OK
        // commits it through the change listener.
        click(fragment, key);
        ((EditTextPreference) fragment.findPreference(key)).getEditText().setText(text);
        confirm();
        MainLooper.idleUntil(() -> true);
    }

    private static void chooseFromList(PreferenceFragment fragment, String key, int index) {
        click(fragment, key);
        // A single-choice list dialog. Tapping an entry both picks it and closes the dialog.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices, index, index);
        MainLooper.idleUntil(() -> true);
        // The value stored must be the entry value at the chosen index.
        assertEquals(((ListPreference) fragment.findPreference(key)).getEntryValues()[index], ((ListPreference) fragment.findPreference(key)).getValue());
    }

    /** The user lets go of the seek bar at this value. */
    private static void slide(PreferenceFragment fragment, String key, int value, int min) {
        SeekBarPreference preference = (SeekBarPreference) fragment.findPreference(key);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // `getView` builds a row bound to this preference; it need not be the row shown in the
        // list.
        View row = preference.getView(null, list);
        SeekBar bar = row.findViewById(R.id.seek_bar);
        // Progress counts from the minimum, so value 300 with minimum 50 sets progress 250.
        bar.setProgress(value - min);
        // Releasing the bar is what stores the value.
        preference.onStopTrackingTouch(bar);
    }

    private void addEmployee(PreferenceFragment employees, String firstName, String email, int roleIndex) {
        // The add-employee action is a menu item on the hosting activity.
        shadowOf(employees.getActivity()).clickMenuItem(R.id.employee_action_add);
        MainLooper.idleUntil(() -> true);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        Spinner pos = dialog.findViewById(R.id.pointOfSaleSpinner);
        // The dialog loads points of sale from the backend, and exactly one is expected.
        MainLooper.idleUntil(() -> pos.getAdapter() != null && pos.getAdapter().getCount() == 1);
        ((EditText) dialog.findViewById(R.id.firstName)).setText(firstName);
        ((EditText) dialog.findViewById(R.id.email)).setText(email);
        RadioGroup role = dialog.findViewById(R.id.role);
        // `roleIndex` is the radio button's position within the group.
        role.check(role.getChildAt(roleIndex).getId());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> true);
    }

    // ---- what the user sees, what the stand-in stored

    private static boolean shows(Activity activity, String text) {
        // Searches the whole window, dialogs excluded, from its decor view.
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // `contentEquals` compares with any `CharSequence`, so styled text matches by characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Collects codes across all the company's points of sale, keeping duplicates.
     */
    private List<String> currencyCodes() {
        List<String> codes = new ArrayList<>();
        for (JsonObject pos : server.get().repository("pointOfSales").list(companyId)) {
            for (com.google.gson.JsonElement c : pos.getAsJsonArray("currencies")) codes.add(Json.str(c.getAsJsonObject(), "code"));
        }
        return codes;
    }

    private JsonObject userByLogin(String login) {
        // Scans every stored user and returns null when no login matches.
        for (JsonObject u : server.get().repository("users").all()) if (login.equals(Json.str(u, "login"))) return u;
        return null;
    }

    private boolean storedNotification(String event) {
        for (JsonObject p : server.get().repository("notificationPreferences").all()) {
            // The first record for the event decides, and a missing event fails the test.
            if (event.equals(Json.str(p, "eventName"))) return Json.isTrue(p, "enabled");
        }
        throw new AssertionError("no preference " + event);
    }

    // ---- signing in through the app's own classes

    private void signIn(String login, String password) {
        // Follows the app's sign-in order: log in, fetch the user, then save it locally. Each step
        // must succeed before the next starts.
        UserService users = ServiceLocator.getService(ConfigurationService.USER_SERVICE);
        call(cb -> users.login(app, login, password, null, cb));
        UserDTO me = (UserDTO) call(cb -> users.getUserInfo(app, cb));
        call(cb -> users.saveUserInfo(app, me, new DatabaseHandler(app), cb));
    }

    /**
     * Lets a lambda take the callback, so any service call fits `call`.
     */
    private interface Request {
        void send(Callback<Object> callback);
    }

    private static Object call(Request request) {
        // One-element arrays act as mutable holders the anonymous callback can write to.
        Object[] result = {null};
        // `done[0]` means a callback ran, `done[1]` means it was a success.
        boolean[] done = {false, false};
        request.send(new Callback<Object>() {
            @Override
            public void onSuccess(Object object) {
                result[0] = object;
                done[0] = done[1] = true;
            }

            @Override
            public void onFailure() {
                done[0] = true;
            }
        });
        // Waits for either callback.
        MainLooper.idleUntil(() -> done[0]);
        // A failure ends the test with an `AssertionError`, which the employee test relies on with
        // `assertThrows`.
        if (!done[1]) throw new AssertionError("request refused");
        // The result is null when the success callback passed nothing.
        return result[0];
    }
}
