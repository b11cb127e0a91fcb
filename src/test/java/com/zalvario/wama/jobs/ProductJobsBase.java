/*
 * Sets up the product list tests: each test gets its own StandInServer rule, and an admin login
 * through UserService runs before each test and waits on the main looper until its callback fires.
 * showProducts places a ProductFragment into the Host activity. product and save build products
 * and store them through the ProductRepository from ServiceLocator, returning the repository's
 * copy. names and waitForNames read the adapter's list, so tests assert data order rather than
 * laid-out rows. triggerRefresh reaches the SwipeRefreshLayout's refresh listener without a swipe
 * gesture.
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

/** Shared by the product job tests: the stand-in, a signed-in administrator, a fragment host and product helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class ProductJobsBase {

    /**
     * JUnit 4 makes a new test instance for every test method, so each test runs against a fresh
     * server from this rule.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The Robolectric application context, used for service calls and default shared preferences.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /** Hosts a fragment the way MainActivity does: an AppCompatActivity with a content frame. */
    public static class Host extends AppCompatActivity {
        /**
         * Builds a bare content frame so a fragment can be swapped in by id without inflating any
         * activity layout.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because AppCompatActivity rejects a
            // non-AppCompat theme when it creates its views.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // showProducts targets this id in its replace transaction.
            frame.setId(R.id.content_frame);
            setContentView(frame);
        }
    }

    @Before
    public void logIn() {
        UserService users = ServiceLocator.getService(ConfigurationService.USER_SERVICE);
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals but still needs to write the flag.
        boolean[] done = {false};
        users.login(app, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD, null, new Callback<Object>() {
            @Override
            public void onSuccess(Object result) {
                done[0] = true;
            }

            @Override
            public void onFailure() {
                // A failed login is reported as an AssertionError instead of leaving idleUntil to
                // wait on a flag that never turns true.
                throw new AssertionError("login failed");
            }
        });
        // Blocks until onSuccess has set the flag, so every test starts with the login finished.
        MainLooper.idleUntil(() -> done[0]);
    }

    // ---- helpers shared by the product job tests

    ActivityController<Host> showProducts() {
        // setup() drives the activity through create, start and resume, so its frame exists before
        // the transaction.
        ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new ProductFragment(), "products").commitNow();
        // The condition is already true, so this call is made only for the looper idling that
        // idleUntil does around its check.
        MainLooper.idleUntil(() -> true);
        return host;
    }

    /**
     * Builds an unsaved product; quantity is a decimal string, for example "5" becomes BigDecimal
     * 5, and null leaves the added quantity unset.
     */
    static ProductDTO product(String name, String code, String barcode, String quantity) {
        ProductDTO p = new ProductDTO();
        p.setName(name);
        p.setCode(code);
        p.setBarcode(barcode);
        if (quantity != null) p.setQuantityAdded(new BigDecimal(quantity));
        return p;
    }

    ProductDTO save(ProductDTO product) {
        // This repository is looked up by a plain string key, unlike the user service, which uses
        // a ConfigurationService constant.
        ProductRepository repository = ServiceLocator.getService("ProductRepository");
        ProductDTO[] saved = {null};
        repository.save(app, product, new Callback<ProductDTO>() {
            @Override
            public void onSuccess(ProductDTO result) {
                saved[0] = result;
            }

            @Override
            public void onFailure() {
                throw new AssertionError("product not saved");
            }
        });
        // The wait ends only on a non-null result, so a success that delivered null would never
        // end it.
        MainLooper.idleUntil(() -> saved[0] != null);
        // Returns the repository's result, not the argument, so callers can read values it set,
        // such as the id checked in ProductJobsTest.
        return saved[0];
    }

    /**
     * Reads the adapter's current list rather than the child views, so products scrolled off
     * screen are still counted, in list order.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The cast assumes the list's adapter is a ProductAdapterNew.
        ProductAdapterNew adapter = (ProductAdapterNew) list.getAdapter();
        for (ProductDTO p : adapter.getCurrentList()) names.add(p.getName());
        return names;
    }

    static void waitForNames(ActivityController<Host> host, String... expected) {
        RecyclerView list = host.get().findViewById(R.id.recyclerView);
        try {
            // Compares with List.equals, so order and count both matter: a list showing only
            // Cherry and Banana never matches three expected names.
            MainLooper.idleUntil(() -> names(list).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            // Replaces the timeout failure with a message that shows what the list held when the
            // wait gave up.
            throw new AssertionError("expected " + Arrays.asList(expected) + " but the list shows " + names(list));
        }
    }

    /**
     * Calls the fragment's refresh listener directly, since setRefreshing(true) on
     * SwipeRefreshLayout does not notify the listener.
     */
    static void triggerRefresh(SwipeRefreshLayout swipe) {
        try {
            // Reads the private listener field by reflection because the layout exposes no getter
            // for it.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes a test failure rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
