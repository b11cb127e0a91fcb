/*
 * Abstract data-binding base for activity_stock_transfer_delivery_details. It holds eight views
 * (six delivery text fields, the CoordinatorLayout and the toolbar) and two bindable variables, a
 * StockTransferDeliveryDetailsListener and a StockTransferDeliveryDetailsViewModel. Subclasses
 * implement the two abstract setters, and this class supplies the getters and static factories.
 * The non-deprecated inflate and bind overloads fill in DataBindingUtil's default component and
 * hand off to the deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.stockTransfer.StockTransferDeliveryDetailsListener;
import com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDeliveryDetailsViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityStockTransferDeliveryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText carrier;

  @NonNull
  public final TextInputEditText carrierTrackingReference;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutSaleOrderItemDetail;

  @NonNull
  public final TextInputEditText numberOfParcels;

  @NonNull
  public final TextInputEditText shippingDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText volume;

  @NonNull
  public final TextInputEditText weight;

  /**
   * Assigned only through a subclass's setListener; getListener returns null until then.
   */
  @Bindable
  protected StockTransferDeliveryDetailsListener mListener;

  /**
   * Assigned only through a subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected StockTransferDeliveryDetailsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field slots, and the view
   * arguments are stored as given.
   */
  protected ActivityStockTransferDeliveryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText carrier, TextInputEditText carrierTrackingReference,
      CoordinatorLayout coordinatorLayoutSaleOrderItemDetail, TextInputEditText numberOfParcels,
      TextInputEditText shippingDate, Toolbar toolbar, TextInputEditText volume,
      TextInputEditText weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrier = carrier;
    this.carrierTrackingReference = carrierTrackingReference;
    this.coordinatorLayoutSaleOrderItemDetail = coordinatorLayoutSaleOrderItemDetail;
    this.numberOfParcels = numberOfParcels;
    this.shippingDate = shippingDate;
    this.toolbar = toolbar;
    this.volume = volume;
    this.weight = weight;
  }

  public abstract void setListener(@Nullable StockTransferDeliveryDetailsListener listener);

  @Nullable
  public StockTransferDeliveryDetailsListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable StockTransferDeliveryDetailsViewModel viewModel);

  @Nullable
  public StockTransferDeliveryDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStockTransferDeliveryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component DataBindingUtil holds as its default to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStockTransferDeliveryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout under root as requested and returns its binding, typed
    // by the explicit type argument.
    return ViewDataBinding.<ActivityStockTransferDeliveryDetailsBinding>inflateInternal(inflater, R.layout.activity_stock_transfer_delivery_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStockTransferDeliveryDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same default-component handoff, here to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStockTransferDeliveryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the layout is inflated standalone.
    return ViewDataBinding.<ActivityStockTransferDeliveryDetailsBinding>inflateInternal(inflater, R.layout.activity_stock_transfer_delivery_details, null, false, component);
  }

  @NonNull
  public static ActivityStockTransferDeliveryDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStockTransferDeliveryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can produce this layout's binding; the cast assumes
    // the view came from that layout.
    return (ActivityStockTransferDeliveryDetailsBinding)bind(component, view, R.layout.activity_stock_transfer_delivery_details);
  }
}
