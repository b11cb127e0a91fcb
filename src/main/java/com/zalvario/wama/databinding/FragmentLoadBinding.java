/*
 * Holds typed references to the views of the fragment_load layout so callers skip repeated id
 * lookups. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * five required children in a fixed order. It then either builds the immutable binding or throws,
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton barcodeFabButton;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout scannerCoordinatorLayout;

  @NonNull
  public final TextView scannerInstructions;

  private FragmentLoadBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton barcodeFabButton, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout scannerCoordinatorLayout,
      @NonNull TextView scannerInstructions) {
    this.rootView = rootView;
    this.barcodeFabButton = barcodeFabButton;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.scannerCoordinatorLayout = scannerCoordinatorLayout;
    this.scannerInstructions = scannerInstructions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params that suit the
    // parent's type, and attaching is done on the next step instead. A true attachToParent
    // therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump straight to the throw below, so only the
    // path where all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.barcode_fab_button;
      FloatingActionButton barcodeFabButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFabButton == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scannerCoordinatorLayout;
      CoordinatorLayout scannerCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannerCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.scanner_instructions;
      TextView scannerInstructions = ViewBindings.findChildViewById(rootView, id);
      if (scannerInstructions == null) {
        break missingId;
      }

      // All five children were found, so the cast root and the views are stored in final fields
      // that never change afterwards.
      return new FragmentLoadBinding((RelativeLayout) rootView, barcodeFabButton, progressbar,
          recyclerView, scannerCoordinatorLayout, scannerInstructions);
    }
    // id still holds the lookup that failed. For example, if only the progress bar is absent, id
    // is R.id.progressbar, and getResourceName returns its full package:type/entry name ending in
    // id/progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
