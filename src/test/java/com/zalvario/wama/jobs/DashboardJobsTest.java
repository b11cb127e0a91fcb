/*
 * Checks the administrator's dashboard cards and charts, and a product's report screen, against a
 * StandInServer seeded in storeStock. Stock entries are dated relative to the current time, so
 * each one falls inside or outside the default last-week window: the entry nine days back is
 * counted only by the custom range that runs from ten to eight days ago. Cards are read as
 * TextView texts, chart values are summed from the first data set of each MPAndroidChart bar
 * chart, and the report's figures are collected by walking a fixed view hierarchy from its range
 * spinner.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.testutil.StartChain;
import com.zalvario.wama.view.ProductDetailActivity;
import com.zalvario.wama.view.ui.product.reports.ProductReportsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

import backendstandin.BackendStandIn;
import backendstandin.Json;

/** The dashboard jobs: the administrator's dashboard and a product's report. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /**
     * Milliseconds in one minute and in one day, used to backdate stock entries.
     */
    private static final long MINUTE = 60_000L, DAY = 86_400_000L;

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Read from the first company and the first point of sale in the starting data.
     */
    private long companyId;
    private long posId;
    /**
     * Id of the inserted Tea product. Every stock entry and the sale order refer to it.
     */
    private long tea;

    /** Tea: 5 in at 3.00 two days ago, 10 in at 2.00 and 2 out five minutes ago, 3 in nine days ago, 2 sold today; Jam: none. */
    @Before
    public void storeStock() {
        companyId = Json.lng(server.get().repository("companies").all().get(0), "id");
        posId = Json.lng(server.get().repository("pointOfSales").all().get(0), "id");
        JsonObject euro = Json.object("code", "EUR", "symbol", "€");
        JsonArray prices = new JsonArray();
        prices.add(Json.object("price", 4, "currency", euro));
        // Maps the point-of-sale id to the stock held there. 14 = 5 + 10 − 2 + 3 − 2 sold. Jam
        // gets an empty map below, which makes it the one out-of-stock product.
        JsonObject quantities = Json.object(String.valueOf(posId), 14);
        tea = Json.lng(server.get().repository("products").insert(companyId, Json.object("name", "Tea", "code", "T1",
                "prices", prices, "_quantities", quantities, "activated", true, "pointOfSale", Json.ref(posId))), "id");
        server.get().repository("products").insert(companyId, Json.object("name", "Jam", "code", "J1",
                "_quantities", new JsonObject(), "activated", true, "pointOfSale", Json.ref(posId)));
        // Only the entries from two days and five minutes back fall inside the last week. The 3
        // units from nine days back are outside it.
        entry(5, 3, 2 * DAY);
        entry(10, 2, 5 * MINUTE);
        entry(-2, null, 5 * MINUTE);
        entry(3, 2, 9 * DAY);
        // One completed sale order of 2 Tea at 4, total 8, issued now, so it counts toward today's
        // sales.
        JsonArray lines = new JsonArray();
        lines.add(Json.object("product", Json.ref(tea), "quantity", 2, "basePrice", 4, "totalPrice", 8));
        server.get().repository("saleOrders").insert(companyId, Json.object("code", "SO00001", "total", 8, "currency", euro,
                "orderStatus", Json.object("code", "COMPLETED"), "pointOfSale", Json.ref(posId),
                "dateIssue", Json.now(), "orderEntries", lines));
    }

    private void entry(int quantity, Integer price, long ago) {
        JsonObject e = Json.object("quantity", quantity, "product", Json.ref(tea), "pointOfSale", Json.ref(posId),
                "timeCreated", Json.format(new Date(System.currentTimeMillis() - ago)));
        // A null price leaves the entry without a price object; the stock-out line uses this.
        if (price != null) e.add("price", Json.object("price", price, "currency", Json.object("code", "EUR", "symbol", "€")));
        server.get().repository("stockEntries").insert(companyId, e);
    }

    @Test
    public void dashboard_showsTheCardsAndChartsOfTheLastWeek_thenOfACustomRange() {
        MainActivity main = StartChain.openMainScreen(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        // 15 is 5 + 10 from the last week; the 3 units from nine days back are excluded.
        MainLooper.idleUntil(() -> "15".equals(text(main, R.id.stock_in_qty)));
        // 4 out is the 2-unit stock-out plus the 2 sold.
        assertEquals("4", text(main, R.id.stock_out_qty));
        // 35.00 = 5 × 3.00 + 10 × 2.00.
        assertEquals("35.00 €", text(main, R.id.purchase_price));
        // 16.00 is the 4 units out at Tea's price of 4.
        assertEquals("16.00 €", text(main, R.id.selling_price));
        assertEquals("14", text(main, R.id.total_qty));
        // 56.00 = 14 in stock × 4.00.
        assertEquals("56.00 €", text(main, R.id.total_price));
        assertEquals("2", text(main, R.id.number_products));
        // Jam is the one product with no quantity.
        assertEquals("1", text(main, R.id.out_of_stock));
        assertEquals("5 minutes ago", text(main, R.id.last_stock_change));
        assertEquals("1", text(main, R.id.sales_order_total_count));
        assertEquals("8.00 €", text(main, R.id.sales_order_total_price));
        // chartSum also asserts seven bars, one per day, and each chart's sum matches its card.
        assertEquals(15f, chartSum(main, R.id.chartStockTrendIn, 7), 0f);
        assertEquals(4f, chartSum(main, R.id.chartStockTrendOut, 7), 0f);
        assertEquals(8f, chartSum(main, R.id.chartSalesOrdersPrice, 7), 0f);
        assertEquals(1f, chartSum(main, R.id.chartSalesOrdersCount, 7), 0f);

        // custom range, ten to eight days ago, through the range picker
        // the spinner's report of the user's choice (Robolectric's setSelection reports it twice)
        Spinner range = main.findViewById(R.id.date_picker_spinner);
        // Position 3 is the custom range choice and opens a DatePickerDialog.
        range.getOnItemSelectedListener().onItemSelected(range, null, 3, 3);
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Both dates are set through the same dialog found above: first the start, ten days ago,
        // then the end, eight days ago.
        pick(picker, 10);
        pick(picker, 8);
        // Only the nine-days-back entry falls in this range: 3 in at 2.00 gives 6.00, and there is
        // no sale order. The chart then has three bars, for days ten, nine and eight back.
        MainLooper.idleUntil(() -> "3".equals(text(main, R.id.stock_in_qty)));
        assertEquals("6.00 €", text(main, R.id.purchase_price));
        assertEquals("0", text(main, R.id.sales_order_total_count));
        assertEquals(3f, chartSum(main, R.id.chartStockTrendIn, 3), 0f);
    }

    @Test
    public void productReport_fromTheProductDetailShowsTheProductsFiguresOfTheLastWeek() {
        // Signs in without building the main screen, then opens the product detail directly with a
        // DTO that carries only Tea's id.
        StartChain.signIn(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        ProductDTO passed = new ProductDTO();
        passed.setId(tea);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("product", passed);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        MainLooper.idleUntil(() -> "Tea".equals(text(detail, R.id.productNameEdit)));
        // Opening the options panel shows a bottom sheet, and its reports button starts the report
        // screen.
        detail.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.reportsButton).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductReportsActivity.class.getName(), intent.getComponent().getClassName());

        ProductReportsActivity report = Robolectric.buildActivity(ProductReportsActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> figures(report).startsWith("15|4|"));
        // The report uses the same last-week data as the dashboard: 15 in, 4 out, 35.00 purchased
        // and 8.00 sold. The 2.33 equals 35.00 / 15, rounded to two places.
        assertEquals("15|4|35.00€|8.00€|2.33€|4.00€|3.00|2.00|4.00|4.00", figures(report));
    }

    // ---- helpers

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The values the chart service handed to the chart, summed; checks it got one per day. */
    private static float chartSum(Activity activity, int id, int days) {
        BarChart chart = activity.findViewById(id);
        // Only the first data set is read; each chart is expected to hold its per-day values
        // there.
        DataSet<?> set = (DataSet<?>) chart.getData().getDataSetByIndex(0);
        // One entry per day of the range, so a missing or extra day fails here rather than in the
        // sum.
        assertEquals(days, set.getEntryCount());
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) sum += ((BarEntry) set.getEntryForIndex(i)).getY();
        return sum;
    }

    private static void pick(android.app.DatePickerDialog dialog, int daysAgo) {
        Calendar day = Calendar.getInstance();
        // Today minus the given days; the Calendar arithmetic rolls over month and year
        // boundaries.
        day.add(Calendar.DATE, -daysAgo);
        DatePicker picker = dialog.getDatePicker();
        // Calendar.MONTH is zero-based, as updateDate expects, so it is passed unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> true);
    }

    /** The ten figure texts of the report, in layout order (the values follow their labels). */
    private static String figures(ProductReportsActivity report) {
        // The figures sit in the first child of the third child of the range spinner's parent, so
        // a change to the report layout breaks this lookup.
        android.view.ViewGroup list = (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup)
                report.findViewById(R.id.date_picker_spinner).getParent()).getChildAt(2)).getChildAt(0);
        StringBuilder out = new StringBuilder();
        // Children alternate label, value. Starting at 1 and stepping by 2 keeps only the values,
        // joined with '|'.
        for (int i = 1; i < list.getChildCount(); i += 2) {
            if (out.length() > 0) out.append('|');
            out.append(((TextView) list.getChildAt(i)).getText());
        }
        return out.toString();
    }
}
