/*
 * Gives typed view references for activity_stock_entry_detail: the edit and save buttons, the
 * toolbar, and the CoordinatorLayout root, which also serves as coordinatorLayoutStockEntryDetail.
 * inflate inflates without attaching, adds the view to the parent on request, then calls bind.
 * bind looks up fabEdit, fabSave and toolbar in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityStockEntryDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutStockEntryDetail;

  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStockEntryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutStockEntryDetail,
      @NonNull FloatingActionButton fabEdit, @NonNull FloatingActionButton fabSave,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayoutStockEntryDetail = coordinatorLayoutStockEntryDetail;
    this.fabEdit = fabEdit;
    this.fabSave = fabSave;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockEntryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_stock_entry_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockEntryDetailBinding bind(@NonNull View rootView) {
    // The root itself is this field, so it is cast up front with no id lookup. A root that is not
    // a CoordinatorLayout throws ClassCastException before any id is checked.
    CoordinatorLayout coordinatorLayoutStockEntryDetail = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      id = R.id.fabEdit;
      FloatingActionButton fabEdit = ViewBindings.findChildViewById(rootView, id);
      if (fabEdit == null) {
        break missingId;
      }

      id = R.id.fabSave;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as
      // coordinatorLayoutStockEntryDetail.
      return new ActivityStockEntryDetailBinding((CoordinatorLayout) rootView,
          coordinatorLayoutStockEntryDetail, fabEdit, fabSave, toolbar);
    }
    // Reached only by a break from the block above, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
