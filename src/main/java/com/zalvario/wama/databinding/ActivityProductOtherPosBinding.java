/*
 * Declares the typed handle for the activity_product_other_pos layout. It holds five view
 * references fixed at construction and two bindable variables, a Boolean noOtherPos and a
 * ProductViewModel, whose setters a subclass supplies. Static inflate and bind methods return a
 * ready instance.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.viewModel.ProductViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityProductOtherPosBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last value given to setNoOtherPos; null is allowed and getNoOtherPos returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mNoOtherPos;

  @Bindable
  protected ProductViewModel mViewModel;

  protected ActivityProductOtherPosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ListView listView, ProgressBar progressBar, TextView textView7,
      Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.listView = listView;
    this.progressBar = progressBar;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  public abstract void setNoOtherPos(@Nullable Boolean noOtherPos);

  @Nullable
  public Boolean getNoOtherPos() {
    return mNoOtherPos;
  }

  public abstract void setViewModel(@Nullable ProductViewModel viewModel);

  @Nullable
  public ProductViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToParent true the root is added to
   * parent; with false, parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityProductOtherPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductOtherPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductOtherPosBinding>inflateInternal(inflater, R.layout.activity_product_other_pos, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root.
   */
  @NonNull
  public static ActivityProductOtherPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductOtherPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductOtherPosBinding>inflateInternal(inflater, R.layout.activity_product_other_pos, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast in the two-argument form assumes the view came from
   * activity_product_other_pos.
   */
  public static ActivityProductOtherPosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductOtherPosBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProductOtherPosBinding)bind(component, view, R.layout.activity_product_other_pos);
  }
}
