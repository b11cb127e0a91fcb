/*
 * Exposes typed references to the nine views of the product_select_row_adapter layout, including
 * code, price and quantity text views, and declares four bindable variables whose setters an
 * implementing subclass supplies. An instance comes from inflate, which builds the views from that
 * layout, or from bind, which attaches to existing views. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.view.ui.product.ProductClickListener;
import com.zalvario.wama.viewModel.ProductSetPrimitiveViewModel;

public abstract class ProductSelectRowAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alert;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView unchecked;

  /**
   * Boxed Boolean, so a variable that was never set reads as null.
   */
  @Bindable
  protected Boolean mAllowNoCode;

  @Bindable
  protected ProductDTO mProduct;

  @Bindable
  protected ProductClickListener mItemSelectListener;

  @Bindable
  protected ProductSetPrimitiveViewModel mProductSelection;

  protected ProductSelectRowAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView alert, ImageView checked, TextView code, TextView price,
      TextView productName, ImageView productPhoto, TextView quantity, ConstraintLayout rootLayout,
      ImageView unchecked) {
    // The view references are final and assigned once here; callers must pass the views found in
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.alert = alert;
    this.checked = checked;
    this.code = code;
    this.price = price;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.quantity = quantity;
    this.rootLayout = rootLayout;
    this.unchecked = unchecked;
  }

  public abstract void setAllowNoCode(@Nullable Boolean allowNoCode);

  /**
   * Each getter returns the stored field unchanged, null until a value has been set.
   */
  @Nullable
  public Boolean getAllowNoCode() {
    return mAllowNoCode;
  }

  public abstract void setProduct(@Nullable ProductDTO product);

  @Nullable
  public ProductDTO getProduct() {
    return mProduct;
  }

  public abstract void setItemSelectListener(@Nullable ProductClickListener itemSelectListener);

  @Nullable
  public ProductClickListener getItemSelectListener() {
    return mItemSelectListener;
  }

  public abstract void setProductSelection(
      @Nullable ProductSetPrimitiveViewModel productSelection);

  @Nullable
  public ProductSetPrimitiveViewModel getProductSelection() {
    return mProductSelection;
  }

  @NonNull
  public static ProductSelectRowAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves the inflated views unattached whatever attachToRoot says, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductSelectRowAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.product_select_row_adapter; component is the DataBindingComponent
    // passed to the base class for its binding adapters.
    return ViewDataBinding.<ProductSelectRowAdapterBinding>inflateInternal(inflater, R.layout.product_select_row_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ProductSelectRowAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductSelectRowAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent means the root view gets no container layout params.
    return ViewDataBinding.<ProductSelectRowAdapterBinding>inflateInternal(inflater, R.layout.product_select_row_adapter, null, false, component);
  }

  public static ProductSelectRowAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductSelectRowAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against the row layout id and casts it to this type.
    return (ProductSelectRowAdapterBinding)bind(component, view, R.layout.product_select_row_adapter);
  }
}
