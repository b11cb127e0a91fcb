/*
 * Declares the data-binding class for a stock transfer entry item. It exposes seven views as
 * public final fields and holds three bindable variables: an entry, a currency string and a click
 * listener. The setters are abstract, so a subclass decides how values are stored and shown, while
 * the getters return the protected fields. Every static factory ends in ViewDataBinding, with the
 * non-deprecated overloads supplying DataBindingUtil's default component.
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
import com.zalvario.wama.model.StockTransferEntry;
import com.zalvario.wama.view.stockTransfer.StockTransferEntryClickListener;

public abstract class StockTransferEntryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView basePrice;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityAvailable;

  @NonNull
  public final TextView state;

  @Bindable
  protected StockTransferEntry mStockTransferEntry;

  @Bindable
  protected String mCurrency;

  @Bindable
  protected StockTransferEntryClickListener mItemClickListener;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; the views are
   * stored as given, with no lookup or null check here.
   */
  protected StockTransferEntryItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView basePrice, TextView code, TextView name, ImageView productPhoto,
      TextView quantity, TextView quantityAvailable, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basePrice = basePrice;
    this.code = code;
    this.name = name;
    this.productPhoto = productPhoto;
    this.quantity = quantity;
    this.quantityAvailable = quantityAvailable;
    this.state = state;
  }

  /**
   * Abstract, so storing the entry and any refresh of the row's views happen in a subclass.
   */
  public abstract void setStockTransferEntry(@Nullable StockTransferEntry stockTransferEntry);

  @Nullable
  public StockTransferEntry getStockTransferEntry() {
    return mStockTransferEntry;
  }

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  public abstract void setItemClickListener(
      @Nullable StockTransferEntryClickListener itemClickListener);

  @Nullable
  public StockTransferEntryClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static StockTransferEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, taking the same path as the deprecated
    // overload given an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static StockTransferEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings above, attachToRoot is passed straight through to inflateInternal
    // together with the item layout ID.
    return ViewDataBinding.<StockTransferEntryItemLayoutBinding>inflateInternal(inflater, R.layout.stock_transfer_entry_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StockTransferEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static StockTransferEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<StockTransferEntryItemLayoutBinding>inflateInternal(inflater, R.layout.stock_transfer_entry_item_layout, null, false, component);
  }

  @NonNull
  public static StockTransferEntryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static StockTransferEntryItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind returns a general ViewDataBinding for the given layout ID, so
    // the result is cast to this type.
    return (StockTransferEntryItemLayoutBinding)bind(component, view, R.layout.stock_transfer_entry_item_layout);
  }
}
