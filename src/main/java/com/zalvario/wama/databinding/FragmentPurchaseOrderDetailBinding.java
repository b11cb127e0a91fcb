/*
 * Declares the abstract data-binding holder for the purchase order detail layout. It exposes
 * twenty-one views as final fields, plus two layout variables: a fragment callback and a view
 * model. A concrete subclass for the layout implements the variable setters, and it is obtained
 * only through ViewDataBinding.inflateInternal or bind, keyed by
 * R.layout.fragment_purchase_order_detail. Each inflate or bind overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailFragment;
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract, so callers never construct it directly; they get the layout's concrete subclass from
 * inflate or bind.
 */
public abstract class FragmentPurchaseOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressLogo;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView customer;

  @NonNull
  public final ImageView customerImage;

  @NonNull
  public final Barrier deliveryAddressBarrier;

  @NonNull
  public final Button deliveryAddressBtn;

  @NonNull
  public final Button destinationAdd;

  @NonNull
  public final RecyclerView entriesList;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final Barrier orderDetailsBarrier;

  @NonNull
  public final Button productsAdd;

  @NonNull
  public final TextView productsLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout purchaseOrderDetail;

  @NonNull
  public final TextView purhcaseOrderDeliveryAddress;

  @NonNull
  public final TextView purhcaseOrderDetails;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView state;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the callback that the layout's expressions can use; getCallback returns it as is, so it
   * stays null until a callback is set.
   */
  @Bindable
  protected PurchaseOrderDetailFragment.Callback mCallback;

  /**
   * Holds the view model for the layout's binding expressions; like mCallback, it is null until it
   * is set.
   */
  @Bindable
  protected PurchaseOrderDetailViewModel mViewModel;

  /**
   * The views come from the concrete subclass in layout order, and _localFieldCount tells
   * ViewDataBinding how many observable local fields to track.
   */
  protected FragmentPurchaseOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView addressLogo, AppBarLayout appBarLayout,
      TextView customer, ImageView customerImage, Barrier deliveryAddressBarrier,
      Button deliveryAddressBtn, Button destinationAdd, RecyclerView entriesList,
      FloatingActionButton fab, FloatingActionButton fabEdit, Barrier orderDetailsBarrier,
      Button productsAdd, TextView productsLabel, ProgressBar progressBar,
      CoordinatorLayout purchaseOrderDetail, TextView purhcaseOrderDeliveryAddress,
      TextView purhcaseOrderDetails, ScrollView scrollView, TextView state, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressLogo = addressLogo;
    this.appBarLayout = appBarLayout;
    this.customer = customer;
    this.customerImage = customerImage;
    this.deliveryAddressBarrier = deliveryAddressBarrier;
    this.deliveryAddressBtn = deliveryAddressBtn;
    this.destinationAdd = destinationAdd;
    this.entriesList = entriesList;
    this.fab = fab;
    this.fabEdit = fabEdit;
    this.orderDetailsBarrier = orderDetailsBarrier;
    this.productsAdd = productsAdd;
    this.productsLabel = productsLabel;
    this.progressBar = progressBar;
    this.purchaseOrderDetail = purchaseOrderDetail;
    this.purhcaseOrderDeliveryAddress = purhcaseOrderDeliveryAddress;
    this.purhcaseOrderDetails = purhcaseOrderDetails;
    this.scrollView = scrollView;
    this.state = state;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete subclass; getCallback only reads mCallback, so it reflects
   * whatever that implementation stores there.
   */
  public abstract void setCallback(@Nullable PurchaseOrderDetailFragment.Callback callback);

  @Nullable
  public PurchaseOrderDetailFragment.Callback getCallback() {
    return mCallback;
  }

  /**
   * Implemented by the concrete subclass; getViewModel returns mViewModel without any lookup.
   */
  public abstract void setViewModel(@Nullable PurchaseOrderDetailViewModel viewModel);

  @Nullable
  public PurchaseOrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the product supplier binding, attachToRoot is passed straight to inflateInternal,
    // which inflates the layout and returns its binding.
    return ViewDataBinding.<FragmentPurchaseOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_purchase_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, again using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is left unattached and gets no layout params
    // from a container.
    return ViewDataBinding.<FragmentPurchaseOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_purchase_order_detail, null, false, component);
  }

  @NonNull
  public static FragmentPurchaseOrderDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The shared ViewDataBinding.bind resolves the binding for this layout ID, and the result is
    // cast back to this type.
    return (FragmentPurchaseOrderDetailBinding)bind(component, view, R.layout.fragment_purchase_order_detail);
  }
}
