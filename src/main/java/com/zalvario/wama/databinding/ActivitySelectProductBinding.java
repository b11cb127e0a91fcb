/*
 * Declares the data-binding class for the product-selection layout, holding final references to
 * seven views and two @Bindable variables, a ProductListViewModel and a SaveListener. It is
 * abstract and extends ViewDataBinding, so a concrete subclass must implement the two setters,
 * while the getters here return the protected fields. Each inflate and bind overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one. That overload calls ViewDataBinding with
 * R.layout.activity_select_product.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ui.product.SaveListener;
import com.zalvario.wama.viewModel.ProductListViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivitySelectProductBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton save;

  @NonNull
  public final Toolbar toolbar;

  /**
   * getViewModel reads this field directly, so it reflects whatever a subclass's setViewModel
   * stores and stays null until something assigns it.
   */
  @Bindable
  protected ProductListViewModel mViewModel;

  /**
   * Read as-is by getSaveListener; null until something assigns it.
   */
  @Bindable
  protected SaveListener mSaveListener;

  /**
   * Protected because only a subclass can be instantiated; view references arrive already resolved
   * and are stored unchanged, while _localFieldCount goes to ViewDataBinding.
   */
  protected ActivitySelectProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout clayout, CoordinatorLayout coordinatorLayout,
      ProgressBar progressbar, RecyclerView recyclerView, FloatingActionButton save, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clayout = clayout;
    this.coordinatorLayout = coordinatorLayout;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.save = save;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ProductListViewModel viewModel);

  @Nullable
  public ProductListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSaveListener(@Nullable SaveListener saveListener);

  @Nullable
  public SaveListener getSaveListener() {
    return mSaveListener;
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attachToRoot is passed straight through; ViewDataBinding
    // does the inflation and returns the typed binding.
    return ViewDataBinding.<ActivitySelectProductBinding>inflateInternal(inflater, R.layout.activity_select_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivitySelectProductBinding>inflateInternal(inflater, R.layout.activity_select_product, null, false, component);
  }

  @NonNull
  public static ActivitySelectProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectProductBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type, so the cast narrows it; the layout id tells it
    // which layout the view was inflated from.
    return (ActivitySelectProductBinding)bind(component, view, R.layout.activity_select_product);
  }
}
