/*
 * Binds a bottom-sheet layout whose LinearLayout root holds four LinearLayout children: cancel,
 * complete, downloadPDF and inTransit, each exposed as a public final field. inflate produces the
 * hierarchy and passes it to bind. bind finds the four children in that order and builds the
 * binding only when all are present.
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

public final class StockTransferBottomSheetInTransitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final LinearLayout complete;

  @NonNull
  public final LinearLayout downloadPDF;

  @NonNull
  public final LinearLayout inTransit;

  /**
   * Reached only from bind after all four lookups succeed, so none of the stored references is
   * null.
   */
  private StockTransferBottomSheetInTransitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancel, @NonNull LinearLayout complete,
      @NonNull LinearLayout downloadPDF, @NonNull LinearLayout inTransit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.complete = complete;
    this.downloadPDF = downloadPDF;
    this.inTransit = inTransit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTransferBottomSheetInTransitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransferBottomSheetInTransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToRoot stays false so the
    // returned view is the sheet's own root, which bind then searches.
    View root = inflater.inflate(R.layout.stock_transfer_bottom_sheet_in_transit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransferBottomSheetInTransitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Leaving this block early is possible only through break, which leaves id set to the first
    // child not found. If both complete and inTransit are missing, the message names complete,
    // because it is looked up earlier.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.complete;
      LinearLayout complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.downloadPDF;
      LinearLayout downloadPDF = ViewBindings.findChildViewById(rootView, id);
      if (downloadPDF == null) {
        break missingId;
      }

      id = R.id.inTransit;
      LinearLayout inTransit = ViewBindings.findChildViewById(rootView, id);
      if (inTransit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new StockTransferBottomSheetInTransitBinding((LinearLayout) rootView, cancel, complete,
          downloadPDF, inTransit);
    }
    // For example "com.zalvario.wama:id/downloadPDF" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
