/*
 * Declares the data-binding form of the lot-number layout: a CoordinatorLayout, a message TextView
 * and a RecyclerView, set once by the constructor, plus static factories. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_product_lot_number. The library uses that layout id to choose the concrete
 * subclass it builds. Overloads without a component argument pass DataBindingUtil's default
 * component instead.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;

public abstract class FragmentProductLotNumberBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView noItemsMessage;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentProductLotNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, TextView noItemsMessage, RecyclerView recyclerView) {
    // ViewDataBinding uses _localFieldCount to size its array of observed-field listeners. The
    // view references come from the subclass, which has already located them.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.noItemsMessage = noItemsMessage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentProductLotNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component, which that
    // overload takes as a plain Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductLotNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the subclass registered for this layout id.
    return ViewDataBinding.<FragmentProductLotNumberBinding>inflateInternal(inflater, R.layout.fragment_product_lot_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductLotNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductLotNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout params until a container adds it.
    return ViewDataBinding.<FragmentProductLotNumberBinding>inflateInternal(inflater, R.layout.fragment_product_lot_number, null, false, component);
  }

  @NonNull
  public static FragmentProductLotNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductLotNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding for the layout id. The cast holds
    // because that id maps to a subclass of this type.
    return (FragmentProductLotNumberBinding)bind(component, view, R.layout.fragment_product_lot_number);
  }
}
