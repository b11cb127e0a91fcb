/*
 * Declares the abstract data-binding class for the fragment_customer layout, with view references
 * for a list, a refresh container, a progress bar and an add button. It also declares two bindable
 * variables, a CustomerNewListener and a CustomerListViewModel. Their setters are abstract so that
 * the concrete subclass can mark changes and schedule a rebind. The static inflate and bind
 * overloads pass the default binding component, or a given one, to ViewDataBinding, which returns
 * the concrete binding for this layout.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ui.customer.CustomerNewListener;
import com.zalvario.wama.viewModel.CustomerListViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Extends ViewDataBinding instead of implementing ViewBinding, so view state is driven by bound
 * expressions rather than set by hand.
 */
public abstract class FragmentCustomerBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout customerCoordinatorLayout;

  @NonNull
  public final FloatingActionButton customerFAB;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Written only by the subclass setter; the getter returns whatever was last set, possibly null.
   */
  @Bindable
  protected CustomerNewListener mCustomerNewListener;

  @Bindable
  protected CustomerListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected FragmentCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout customerCoordinatorLayout, FloatingActionButton customerFAB,
      ProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerCoordinatorLayout = customerCoordinatorLayout;
    this.customerFAB = customerFAB;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations must store the value and request a rebind, since the getter only reads the
   * stored field.
   */
  public abstract void setCustomerNewListener(@Nullable CustomerNewListener customerNewListener);

  @Nullable
  public CustomerNewListener getCustomerNewListener() {
    return mCustomerNewListener;
  }

  public abstract void setViewModel(@Nullable CustomerListViewModel viewModel);

  @Nullable
  public CustomerListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overloads supply DataBindingUtil's default component and delegate to the
    // deprecated variants that take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_customer and returns the binding type for that
    // layout, cast to this class.
    return ViewDataBinding.<FragmentCustomerBinding>inflateInternal(inflater, R.layout.fragment_customer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerBinding>inflateInternal(inflater, R.layout.fragment_customer, null, false, component);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class for the layout id, so the view must have been
    // inflated from fragment_customer.
    return (FragmentCustomerBinding)bind(component, view, R.layout.fragment_customer);
  }
}
