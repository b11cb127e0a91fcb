/*
 * Declares the typed handle for one lot number list row: six public views plus two bindable
 * variables, the lot number shown and the listener notified on click. The setters are abstract and
 * LotNumberItemLayoutBindingImpl implements them, writing the lot's name, description, quantity
 * and status into the text views. Every inflate and bind overload reaches ViewDataBinding's
 * inflateInternal or bind with the lot_number_item_layout id. They use the default binding
 * component unless one is given.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.view.ui.lotnumber.LotNumberClickListener;

public abstract class LotNumberItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Source of every text shown in the row. A null value leaves the texts empty and shows the open
   * status.
   */
  @Bindable
  protected LotNumberDTO mLotNumber;

  /**
   * Read when the row is clicked, and handed the current lot number.
   */
  @Bindable
  protected LotNumberClickListener mItemClickListener;

  /**
   * LotNumberItemLayoutBindingImpl passes 0 for _localFieldCount because it observes no LiveData
   * or observable fields.
   */
  protected LotNumberItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout coordinatorLayout, TextView description, TextView name, TextView quantity,
      TextView status, RelativeLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.description = description;
    this.name = name;
    this.quantity = quantity;
    this.status = status;
    this.topContainer = topContainer;
  }

  @Nullable
  public LotNumberDTO getLotNumber() {
    return mLotNumber;
  }

  public abstract void setLotNumber(@Nullable LotNumberDTO lotNumber);

  @Nullable
  public LotNumberClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setItemClickListener(@Nullable LotNumberClickListener itemClickListener);

  @NonNull
  public static LotNumberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets layout parameters come from the parent
    // without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotNumberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LotNumberItemLayoutBinding>inflateInternal(inflater, R.layout.lot_number_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LotNumberItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotNumberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LotNumberItemLayoutBinding>inflateInternal(inflater, R.layout.lot_number_item_layout, null, false, component);
  }

  public static LotNumberItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LotNumberItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view's binding belongs to another layout type.
    return (LotNumberItemLayoutBinding)bind(component, view, R.layout.lot_number_item_layout);
  }
}
