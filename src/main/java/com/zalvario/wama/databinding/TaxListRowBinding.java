/*
 * Declares a row binding with two text views, bindable tax and selected values, and static inflate
 * and bind methods that resolve to the tax_list_row layout. The setters are abstract;
 * TaxListRowBindingImpl implements them and turns both values into the row's text, colors and
 * marker visibility.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Tax;

public abstract class TaxListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView posName;

  @NonNull
  public final TextView quantity;

  /**
   * getTax reads this field back; only the subclass setter assigns it.
   */
  @Bindable
  protected Tax mTax;

  @Bindable
  protected boolean mSelected;

  /**
   * The two views arrive already found and are kept as public fields.
   */
  protected TaxListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView posName, TextView quantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posName = posName;
    this.quantity = quantity;
  }

  public abstract void setTax(@Nullable Tax tax);

  @Nullable
  public Tax getTax() {
    return mTax;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static TaxListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component, so every inflate
    // path ends in inflateInternal with this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaxListRowBinding>inflateInternal(inflater, R.layout.tax_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static TaxListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached.
    return ViewDataBinding.<TaxListRowBinding>inflateInternal(inflater, R.layout.tax_list_row, null, false, component);
  }

  @NonNull
  public static TaxListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, so the view is expected to be the root
    // of a tax_list_row layout.
    return (TaxListRowBinding)bind(component, view, R.layout.tax_list_row);
  }
}
