/*
 * Ties the supplier screen layout to typed references: inflate loads R.layout.fragment_supplier,
 * bind looks up seven child views by id, and only when every lookup succeeds does the private
 * constructor receive them. Callers then reach the list, the refresh wrapper, the sort spinner,
 * the progress bar and the floating button through the public final fields, and hand getRoot() to
 * the host. A failed lookup ends bind with an exception rather than a partly filled object, so
 * every field is non-null once an instance exists.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentSupplierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout sortLayout;

  @NonNull
  public final AppCompatSpinner sortSpinner;

  @NonNull
  public final CoordinatorLayout supplierCoordinatorLayout;

  @NonNull
  public final FloatingActionButton supplierFAB;

  @NonNull
  public final RecyclerView supplierRecyclerView;

  @NonNull
  public final SwipeRefreshLayout supplierSwipeRefreshLayout;

  private FragmentSupplierBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout sortLayout,
      @NonNull AppCompatSpinner sortSpinner, @NonNull CoordinatorLayout supplierCoordinatorLayout,
      @NonNull FloatingActionButton supplierFAB, @NonNull RecyclerView supplierRecyclerView,
      @NonNull SwipeRefreshLayout supplierSwipeRefreshLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.sortLayout = sortLayout;
    this.sortSpinner = sortSpinner;
    this.supplierCoordinatorLayout = supplierCoordinatorLayout;
    this.supplierFAB = supplierFAB;
    this.supplierRecyclerView = supplierRecyclerView;
    this.supplierSwipeRefreshLayout = supplierSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives addView directly.
   */
  @NonNull
  public static FragmentSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and makes it return the layout's own root,
    // which is the view bind needs; parent is still given so the root can get layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplierBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so the first missing id is the one reported; if sortSpinner and
    // supplierFAB were both absent, the message would name sortSpinner.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      FrameLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortSpinner;
      AppCompatSpinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.supplierCoordinatorLayout;
      CoordinatorLayout supplierCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.supplierFAB;
      FloatingActionButton supplierFAB = ViewBindings.findChildViewById(rootView, id);
      if (supplierFAB == null) {
        break missingId;
      }

      id = R.id.supplierRecyclerView;
      RecyclerView supplierRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supplierRecyclerView == null) {
        break missingId;
      }

      id = R.id.supplierSwipeRefreshLayout;
      SwipeRefreshLayout supplierSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentSupplierBinding((RelativeLayout) rootView, progressBar, sortLayout,
          sortSpinner, supplierCoordinatorLayout, supplierFAB, supplierRecyclerView,
          supplierSwipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
