/*
 * Binds the purchase order list item layout to typed fields. inflate inflates the layout and hands
 * its root to bind, which looks up the five TextView children by id and wraps them, together with
 * the RelativeLayout root, in a holder whose fields cannot be reassigned.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentPurchaseOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView codeLayout;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView supplierCode;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView timeCreated;

  private FragmentPurchaseOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView codeLayout, @NonNull TextView state, @NonNull TextView supplierCode,
      @NonNull TextView supplierName, @NonNull TextView timeCreated) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.state = state;
    this.supplierCode = supplierCode;
    this.supplierName = supplierName;
    this.timeCreated = timeCreated;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, and the view is added to the parent
    // afterwards, so bind always receives the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_purchase_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first child that was not found. The checks run in field order, starting with
    // codeLayout.
    missingId: {
      id = R.id.codeLayout;
      TextView codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.supplierCode;
      TextView supplierCode = ViewBindings.findChildViewById(rootView, id);
      if (supplierCode == null) {
        break missingId;
      }

      id = R.id.supplierName;
      TextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.timeCreated;
      TextView timeCreated = ViewBindings.findChildViewById(rootView, id);
      if (timeCreated == null) {
        break missingId;
      }

      return new FragmentPurchaseOrderItemBinding((RelativeLayout) rootView, codeLayout, state,
          supplierCode, supplierName, timeCreated);
    }
    // Turns the missing id into its resource name for the error message. For example, a missing
    // state view reports the name of R.id.state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
