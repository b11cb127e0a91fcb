/*
 * Gives typed access to the purchase order entry dialog layout. It keeps final references to the
 * dialog's two quantity buttons and its input layouts, and holds the three variables the layout
 * binds to: a purchase order status, a quantity click listener and the entry view model. Callers
 * get an instance from an inflate or bind factory, then push variables through the abstract
 * setters, which a subclass implements. Each getter only returns the last stored field value.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.model.PurchaseOrderStatus;
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel;
import com.zalvario.wama.view.stockTransfer.QuantityDialogClickListener;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PurchaseOrderEntryDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button decreaseBtn;

  @NonNull
  public final Button increaseBtn;

  @NonNull
  public final TextInputLayout price;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final TextInputLayout quantityOutstanding;

  @NonNull
  public final TextInputLayout textInputLayout9;

  @NonNull
  public final TextInputLayout timeExpected;

  /**
   * Last value passed to setStatus. getStatus returns it, and the subclass reads it when it
   * decides what to show.
   */
  @Bindable
  protected PurchaseOrderStatus mStatus;

  /**
   * Listener for the two quantity buttons. It is stored here and invoked only by the subclass.
   */
  @Bindable
  protected QuantityDialogClickListener mClickListener;

  @Bindable
  protected PurchaseOrderEntryViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the base class tracks for this binding. The
   * views arrive already found in the inflated tree, in this parameter order.
   */
  protected PurchaseOrderEntryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button decreaseBtn, Button increaseBtn, TextInputLayout price, EditText quantity,
      TextInputLayout quantityOutstanding, TextInputLayout textInputLayout9,
      TextInputLayout timeExpected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decreaseBtn = decreaseBtn;
    this.increaseBtn = increaseBtn;
    this.price = price;
    this.quantity = quantity;
    this.quantityOutstanding = quantityOutstanding;
    this.textInputLayout9 = textInputLayout9;
    this.timeExpected = timeExpected;
  }

  /**
   * Implementations must store the value in mStatus, because getStatus reads only that field.
   */
  public abstract void setStatus(@Nullable PurchaseOrderStatus status);

  @Nullable
  public PurchaseOrderStatus getStatus() {
    return mStatus;
  }

  public abstract void setClickListener(@Nullable QuantityDialogClickListener clickListener);

  @Nullable
  public QuantityDialogClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable PurchaseOrderEntryViewModel viewModel);

  @Nullable
  public PurchaseOrderEntryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates using the default binding component. root may be null, and attachToRoot keeps its
   * usual LayoutInflater meaning.
   */
  @NonNull
  public static PurchaseOrderEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOrderEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseOrderEntryDialogBinding>inflateInternal(inflater, R.layout.purchase_order_entry_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is not attached anywhere.
   */
  @NonNull
  public static PurchaseOrderEntryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOrderEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchaseOrderEntryDialogBinding>inflateInternal(inflater, R.layout.purchase_order_entry_dialog, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one. The cast assumes the view
   * came from purchase_order_entry_dialog.
   */
  public static PurchaseOrderEntryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseOrderEntryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PurchaseOrderEntryDialogBinding)bind(component, view, R.layout.purchase_order_entry_dialog);
  }
}
