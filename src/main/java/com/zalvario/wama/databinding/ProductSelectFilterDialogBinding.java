/*
 * Declares the data-binding contract for the product selection filter dialog. It holds typed
 * references to two spinners, two switches and two labels, plus one bindable view model. The
 * concrete subclass implements setViewModel to connect the model to these views. The static
 * inflate and bind methods create or attach an instance for the product_select_filter_dialog
 * layout, using DataBindingUtil's default component unless a component is given.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.viewModel.ProductSelectFilterViewModel;

public abstract class ProductSelectFilterDialogBinding extends ViewDataBinding {
  /**
   * Spinner for choosing a category filter.
   */
  @NonNull
  public final AppCompatSpinner categoriesSpinner;

  /**
   * Switch for the low-stock filter.
   */
  @NonNull
  public final SwitchCompat lowStockFilter;

  /**
   * Switch for the out-of-stock filter.
   */
  @NonNull
  public final SwitchCompat outOfStockFilter;

  @NonNull
  public final TextView supplierLabel;

  /**
   * Spinner for choosing a supplier filter.
   */
  @NonNull
  public final AppCompatSpinner supplierSpinner;

  @NonNull
  public final TextView textView;

  /**
   * View model the dialog's views are bound to; it stays null until setViewModel is called.
   */
  @Bindable
  protected ProductSelectFilterViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout, and _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  protected ProductSelectFilterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner categoriesSpinner, SwitchCompat lowStockFilter,
      SwitchCompat outOfStockFilter, TextView supplierLabel, AppCompatSpinner supplierSpinner,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesSpinner = categoriesSpinner;
    this.lowStockFilter = lowStockFilter;
    this.outOfStockFilter = outOfStockFilter;
    this.supplierLabel = supplierLabel;
    this.supplierSpinner = supplierSpinner;
    this.textView = textView;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind of the views that
   * depend on the model.
   */
  public abstract void setViewModel(@Nullable ProductSelectFilterViewModel viewModel);

  @Nullable
  public ProductSelectFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductSelectFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component so registered binding adapters still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSelectFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout and returns the binding class registered for that
    // layout id.
    return ViewDataBinding.<ProductSelectFilterDialogBinding>inflateInternal(inflater, R.layout.product_select_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ProductSelectFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSelectFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ProductSelectFilterDialogBinding>inflateInternal(inflater, R.layout.product_select_filter_dialog, null, false, component);
  }

  public static ProductSelectFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductSelectFilterDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of product_select_filter_dialog; a view from another layout makes
    // the cast fail.
    return (ProductSelectFilterDialogBinding)bind(component, view, R.layout.product_select_filter_dialog);
  }
}
