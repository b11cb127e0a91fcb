/*
 * Tests the helpers behind the product and sale order lists on their own. It checks which filter
 * choices saved in the default preferences become request parameters, how the endless-scroll
 * listener asks for pages, and how photos are resized, read from a camera file and encoded to
 * text. Native graphics mode makes bitmaps really scale, compress to JPEG and decode, so their
 * sizes can be asserted.
 */
package com.zalvario.wama.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.model.AbstractFilterProperty;
import com.zalvario.wama.view.EndlessRecyclerViewScrollListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The rules the product and sale order lists, their paging and the photo uploads rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilityRulesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** The filters' labels are not what is sent, so any label will do. */
    private final Context labelled = new ContextWrapper(app) {
        // Every string lookup answers "label", so building the filters needs no real string
        // resources.
        @Override
        public Resources getResources() {
            Resources base = app.getResources();
            // The new Resources shares the application's assets, display metrics and
            // configuration, and overrides only getString.
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return "label";
                }
            };
        }
    };

    @Test
    public void productListSendsOnlyTheStockFiltersChosenAndDropsOnesCleared() {
        // commit writes the choice synchronously, so loadFiltersForProducts below reads it at
        // once.
        prefs.edit().putBoolean(Constants.Filter.FILTER_ACTIVITY_LOW_STOCK_PRODUCTS, true).commit();
        Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        // inStock is not chosen in preferences, and addFilterParams is expected to remove it from
        // the map instead of leaving it in place.
        params.put("inStock", "true");

        List<AbstractFilterProperty> filters = FilterUtils.loadFiltersForProducts(labelled, prefs);
        FilterUtils.addFilterParams(params, filters);
        Map<String, String> expected = new HashMap<>();
        expected.put("page", "0");
        expected.put("lowStock", "true");
        assertEquals(expected, params);

        for (AbstractFilterProperty filter : filters) {
            // Clearing every filter and then reloading from preferences gives filters with nothing
            // chosen, so the second addFilterParams takes lowStock out as well and leaves only
            // page.
            filter.clear();
        }
        FilterUtils.addFilterParams(params, FilterUtils.loadFiltersForProducts(labelled, prefs));
        assertEquals(java.util.Collections.singletonMap("page", "0"), params);
    }

    @Test
    public void saleOrderListSendsTheChosenStatusesCommaJoined() {
        prefs.edit().putStringSet(Constants.Filter.FILTER_ACTIVITY_STATUS_SALE_ORDER,
                new HashSet<>(Arrays.asList("PENDING", "CANCELLED"))).commit();
        Map<String, String> params = new HashMap<>();
        FilterUtils.addFilterParams(params, FilterUtils.loadFiltersForSaleOrders(labelled, prefs));
        // The chosen statuses are compared as sets, because a HashSet read from preferences has no
        // fixed order, so the joined string can come in either order.
        assertEquals(new HashSet<>(Arrays.asList("PENDING", "CANCELLED")),
                new HashSet<>(Arrays.asList(params.get("statuses").split(","))));
    }

    @Test
    public void scrollingNearTheEndAsksForTheNextPageOnceUntilItArrives() {
        // The overridden layout manager reports these two values, so each scroll below can set the
        // last visible row and the list length directly.
        final int[] visible = {0, 20}; // last visible position, rows in the list
        LinearLayoutManager manager = new LinearLayoutManager(app) {
            @Override
            public int findLastVisibleItemPosition() {
                return visible[0];
            }

            @Override
            public int getItemCount() {
                return visible[1];
            }
        };
        final List<Integer> pages = new ArrayList<>();
        EndlessRecyclerViewScrollListener listener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                pages.add(page);
            }
        };
        RecyclerView list = new RecyclerView(app);

        visible[0] = 5;
        listener.onScrolled(list, 0, 10);
        // At row 5 of 20 the end is still far away, so no page is asked for.
        assertEquals(Arrays.asList(), pages);

        visible[0] = 17;
        listener.onScrolled(list, 0, 10);
        visible[0] = 19;
        listener.onScrolled(list, 0, 10);
        // By row 19 of 20, exactly one request for page 1 has been made; the second scroll asks
        // nothing more while that page is still pending.
        assertEquals(Arrays.asList(1), pages);

        // Once the list grows from 20 to 40 rows, the listener counts page 1 as arrived, and
        // scrolling near the new end asks for page 2.
        visible[1] = 40; // page 1 arrived
        visible[0] = 37;
        listener.onScrolled(list, 0, 10);
        assertEquals(Arrays.asList(1, 2), pages);

        // resetState puts the counters back for a list reloaded from page 0, so with 20 rows the
        // listener asks for page 1 again.
        listener.resetState(); // reloaded from page 0
        visible[1] = 20;
        visible[0] = 18;
        listener.onScrolled(list, 0, 10);
        assertEquals(Arrays.asList(1, 2, 1), pages);
    }

    @Test
    public void photosAreScaledDownToTheSizeLimitAndNeverUp() {
        Bitmap big = ImageUtils.resize(Bitmap.createBitmap(1536, 2048, Bitmap.Config.ARGB_8888),
                Constants.Images.MAX_PRODUCT_IMAGE_SIZE, false);
        // 1536 × 2048 becomes 768 × 1024, the same factor of 0.5 on both sides, which keeps the
        // 3:4 ratio.
        assertEquals(768, big.getWidth());
        assertEquals(1024, big.getHeight());
        Bitmap small = ImageUtils.resize(Bitmap.createBitmap(500, 300, Bitmap.Config.ARGB_8888), 800f, true);
        // A 500 × 300 bitmap is already under the 800 limit, so it keeps its size.
        assertEquals(500, small.getWidth());
        assertEquals(300, small.getHeight());
    }

    @Test
    public void cameraPhotoIsReadAtTheSizeLimitAndItsFileDeleted() throws Exception {
        File photo = new File(app.getCacheDir(), "camera.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real JPEG file in the cache directory plays the camera's photo.
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        Bitmap bitmap = ImageUtils.getCameraBitmapAndDeleteImageFile(photo.getPath());
        assertEquals(Constants.Images.MAX_PRODUCT_IMAGE_SIZE, bitmap.getWidth());
        // The 3000 × 2000 photo is read with its width at the limit, and its height keeps the 3:2
        // ratio: two thirds of the width, rounded to 683.
        assertEquals(683, bitmap.getHeight());
        // Reading the photo also deletes its file.
        assertFalse(photo.exists());

        // Encoding to a string and decoding it back must keep the image size, while text that is
        // not an image decodes to null.
        Bitmap back = ImageUtils.decodeImageFromString(ImageUtils.encodeImageToString(bitmap));
        assertEquals(bitmap.getWidth(), back.getWidth());
        assertNull(ImageUtils.decodeImageFromString("not an image"));
    }
}
