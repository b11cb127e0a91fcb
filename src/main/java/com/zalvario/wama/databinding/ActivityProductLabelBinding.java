/*
 * Holds typed references to the product-label screen's views and its two bindable variables, and
 * offers static factories that either inflate activity_product_label or wrap a root that is
 * already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and every bind overload ends in ViewDataBinding.bind with it, so the object returned is
 * the concrete subclass for this layout. That subclass implements the two abstract setters. The
 * getters here just return the protected fields those setters fill.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ui.listener.DownloadClickListener;
import com.zalvario.wama.view.ui.product.label.viewmodel.ProductLabelViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Data-binding base for activity_product_label: the label-count spinner, five option switches and
 * the download button, with the label view model and a download listener as variables.
 */
public abstract class ActivityProductLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout4;

  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final AppCompatSpinner numLabels;

  @NonNull
  public final SwitchCompat onOffer;

  @NonNull
  public final SwitchCompat showBorders;

  @NonNull
  public final SwitchCompat showProductCode;

  @NonNull
  public final SwitchCompat showProductName;

  @NonNull
  public final SwitchCompat showProductPrice;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled by the subclass's setDownloadClickListener. It stays null until that runs, and
   * getDownloadClickListener returns it as is.
   */
  @Bindable
  protected DownloadClickListener mDownloadClickListener;

  @Bindable
  protected ProductLabelViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches and is handed to
   * ViewDataBinding unchanged; each view argument is stored once into its final field.
   */
  protected ActivityProductLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout4, CoordinatorLayout clayout,
      Button downloadButton, AppCompatSpinner numLabels, SwitchCompat onOffer,
      SwitchCompat showBorders, SwitchCompat showProductCode, SwitchCompat showProductName,
      SwitchCompat showProductPrice, TextView textView5, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout4 = appBarLayout4;
    this.clayout = clayout;
    this.downloadButton = downloadButton;
    this.numLabels = numLabels;
    this.onOffer = onOffer;
    this.showBorders = showBorders;
    this.showProductCode = showProductCode;
    this.showProductName = showProductName;
    this.showProductPrice = showProductPrice;
    this.textView5 = textView5;
    this.toolbar = toolbar;
  }

  public abstract void setDownloadClickListener(
      @Nullable DownloadClickListener downloadClickListener);

  @Nullable
  public DownloadClickListener getDownloadClickListener() {
    return mDownloadClickListener;
  }

  /**
   * Implemented by the subclass; getViewModel returns whatever was last passed here, null
   * included.
   */
  public abstract void setViewModel(@Nullable ProductLabelViewModel viewModel);

  @Nullable
  public ProductLabelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProductLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; with attachToRoot true the inflated
    // tree is added to root, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductLabelBinding>inflateInternal(inflater, R.layout.activity_product_label, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add binding.getRoot() to a
   * view hierarchy itself, for example with setContentView.
   */
  @NonNull
  public static ActivityProductLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductLabelBinding>inflateInternal(inflater, R.layout.activity_product_label, null, false, component);
  }

  /**
   * Wraps an already inflated view tree rather than inflating a new one, again with the default
   * component.
   */
  public static ActivityProductLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_product_label layout for this cast to hold.
    return (ActivityProductLabelBinding)bind(component, view, R.layout.activity_product_label);
  }
}
