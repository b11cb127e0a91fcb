/*
 * Declares the view references and two bindable variables for the product_select_fragment layout,
 * along with the static entry points that create a binding from it. The inflate and bind overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. Those overloads then call inflateInternal or bind with
 * R.layout.product_select_fragment. The view model and click listener have plain getters, while
 * their setters are abstract and must be supplied by a subclass.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ProductSelectFragment;
import com.zalvario.wama.viewModel.ProductListViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ProductSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageButton filter;

  @NonNull
  public final ImageButton layoutChange;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ConstraintLayout productSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton save;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView4;

  /**
   * Both bindable variables are returned as stored by their getters, so each is null until its
   * setter runs.
   */
  @Bindable
  protected ProductListViewModel mViewModel;

  @Bindable
  protected ProductSelectFragment.ClickListener mListener;

  /**
   * Subclasses must pass the views in exactly this order. Swapping two views of the same type,
   * such as the ImageButtons filter, layoutChange and scanButton, would still compile but would
   * bind the wrong widget to each field.
   */
  protected ProductSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ImageButton filter, ImageButton layoutChange,
      MaterialCardView materialCardView, ConstraintLayout productSelect, RecyclerView recyclerView,
      FloatingActionButton save, ImageButton scanButton, EditText searchEdit,
      SwipeRefreshLayout swipeRefreshLayout, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.filter = filter;
    this.layoutChange = layoutChange;
    this.materialCardView = materialCardView;
    this.productSelect = productSelect;
    this.recyclerView = recyclerView;
    this.save = save;
    this.scanButton = scanButton;
    this.searchEdit = searchEdit;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView4 = textView4;
  }

  public abstract void setViewModel(@Nullable ProductListViewModel viewModel);

  @Nullable
  public ProductListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ProductSelectFragment.ClickListener listener);

  @Nullable
  public ProductSelectFragment.ClickListener getListener() {
    return mListener;
  }

  /**
   * The parent may be null. When a parent is given and attachToParent is true, the inflated root
   * is added to that parent.
   */
  @NonNull
  public static ProductSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ProductSelectFragmentBinding>inflateInternal(inflater, R.layout.product_select_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static ProductSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ProductSelectFragmentBinding>inflateInternal(inflater, R.layout.product_select_fragment, null, false, component);
  }

  @NonNull
  public static ProductSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSelectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from product_select_fragment, the layout id
    // passed here.
    return (ProductSelectFragmentBinding)bind(component, view, R.layout.product_select_fragment);
  }
}
