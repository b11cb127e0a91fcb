/*
 * Binds R.layout.fragment_analytics to typed fields under a RelativeLayout root. The fields are
 * four MPAndroidChart BarCharts, a date-picker FrameLayout with an AppCompatSpinner, a
 * ProgressBar, nested layouts, and many TextViews for totals, averages, stock counts, date ranges
 * and titles. bind walks the required IDs in a fixed order and throws at the first one it cannot
 * find; otherwise it passes every view to the private constructor in that same order. The two
 * inflate overloads only create the tree and delegate to bind, so every instance holds non-null
 * references. The fields are final, so a binding stays tied to one inflated tree.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentAnalyticsBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot, typed as RelativeLayout to match the cast
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.analyticsCoordinatorLayout, a camelCase ID. Field names are camelCase whether
   * the ID is camelCase or snake_case (compare datePickerSpinner and R.id.date_picker_spinner), so
   * check the R.id spelling in bind when tracing a field back to the layout.
   */
  @NonNull
  public final CoordinatorLayout analyticsCoordinatorLayout;

  /**
   * The four chart fields share the BarChart type from com.github.mikephil.charting. If a view
   * with one of these IDs is not a BarChart, bind fails with ClassCastException at the typed
   * assignment instead of reaching the null check.
   */
  @NonNull
  public final BarChart chartSalesOrdersCount;

  @NonNull
  public final BarChart chartSalesOrdersPrice;

  @NonNull
  public final BarChart chartStockTrendIn;

  @NonNull
  public final BarChart chartStockTrendOut;

  @NonNull
  public final FrameLayout datePickerLayout;

  /**
   * Typed as AppCompatSpinner rather than the framework Spinner, so the layout element must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner datePickerSpinner;

  @NonNull
  public final TextView dateRangeAggregatedCard;

  @NonNull
  public final TextView dateRangeSalesOrdersAggregatedCard;

  @NonNull
  public final TextView dateRangeStockInCard;

  @NonNull
  public final TextView dateRangeStockOutCard;

  @NonNull
  public final LinearLayout globalDataHorizontalLinearLayout;

  @NonNull
  public final TextView globalDataTitle;

  @NonNull
  public final TextView lastStockChange;

  @NonNull
  public final TextView numberProducts;

  @NonNull
  public final TextView outOfStock;

  /**
   * Like every field here this view is required: bind needs it present in the tree whatever its
   * visibility.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView purchasePrice;

  @NonNull
  public final TextView salesOrderAvgCount;

  @NonNull
  public final TextView salesOrderAvgPrice;

  @NonNull
  public final TextView salesOrderTotalCount;

  @NonNull
  public final TextView salesOrderTotalPrice;

  @NonNull
  public final TextView sellingPrice;

  @NonNull
  public final TextView stockInQty;

  @NonNull
  public final TextView stockOutQty;

  @NonNull
  public final TextView titleLastStockChange;

  @NonNull
  public final TextView titleSalesOrdersCount;

  @NonNull
  public final TextView titleSalesOrdersPrice;

  @NonNull
  public final TextView titleStockIn;

  @NonNull
  public final TextView titleStockOut;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalQty;

  /**
   * Parameter order matches the lookup order in bind and the field order above. Adding or removing
   * a view means changing the field, this parameter list, the assignments and the constructor call
   * in bind together, or arguments of the same type, such as two TextViews, can silently land in
   * the wrong field.
   */
  private FragmentAnalyticsBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout analyticsCoordinatorLayout,
      @NonNull BarChart chartSalesOrdersCount, @NonNull BarChart chartSalesOrdersPrice,
      @NonNull BarChart chartStockTrendIn, @NonNull BarChart chartStockTrendOut,
      @NonNull FrameLayout datePickerLayout, @NonNull AppCompatSpinner datePickerSpinner,
      @NonNull TextView dateRangeAggregatedCard,
      @NonNull TextView dateRangeSalesOrdersAggregatedCard,
      @NonNull TextView dateRangeStockInCard, @NonNull TextView dateRangeStockOutCard,
      @NonNull LinearLayout globalDataHorizontalLinearLayout, @NonNull TextView globalDataTitle,
      @NonNull TextView lastStockChange, @NonNull TextView numberProducts,
      @NonNull TextView outOfStock, @NonNull ProgressBar progressBar,
      @NonNull TextView purchasePrice, @NonNull TextView salesOrderAvgCount,
      @NonNull TextView salesOrderAvgPrice, @NonNull TextView salesOrderTotalCount,
      @NonNull TextView salesOrderTotalPrice, @NonNull TextView sellingPrice,
      @NonNull TextView stockInQty, @NonNull TextView stockOutQty,
      @NonNull TextView titleLastStockChange, @NonNull TextView titleSalesOrdersCount,
      @NonNull TextView titleSalesOrdersPrice, @NonNull TextView titleStockIn,
      @NonNull TextView titleStockOut, @NonNull TextView totalPrice, @NonNull TextView totalQty) {
    // Each assignment stores a reference found once in bind; none of these fields is looked up
    // again.
    this.rootView = rootView;
    this.analyticsCoordinatorLayout = analyticsCoordinatorLayout;
    this.chartSalesOrdersCount = chartSalesOrdersCount;
    this.chartSalesOrdersPrice = chartSalesOrdersPrice;
    this.chartStockTrendIn = chartStockTrendIn;
    this.chartStockTrendOut = chartStockTrendOut;
    this.datePickerLayout = datePickerLayout;
    this.datePickerSpinner = datePickerSpinner;
    this.dateRangeAggregatedCard = dateRangeAggregatedCard;
    this.dateRangeSalesOrdersAggregatedCard = dateRangeSalesOrdersAggregatedCard;
    this.dateRangeStockInCard = dateRangeStockInCard;
    this.dateRangeStockOutCard = dateRangeStockOutCard;
    this.globalDataHorizontalLinearLayout = globalDataHorizontalLinearLayout;
    this.globalDataTitle = globalDataTitle;
    this.lastStockChange = lastStockChange;
    this.numberProducts = numberProducts;
    this.outOfStock = outOfStock;
    this.progressBar = progressBar;
    this.purchasePrice = purchasePrice;
    this.salesOrderAvgCount = salesOrderAvgCount;
    this.salesOrderAvgPrice = salesOrderAvgPrice;
    this.salesOrderTotalCount = salesOrderTotalCount;
    this.salesOrderTotalPrice = salesOrderTotalPrice;
    this.sellingPrice = sellingPrice;
    this.stockInQty = stockInQty;
    this.stockOutQty = stockOutQty;
    this.titleLastStockChange = titleLastStockChange;
    this.titleSalesOrdersCount = titleSalesOrdersCount;
    this.titleSalesOrdersPrice = titleSalesOrdersPrice;
    this.titleStockIn = titleStockIn;
    this.titleStockOut = titleStockOut;
    this.totalPrice = totalPrice;
    this.totalQty = totalQty;
  }

  /**
   * Returns the root passed to bind, narrowed from ViewBinding's View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container-derived layout params, so this form suits roots
    // that get their params elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_analytics, parent, false);
    // The flag and parent must agree: true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, the root has already been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labelled block; leaving it that way skips the return
    // and falls through to the exception at the end.
    missingId: {
      id = R.id.analyticsCoordinatorLayout;
      // findChildViewById looks through rootView's children and their subtrees, not rootView
      // itself, and returns null for a non-ViewGroup root, so such a root fails on this first ID.
      CoordinatorLayout analyticsCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyticsCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.chartSalesOrdersCount;
      BarChart chartSalesOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (chartSalesOrdersCount == null) {
        break missingId;
      }

      id = R.id.chartSalesOrdersPrice;
      BarChart chartSalesOrdersPrice = ViewBindings.findChildViewById(rootView, id);
      if (chartSalesOrdersPrice == null) {
        break missingId;
      }

      id = R.id.chartStockTrendIn;
      BarChart chartStockTrendIn = ViewBindings.findChildViewById(rootView, id);
      if (chartStockTrendIn == null) {
        break missingId;
      }

      id = R.id.chartStockTrendOut;
      BarChart chartStockTrendOut = ViewBindings.findChildViewById(rootView, id);
      if (chartStockTrendOut == null) {
        break missingId;
      }

      id = R.id.datePickerLayout;
      FrameLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      // A missing spinner ends binding here, so later views such as the date-range text views are
      // never looked up and cannot appear in the message.
      id = R.id.date_picker_spinner;
      AppCompatSpinner datePickerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (datePickerSpinner == null) {
        break missingId;
      }

      id = R.id.date_range_aggregated_card;
      TextView dateRangeAggregatedCard = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeAggregatedCard == null) {
        break missingId;
      }

      id = R.id.date_range_sales_orders_aggregated_card;
      TextView dateRangeSalesOrdersAggregatedCard = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeSalesOrdersAggregatedCard == null) {
        break missingId;
      }

      id = R.id.date_range_stock_in_card;
      TextView dateRangeStockInCard = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeStockInCard == null) {
        break missingId;
      }

      id = R.id.date_range_stock_out_card;
      TextView dateRangeStockOutCard = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeStockOutCard == null) {
        break missingId;
      }

      // A nested LinearLayout inside the RelativeLayout root; it is found by ID like any other
      // child, and the root's type does not depend on it.
      id = R.id.global_data_horizontal_linear_layout;
      LinearLayout globalDataHorizontalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalDataHorizontalLinearLayout == null) {
        break missingId;
      }

      id = R.id.global_data_title;
      TextView globalDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (globalDataTitle == null) {
        break missingId;
      }

      id = R.id.last_stock_change;
      TextView lastStockChange = ViewBindings.findChildViewById(rootView, id);
      if (lastStockChange == null) {
        break missingId;
      }

      id = R.id.number_products;
      TextView numberProducts = ViewBindings.findChildViewById(rootView, id);
      if (numberProducts == null) {
        break missingId;
      }

      id = R.id.out_of_stock;
      TextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      // This lookup uses the camelCase ID R.id.progressBar while its neighbours use snake_case
      // IDs, so a rename in the layout must keep this exact spelling for the lookup to succeed.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchase_price;
      TextView purchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (purchasePrice == null) {
        break missingId;
      }

      id = R.id.sales_order_avg_count;
      TextView salesOrderAvgCount = ViewBindings.findChildViewById(rootView, id);
      if (salesOrderAvgCount == null) {
        break missingId;
      }

      id = R.id.sales_order_avg_price;
      TextView salesOrderAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (salesOrderAvgPrice == null) {
        break missingId;
      }

      id = R.id.sales_order_total_count;
      TextView salesOrderTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (salesOrderTotalCount == null) {
        break missingId;
      }

      id = R.id.sales_order_total_price;
      TextView salesOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (salesOrderTotalPrice == null) {
        break missingId;
      }

      id = R.id.selling_price;
      TextView sellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellingPrice == null) {
        break missingId;
      }

      id = R.id.stock_in_qty;
      TextView stockInQty = ViewBindings.findChildViewById(rootView, id);
      if (stockInQty == null) {
        break missingId;
      }

      id = R.id.stock_out_qty;
      TextView stockOutQty = ViewBindings.findChildViewById(rootView, id);
      if (stockOutQty == null) {
        break missingId;
      }

      id = R.id.title_last_stock_change;
      TextView titleLastStockChange = ViewBindings.findChildViewById(rootView, id);
      if (titleLastStockChange == null) {
        break missingId;
      }

      id = R.id.title_sales_orders_count;
      TextView titleSalesOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (titleSalesOrdersCount == null) {
        break missingId;
      }

      id = R.id.title_sales_orders_price;
      TextView titleSalesOrdersPrice = ViewBindings.findChildViewById(rootView, id);
      if (titleSalesOrdersPrice == null) {
        break missingId;
      }

      id = R.id.title_stock_in;
      TextView titleStockIn = ViewBindings.findChildViewById(rootView, id);
      if (titleStockIn == null) {
        break missingId;
      }

      id = R.id.title_stock_out;
      TextView titleStockOut = ViewBindings.findChildViewById(rootView, id);
      if (titleStockOut == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Last required view; if it is found, every earlier lookup has succeeded too, and control
      // reaches the return below.
      id = R.id.total_qty;
      TextView totalQty = ViewBindings.findChildViewById(rootView, id);
      if (totalQty == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root element has
      // another type, and that error bypasses the missing-view message.
      return new FragmentAnalyticsBinding((RelativeLayout) rootView, analyticsCoordinatorLayout,
          chartSalesOrdersCount, chartSalesOrdersPrice, chartStockTrendIn, chartStockTrendOut,
          datePickerLayout, datePickerSpinner, dateRangeAggregatedCard,
          dateRangeSalesOrdersAggregatedCard, dateRangeStockInCard, dateRangeStockOutCard,
          globalDataHorizontalLinearLayout, globalDataTitle, lastStockChange, numberProducts,
          outOfStock, progressBar, purchasePrice, salesOrderAvgCount, salesOrderAvgPrice,
          salesOrderTotalCount, salesOrderTotalPrice, sellingPrice, stockInQty, stockOutQty,
          titleLastStockChange, titleSalesOrdersCount, titleSalesOrdersPrice, titleStockIn,
          titleStockOut, totalPrice, totalQty);
    }
    // The exception names the first missing view, e.g. "com.zalvario.wama:id/total_qty" when
    // only total_qty is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last ID assigned, which is the one that failed, because each lookup sets id
    // first. getResourceName throws Resources.NotFoundException for IDs it cannot name, which
    // replaces this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
