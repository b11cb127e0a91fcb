/*
 * Declares the data-binding contract for a row that shows a product's point of sale and its
 * quantity. It keeps three bindable variables and exposes getters for them. The setters are
 * abstract, so a concrete subclass decides how a new value reaches the posName and quantity views.
 * The static inflate and bind methods create or attach an instance for the
 * product_other_pos_list_row layout, using the process-wide default binding component unless one
 * is given.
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
import com.zalvario.wama.model.Product;

public abstract class ProductOtherPosListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView posName;

  @NonNull
  public final TextView quantity;

  /**
   * Colour applied to the quantity text; null is allowed.
   */
  @Bindable
  protected Integer mQuantityColor;

  /**
   * Product whose point-of-sale name and quantity the row displays.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Whether this row stands for the current point of sale, which controls whether an extra view is
   * shown.
   */
  @Bindable
  protected boolean mCurrentPointOfSale;

  /**
   * The two TextViews arrive already resolved from the layout; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected ProductOtherPosListRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView posName, TextView quantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posName = posName;
    this.quantity = quantity;
  }

  public abstract void setQuantityColor(@Nullable Integer quantityColor);

  @Nullable
  public Integer getQuantityColor() {
    return mQuantityColor;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  public abstract void setCurrentPointOfSale(boolean currentPointOfSale);

  public boolean getCurrentPointOfSale() {
    return mCurrentPointOfSale;
  }

  @NonNull
  public static ProductOtherPosListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, so custom binding adapters apply
    // without being passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductOtherPosListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding class chosen for that
    // layout id.
    return ViewDataBinding.<ProductOtherPosListRowBinding>inflateInternal(inflater, R.layout.product_other_pos_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ProductOtherPosListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductOtherPosListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductOtherPosListRowBinding>inflateInternal(inflater, R.layout.product_other_pos_list_row, null, false, component);
  }

  public static ProductOtherPosListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductOtherPosListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view must be the root of
    // product_other_pos_list_row or the cast fails.
    return (ProductOtherPosListRowBinding)bind(component, view, R.layout.product_other_pos_list_row);
  }
}
