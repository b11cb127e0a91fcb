/*
 * Binds the views of the product list row layout to typed fields. A caller either inflates the
 * layout through one of the two inflate methods or passes an existing root to bind. bind looks up
 * each required child by id and, if every lookup succeeds, returns one object that holds the root
 * and all twelve children. If any child is absent it throws instead, naming the first missing id.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

/**
 * Holds direct references to the row's child views, so callers need no repeated findViewById
 * calls. Every field is fixed at construction and none is ever null.
 */
public final class ProductListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoriesContainer;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView productBarCode;

  @NonNull
  public final TextView productInfo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RelativeLayout topContainer;

  private ProductListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoriesContainer, @NonNull TextView categoryLabel,
      @NonNull RelativeLayout coordinatorLayout, @NonNull ImageView deleteButton,
      @NonNull TextView productBarCode, @NonNull TextView productInfo, @NonNull TextView productName,
      @NonNull ImageView productPhoto, @NonNull TextView productPrice,
      @NonNull TextView productQuantity, @NonNull ProgressBar progressBarLoading,
      @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.categoriesContainer = categoriesContainer;
    this.categoryLabel = categoryLabel;
    this.coordinatorLayout = coordinatorLayout;
    this.deleteButton = deleteButton;
    this.productBarCode = productBarCode;
    this.productInfo = productInfo;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.progressBarLoading = progressBarLoading;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, and bind needs that root. The parent is still passed so the root's layout params are
    // resolved against it.
    View root = inflater.inflate(R.layout.product_list_row, parent, false);
    // The view is attached by hand so the binding can still be built from the inflated root when
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks for the required children, so a layout missing any of them fails here with a
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ProductListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block replaces one throw per view: any break jumps past the return to the shared
    // error path below, and id still holds the last id tried. Lookups run in a fixed order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.categoriesContainer;
      // findChildViewById searches the views beneath rootView for the id.
      LinearLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      RelativeLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.productBarCode;
      TextView productBarCode = ViewBindings.findChildViewById(rootView, id);
      if (productBarCode == null) {
        break missingId;
      }

      id = R.id.productInfo;
      TextView productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPhoto;
      ImageView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ProductListRowBinding((LinearLayout) rootView, categoriesContainer, categoryLabel,
          coordinatorLayout, deleteButton, productBarCode, productInfo, productName, productPhoto,
          productPrice, productQuantity, progressBarLoading, topContainer);
    }
    // getResourceName returns the full resource name in package:id/name form, which makes the
    // message readable without looking up the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
