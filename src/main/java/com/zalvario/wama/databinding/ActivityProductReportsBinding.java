/*
 * Declares the product-reports screen's Toolbar and date-range spinner, the single bindable
 * dashboard view model, and static factories that inflate activity_product_reports or wrap an
 * inflated root. The inflate overloads all reach ViewDataBinding.inflateInternal with that layout,
 * and the bind overloads reach ViewDataBinding.bind. The concrete subclass implements setViewModel
 * and binds the statistics texts; this class only stores the view model for getViewModel.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ui.dashboard.viewmodel.DashboardViewModel;

/**
 * Data-binding base for activity_product_reports: a date-range spinner above one product's stock
 * and price statistics, which come from the dashboard view model.
 */
public abstract class ActivityProductReportsBinding extends ViewDataBinding {
  /**
   * Only the spinner and toolbar are public here; the statistics TextViews are private fields of
   * the subclass.
   */
  @NonNull
  public final AppCompatSpinner datePickerSpinner;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected DashboardViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, the one LiveData slot it observes.
   */
  protected ActivityProductReportsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner datePickerSpinner, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerSpinner = datePickerSpinner;
    this.toolbar = toolbar;
  }

  /**
   * Setting the view model again after DashboardViewModel.getStats makes the binding observe the
   * new statistics LiveData.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityProductReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductReportsBinding>inflateInternal(inflater, R.layout.activity_product_reports, root, attachToRoot, component);
  }

  /**
   * No parent and no attach: the caller places binding.getRoot() itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityProductReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductReportsBinding>inflateInternal(inflater, R.layout.activity_product_reports, null, false, component);
  }

  /**
   * Binds an existing activity_product_reports tree instead of inflating one.
   */
  public static ActivityProductReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductReportsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_product_reports layout for this cast to hold.
    return (ActivityProductReportsBinding)bind(component, view, R.layout.activity_product_reports);
  }
}
