/*
 * Binds the filter screen, whose root is a ConstraintLayout, to typed fields for its recycler
 * view, swipe-to-refresh container and toolbar. The root is also exposed as
 * constraintLayoutFilterActivity. The inflate overloads build from activity_filter and hand the
 * root to bind. bind casts the root first and then resolves each child by id, stopping with a
 * NullPointerException that names the first child not found.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind casts the root into this field rather than searching for a
   * nested layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFilterActivity;

  @NonNull
  public final RecyclerView filterActivityRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutFilterActivity;

  @NonNull
  public final Toolbar toolbarFilterActivity;

  private ActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutFilterActivity,
      @NonNull RecyclerView filterActivityRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutFilterActivity,
      @NonNull Toolbar toolbarFilterActivity) {
    this.rootView = rootView;
    this.constraintLayoutFilterActivity = constraintLayoutFilterActivity;
    this.filterActivityRecyclerView = filterActivityRecyclerView;
    this.swipeRefreshLayoutFilterActivity = swipeRefreshLayoutFilterActivity;
    this.toolbarFilterActivity = toolbarFilterActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. The explicit addView below attaches when asked to, and fails
    // with a null parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException even if children are missing too.
      ConstraintLayout constraintLayoutFilterActivity = (ConstraintLayout) rootView;

      id = R.id.filter_activity_recycler_view;
      // Searches only the root's descendants. If the recycler view is missing, the later lookups
      // are skipped.
      RecyclerView filterActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_filter_activity;
      // Looked up independently of the recycler view. Whether the recycler view sits inside this
      // container is not checked.
      SwipeRefreshLayout swipeRefreshLayoutFilterActivity = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutFilterActivity == null) {
        break missingId;
      }

      id = R.id.toolbar_filter_activity;
      Toolbar toolbarFilterActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterActivity == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so every field of the result is
      // non-null.
      return new ActivityFilterBinding((ConstraintLayout) rootView, constraintLayoutFilterActivity,
          filterActivityRecyclerView, swipeRefreshLayoutFilterActivity, toolbarFilterActivity);
    }
    // id keeps the last id assigned, which is the one whose lookup failed. Its resource name makes
    // the exception text point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
