/*
 * Wraps the address-detail screen's view tree so callers can reach its root layout, two floating
 * action buttons and toolbar through typed fields instead of repeated lookups. Both inflate
 * overloads build the tree from activity_address_detail and hand the root to bind. bind finds each
 * child by id and throws if any is absent, so a returned instance always holds every view.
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

public final class ActivityAddressDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout addressDetailLayout;

  @NonNull
  public final FloatingActionButton supplierFabEdit;

  @NonNull
  public final FloatingActionButton supplierFabSave;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddressDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout addressDetailLayout, @NonNull FloatingActionButton supplierFabEdit,
      @NonNull FloatingActionButton supplierFabSave, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressDetailLayout = addressDetailLayout;
    this.supplierFabEdit = supplierFabEdit;
    this.supplierFabSave = supplierFabSave;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout addressDetailLayout = (CoordinatorLayout) rootView;

      id = R.id.supplierFabEdit;
      // findChildViewById looks only among the root's descendants, not at the root itself.
      FloatingActionButton supplierFabEdit = ViewBindings.findChildViewById(rootView, id);
      if (supplierFabEdit == null) {
        break missingId;
      }

      id = R.id.supplierFabSave;
      FloatingActionButton supplierFabSave = ViewBindings.findChildViewById(rootView, id);
      if (supplierFabSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddressDetailBinding((CoordinatorLayout) rootView, addressDetailLayout,
          supplierFabEdit, supplierFabSave, toolbar);
    }
    // Reached only by a break. id still holds the view that came back null, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
