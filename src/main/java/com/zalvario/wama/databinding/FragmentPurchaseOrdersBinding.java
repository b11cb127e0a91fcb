/*
 * Turns the view tree of the purchase-orders layout into typed, non-null references to its root
 * and six child views. Both inflate overloads build the tree and pass its root to bind, and bind
 * can also be called directly on a tree that is already inflated. Every child is resolved by ID
 * before the private constructor runs, so an instance never holds a missing view. The first absent
 * ID stops construction with a NullPointerException naming it. Fields are final, so the references
 * stay fixed for the life of the instance.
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

/** A view binding class for the layout fragment_purchase_orders.xml.
 * Contains references to all views with IDs, to be used from code. */
public final class FragmentPurchaseOrdersBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root, so a root of another type throws
   * ClassCastException, but only after all six children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView newPurchaseOrderMessage;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FragmentPurchaseOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull CoordinatorLayout clayout,
      @NonNull RecyclerView list, @NonNull TextView newPurchaseOrderMessage,
      @NonNull ProgressBar progressbar, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.clayout = clayout;
    this.list = list;
    this.newPurchaseOrderMessage = newPurchaseOrderMessage;
    this.progressbar = progressbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while forcing attach to false lets the inflater build layout parameters for
    // the parent's type; attaching then happens through addView only when asked, and parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_purchase_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseOrdersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and leaving id set to the
    // ID that failed, e.g. R.id.list when add_button and clayout resolved but list did not.
    missingId: {
      id = R.id.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.clayout;
      CoordinatorLayout clayout = ViewBindings.findChildViewById(rootView, id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.new_purchase_order_message;
      TextView newPurchaseOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (newPurchaseOrderMessage == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentPurchaseOrdersBinding((RelativeLayout) rootView, addButton, clayout, list,
          newPurchaseOrderMessage, progressbar, swipeRefreshLayout);
    }
    // Only reached after a break; the name reads like "com.zalvario.wama:id/list" rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
