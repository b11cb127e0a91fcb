/*
 * Declares the binding for the point-of-sale picker. It holds final fields for the views with ids
 * and the bindable view model. Its static inflate and bind entry points all end in
 * ViewDataBinding's inflateInternal or bind with this layout's id. The concrete subclass supplies
 * setViewModel and the view updates.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.viewModel.PointOfSaleListViewModel;

/**
 * Data-binding base for activity_point_of_sale_select, the point-of-sale picker. The list view
 * model is its only variable.
 */
public abstract class ActivityPointOfSaleSelectBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected PointOfSaleListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * come from the subclass's mapped binding array.
   */
  protected ActivityPointOfSaleSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * The subclass implements this; it also marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PointOfSaleListViewModel viewModel);

  @Nullable
  public PointOfSaleListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPointOfSaleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil. When attachToRoot is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointOfSaleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointOfSaleSelectBinding>inflateInternal(inflater, R.layout.activity_point_of_sale_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointOfSaleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointOfSaleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityPointOfSaleSelectBinding>inflateInternal(inflater, R.layout.activity_point_of_sale_select, null, false, component);
  }

  public static ActivityPointOfSaleSelectBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointOfSaleSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_point_of_sale_select layout for this cast to hold.
    return (ActivityPointOfSaleSelectBinding)bind(component, view, R.layout.activity_point_of_sale_select);
  }
}
