/*
 * Binds a bottom-sheet layout with a LinearLayout root and two LinearLayout children,
 * customerButton and pointOfSaleButton. inflate hands the new hierarchy to bind, which looks up
 * customerButton first, then pointOfSaleButton, and returns a binding only when both exist.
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

public final class StockTransferDestinationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customerButton;

  @NonNull
  public final LinearLayout pointOfSaleButton;

  /**
   * Private; bind calls it only after both lookups returned non-null views.
   */
  private StockTransferDestinationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customerButton, @NonNull LinearLayout pointOfSaleButton) {
    this.rootView = rootView;
    this.customerButton = customerButton;
    this.pointOfSaleButton = pointOfSaleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTransferDestinationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the sheet's root are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransferDestinationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, not the parent that
    // bind would otherwise search.
    View root = inflater.inflate(R.layout.stock_transfer_destination_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransferDestinationBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If customerButton is missing, pointOfSaleButton is never looked up and the break leaves id
    // at R.id.customerButton.
    missingId: {
      id = R.id.customerButton;
      LinearLayout customerButton = ViewBindings.findChildViewById(rootView, id);
      if (customerButton == null) {
        break missingId;
      }

      id = R.id.pointOfSaleButton;
      LinearLayout pointOfSaleButton = ViewBindings.findChildViewById(rootView, id);
      if (pointOfSaleButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StockTransferDestinationBottomSheetBinding((LinearLayout) rootView, customerButton,
          pointOfSaleButton);
    }
    // Gives "package:id/name", for example "com.zalvario.wama:id/pointOfSaleButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
