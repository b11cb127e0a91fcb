/*
 * Gives typed access to the customer item layout: five views for the name, the phone, the address
 * text and two icons, plus three bindable variables for address, customer and click listener.
 * Inflate and bind methods build an instance from the customer item layout resource. The concrete
 * subclass implements the three setters, each of which stores its value and schedules a rebind.
 * Callers set the variables after inflating, and the getters only return the values last stored.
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

public abstract class CustomerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView customerCityIcon;

  @NonNull
  public final ImageView customerPhoneIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * The address is held apart from the customer, and either may be null.
   */
  @Bindable
  protected Address mAddress;

  @Bindable
  protected Customer mCustomer;

  /**
   * The subclass reads this at click time rather than at bind time.
   */
  @Bindable
  protected CustomerClickListener mItemClickListener;

  /**
   * Receives views that were already found in the layout; localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected CustomerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTextView, ImageView customerCityIcon, ImageView customerPhoneIcon,
      TextView name, TextView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.customerCityIcon = customerCityIcon;
    this.customerPhoneIcon = customerPhoneIcon;
    this.name = name;
    this.phone = phone;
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

  @NonNull
  public static CustomerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and the four-argument form does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomerItemLayoutBinding>inflateInternal(inflater, R.layout.customer_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<CustomerItemLayoutBinding>inflateInternal(inflater, R.layout.customer_item_layout, null, false, component);
  }

  public static CustomerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a customer item layout, because the binding is resolved by that
    // layout id.
    return (CustomerItemLayoutBinding)bind(component, view, R.layout.customer_item_layout);
  }
}
