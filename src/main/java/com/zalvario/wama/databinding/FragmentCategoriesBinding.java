/*
 * Holds typed references to the views of the fragment_categories layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout (optionally adding it to a parent)
 * or passes an already inflated view to bind. Both routes end in bind, which looks up each
 * required child by id. If any child is absent it throws a NullPointerException naming the first
 * missing id. The root RelativeLayout is returned by getRoot and is also stored in rootLayout.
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

/**
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addCategoryButton;

  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final TextView newCategoryInstructions;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addCategoryButton, @NonNull CoordinatorLayout clayout,
      @NonNull TextView newCategoryInstructions, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addCategoryButton = addCategoryButton;
    this.clayout = clayout;
    this.newCategoryInstructions = newCategoryInstructions;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; the view is added separately below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break from this block leaves the id of the view
    // that was not found for the error message below.
    missingId: {
      id = R.id.add_category_button;
      FloatingActionButton addCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (addCategoryButton == null) {
        break missingId;
      }

      id = R.id.clayout;
      CoordinatorLayout clayout = ViewBindings.findChildViewById(rootView, id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.new_category_instructions;
      TextView newCategoryInstructions = ViewBindings.findChildViewById(rootView, id);
      if (newCategoryInstructions == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself serves as rootLayout, so it is cast rather than searched for; a root
      // that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentCategoriesBinding((RelativeLayout) rootView, addCategoryButton, clayout,
          newCategoryInstructions, progressbar, recyclerView, rootLayout, swipeRefreshLayout);
    }
    // getResourceName gives the full package:type/entry name, so a missing swipe_refresh_layout
    // produces a message ending in id/swipe_refresh_layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
