/*
 * Gives typed access to the currency picker dialog layout: one list view field and a view-model
 * variable for data binding. Static inflate and bind methods create an instance from the layout
 * resource or from a view that was already inflated. A concrete subclass supplies setViewModel,
 * and getViewModel returns whatever was last stored.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.CurrencyPickerDialogViewModel;

public abstract class CurrencyPickerDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView currencyList;

  /**
   * Holds the view model last passed to setViewModel. The subclass writes it, and it is null until
   * a caller sets one.
   */
  @Bindable
  protected CurrencyPickerDialogViewModel mViewModel;

  protected CurrencyPickerDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView currencyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyList = currencyList;
  }

  public abstract void setViewModel(@Nullable CurrencyPickerDialogViewModel viewModel);

  @Nullable
  public CurrencyPickerDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CurrencyPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so the four-argument form does the inflating and
    // decides whether the view is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrencyPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CurrencyPickerDialogFragmentBinding>inflateInternal(inflater, R.layout.currency_picker_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CurrencyPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrencyPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, because the root is null and attachToRoot is false, so the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<CurrencyPickerDialogFragmentBinding>inflateInternal(inflater, R.layout.currency_picker_dialog_fragment, null, false, component);
  }

  public static CurrencyPickerDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrencyPickerDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the currency picker layout, since the binding is resolved by
    // that layout id.
    return (CurrencyPickerDialogFragmentBinding)bind(component, view, R.layout.currency_picker_dialog_fragment);
  }
}
