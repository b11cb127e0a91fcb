/*
 * Exposes the SumUp integration screen's views and its two bindable variables, a SumUpViewModel
 * and a SumUpPresenter, plus static factories that inflate activity_sum_up_integration or wrap an
 * inflated root. The inflate overloads reach ViewDataBinding.inflateInternal and the bind
 * overloads reach ViewDataBinding.bind, both with that layout. The concrete subclass implements
 * both setters, shows the logged-in or logged-out views according to the view model, and sends
 * button clicks to the presenter.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.presenter.SumUpPresenter;
import com.zalvario.wama.viewModel.SumUpViewModel;

/**
 * Data-binding base for activity_sum_up_integration. The view model says whether a SumUp session
 * is open; the presenter receives the button clicks.
 */
public abstract class ActivitySumUpIntegrationBinding extends ViewDataBinding {
  /**
   * The subclass sets the visibility of these six TextViews and Buttons in its binding pass, so a
   * visibility set from outside may be overwritten at the next rebind.
   */
  @NonNull
  public final TextView loggedInMsg;

  @NonNull
  public final Button login;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextView noAccount;

  @NonNull
  public final TextView notLoggedIn;

  @NonNull
  public final Button settings;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SumUpViewModel mViewModel;

  @Bindable
  protected SumUpPresenter mPresenter;

  /**
   * Stores the seven views as passed; the subclass clears their binding tags after this returns.
   */
  protected ActivitySumUpIntegrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loggedInMsg, Button login, Button logout, TextView noAccount,
      TextView notLoggedIn, Button settings, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loggedInMsg = loggedInMsg;
    this.login = login;
    this.logout = logout;
    this.noAccount = noAccount;
    this.notLoggedIn = notLoggedIn;
    this.settings = settings;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass; getViewModel returns the last value passed, null included.
   */
  public abstract void setViewModel(@Nullable SumUpViewModel viewModel);

  @Nullable
  public SumUpViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable SumUpPresenter presenter);

  @Nullable
  public SumUpPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySumUpIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySumUpIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySumUpIntegrationBinding>inflateInternal(inflater, R.layout.activity_sum_up_integration, root, attachToRoot, component);
  }

  /**
   * No parent and no attach: the caller places binding.getRoot() itself.
   */
  @NonNull
  public static ActivitySumUpIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySumUpIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySumUpIntegrationBinding>inflateInternal(inflater, R.layout.activity_sum_up_integration, null, false, component);
  }

  /**
   * Binds an existing activity_sum_up_integration tree instead of inflating one.
   */
  public static ActivitySumUpIntegrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySumUpIntegrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_sum_up_integration layout for this cast to hold.
    return (ActivitySumUpIntegrationBinding)bind(component, view, R.layout.activity_sum_up_integration);
  }
}
