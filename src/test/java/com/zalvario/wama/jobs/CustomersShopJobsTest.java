/*
 * Drives the point-of-sale screens and the public shop screen under Robolectric against a
 * StandInServer, checking both what the UI shows and what the server's repositories hold
 * afterwards. Each test starts signed in, hosts a fragment or activity, clicks through it, then
 * waits on the main looper for the asynchronous results before asserting. Screens do not start the
 * forms they launch; the test reads the next started intent and builds PointOfSaleAddEditActivity
 * itself through open. formOver and backTo move the main screen through stop and restart as a
 * device would. Repository and broadcast counts build up within a test, so each assertion depends
 * on the steps before it.
 */
package com.zalvario.wama.jobs;

import static com.zalvario.wama.jobs.CustomerJobsTest.position;
import static com.zalvario.wama.jobs.CustomerJobsTest.rowTexts;
import static com.zalvario.wama.jobs.CustomerJobsTest.show;
import static com.zalvario.wama.jobs.CustomerJobsTest.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.testutil.StartChain;
import com.zalvario.wama.view.pointOfSale.PointOfSaleAddEditActivity;
import com.zalvario.wama.view.pointOfSale.PointOfSaleFragment;
import com.zalvario.wama.view.ui.ecommerce.EcommerceFragment;
import com.zalvario.wama.view.ui.pointofsale.PointOfSaleSelectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backendstandin.Json;

/** The points of sale and public shop jobs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomersShopJobsTest {

    /**
     * A new rule instance is made for every test; server.get() exposes its repositories so the
     * test can read what the app stored.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Used for string resources and to read the broadcasts sent during a test.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Runs before each test. The starting data has company 1 with one point of sale, "Main
        // store", as the first waits show.
        CustomerJobsTest.signIn(app);
    }

    @Test
    public void pointsOfSale_listAddEditDeleteWithinThePlan() {
        ActivityController<CustomerJobsTest.Host> host = show(new PointOfSaleFragment());
        RecyclerView list = host.get().findViewById(R.id.list);
        // The list fills asynchronously, so the test waits until "Main store" is its only row.
        MainLooper.idleUntil(() -> rowTexts(list, R.id.name).equals(Arrays.asList("Main store")));

        // add: the name is mandatory, then the new one is announced to the drawer
        host.get().findViewById(R.id.add_button).performClick();
        // The add click only records an intent; open checks that it targets the form and builds
        // the form from it.
        PointOfSaleAddEditActivity form = open(shadowOf(host.get()).getNextStartedActivity());
        form.findViewById(R.id.save_action_button).performClick();
        // Saving with an empty name shows the mandatory-name snackbar and creates nothing, so
        // company 1 still holds one point of sale.
        MainLooper.idleUntil(() -> app.getString(R.string.point_of_sale_mandatory_name).equals(snackbarText(form)));
        assertEquals(1, server.get().repository("pointOfSales").count(1L));
        ((TextView) form.findViewById(R.id.name)).setText("Harbour shop");
        ((TextView) form.findViewById(R.id.cityEdit)).setText("Hanoi");
        Spinner countries = form.findViewById(R.id.countrySpinner);
        // The spinner's entries arrive asynchronously, and position looks the code up in the
        // adapter, so selecting earlier would find nothing.
        MainLooper.idleUntil(() -> countries.getAdapter() != null);
        // a country listed after the device locale's (US), which the edit must keep
        countries.setSelection(position(countries, "VN"));
        form.findViewById(R.id.save_action_button).performClick();
        // The form finishes itself once the save succeeds; waiting for that makes sure the toast
        // and broadcast checked next have already happened.
        MainLooper.idleUntil(form::isFinishing);
        assertEquals(app.getString(R.string.point_of_sale_created), ShadowToast.getTextOfLatestToast());
        // Exactly one "pointOfSaleUpdated" broadcast so far, because the failed empty-name save
        // sent none.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(i -> "pointOfSaleUpdated".equals(i.getAction())).count());
        // The second stored entry for company 1 is the one just created; its id is kept for the
        // edit and delete steps.
        JsonObject stored = server.get().repository("pointOfSales").list(1L).get(1);
        assertEquals("Vietnam", Json.str(stored, "address.country.name"));

        // the free plan holds two: a third is refused with the plan's message
        host.get().findViewById(R.id.add_button).performClick();
        PointOfSaleAddEditActivity third = open(shadowOf(host.get()).getNextStartedActivity());
        ((TextView) third.findViewById(R.id.name)).setText("Third");
        third.findViewById(R.id.save_action_button).performClick();
        // The limit message is formatted with "2": "Main store" plus "Harbour shop" already fill
        // the free plan, so "Third" is refused.
        String limit = app.getString(R.string.subscription_limit_pointOfSale_exceeded, "2");
        MainLooper.idleUntil(() -> limit.equals(snackbarText(third)));

        // back on the list, a tap opens one for editing
        host.pause().resume();
        // The rows are ordered by name, which puts "Harbour shop" at child 0, the row tapped
        // below.
        MainLooper.idleUntil(() -> rowTexts(list, R.id.name).equals(Arrays.asList("Harbour shop", "Main store")));
        assertEquals("Hanoi", rowTexts(list, R.id.address).get(0));
        list.getChildAt(0).performClick();
        PointOfSaleAddEditActivity edit = open(shadowOf(host.get()).getNextStartedActivity());
        TextView name = edit.findViewById(R.id.name);
        // The edit form loads the record asynchronously, so its name is only filled after this
        // wait.
        MainLooper.idleUntil(() -> "Harbour shop".equals(name.getText().toString()));
        // The edit action is pressed before the name is changed.
        edit.findViewById(R.id.edit_action_button).performClick();
        name.setText("Harbour store");
        Spinner editCountries = edit.findViewById(R.id.countrySpinner);
        MainLooper.idleUntil(() -> editCountries.getAdapter() != null);
        // The country spinner is left untouched before saving.
        edit.findViewById(R.id.save_action_button).performClick();
        MainLooper.idleUntil(edit::isFinishing);
        // The record is read again by the id taken at creation, so the assertions see the saved
        // edit.
        stored = server.get().repository("pointOfSales").get(1L, Json.lng(stored, "id"));
        assertEquals("Harbour store", Json.str(stored, "name"));
        // "VN" survived the edit although no country was chosen this time.
        assertEquals("VN", Json.str(stored, "address.country.code"));

        // and deletes it
        PointOfSaleAddEditActivity delete = open(new Intent(app, PointOfSaleAddEditActivity.class)
                .putExtra("pointOfSale", pointOfSale(Json.lng(stored, "id"))));
        // This form is opened directly from an intent whose point of sale carries only an id. The
        // delete action comes from the options menu and is confirmed with the dialog's positive
        // button.
        shadowOf(delete).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(delete::isFinishing);
        // Only "Main store" is left.
        assertEquals(1, server.get().repository("pointOfSales").count(1L));
        // Three broadcasts in all: one each for the create, the edit and the delete.
        assertEquals(3, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(i -> "pointOfSaleUpdated".equals(i.getAction())).count());
    }

    @Test
    public void drawerPointOfSaleListReloadsAfterAnAddEditOrDelete() {
        // The main screen is built from the next intent started by the launch chain, so it opens
        // the way the app reaches it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, StartChain.nextStarted(StartChain.launch().get())).setup();
        Menu drawer = ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu();
        // This selection should place PointOfSaleFragment in the content frame; the wait below
        // checks that it does.
        drawer.performIdentifierAction(R.id.nav_manage_point_of_sales, 0);
        main.get().findViewById(R.id.pointOfSaleArea).performClick(); // the header shows the drawer's point-of-sale list
        // drawerList returns the names sorted, so the comparison does not depend on menu order.
        MainLooper.idleUntil(() -> drawerList(drawer).equals(Arrays.asList("Main store")));
        MainLooper.idleUntil(() -> main.get().getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PointOfSaleFragment);
        // The add button and the list used in every later step are found inside this fragment
        // view.
        View screen = main.get().getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();

        screen.findViewById(R.id.add_button).performClick();
        // formOver stops the main screen while the form is in front, so the drawer can only be
        // brought up to date when backTo brings it back.
        PointOfSaleAddEditActivity add = formOver(main);
        ((TextView) add.findViewById(R.id.name)).setText("Harbour shop");
        add.findViewById(R.id.save_action_button).performClick();
        backTo(main, add);
        // Once the main screen is back, the drawer shows the new entry as well.
        MainLooper.idleUntil(() -> drawerList(drawer).equals(Arrays.asList("Harbour shop", "Main store")));

        RecyclerView list = screen.findViewById(R.id.list);
        // The fragment list must also show both names before child 0 is tapped as "Harbour shop".
        MainLooper.idleUntil(() -> rowTexts(list, R.id.name).equals(Arrays.asList("Harbour shop", "Main store")));
        list.getChildAt(0).performClick();
        PointOfSaleAddEditActivity edit = formOver(main);
        TextView name = edit.findViewById(R.id.name);
        MainLooper.idleUntil(() -> "Harbour shop".equals(name.getText().toString()));
        edit.findViewById(R.id.edit_action_button).performClick();
        name.setText("Harbour store");
        edit.findViewById(R.id.save_action_button).performClick();
        backTo(main, edit);
        // The drawer shows the edited name after the second return.
        MainLooper.idleUntil(() -> drawerList(drawer).equals(Arrays.asList("Harbour store", "Main store")));

        // Waiting for the renamed row makes sure child 0 is the edited entry before it is tapped
        // for deletion.
        MainLooper.idleUntil(() -> rowTexts(list, R.id.name).equals(Arrays.asList("Harbour store", "Main store")));
        list.getChildAt(0).performClick();
        PointOfSaleAddEditActivity delete = formOver(main);
        shadowOf(delete).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backTo(main, delete);
        // After deleting, the drawer is back to the original single entry.
        MainLooper.idleUntil(() -> drawerList(drawer).equals(Arrays.asList("Main store")));
    }

    /** The form the main screen started; meanwhile the main screen is in the background, as on a device. */
    private static PointOfSaleAddEditActivity formOver(ActivityController<MainActivity> main) {
        // The intent is read before the main screen is paused and stopped, the same order as on a
        // device, where the caller leaves the foreground after starting the form.
        Intent form = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        return open(form);
    }

    /** The form closes and the main screen comes back. */
    private static void backTo(ActivityController<MainActivity> main, PointOfSaleAddEditActivity form) {
        // The form has to finish before the main screen restarts. restart() followed by resume()
        // runs the return path that the drawer refresh depends on.
        MainLooper.idleUntil(form::isFinishing);
        main.restart().resume();
    }

    /** The names in the drawer's point-of-sale list, sorted. */
    private static List<String> drawerList(Menu drawer) {
        // Gathers the titles of the first drawer item's sub-menu.
        List<String> names = new ArrayList<>();
        // A drawer with no items, or a first item with no sub-menu, gives an empty list instead of
        // failing.
        Menu list = drawer.size() > 0 ? drawer.getItem(0).getSubMenu() : null;
        for (int i = 0; list != null && i < list.size(); i++) names.add(list.getItem(i).getTitle().toString());
        // Sorting makes the order fixed: "Main store" and "Harbour shop" become ["Harbour shop",
        // "Main store"].
        Collections.sort(names);
        return names;
    }

    @Test
    public void pickPointOfSale() {
        // A second point of sale for company 1 is written straight into the repository, so the
        // picker has two rows to show.
        JsonObject second = new JsonObject();
        second.addProperty("name", "Airport kiosk");
        second.add("company", Json.ref(1L));
        server.get().repository("pointOfSales").insert(1L, second);
        ActivityController<PointOfSaleSelectActivity> picker = Robolectric.buildActivity(PointOfSaleSelectActivity.class,
                new Intent(app, PointOfSaleSelectActivity.class)).setup();
        RecyclerView list = picker.get().findViewById(R.id.recyclerView);
        // The rows are ordered by name: "Airport kiosk" comes before "Main store".
        MainLooper.idleUntil(() -> rowTexts(list, R.id.name).equals(Arrays.asList("Airport kiosk", "Main store")));
        // Tapping child 1 picks "Main store". The picker finishes at once and returns the choice
        // as the "pointOfSale" parcelable extra of its result.
        list.getChildAt(1).performClick();
        assertTrue(picker.get().isFinishing());
        PointOfSale picked = shadowOf(picker.get()).getResultIntent().getParcelableExtra("pointOfSale");
        assertEquals("Main store", picked.getName());
    }

    @Test
    public void publicShop_switchedOnAndOffSiteNamedAndLinkOpened() {
        ActivityController<CustomerJobsTest.Host> host = show(new EcommerceFragment());
        SwitchCompat enabled = host.get().findViewById(R.id.ecommerce_enabled);
        TextView link = host.get().findViewById(R.id.ecommerce_link);
        // The screen is ready only when the switch is enabled and the link is filled. Asserting
        // earlier would read values that are not yet loaded.
        MainLooper.idleUntil(() -> enabled.isEnabled() && link.getText().length() > 0);
        assertFalse(enabled.isChecked());
        assertEquals("https://POS1.wama.app", link.getText().toString());

        enabled.performClick();
        // The first click creates a MODULE_PUBLIC_SHOP preference with valueBoolean true.
        // publicShop returns null until that record exists, hence the null check.
        MainLooper.idleUntil(() -> publicShop() != null && Json.isTrue(publicShop(), "valueBoolean"));
        enabled.performClick();
        MainLooper.idleUntil(() -> !Json.isTrue(publicShop(), "valueBoolean"));
        // Switching off updates the same record instead of adding one, so company 1 still has a
        // single preference.
        assertEquals(1, server.get().repository("preferences").count(1L));

        ((TextView) host.get().findViewById(R.id.siteName)).setText("harbour-shop");
        // Saving the site name stores "harbour-shop" as the code of point of sale 1, and the link
        // is rebuilt from it.
        host.get().findViewById(R.id.save_action_button).performClick();
        MainLooper.idleUntil(() -> "https://harbour-shop.wama.app".equals(link.getText().toString()));
        assertEquals("harbour-shop", Json.str(server.get().repository("pointOfSales").get(1L, 1L), "code"));

        link.performClick();
        // Tapping the link starts an ACTION_VIEW intent whose data is the link's URI.
        Intent browser = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://harbour-shop.wama.app"), browser.getData());
    }

    private JsonObject publicShop() {
        // Returns the first preference of company 1 whose property is "MODULE_PUBLIC_SHOP", or
        // null when there is none.
        for (JsonObject p : server.get().repository("preferences").list(1L)) {
            if ("MODULE_PUBLIC_SHOP".equals(Json.str(p, "property"))) return p;
        }
        return null;
    }

    private PointOfSale pointOfSale(long id) {
        // Only the id is set. The rest of the point of sale is left for the form to load.
        PointOfSale pos = new PointOfSale();
        pos.setId(id);
        return pos;
    }

    private static PointOfSaleAddEditActivity open(Intent intent) {
        // Fails fast if a click started anything other than the form. setup() then takes the form
        // through create, start and resume.
        assertEquals(PointOfSaleAddEditActivity.class.getName(), intent.getComponent().getClassName());
        PointOfSaleAddEditActivity activity = Robolectric.buildActivity(PointOfSaleAddEditActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> true);
        return activity;
    }
}
