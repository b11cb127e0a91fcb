/*
 * Binds the purchase_order_detail_data_activity layout, whose FrameLayout root doubles as the
 * container field, so both references point at one view.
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

public final class PurchaseOrderDetailDataActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private PurchaseOrderDetailDataActivityBinding(@NonNull FrameLayout rootView,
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
  public static PurchaseOrderDetailDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOrderDetailDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request, so the binding's root
    // is always the new view. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.purchase_order_detail_data_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOrderDetailDataActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up by id: the root itself must be a FrameLayout, or this line throws
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new PurchaseOrderDetailDataActivityBinding((FrameLayout) rootView, container);
  }
}
