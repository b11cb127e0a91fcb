/*
 * Gives typed access to the views of the purchase_order_detail_data layout and declares its three
 * bindable variables: a date-picker listener, a PurchaseOrderDataViewModel and a save callback.
 * The constructor stores each view reference once in a final field. Subclasses implement the three
 * setters, and the getters here return the protected fields those setters write. Instances come
 * only from the static inflate and bind factories. Each factory passes
 * R.layout.purchase_order_detail_data to ViewDataBinding so the framework can build the concrete
 * binding for that layout and return it typed as this class.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDataViewModel;
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailDataFragment;
import com.zalvario.wama.view.ui.product.SaveListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * PurchaseOrderDetailDataBindingImpl extends this class; it supplies the views from the inflated
 * tree and decides what each setter triggers.
 */
public abstract class PurchaseOrderDetailDataBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputEditText note;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final NestedScrollView plantDetailScrollview;

  @NonNull
  public final TextInputEditText supplierCode;

  @NonNull
  public final TextInputLayout supplierCodeLayout;

  @NonNull
  public final AppCompatSpinner supplierSpinner;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputEditText timeExpectedDelivery;

  @NonNull
  public final TextInputLayout timeExpectedDeliveryLayout;

  @NonNull
  public final TextInputEditText timeRequestedDelivery;

  @NonNull
  public final TextInputLayout timeRequestedDeliveryLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Target of the two delivery-date field clicks. The subclass reads it when a click happens, not
   * when binding, so a replacement takes effect on the next click.
   */
  @Bindable
  protected PurchaseOrderDetailDataFragment.PurchaseOrderDetailDataListener mListener;

  /**
   * Provides the supplier list and the purchase order LiveData shown in the form; when it is null
   * every bound field receives null.
   */
  @Bindable
  protected PurchaseOrderDataViewModel mViewModel;

  /**
   * Called when the floating action button is clicked; while it is null that click does nothing.
   */
  @Bindable
  protected SaveListener mSaveCallback;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
   * passes 2, one for the supplier list and one for the purchase order. The views are stored
   * exactly in the order the subclass passes them.
   */
  protected PurchaseOrderDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextInputLayout codeLayout, FloatingActionButton fab,
      TextInputEditText note, TextInputLayout noteLayout, NestedScrollView plantDetailScrollview,
      TextInputEditText supplierCode, TextInputLayout supplierCodeLayout,
      AppCompatSpinner supplierSpinner, TextView textView, TextInputEditText timeExpectedDelivery,
      TextInputLayout timeExpectedDeliveryLayout, TextInputEditText timeRequestedDelivery,
      TextInputLayout timeRequestedDeliveryLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.codeLayout = codeLayout;
    this.fab = fab;
    this.note = note;
    this.noteLayout = noteLayout;
    this.plantDetailScrollview = plantDetailScrollview;
    this.supplierCode = supplierCode;
    this.supplierCodeLayout = supplierCodeLayout;
    this.supplierSpinner = supplierSpinner;
    this.textView = textView;
    this.timeExpectedDelivery = timeExpectedDelivery;
    this.timeExpectedDeliveryLayout = timeExpectedDeliveryLayout;
    this.timeRequestedDelivery = timeRequestedDelivery;
    this.timeRequestedDeliveryLayout = timeRequestedDeliveryLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind; the
   * same pattern holds for the other two setters.
   */
  public abstract void setListener(
      @Nullable PurchaseOrderDetailDataFragment.PurchaseOrderDetailDataListener listener);

  @Nullable
  public PurchaseOrderDetailDataFragment.PurchaseOrderDetailDataListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(
      @Nullable PurchaseOrderDataViewModel viewModel);

  @Nullable
  public PurchaseOrderDataViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSaveCallback(@Nullable SaveListener saveCallback);

  @Nullable
  public SaveListener getSaveCallback() {
    return mSaveCallback;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated view is added to
   * root.
   */
  @NonNull
  public static PurchaseOrderDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOrderDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding create the binding registered for that layout and
    // return it as this type.
    return ViewDataBinding.<PurchaseOrderDetailDataBinding>inflateInternal(inflater, R.layout.purchase_order_detail_data, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseOrderDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseOrderDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchaseOrderDetailDataBinding>inflateInternal(inflater, R.layout.purchase_order_detail_data, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static PurchaseOrderDetailDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseOrderDetailDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind for this layout id is cast to this class.
    return (PurchaseOrderDetailDataBinding)bind(component, view, R.layout.purchase_order_detail_data);
  }
}
