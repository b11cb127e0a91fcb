/*
 * Declares the data-binding holder for the e-commerce settings layout, keeping typed references to
 * its views and the EcommerceViewModel variable while a subclass supplies setViewModel and the
 * update logic. Every inflate and bind overload resolves to the library's inflateInternal or bind
 * with a binding component, and the shorter overloads pass DataBindingUtil's default one.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ui.ecommerce.EcommerceViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEcommerceBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final TextView ecommerceAllSettings;

  @NonNull
  public final SwitchCompat ecommerceEnabled;

  @NonNull
  public final TextView ecommerceLink;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FloatingActionButton saveActionButton;

  @NonNull
  public final TextInputEditText siteName;

  @NonNull
  public final TextInputLayout siteNameLayout;

  @Bindable
  protected EcommerceViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for the subclass's
   * LiveData registrations.
   */
  protected FragmentEcommerceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clayout, TextView ecommerceAllSettings, SwitchCompat ecommerceEnabled,
      TextView ecommerceLink, ProgressBar progressBar, FloatingActionButton saveActionButton,
      TextInputEditText siteName, TextInputLayout siteNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clayout = clayout;
    this.ecommerceAllSettings = ecommerceAllSettings;
    this.ecommerceEnabled = ecommerceEnabled;
    this.ecommerceLink = ecommerceLink;
    this.progressBar = progressBar;
    this.saveActionButton = saveActionButton;
    this.siteName = siteName;
    this.siteNameLayout = siteNameLayout;
  }

  /**
   * Abstract because storing the model must also mark bindings dirty and schedule a rebind, which
   * the subclass's flag bookkeeping handles.
   */
  public abstract void setViewModel(@Nullable EcommerceViewModel viewModel);

  @Nullable
  public EcommerceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEcommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every overload yields a holder for this one layout; attachment to
    // root is left to the library.
    return ViewDataBinding.<FragmentEcommerceBinding>inflateInternal(inflater, R.layout.fragment_ecommerce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcommerceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout params are derived from a container and nothing is attached.
    return ViewDataBinding.<FragmentEcommerceBinding>inflateInternal(inflater, R.layout.fragment_ecommerce, null, false, component);
  }

  @NonNull
  public static FragmentEcommerceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcommerceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding chosen by the layout id; the cast assumes view is the
    // root of this layout.
    return (FragmentEcommerceBinding)bind(component, view, R.layout.fragment_ecommerce);
  }
}
