/*
 * Declares the data-binding surface for one product list item: nine views exposed as fields and
 * four bindable variables (the product shown, a select listener, a click listener and a selected
 * flag). The setters are abstract, so the concrete subclass can record which variable changed and
 * schedule a rebind; the getters just return the stored fields. Every inflate and bind overload
 * reaches the library's inflateInternal or bind with the product_item_layout id. The shorter
 * overloads fill in the default binding component.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.view.ui.product.ProductClickListener;
import com.zalvario.wama.view.ui.product.ProductSelectListener;

public abstract class ProductItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoriesContainer;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView productBarCode;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Source for the photo, name, barcode, price and quantity views, and the value handed to both
   * listeners.
   */
  @Bindable
  protected ProductDTO mProduct;

  /**
   * Consulted on a long click; its result decides whether the long press is consumed.
   */
  @Bindable
  protected ProductSelectListener mItemSelectListener;

  /**
   * Consulted on a plain click of the item root.
   */
  @Bindable
  protected ProductClickListener mItemClickListener;

  /**
   * Drives the delete button: true shows it, and false makes it invisible while it keeps its
   * space.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the product item
   * subclass passes 0.
   */
  protected ProductItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoriesContainer, TextView categoryLabel, ImageView deleteButton,
      TextView productBarCode, TextView productName, ImageView productPhoto, TextView productPrice,
      TextView productQuantity, RelativeLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesContainer = categoriesContainer;
    this.categoryLabel = categoryLabel;
    this.deleteButton = deleteButton;
    this.productBarCode = productBarCode;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.topContainer = topContainer;
  }

  public abstract void setProduct(@Nullable ProductDTO product);

  @Nullable
  public ProductDTO getProduct() {
    return mProduct;
  }

  public abstract void setItemSelectListener(@Nullable ProductSelectListener itemSelectListener);

  @Nullable
  public ProductSelectListener getItemSelectListener() {
    return mItemSelectListener;
  }

  public abstract void setItemClickListener(@Nullable ProductClickListener itemClickListener);

  @Nullable
  public ProductClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the default component means this overload builds the binding exactly as the
    // deprecated one does.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ProductItemLayoutBinding>inflateInternal(inflater, R.layout.product_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ProductItemLayoutBinding>inflateInternal(inflater, R.layout.product_item_layout, null, false, component);
  }

  @NonNull
  public static ProductItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete class from the layout id, so the cast assumes the view came
    // from product_item_layout.
    return (ProductItemLayoutBinding)bind(component, view, R.layout.product_item_layout);
  }
}
