/*
 * Binds the product detail bottom sheet layout and exposes three LinearLayout children as typed
 * fields. inflate builds the layout detached, optionally adds it to the parent, and passes the
 * root to bind. bind finds each child by id and either returns a complete binding or throws
 * NullPointerException carrying the resource name of the first missing id. The root itself must be
 * a LinearLayout for the cast in bind to succeed.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ProductDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productLabel;

  @NonNull
  public final LinearLayout productStatusOtherPos;

  @NonNull
  public final LinearLayout reportsButton;

  /**
   * Private, so every binding holds all three children as non-null views.
   */
  private ProductDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productLabel, @NonNull LinearLayout productStatusOtherPos,
      @NonNull LinearLayout reportsButton) {
    this.rootView = rootView;
    this.productLabel = productLabel;
    this.productStatusOtherPos = productStatusOtherPos;
    this.reportsButton = reportsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's root instead of
    // the parent. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.product_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first missing view ends the block with id left at that view's id, so the message names
    // exactly which child was absent.
    missingId: {
      id = R.id.product_label;
      LinearLayout productLabel = ViewBindings.findChildViewById(rootView, id);
      if (productLabel == null) {
        break missingId;
      }

      id = R.id.product_status_other_pos;
      LinearLayout productStatusOtherPos = ViewBindings.findChildViewById(rootView, id);
      if (productStatusOtherPos == null) {
        break missingId;
      }

      id = R.id.reportsButton;
      LinearLayout reportsButton = ViewBindings.findChildViewById(rootView, id);
      if (reportsButton == null) {
        break missingId;
      }

      return new ProductDetailBottomSheetBinding((LinearLayout) rootView, productLabel,
          productStatusOtherPos, reportsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
