/*
 * Declares the data-binding type for the customer selection screen. It exposes its app bar, list,
 * empty-state text, progress bar, swipe-to-refresh container, add button and toolbar as fields,
 * plus two bindable variables: a list view model and a new-item listener. Inflating and binding go
 * through ViewDataBinding using the activity_customer_select layout. The overloads without a
 * component pass DataBindingUtil's default component. The variable setters are abstract, so a
 * concrete subclass supplies how setting a variable updates the views.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ui.customer.CustomerNewListener;
import com.zalvario.wama.viewModel.CustomerListViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityCustomerSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout3;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton newItemFab;

  @NonNull
  public final TextView noItemsMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected CustomerListViewModel mViewModel;

  @Bindable
  protected CustomerNewListener mNewListener;

  protected ActivityCustomerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout3, CoordinatorLayout coordinatorLayout,
      FloatingActionButton newItemFab, TextView noItemsMessage, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    // _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout3 = appBarLayout3;
    this.coordinatorLayout = coordinatorLayout;
    this.newItemFab = newItemFab;
    this.noItemsMessage = noItemsMessage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the effect of setting the view model on the views depends on the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable CustomerListViewModel viewModel);

  @Nullable
  public CustomerListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setNewListener(@Nullable CustomerNewListener newListener);

  @Nullable
  public CustomerNewListener getNewListener() {
    return mNewListener;
  }

  @NonNull
  public static ActivityCustomerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it. Unlike the plain view
    // bindings, attachToParent is handed to the framework instead of being done by hand.
    return ViewDataBinding.<ActivityCustomerSelectBinding>inflateInternal(inflater, R.layout.activity_customer_select, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCustomerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot to a hierarchy.
    return ViewDataBinding.<ActivityCustomerSelectBinding>inflateInternal(inflater, R.layout.activity_customer_select, null, false, component);
  }

  @NonNull
  public static ActivityCustomerSelectBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding check that the view was inflated from
    // activity_customer_select before returning the binding, which is cast to this type.
    return (ActivityCustomerSelectBinding)bind(component, view, R.layout.activity_customer_select);
  }
}
