/*
 * Wraps the purchase order delivery address activity layout, whose root FrameLayout is itself the
 * container; inflate hands the new root to bind, which only checks it for null and casts it.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvario.wama.R;

public final class PurchaseOrderDeliveryAddressActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private PurchaseOrderDeliveryAddressActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOrderDeliveryAddressActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOrderDeliveryAddressActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is inflated unattached and
    // then added by hand.
    View root = inflater.inflate(R.layout.purchase_order_delivery_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOrderDeliveryAddressActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view, not a child: both fields refer to the same FrameLayout, so
    // content placed in container goes straight into the root.
    FrameLayout container = (FrameLayout) rootView;

    return new PurchaseOrderDeliveryAddressActivityBinding((FrameLayout) rootView, container);
  }
}
