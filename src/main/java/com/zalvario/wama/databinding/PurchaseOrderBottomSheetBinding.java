/*
 * Holds direct references to the six LinearLayout actions of the purchase order bottom sheet
 * layout. inflate creates the layout and passes its root to bind, which looks up every action by
 * id and builds the holder only if all six are found.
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

public final class PurchaseOrderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout downloadPDF;

  @NonNull
  public final LinearLayout sendViaEmail;

  @NonNull
  public final LinearLayout sent;

  private PurchaseOrderBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancel, @NonNull LinearLayout close, @NonNull LinearLayout delete,
      @NonNull LinearLayout downloadPDF, @NonNull LinearLayout sendViaEmail,
      @NonNull LinearLayout sent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.delete = delete;
    this.downloadPDF = downloadPDF;
    this.sendViaEmail = sendViaEmail;
    this.sent = sent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so attachToParent true needs a
    // non-null parent; bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.purchase_order_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOrderBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves the
    // id of the first missing view for the error message.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.downloadPDF;
      LinearLayout downloadPDF = ViewBindings.findChildViewById(rootView, id);
      if (downloadPDF == null) {
        break missingId;
      }

      id = R.id.sendViaEmail;
      LinearLayout sendViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendViaEmail == null) {
        break missingId;
      }

      id = R.id.sent;
      LinearLayout sent = ViewBindings.findChildViewById(rootView, id);
      if (sent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type fails here
      // with ClassCastException.
      return new PurchaseOrderBottomSheetBinding((LinearLayout) rootView, cancel, close, delete,
          downloadPDF, sendViaEmail, sent);
    }
    // Turns the id into its resource name, so the exception names the missing view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
