/*
 * Binds the purchase_order_entry_adapter layout and exposes only its root ConstraintLayout. Each
 * inflate overload inflates the layout and passes the view to bind, which wraps it.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvario.wama.R;

public final class PurchaseOrderEntryAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PurchaseOrderEntryAdapterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOrderEntryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOrderEntryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so a non-null parent still supplies the layout params,
    // then adds the view itself when attachToParent is true. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.purchase_order_entry_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOrderEntryAdapterBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException whose message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new PurchaseOrderEntryAdapterBinding((ConstraintLayout) rootView);
  }
}
