/*
 * Covers the product list in one test: it saves three products, shows ProductFragment, then checks
 * each sort choice, the stored sort preference, stock filters chosen on FilterActivity, pull to
 * refresh and a category stored in preferences. Every step waits on the adapter's list through
 * waitForNames.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.ProductFragment;
import com.zalvario.wama.R;
import com.zalvario.wama.model.Category;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.repository.ProductRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ConfigurationService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.view.FilterActivity;
import com.zalvario.wama.view.ProductAdapterNew;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backendstandin.BackendStandIn;

/** The product list jobs, started where the user starts them, against the backend stand-in. */
public class ProductJobsTest extends ProductJobsBase {

    @Test
    public void browseProducts_sortsFiltersByCategoryAndStockAndRefreshes() {
        // The quantities decide the stock groups the filters expect later: apple has none,
        // Cherry's 2 is under its threshold of 3, and Banana's 5 is not.
        ProductDTO apple = save(product("apple", "A1", "0001", null));
        save(product("Banana", "B2", "0002", "5"));
        ProductDTO cherry = product("Cherry", "C3", "0003", "2");
        cherry.setReorderThreshold(new BigDecimal(3));
        Category fruit = new Category();
        fruit.setId(7L);
        fruit.setName("Fruit");
        // Category id 7 and name Fruit match the JSON written to preferences at the end of the
        // test, which is how only Cherry is selected there.
        cherry.setCategories(Collections.singleton(fruit));
        save(cherry);

        ActivityController<Host> host = showProducts();
        // The fragment is kept so filter results can be handed straight to its onActivityResult.
        ProductFragment fragment = (ProductFragment) host.get().getSupportFragmentManager().findFragmentByTag("products");
        // last modified first
        waitForNames(host, "Cherry", "Banana", "apple");
        // Expected orders for spinner positions 1 to 6, one row each; for example position 5 gives
        // apple, Cherry, Banana, matching quantities of none, 2 and 5 ascending.
        String[][] orders = {
                {"apple", "Banana", "Cherry"}, {"Cherry", "Banana", "apple"},
                {"apple", "Banana", "Cherry"}, {"Cherry", "Banana", "apple"},
                {"apple", "Cherry", "Banana"}, {"Banana", "Cherry", "apple"}};
        Spinner sort = host.get().findViewById(R.id.sortSpinner);
        for (int i = 0; i < orders.length; i++) {
            // Positions start at 1 because the loop checks only the choices after the first entry.
            sort.setSelection(i + 1);
            waitForNames(host, orders[i]);
        }
        // The last selection was position 6, so the stored preference holds 6; the default -1
        // would mean nothing was written.
        assertEquals(6, PreferenceManager.getDefaultSharedPreferences(app).getInt("products_sort", -1));

        // the filter screen the menu opens: "Out of stock" switched on, then back to the list
        shadowOf(host.get()).clickMenuItem(R.id.action_filter);
        // Robolectric records the started activity instead of running it, so the test builds
        // FilterActivity itself from the same intent.
        Intent filterIntent = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        assertEquals(FilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        ActivityController<FilterActivity> filters = Robolectric.buildActivity(FilterActivity.class, filterIntent).setup();
        RecyclerView rows = filters.get().findViewById(R.id.filter_activity_recycler_view);
        // Waits until the three filter rows are laid out, since getChildAt below needs real child
        // views.
        MainLooper.idleUntil(() -> rows.getChildCount() == 3);
        rows.getChildAt(2).findViewById(R.id.root_layout).performClick();
        // Finishing FilterActivity does not reach the host here, so the result is delivered to the
        // fragment by hand on the next line.
        filters.get().finish();
        // Passes request code 20 with no data intent, so the fragment gets the chosen filters by
        // some route other than result extras.
        fragment.onActivityResult(20, Activity.RESULT_OK, null);
        waitForNames(host, "apple");

        // low stock and in stock too: any of them
        rows.getChildAt(0).findViewById(R.id.root_layout).performClick();
        // Row 2 is clicked a second time, clearing Out of stock, so apple drops out; with row 0
        // switched on the list becomes Banana and Cherry.
        rows.getChildAt(2).findViewById(R.id.root_layout).performClick();
        fragment.onActivityResult(20, Activity.RESULT_OK, null);
        waitForNames(host, "Banana", "Cherry");

        // pull to refresh shows a product added meanwhile
        save(product("Date", "D4", "0004", "1"));
        SwipeRefreshLayout swipe = host.get().findViewById(R.id.swipeRefreshLayout);
        // Fires the refresh without a gesture, through the reflected listener.
        triggerRefresh(swipe);
        // Date, with quantity 1, appears under the filters still in force.
        waitForNames(host, "Banana", "Cherry", "Date");
        // The first host is torn down so the next showProducts starts a new fragment that reads
        // the category preference.
        host.pause().stop().destroy();

        // the category chosen in the categories screen: only its products
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_products_active_category", "{\"id\":7,\"name\":\"Fruit\"}").commit();
        // The new fragment reads the active category preference written just above.
        ActivityController<Host> inCategory = showProducts();
        waitForNames(inCategory, "Cherry");
        // save returned the repository's copy, which now carries an id.
        assertNotNull(apple.getId());
    }
}
