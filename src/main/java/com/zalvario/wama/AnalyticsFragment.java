/*
 * Shows stock and sales-order statistics for a date range chosen in a spinner. A preset spinner
 * entry starts a request directly, while the custom entry opens a range picker whose onDateSet
 * result takes the same route. Both routes end in getAggregatedProductsInfo, which sends a GET
 * with startDate, endDate and query to the statistics endpoint and shows the progress bar while it
 * runs. On success it fills four bar charts from JSON blocks in the response body and the summary
 * text views from the response headers. Every view field is bound in onCreateView before the
 * spinner can start a request, because the callbacks write to those fields directly.
 */
package com.zalvario.wama;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.impl.BarChartService;
import com.zalvario.wama.utility.DatePickerUtil;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.ServerUtils;
import com.github.mikephil.charting.charts.BarChart;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.util.StringUtils;

/**
 * The fragment passes itself to DatePickerDialog.newInstance, so the picker reports the chosen
 * start and end days through onDateSet on this object.
 */
public class AnalyticsFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    private CoordinatorLayout coordinatorLayout;
    private BarChart stockInTrendBarChart;
    private BarChart stockOutTrendBarChart;
    private BarChartService barChartService;
    private TextView stockInQty;
    private TextView stockOutQty;
    private TextView purchasePrice;
    private TextView sellingPrice;
    private TextView totalQty;
    private TextView totalPrice;
    private TextView numberProducts;
    private TextView outOfStock;
    private TextView lastStockChange;

    private TextView dateRangeAggregated;
    private TextView dateRangeStockOut;
    private TextView dateRangeStockIn;
    private TextView dateRangeSalesOrder;

    private AppCompatSpinner dateSpinner;
    private ArrayAdapter<String> dateAdapter;

    /**
     * These hold the last JSON blocks read from the statistics body; each successful response of
     * the matching query type overwrites them.
     */
    private JSONObject stockInTrendData;
    private JSONObject stockOutTrendData;
    private JSONObject lowStockData;

    private TextView salesOrderTotalCount;
    private TextView salesOrderAvgCount;
    private TextView salesOrderTotalPrice;
    private TextView salesOrderAvgPrice;

    private JSONObject salesOrderPriceData;
    private JSONObject salesOrderCountData;
    private BarChart salesOrdersPriceChart;
    private BarChart salesOrdersCountChart;

    private RequestService requestService;
    private ProgressBar progressBar;

    /**
     * Both values are sent as the query parameter, and the success handler branches on them: the
     * products value only stores productLowStock, and any other value updates the charts and
     * cards.
     */
    public static final String PRODUCTS_QUERY = "products";
    public static final String STOCK_ENTRIES_QUERY = "stock-entries";

    public AnalyticsFragment() {
        // Fetched in the constructor, so it is set before any lifecycle method can reach
        // getAggregatedProductsInfo; the cast fails if the locator holds another type under this
        // key.
        requestService = (RequestService) ServiceLocator.getService("RequestService");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before onCreateView, which calls addChartToView on it for each chart.
        barChartService = (BarChartService) ServiceLocator.getService("BarChartService");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_analytics, container, false);
        stockInTrendBarChart = rootView.findViewById(R.id.chartStockTrendIn);
        stockOutTrendBarChart = rootView.findViewById(R.id.chartStockTrendOut);
        stockInQty = rootView.findViewById(R.id.stock_in_qty);
        stockOutQty = rootView.findViewById(R.id.stock_out_qty);
        purchasePrice = rootView.findViewById(R.id.purchase_price);
        sellingPrice = rootView.findViewById(R.id.selling_price);
        totalQty = rootView.findViewById(R.id.total_qty);
        totalPrice = rootView.findViewById(R.id.total_price);
        numberProducts = rootView.findViewById(R.id.number_products);
        outOfStock = rootView.findViewById(R.id.out_of_stock);
        lastStockChange = rootView.findViewById(R.id.last_stock_change);

        dateRangeAggregated = rootView.findViewById(R.id.date_range_aggregated_card);
        dateRangeStockOut = rootView.findViewById(R.id.date_range_stock_out_card);
        dateRangeStockIn = rootView.findViewById(R.id.date_range_stock_in_card);
        dateSpinner = rootView.findViewById(R.id.date_picker_spinner);
        coordinatorLayout = rootView.findViewById(R.id.analyticsCoordinatorLayout);

        salesOrderTotalCount = rootView.findViewById(R.id.sales_order_total_count);
        salesOrderAvgCount = rootView.findViewById(R.id.sales_order_avg_count);
        salesOrderTotalPrice = rootView.findViewById(R.id.sales_order_total_price);
        salesOrderAvgPrice = rootView.findViewById(R.id.sales_order_avg_price);
        dateRangeSalesOrder = rootView.findViewById(R.id.date_range_sales_orders_aggregated_card);
        salesOrdersPriceChart = rootView.findViewById(R.id.chartSalesOrdersPrice);
        salesOrdersCountChart = rootView.findViewById(R.id.chartSalesOrdersCount);

        progressBar = rootView.findViewById(R.id.progressBar);

        // Each chart goes through addChartToView once, before any data arrives; later responses
        // only call setChartData on these same chart objects.
        barChartService.addChartToView(stockInTrendBarChart, getActivity());
        barChartService.addChartToView(stockOutTrendBarChart, getActivity());
        barChartService.addChartToView(salesOrdersPriceChart, getActivity());
        barChartService.addChartToView(salesOrdersCountChart, getActivity());

        // Setting the adapter and listener here lets the spinner's first selection start the
        // initial request.
        addDatePickerSpinner();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        // Hides the bar when the fragment pauses, so it is not left visible while a request is
        // still in flight.
        progressBar.setVisibility(View.GONE);
        super.onPause();
    }

    private void getAggregatedProductsInfo(String startDate, String endDate, String query){

        // Returns without sending anything when the hosting activity is finishing.
        if(getActivity().isFinishing()) return;

        Map<String, String> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("query", query);

        // Shown here and hidden again by both onSuccess and onFailure.
        progressBar.setVisibility(View.VISIBLE);

        String url = ServerUtils.getServerUrl(getContext()) + "/api/v2/point-of-sales/statistics?";

        // 0 = GET
        requestService.sendGsonRequest(getActivity(), 0, url, null, Map.class, null, params, new Callback<Map>() {
            // The body arrives as a Map and is rewrapped as a JSONObject for the chart blocks,
            // while the card figures come from the HTTP headers of the same response through
            // getNetworkResponse().
            @Override
            public void onSuccess(Map response) {
                progressBar.setVisibility(View.GONE);
                Map<String, String> jsonHeaders;
                JSONObject headerJSON;
                try{
                    jsonHeaders = getNetworkResponse().headers;
                    // Headers become a JSONObject so they can be read with get. A missing header
                    // makes get throw JSONException, which skips the remaining card updates and
                    // only logs the message at the catch.
                    headerJSON = new JSONObject(jsonHeaders);
                    JSONObject statsData = new JSONObject(response);

                    // A products response only stores the low-stock block and touches no view.
                    if(query.equals(PRODUCTS_QUERY)) {
                        lowStockData = statsData.getJSONObject("productLowStock");
                    } else {
                        // The range label is set before any block is read, so the cards show the
                        // new range even if a later getJSONObject throws.
                        setDateRangeOnCardView(startDate, endDate);

                        stockInTrendData = statsData.getJSONObject("stockEntriesTrendIn");
                        stockOutTrendData = statsData.getJSONObject("stockEntriesTrendOut");
                        salesOrderPriceData = statsData.getJSONObject("salesOrdersPriceGraph");
                        salesOrderCountData = statsData.getJSONObject("salesOrdersCountGraph");

                        // Chart updates run only while the fragment is attached to its activity.
                        if(AnalyticsFragment.this.isAdded()){
                            barChartService.setChartData(stockInTrendBarChart, stockInTrendData, null);
                            barChartService.setChartData(stockOutTrendBarChart, stockOutTrendData, null);
                            barChartService.setChartData(salesOrdersPriceChart, salesOrderPriceData, null);
                            barChartService.setChartData(salesOrdersCountChart, salesOrderCountData, null);
                       }

                        stockInQty.setText((String) headerJSON.get("X-Total-Stock-In-Qty"));
                        stockOutQty.setText((String) headerJSON.get("X-Total-Stock-Out-Qty"));

                        // Price headers are URL-decoded, then each ':' becomes a line break and
                        // each literal "null" is removed. For example, a decoded value "A:B" shows
                        // A and B on two lines, and "null:B" shows an empty first line and then B.
                        sellingPrice.setText(Uri.decode((String) headerJSON.get("X-Selling-Price")).replace(":", "\n").replace("null", ""));
                        purchasePrice.setText(Uri.decode((String) headerJSON.get("X-Purchase-Price")).replace(":", "\n").replace("null", ""));

                        salesOrderTotalPrice.setText(Uri.decode((String) headerJSON.get("X-Sales-Orders-Total-Price")).replace(":", "\n").replace("null", ""));
                        salesOrderAvgPrice.setText(Uri.decode((String) headerJSON.get("X-Sales-Orders-Avg-Price")).replace(":", "\n").replace("null", ""));
                        salesOrderTotalCount.setText((String) headerJSON.get("X-Sales-Orders-Total-Count"));
                        salesOrderAvgCount.setText((String) headerJSON.get("X-Sales-Orders-Avg-Count"));

                        totalQty.setText((String) headerJSON.get("X-Total-Items"));
                        totalPrice.setText(Uri.decode((String) headerJSON.get("X-Total-Price")).replace(":", "\n").replace("null", ""));
                        numberProducts.setText((String) headerJSON.get("X-Total-Count"));
                        outOfStock.setText((String) headerJSON.get("X-OOS-Count"));
                        // Stays "-" when the message header is empty or its resource lookup fails.
                        String lastStockChangeText = "-";
                        String lastStockChangeMessage = (String) headerJSON.get("X-Last-Stock-Change-Message");

                        if(StringUtils.hasText(lastStockChangeMessage)) {
                            try {
                                if(AnalyticsFragment.this.isAdded()) {
                                    // The header value is treated as the name of a string resource
                                    // in the app's package. An unknown name makes getIdentifier
                                    // return 0, getString(0) then throws
                                    // Resources.NotFoundException, and the catch keeps "-".
                                    int stringId = getResources().getIdentifier(lastStockChangeMessage, "string", getContext().getApplicationInfo().packageName);
                                    lastStockChangeText = getString(stringId);
                                }
                            } catch (Resources.NotFoundException e) {
                                Log.e("WAMALOG", e.getMessage());
                            }
                        }

                        // Joins the X-Last-Stock-Change header and the resolved message with a
                        // space; with an unresolved message a header value of 2 shows as "2 -".
                        lastStockChange.setText(headerJSON.get("X-Last-Stock-Change") + " " + lastStockChangeText);
                    }

                }
                catch (JSONException e){
                    Log.e("WAMALOG", e.getMessage());
                }
            }

            @Override
            public void onFailure() {
                // A failure only hides the progress bar, so every card and chart keeps the values
                // from the last successful response.
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Formats one range label with the day number and abbreviated month in the default locale,
     * then writes it to all four cards.
     */
    private void setDateRangeOnCardView(String startDate, String endDate){
        SimpleDateFormat sameMonthSDF = new SimpleDateFormat("d MMM");
        String dateRange;

        // Compares the raw strings: equal inputs give a single "d MMM" date. Days 3 and 9 of one
        // month give two such parts joined by " - ".
        if(startDate.equals(endDate)) {
            dateRange = sameMonthSDF.format(DateTimeUtil.string2DateTime(startDate));
        } else {
            dateRange = sameMonthSDF.format(DateTimeUtil.string2DateTime(startDate)) + " - " +
                    sameMonthSDF.format(DateTimeUtil.string2DateTime(endDate));
        }

        dateRangeAggregated.setText(dateRange);
        dateRangeStockOut.setText(dateRange);
        dateRangeStockIn.setText(dateRange);
        dateRangeSalesOrder.setText(dateRange);
    }

    private void addDatePickerSpinner(){

        // The map is keyed by spinner position and holds a startDate and endDate per entry; the
        // option labels are built from it, so one position indexes both.
        final Map<Integer, Map<String,Date>> startEndDateMap = DatePickerUtil.getStartEndTimeMap();
        final List<String> optionList = DatePickerUtil.getDatePickerOptions(startEndDateMap, getContext());

        Calendar now = Calendar.getInstance();
        // The picker opens on today's date, and setMaxDate(now) keeps later days from being
        // picked.
        final DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        dpd.setMaxDate(now);

        dateAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, optionList);
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(dateAdapter);

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                //position number 3 is the datepicker, only show if it was chosen
                if(position == 3) {
                    dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
                } else {
                    //load data for chosen time range
                    Date startDate = startEndDateMap.get(position).get("startDate");
                    Date endDate = startEndDateMap.get(position).get("endDate");

                    // date2String produces the form that setDateRangeOnCardView later parses back
                    // with string2DateTime.
                    String startDateStr = DateTimeUtil.date2String(startDate);
                    String endDateStr = DateTimeUtil.date2String(endDate);
                    // Preset ranges and custom ranges both request the stock-entries statistics.
                    getAggregatedProductsInfo(startDateStr, endDateStr, STOCK_ENTRIES_QUERY);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // The picker reports months counted from 0, as Calendar does, so 1 is added before
        // parsing. Month 0, day 5 of year Y becomes "Y-1-5", which is the first month.
        monthOfYear += 1;
        monthOfYearEnd += 1;

        // The single-letter M and d fields also accept numbers without zero padding, such as "1"
        // and "5".
        DateFormat formatter = new SimpleDateFormat("yyyy-M-d");
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = formatter.parse(year + "-" + monthOfYear + "-" + dayOfMonth);

            endDate = formatter.parse(yearEnd + "-" + monthOfYearEnd + "-" + dayOfMonthEnd);

        } catch (ParseException e) {
        }
        // From here the custom range takes the same path as a preset spinner entry.
        String startDateStr = DateTimeUtil.date2String(startDate);
        String endDateStr = DateTimeUtil.date2String(endDate);
        getAggregatedProductsInfo(startDateStr, endDateStr, STOCK_ENTRIES_QUERY);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
