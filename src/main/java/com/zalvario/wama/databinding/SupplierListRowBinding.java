/*
 * Holds direct references to the nine child views of a supplier list row whose root is a
 * LinearLayout. inflate builds the row layout and hands its root to bind. bind looks up each child
 * by id in a fixed order and creates the holder only when every lookup succeeds; the first missing
 * view ends the search and is reported with its resource name.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

/**
 * There are no data variables and no rebind step; callers set the views' content themselves
 * through the public fields.
 */
public final class SupplierListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultSupplier;

  @NonNull
  public final TextView productSupplierCityEdit;

  @NonNull
  public final TextView productSupplierName;

  @NonNull
  public final TextView productSupplierPhoneEdit;

  @NonNull
  public final TextView productSupplierQuantity;

  @NonNull
  public final ImageView productSupplierSelectedButton;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ImageView supplierCityIcon;

  @NonNull
  public final ImageView supplierPhoneIcon;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private SupplierListRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultSupplier, @NonNull TextView productSupplierCityEdit,
      @NonNull TextView productSupplierName, @NonNull TextView productSupplierPhoneEdit,
      @NonNull TextView productSupplierQuantity, @NonNull ImageView productSupplierSelectedButton,
      @NonNull ProgressBar progressBarLoading, @NonNull ImageView supplierCityIcon,
      @NonNull ImageView supplierPhoneIcon) {
    this.rootView = rootView;
    this.defaultSupplier = defaultSupplier;
    this.productSupplierCityEdit = productSupplierCityEdit;
    this.productSupplierName = productSupplierName;
    this.productSupplierPhoneEdit = productSupplierPhoneEdit;
    this.productSupplierQuantity = productSupplierQuantity;
    this.productSupplierSelectedButton = productSupplierSelectedButton;
    this.progressBarLoading = progressBarLoading;
    this.supplierCityIcon = supplierCityIcon;
    this.supplierPhoneIcon = supplierPhoneIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the row's root are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the row itself rather than the
    // parent, so bind receives the row root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.supplier_list_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: the earliest
      // one in this sequence wins.
      id = R.id.default_supplier;
      TextView defaultSupplier = ViewBindings.findChildViewById(rootView, id);
      if (defaultSupplier == null) {
        break missingId;
      }

      id = R.id.productSupplierCityEdit;
      TextView productSupplierCityEdit = ViewBindings.findChildViewById(rootView, id);
      if (productSupplierCityEdit == null) {
        break missingId;
      }

      id = R.id.productSupplierName;
      TextView productSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (productSupplierName == null) {
        break missingId;
      }

      id = R.id.productSupplierPhoneEdit;
      TextView productSupplierPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (productSupplierPhoneEdit == null) {
        break missingId;
      }

      id = R.id.productSupplierQuantity;
      TextView productSupplierQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productSupplierQuantity == null) {
        break missingId;
      }

      id = R.id.productSupplierSelectedButton;
      ImageView productSupplierSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (productSupplierSelectedButton == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.supplierCityIcon;
      ImageView supplierCityIcon = ViewBindings.findChildViewById(rootView, id);
      if (supplierCityIcon == null) {
        break missingId;
      }

      id = R.id.supplierPhoneIcon;
      ImageView supplierPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (supplierPhoneIcon == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SupplierListRowBinding((LinearLayout) rootView, defaultSupplier,
          productSupplierCityEdit, productSupplierName, productSupplierPhoneEdit,
          productSupplierQuantity, productSupplierSelectedButton, progressBarLoading,
          supplierCityIcon, supplierPhoneIcon);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.zalvario.wama:id/default_supplier".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding that lacks a
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
