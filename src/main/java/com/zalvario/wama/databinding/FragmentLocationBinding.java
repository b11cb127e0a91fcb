/*
 * Holds typed references to the seven views of the fragment_location layout, including a list, a
 * swipe-to-refresh container, a floating action button, a progress bar and a sort spinner with its
 * frame. Both inflate overloads inflate the layout and route the root through bind. bind resolves
 * each child in a fixed order and stops at the first one missing. A binding is created only when
 * every view is present, so callers can use any field without a null check. getRoot hands back the
 * RelativeLayout the layout starts with.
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

public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout locationCoordinatorLayout;

  @NonNull
  public final FloatingActionButton locationFAB;

  @NonNull
  public final RecyclerView locationRecyclerView;

  @NonNull
  public final SwipeRefreshLayout locationSwipeRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout sortLayout;

  @NonNull
  public final AppCompatSpinner sortSpinner;

  private FragmentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout locationCoordinatorLayout,
      @NonNull FloatingActionButton locationFAB, @NonNull RecyclerView locationRecyclerView,
      @NonNull SwipeRefreshLayout locationSwipeRefreshLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout sortLayout, @NonNull AppCompatSpinner sortSpinner) {
    this.rootView = rootView;
    this.locationCoordinatorLayout = locationCoordinatorLayout;
    this.locationFAB = locationFAB;
    this.locationRecyclerView = locationRecyclerView;
    this.locationSwipeRefreshLayout = locationSwipeRefreshLayout;
    this.progressBar = progressBar;
    this.sortLayout = sortLayout;
    this.sortSpinner = sortSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params until
    // someone adds it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params, while attaching
    // is left to the next step. That means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw, skipping the constructor call.
    // Lookups after the failing one are never tried.
    missingId: {
      id = R.id.locationCoordinatorLayout;
      CoordinatorLayout locationCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.locationFAB;
      FloatingActionButton locationFAB = ViewBindings.findChildViewById(rootView, id);
      if (locationFAB == null) {
        break missingId;
      }

      id = R.id.locationRecyclerView;
      RecyclerView locationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationRecyclerView == null) {
        break missingId;
      }

      id = R.id.locationSwipeRefreshLayout;
      SwipeRefreshLayout locationSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationSwipeRefreshLayout == null) {
        break missingId;
      }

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

      // Reached only after all seven lookups returned non-null views, which are then stored once
      // in final fields.
      return new FragmentLocationBinding((RelativeLayout) rootView, locationCoordinatorLayout,
          locationFAB, locationRecyclerView, locationSwipeRefreshLayout, progressBar, sortLayout,
          sortSpinner);
    }
    // Because id is reassigned before each lookup, it names the first view not found. For example,
    // if the six views before it exist but sortSpinner does not, id is R.id.sortSpinner, and the
    // six found views are discarded with the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
