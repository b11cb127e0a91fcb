/*
 * Declares the data-binding base for the product list screen. It exposes seven views of the layout
 * as final fields and two bindable variables, a ProductListViewModel and a ProductCreateListener.
 * Subclasses implement the two setters, while the getters just return the stored fields. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind for
 * R.layout.fragment_product, and the overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ui.product.ProductCreateListener;
import com.zalvario.wama.viewModel.ProductListViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentProductBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final TextView newProductInstructions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout sortLayout;

  @NonNull
  public final AppCompatSpinner sortSpinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected ProductListViewModel mViewModel;

  /**
   * Stored and read the same way as the view model: the subclass's setter writes it and
   * getProductCreateListener returns it.
   */
  @Bindable
  protected ProductCreateListener mProductCreateListener;

  protected FragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, CoordinatorLayout clayout,
      TextView newProductInstructions, RecyclerView recyclerView, FrameLayout sortLayout,
      AppCompatSpinner sortSpinner, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount is how many observable fields the subclass tracks; the views are assigned
    // only after the base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.clayout = clayout;
    this.newProductInstructions = newProductInstructions;
    this.recyclerView = recyclerView;
    this.sortLayout = sortLayout;
    this.sortSpinner = sortSpinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Left to the subclass, which decides how the value reaches its views.
   */
  public abstract void setViewModel(@Nullable ProductListViewModel viewModel);

  @Nullable
  public ProductListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProductCreateListener(@Nullable ProductCreateListener productCreateListener);

  @Nullable
  public ProductCreateListener getProductCreateListener() {
    return mProductCreateListener;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_product into the given root and returns the
    // binding for it, typed as this class.
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but never attached: the root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, null, false, component);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view against fragment_product and casts it to this
    // type.
    return (FragmentProductBinding)bind(component, view, R.layout.fragment_product);
  }
}
