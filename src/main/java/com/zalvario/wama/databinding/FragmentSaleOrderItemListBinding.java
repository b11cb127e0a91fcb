/*
 * Maps the fragment_sale_order_item_list layout onto typed fields: a RelativeLayout root plus
 * seven children, among them a RecyclerView, a SwipeRefreshLayout, a ProgressBar, two TextViews
 * and a FloatingActionButton. The inflate overloads create the tree and call bind, and bind may
 * also be applied to a tree inflated elsewhere. bind finds all seven views by ID in a fixed order
 * before constructing the object, and throws a NullPointerException naming the first ID it cannot
 * find, so no partly filled instance exists. Every field is final and set once.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** A view binding class for the layout fragment_sale_order_item_list.xml.
 * Contains references to all views with IDs, to be used from code. */
public final class FragmentSaleOrderItemListBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the root it was given to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final FloatingActionButton newSaleOrder;

  @NonNull
  public final TextView newSalesOrderInstructions;

  @NonNull
  public final TextView noSalesOrdersForCustomer;

  @NonNull
  public final SwipeRefreshLayout saleOrderFragmentSwipeRefreshLayout;

  @NonNull
  public final ProgressBar salesOrderFragmentPrgressbar;

  @NonNull
  public final RecyclerView salesOrderFragmentRecyclerView;

  /**
   * Only bind invokes this, after all seven lookups have succeeded, so each argument is non-null.
   */
  private FragmentSaleOrderItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout clayout, @NonNull FloatingActionButton newSaleOrder,
      @NonNull TextView newSalesOrderInstructions, @NonNull TextView noSalesOrdersForCustomer,
      @NonNull SwipeRefreshLayout saleOrderFragmentSwipeRefreshLayout,
      @NonNull ProgressBar salesOrderFragmentPrgressbar,
      @NonNull RecyclerView salesOrderFragmentRecyclerView) {
    this.rootView = rootView;
    this.clayout = clayout;
    this.newSaleOrder = newSaleOrder;
    this.newSalesOrderInstructions = newSalesOrderInstructions;
    this.noSalesOrdersForCustomer = noSalesOrdersForCustomer;
    this.saleOrderFragmentSwipeRefreshLayout = saleOrderFragmentSwipeRefreshLayout;
    this.salesOrderFragmentPrgressbar = salesOrderFragmentPrgressbar;
    this.salesOrderFragmentRecyclerView = salesOrderFragmentRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleOrderItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps only the layout parameters
    // it can form without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleOrderItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout parameters match the parent's type;
    // addView below then attaches only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sale_order_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSaleOrderItemListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id naming the view that was absent; e.g. if the swipe
    // refresh layout is missing, id is R.id.sale_order_fragment_swipe_refresh_layout and the
    // lookups after it are never made.
    missingId: {
      id = R.id.clayout;
      CoordinatorLayout clayout = ViewBindings.findChildViewById(rootView, id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.new_sale_order;
      FloatingActionButton newSaleOrder = ViewBindings.findChildViewById(rootView, id);
      if (newSaleOrder == null) {
        break missingId;
      }

      id = R.id.new_sales_order_instructions;
      TextView newSalesOrderInstructions = ViewBindings.findChildViewById(rootView, id);
      if (newSalesOrderInstructions == null) {
        break missingId;
      }

      id = R.id.no_sales_orders_for_customer;
      TextView noSalesOrdersForCustomer = ViewBindings.findChildViewById(rootView, id);
      if (noSalesOrdersForCustomer == null) {
        break missingId;
      }

      id = R.id.sale_order_fragment_swipe_refresh_layout;
      SwipeRefreshLayout saleOrderFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleOrderFragmentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sales_order_fragment_prgressbar;
      ProgressBar salesOrderFragmentPrgressbar = ViewBindings.findChildViewById(rootView, id);
      if (salesOrderFragmentPrgressbar == null) {
        break missingId;
      }

      id = R.id.sales_order_fragment_recycler_view;
      RecyclerView salesOrderFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (salesOrderFragmentRecyclerView == null) {
        break missingId;
      }

      return new FragmentSaleOrderItemListBinding((RelativeLayout) rootView, clayout, newSaleOrder,
          newSalesOrderInstructions, noSalesOrdersForCustomer, saleOrderFragmentSwipeRefreshLayout,
          salesOrderFragmentPrgressbar, salesOrderFragmentRecyclerView);
    }
    // Converts the numeric ID to its resource name so the message identifies the view; this line
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
