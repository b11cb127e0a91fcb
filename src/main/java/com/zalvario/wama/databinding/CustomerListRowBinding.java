/*
 * Gives typed access to the customer list row layout: six views for the name, city, phone, two
 * icons and a selected-state button, plus four bindable variables for address, customer and
 * separate click and select listeners. Static inflate and bind methods create the binding from the
 * customer list row layout resource. The setters are abstract and are left to a concrete subclass,
 * and each getter returns the value that subclass last stored.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Address;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.view.ui.customer.CustomerClickListener;
import com.zalvario.wama.view.ui.customer.CustomerSelectListener;

public abstract class CustomerListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView customerCityEdit;

  @NonNull
  public final ImageView customerCityIcon;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhoneEdit;

  @NonNull
  public final ImageView customerPhoneIcon;

  @NonNull
  public final ImageView customerSelectedButton;

  /**
   * The address and the customer are independent variables, and either may be null.
   */
  @Bindable
  protected Address mAddress;

  @Bindable
  protected Customer mCustomer;

  /**
   * The click listener and the select listener below are separate variables, and each can be set
   * on its own.
   */
  @Bindable
  protected CustomerClickListener mItemClickListener;

  @Bindable
  protected CustomerSelectListener mItemSelectListener;

  /**
   * Views arrive already located in the inflated layout, and the constructor only stores them.
   */
  protected CustomerListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customerCityEdit, ImageView customerCityIcon, TextView customerName,
      TextView customerPhoneEdit, ImageView customerPhoneIcon, ImageView customerSelectedButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerCityEdit = customerCityEdit;
    this.customerCityIcon = customerCityIcon;
    this.customerName = customerName;
    this.customerPhoneEdit = customerPhoneEdit;
    this.customerPhoneIcon = customerPhoneIcon;
    this.customerSelectedButton = customerSelectedButton;
  }

  public abstract void setAddress(@Nullable Address address);

  @Nullable
  public Address getAddress() {
    return mAddress;
  }

  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  public abstract void setItemClickListener(@Nullable CustomerClickListener itemClickListener);

  @Nullable
  public CustomerClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setItemSelectListener(@Nullable CustomerSelectListener itemSelectListener);

  @Nullable
  public CustomerSelectListener getItemSelectListener() {
    return mItemSelectListener;
  }

  @NonNull
  public static CustomerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates customer_list_row and attaches the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CustomerListRowBinding>inflateInternal(inflater, R.layout.customer_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static CustomerListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, so the caller must add the root view to a container.
    return ViewDataBinding.<CustomerListRowBinding>inflateInternal(inflater, R.layout.customer_list_row, null, false, component);
  }

  public static CustomerListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a customer list row layout, because the binding is resolved by
    // that layout id.
    return (CustomerListRowBinding)bind(component, view, R.layout.customer_list_row);
  }
}
