/*
 * Binds the fragment_sale_order_item layout, whose RelativeLayout root holds five TextViews and a
 * nested RelativeLayout. inflate produces the tree and passes it on. bind resolves the six IDs in
 * order and only then builds the object, so callers get either a full set of non-null references
 * or a NullPointerException naming the first ID not found.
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

/** A view binding class for the layout fragment_sale_order_item.xml.
 * Contains references to all views with IDs, to be used from code. */
public final class FragmentSaleOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateIssue;

  @NonNull
  public final TextView saleOrderCode;

  @NonNull
  public final TextView saleOrderCustomer;

  @NonNull
  public final TextView saleOrderStatus;

  @NonNull
  public final TextView saleOrderTotal;

  /**
   * A child RelativeLayout found by ID, distinct from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Called only from bind once all six lookups have returned non-null, which keeps the NonNull
   * marks on the fields true.
   */
  private FragmentSaleOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateIssue, @NonNull TextView saleOrderCode,
      @NonNull TextView saleOrderCustomer, @NonNull TextView saleOrderStatus,
      @NonNull TextView saleOrderTotal, @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.dateIssue = dateIssue;
    this.saleOrderCode = saleOrderCode;
    this.saleOrderCustomer = saleOrderCustomer;
    this.saleOrderStatus = saleOrderStatus;
    this.saleOrderTotal = saleOrderTotal;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout parameters only; attaching is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sale_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleOrderItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out here with id set to that view's ID, e.g. R.id.sale_order_status if
    // the first three resolved, and control skips the return to reach the throw.
    missingId: {
      id = R.id.dateIssue;
      TextView dateIssue = ViewBindings.findChildViewById(rootView, id);
      if (dateIssue == null) {
        break missingId;
      }

      id = R.id.sale_order_code;
      TextView saleOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (saleOrderCode == null) {
        break missingId;
      }

      id = R.id.sale_order_customer;
      TextView saleOrderCustomer = ViewBindings.findChildViewById(rootView, id);
      if (saleOrderCustomer == null) {
        break missingId;
      }

      id = R.id.sale_order_status;
      TextView saleOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (saleOrderStatus == null) {
        break missingId;
      }

      id = R.id.sale_order_total;
      TextView saleOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (saleOrderTotal == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // children are found.
      return new FragmentSaleOrderItemBinding((RelativeLayout) rootView, dateIssue, saleOrderCode,
          saleOrderCustomer, saleOrderStatus, saleOrderTotal, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
