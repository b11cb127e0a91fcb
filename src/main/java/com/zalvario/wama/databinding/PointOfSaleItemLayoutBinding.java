/*
 * Declares the data-binding surface for one point-of-sale list item: three text views, plus two
 * bindable variables (the point of sale shown and the listener told when the item is clicked). The
 * setters are abstract, so the concrete subclass can mark the changed variable and schedule a
 * rebind; the getters only return the stored fields. Every inflate and bind overload ends in the
 * library's inflateInternal or bind with the point_of_sale_item_layout id. The shorter overloads
 * supply the default binding component.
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
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.view.ui.pointofsale.PointOfSaleClickListener;

public abstract class PointOfSaleItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Written by the subclass setter and read both when bindings run and when a click is delivered.
   */
  @Bindable
  protected PointOfSale mPointOfSale;

  @Bindable
  protected PointOfSaleClickListener mItemClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the point-of-sale
   * subclass passes 0.
   */
  protected PointOfSaleItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView name, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.name = name;
    this.status = status;
  }

  public abstract void setPointOfSale(@Nullable PointOfSale pointOfSale);

  @Nullable
  public PointOfSale getPointOfSale() {
    return mPointOfSale;
  }

  public abstract void setItemClickListener(@Nullable PointOfSaleClickListener itemClickListener);

  @Nullable
  public PointOfSaleClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static PointOfSaleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the default component means this overload builds the binding exactly as the
    // deprecated one does.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointOfSaleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PointOfSaleItemLayoutBinding>inflateInternal(inflater, R.layout.point_of_sale_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static PointOfSaleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointOfSaleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointOfSaleItemLayoutBinding>inflateInternal(inflater, R.layout.point_of_sale_item_layout, null, false, component);
  }

  @NonNull
  public static PointOfSaleItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointOfSaleItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding class from the layout id, so the cast assumes the
    // view was inflated from point_of_sale_item_layout.
    return (PointOfSaleItemLayoutBinding)bind(component, view, R.layout.point_of_sale_item_layout);
  }
}
