/*
 * Declares the data-binding surface of the stock transfer entry dialog layout: public final
 * references to 11 views, plus two bindable variables for a click listener and a view model. The
 * class is abstract, so a concrete subclass must implement the two setters; this class only stores
 * the views it receives and returns the current variable values. Every inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, using
 * DataBindingUtil's default component when the caller gives none.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.stockTransfer.QuantityDialogClickListener;
import com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferEntryDialogViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentStockTransferEntryDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Button decreaseBtn;

  @NonNull
  public final Button increaseBtn;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final TextInputEditText price;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final TextInputLayout priceEdit;

  @NonNull
  public final EditText quantityDialogQuantityAdded;

  @NonNull
  public final SwitchCompat taxIncludedCheckBox;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final TextInputLayout textInputLayout3;

  /**
   * getClickListener reads this field, but this class never assigns it, so it stays null until a
   * subclass's setClickListener stores a value.
   */
  @Bindable
  protected QuantityDialogClickListener mClickListener;

  /**
   * Like mClickListener, this field is read by its getter and written only through the subclass's
   * setViewModel, so it is null before that setter runs.
   */
  @Bindable
  protected StockTransferEntryDialogViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its per-field observer tracking
   * from it; the view arguments are stored exactly as given.
   */
  protected FragmentStockTransferEntryDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout2, Button decreaseBtn,
      Button increaseBtn, TextInputEditText notes, TextInputEditText price,
      ConstraintLayout priceContainer, TextInputLayout priceEdit, EditText quantityDialogQuantityAdded,
      SwitchCompat taxIncludedCheckBox, Spinner taxSpinner, TextInputLayout textInputLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.decreaseBtn = decreaseBtn;
    this.increaseBtn = increaseBtn;
    this.notes = notes;
    this.price = price;
    this.priceContainer = priceContainer;
    this.priceEdit = priceEdit;
    this.quantityDialogQuantityAdded = quantityDialogQuantityAdded;
    this.taxIncludedCheckBox = taxIncludedCheckBox;
    this.taxSpinner = taxSpinner;
    this.textInputLayout3 = textInputLayout3;
  }

  /**
   * Subclasses implement this and decide how a new listener reaches the layout; getClickListener
   * only returns the stored value.
   */
  public abstract void setClickListener(@Nullable QuantityDialogClickListener clickListener);

  @Nullable
  public QuantityDialogClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable StockTransferEntryDialogViewModel viewModel);

  @Nullable
  public StockTransferEntryDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app has set a
   * default component.
   */
  @NonNull
  public static FragmentStockTransferEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockTransferEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and binds the result, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentStockTransferEntryDialogBinding>inflateInternal(inflater, R.layout.fragment_stock_transfer_entry_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockTransferEntryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockTransferEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the result carries no layout params from a
    // container.
    return ViewDataBinding.<FragmentStockTransferEntryDialogBinding>inflateInternal(inflater, R.layout.fragment_stock_transfer_entry_dialog, null, false, component);
  }

  @NonNull
  public static FragmentStockTransferEntryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockTransferEntryDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding class mapped to this layout id for the
    // given view; the cast relies on that class being a subclass of this type.
    return (FragmentStockTransferEntryDialogBinding)bind(component, view, R.layout.fragment_stock_transfer_entry_dialog);
  }
}
