/*
 * Gives typed access to the six child views of the fragment_stocktransfer_list layout, whose root
 * is a RelativeLayout: an add button, a coordinator layout, a recycler list, a message text, a
 * progress bar and a swipe-refresh container. inflate builds the view tree and hands it to bind,
 * which looks up each view by id and either returns a binding holding all of them or throws naming
 * the first id not found.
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

public final class FragmentStocktransferListBinding implements ViewBinding {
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

  private FragmentStocktransferListBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentStocktransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStocktransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the root to parent itself, so bind sees the
    // layout root rather than the parent; a true attachToParent needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_stocktransfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView in the order add_button, clayout, list,
   * new_purchase_order_message, progressbar, swipeRefreshLayout; the first null lookup breaks out
   * with id still set to that view's id.
   */
  @NonNull
  public static FragmentStocktransferListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentStocktransferListBinding((RelativeLayout) rootView, addButton, clayout,
          list, newPurchaseOrderMessage, progressbar, swipeRefreshLayout);
    }
    // The resource name of the id being looked up when the block was left makes the exception
    // identify which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
