/*
 * Declares the binding for a tax picker dialog, with a switch for whether tax is included, a list
 * of taxes and a bindable view model. Its static inflate and bind methods all resolve to the
 * tax_picker_dialog_fragment layout. The view model setter is abstract and left to a subclass, and
 * getViewModel reads the protected field directly.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.TaxPickerDialogViewModel;

public abstract class TaxPickerDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat isTaxIncluded;

  @NonNull
  public final ListView taxList;

  /**
   * Protected so that a subclass setter can assign it; getViewModel returns it as is, which is
   * null before any assignment.
   */
  @Bindable
  protected TaxPickerDialogViewModel mViewModel;

  /**
   * Both views arrive already found and are kept as public fields for the dialog code to use.
   */
  protected TaxPickerDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat isTaxIncluded, ListView taxList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isTaxIncluded = isTaxIncluded;
    this.taxList = taxList;
  }

  public abstract void setViewModel(@Nullable TaxPickerDialogViewModel viewModel);

  @Nullable
  public TaxPickerDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TaxPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component, so every inflate
    // path ends in inflateInternal with this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaxPickerDialogFragmentBinding>inflateInternal(inflater, R.layout.tax_picker_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TaxPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxPickerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached.
    return ViewDataBinding.<TaxPickerDialogFragmentBinding>inflateInternal(inflater, R.layout.tax_picker_dialog_fragment, null, false, component);
  }

  @NonNull
  public static TaxPickerDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxPickerDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, so the view is expected to be the root
    // of a tax_picker_dialog_fragment layout.
    return (TaxPickerDialogFragmentBinding)bind(component, view, R.layout.tax_picker_dialog_fragment);
  }
}
