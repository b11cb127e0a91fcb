/*
 * Holds typed references to the supplier and CC email fields of the
 * purchase_order_send_email_dialog layout and to the PurchaseOrderViewModel bound to it, leaving
 * setViewModel to a subclass. Every static inflate and bind overload ends in a ViewDataBinding
 * helper that is given that one layout id, and the data binding library picks the concrete
 * subclass it returns. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PurchaseOrderSendEmailDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText ccEmail;

  @NonNull
  public final TextInputLayout ccEmailLayout;

  @NonNull
  public final TextInputEditText supplierEmail;

  @NonNull
  public final TextInputLayout supplierEmailLayout;

  @Bindable
  protected PurchaseOrderViewModel mViewModel;

  /**
   * Takes views the subclass has already located; _localFieldCount tells the base class how many
   * observable fields it will register.
   */
  protected PurchaseOrderSendEmailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText ccEmail, TextInputLayout ccEmailLayout,
      TextInputEditText supplierEmail, TextInputLayout supplierEmailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccEmail = ccEmail;
    this.ccEmailLayout = ccEmailLayout;
    this.supplierEmail = supplierEmail;
    this.supplierEmailLayout = supplierEmailLayout;
  }

  public abstract void setViewModel(@Nullable PurchaseOrderViewModel viewModel);

  @Nullable
  public PurchaseOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PurchaseOrderSendEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOrderSendEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns whatever binding the library maps to it;
    // root and attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<PurchaseOrderSendEmailDialogBinding>inflateInternal(inflater, R.layout.purchase_order_send_email_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseOrderSendEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOrderSendEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout attributes that depend on a parent's LayoutParams are not
    // applied.
    return ViewDataBinding.<PurchaseOrderSendEmailDialogBinding>inflateInternal(inflater, R.layout.purchase_order_send_email_dialog, null, false, component);
  }

  public static PurchaseOrderSendEmailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseOrderSendEmailDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from purchase_order_send_email_dialog, since bind
    // resolves the binding class from that layout id.
    return (PurchaseOrderSendEmailDialogBinding)bind(component, view, R.layout.purchase_order_send_email_dialog);
  }
}
