/*
 * Gives typed access to one purchase order entry row layout. It keeps final references to the
 * row's ten views, among them the outstanding button, the price, quantity, state and product
 * fields, the product photo and a ConstraintLayout. It also holds four bindable variables: a plain
 * click listener, the entry view model, an adapter callback and the purchase order detail view
 * model. Instances come from the inflate or bind factories, variables are pushed through abstract
 * setters that a subclass implements, and each getter returns only the last stored value.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.adapter.PurchaseOrderEntryAdapter;
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailViewModel;
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel;

public abstract class PurchaseOrderEntryRowBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOutstanding;

  @NonNull
  public final TextView entryPrice;

  @NonNull
  public final TextView outstanding;

  @NonNull
  public final TextView productCode;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final ConstraintLayout purchaseOrderEntryRow;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView supplierCode;

  /**
   * A plain View.OnClickListener, unlike the dialog binding's quantity listener. It is kept here
   * for the subclass to use.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected PurchaseOrderEntryViewModel mViewModel;

  /**
   * The callback type is nested in PurchaseOrderEntryAdapter, so this binding depends on that
   * adapter class.
   */
  @Bindable
  protected PurchaseOrderEntryAdapter.PurchaseOrderEntryCallback mCallback;

  /**
   * Two view models can be set at the same time: the entry model in mViewModel and the purchase
   * order detail model here. Each is stored independently and either may be null.
   */
  @Bindable
  protected PurchaseOrderDetailViewModel mPurchaseOrderViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The ten views arrive
   * already found in the inflated tree, in this parameter order.
   */
  protected PurchaseOrderEntryRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOutstanding, TextView entryPrice, TextView outstanding,
      TextView productCode, TextView productName, ImageView productPhoto,
      ConstraintLayout purchaseOrderEntryRow, TextView quantity, TextView state,
      TextView supplierCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOutstanding = buttonOutstanding;
    this.entryPrice = entryPrice;
    this.outstanding = outstanding;
    this.productCode = productCode;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.purchaseOrderEntryRow = purchaseOrderEntryRow;
    this.quantity = quantity;
    this.state = state;
    this.supplierCode = supplierCode;
  }

  /**
   * Abstract, so the subclass decides how storing a value schedules view updates. getClickListener
   * reads only mClickListener, so an implementation that skips that field leaves the getter
   * returning null.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable PurchaseOrderEntryViewModel viewModel);

  @Nullable
  public PurchaseOrderEntryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCallback(@Nullable PurchaseOrderEntryAdapter.PurchaseOrderEntryCallback
      callback);

  @Nullable
  public PurchaseOrderEntryAdapter.PurchaseOrderEntryCallback getCallback() {
    return mCallback;
  }

  public abstract void setPurchaseOrderViewModel(@Nullable
      PurchaseOrderDetailViewModel purchaseOrderViewModel);

  @Nullable
  public PurchaseOrderDetailViewModel getPurchaseOrderViewModel() {
    return mPurchaseOrderViewModel;
  }

  /**
   * Inflates using the default binding component. root may be null, and the row is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static PurchaseOrderEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOrderEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseOrderEntryRowBinding>inflateInternal(inflater, R.layout.purchase_order_entry_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static PurchaseOrderEntryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOrderEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchaseOrderEntryRowBinding>inflateInternal(inflater, R.layout.purchase_order_entry_row, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast assumes the view came from
   * purchase_order_entry_row.
   */
  public static PurchaseOrderEntryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseOrderEntryRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (PurchaseOrderEntryRowBinding)bind(component, view, R.layout.purchase_order_entry_row);
  }
}
