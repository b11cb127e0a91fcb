/*
 * Declares the data-binding contract for a currency list row: two TextViews exposed as fields and
 * two bindable variables, a Currency and a selected flag. The setters are abstract and the getters
 * read protected fields, so a subclass must store values in mCurrency and mSelected for the
 * getters to reflect them. All the static inflate and bind overloads route into ViewDataBinding
 * with R.layout.currency_list_row, using the default binding component unless one is passed in.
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
import com.zalvario.wama.model.Currency;

public abstract class CurrencyListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView posName;

  @NonNull
  public final TextView symbol;

  /**
   * Starts as null and false until the matching setter runs, and the getters return those defaults
   * until then.
   */
  @Bindable
  protected Currency mCurrency;

  @Bindable
  protected boolean mSelected;

  protected CurrencyListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView posName, TextView symbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posName = posName;
    this.symbol = symbol;
  }

  public abstract void setCurrency(@Nullable Currency currency);

  @Nullable
  public Currency getCurrency() {
    return mCurrency;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static CurrencyListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component configured through DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrencyListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CurrencyListRowBinding>inflateInternal(inflater, R.layout.currency_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static CurrencyListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrencyListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CurrencyListRowBinding>inflateInternal(inflater, R.layout.currency_list_row, null, false, component);
  }

  @NonNull
  public static CurrencyListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrencyListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding class created for this layout ID.
    return (CurrencyListRowBinding)bind(component, view, R.layout.currency_list_row);
  }
}
