/*
 * Declares the data-bound view holder for the purchase order delivery address fragment layout:
 * twelve view fields plus two bindable variables, a SaveListener callback and the address view
 * model. Subclasses supply setCallback and setViewModel, and getCallback and getViewModel read the
 * mCallback and mViewModel fields back. The inflate and bind factories go through ViewDataBinding,
 * using the default component unless one is passed, so the library builds the concrete binding
 * that matches the layout.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressViewModel;
import com.zalvario.wama.view.ui.product.SaveListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PurchaseOrderDeliveryAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputLayout line1Layout;

  @NonNull
  public final TextInputLayout line2Layout;

  @NonNull
  public final TextInputLayout line3Layout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final ScrollView plantDetailScrollview;

  @NonNull
  public final TextInputLayout postcodeLayout;

  @NonNull
  public final AppCompatSpinner supplierSpinner;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so a concrete setter can store it; getCallback returns whatever is held here, which
   * is null before anything is set.
   */
  @Bindable
  protected SaveListener mCallback;

  @Bindable
  protected PurchaseOrderDeliveryAddressViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; the view
   * arguments arrive already found in the inflated layout.
   */
  protected PurchaseOrderDeliveryAddressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextInputLayout cityLayout,
      FloatingActionButton fab, TextInputLayout line1Layout, TextInputLayout line2Layout,
      TextInputLayout line3Layout, TextInputLayout phoneLayout, ScrollView plantDetailScrollview,
      TextInputLayout postcodeLayout, AppCompatSpinner supplierSpinner, TextView textView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cityLayout = cityLayout;
    this.fab = fab;
    this.line1Layout = line1Layout;
    this.line2Layout = line2Layout;
    this.line3Layout = line3Layout;
    this.phoneLayout = phoneLayout;
    this.plantDetailScrollview = plantDetailScrollview;
    this.postcodeLayout = postcodeLayout;
    this.supplierSpinner = supplierSpinner;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  public abstract void setCallback(@Nullable SaveListener callback);

  @Nullable
  public SaveListener getCallback() {
    return mCallback;
  }

  public abstract void setViewModel(
      @Nullable PurchaseOrderDeliveryAddressViewModel viewModel);

  @Nullable
  public PurchaseOrderDeliveryAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PurchaseOrderDeliveryAddressFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOrderDeliveryAddressFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates purchase_order_delivery_address_fragment and returns the binding
    // the library built for it, cast to this type; root and attachToRoot keep their usual
    // LayoutInflater meaning.
    return ViewDataBinding.<PurchaseOrderDeliveryAddressFragmentBinding>inflateInternal(inflater, R.layout.purchase_order_delivery_address_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseOrderDeliveryAddressFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOrderDeliveryAddressFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the fuller form with no parent and no attachment, so the inflated root gets no
    // layout params from a parent.
    return ViewDataBinding.<PurchaseOrderDeliveryAddressFragmentBinding>inflateInternal(inflater, R.layout.purchase_order_delivery_address_fragment, null, false, component);
  }

  @NonNull
  public static PurchaseOrderDeliveryAddressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOrderDeliveryAddressFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the library which binding class to build
    // for it.
    return (PurchaseOrderDeliveryAddressFragmentBinding)bind(component, view, R.layout.purchase_order_delivery_address_fragment);
  }
}
