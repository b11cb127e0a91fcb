/*
 * Declares the data-binding form of the product quantity dialog layout. Final fields hold its
 * spinners, text inputs, icons, buttons, switch, barrier and containers. Four @Bindable fields
 * hold the variables the binding exposes: a ProductQuantityListener, a primitive lot-number flag,
 * a nullable Boolean expiry-date flag and a ProductQuantityViewModel. Their setters are abstract,
 * so how a value is stored and rebound is left to the subclass built for this layout, while the
 * getters only return the protected fields. Static inflate and bind overloads reach
 * ViewDataBinding with R.layout.fragment_product_quantity_dialog.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ui.product.ProductQuantityListener;
import com.zalvario.wama.view.ui.product.viewmodel.ProductQuantityViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentProductQuantityDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as a plain Spinner, like locationSpinner, supplierSpinner and taxSpinner. Only
   * expiryDatesSpinner, lotNumberSpinner and reasonSpinner are AppCompatSpinner, so code that
   * casts must respect each field's declared type.
   */
  @NonNull
  public final Spinner currencySpinner;

  /**
   * The expiry-date views are a TextInputEditText, an ImageView icon, a ConstraintLayout
   * container, a TextView and an AppCompatSpinner.
   */
  @NonNull
  public final TextInputEditText expiryDateEdit;

  @NonNull
  public final ImageView expiryDateIcon;

  @NonNull
  public final ConstraintLayout expiryDateLayout;

  @NonNull
  public final TextView expiryDateNotAvailable;

  @NonNull
  public final AppCompatSpinner expiryDatesSpinner;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final Spinner locationSpinner;

  /**
   * The lot-number views are add and close icons, a TextInputEditText with a TextInputLayout, an
   * icon, an AppCompatSpinner and a ConstraintLayout.
   */
  @NonNull
  public final ImageView lotNumberAdd;

  @NonNull
  public final ImageView lotNumberClose;

  @NonNull
  public final TextInputEditText lotNumberEdit;

  @NonNull
  public final TextInputLayout lotNumberEditContainer;

  @NonNull
  public final ImageView lotNumberIcon;

  @NonNull
  public final AppCompatSpinner lotNumberSpinner;

  @NonNull
  public final ConstraintLayout lotNumbersLayout;

  @NonNull
  public final ConstraintLayout noteContainer;

  @NonNull
  public final TextInputEditText noteEdit;

  /**
   * price is the editable TextInputEditText, while priceEdit is a TextInputLayout, so the entered
   * text is read from price and not from priceEdit.
   */
  @NonNull
  public final TextInputEditText price;

  /**
   * A ConstraintLayout Barrier is a helper that places other views by their edges and draws
   * nothing itself.
   */
  @NonNull
  public final Barrier priceButtonBarrier;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final TextInputLayout priceEdit;

  @NonNull
  public final ImageView priceEditDisable;

  @NonNull
  public final ImageView priceEditImageView;

  /**
   * Quantity is entered in a plain EditText, not a TextInputEditText like the other inputs, with
   * decrease and increase Buttons and a quantityNew TextView.
   */
  @NonNull
  public final Button quantityDialogBtnDecrease;

  @NonNull
  public final Button quantityDialogBtnIncrease;

  @NonNull
  public final EditText quantityDialogQuantityAdded;

  @NonNull
  public final ConstraintLayout quantityLayout;

  @NonNull
  public final TextView quantityNew;

  /**
   * The reason views repeat the lot-number pattern: add and close icons, a TextInputEditText with
   * a TextInputLayout, an icon, a ConstraintLayout and an AppCompatSpinner.
   */
  @NonNull
  public final ImageView reasonAdd;

  @NonNull
  public final ImageView reasonClose;

  @NonNull
  public final TextInputEditText reasonEdit;

  @NonNull
  public final TextInputLayout reasonEditContainer;

  @NonNull
  public final ImageView reasonIcon;

  @NonNull
  public final ConstraintLayout reasonLayout;

  @NonNull
  public final AppCompatSpinner reasonSpinner;

  @NonNull
  public final ConstraintLayout supplierContainer;

  @NonNull
  public final Spinner supplierSpinner;

  @NonNull
  public final ConstraintLayout taxContainer;

  /**
   * Typed as SwitchCompat, so its state is read through CompoundButton's isChecked.
   */
  @NonNull
  public final SwitchCompat taxIncludedCheckBox;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  /**
   * Stays null until setProductQuantityListener stores a value, so getProductQuantityListener may
   * return null.
   */
  @Bindable
  protected ProductQuantityListener mProductQuantityListener;

  /**
   * A primitive, so it defaults to false and can never be null, unlike mExpiryDatesSupport.
   */
  @Bindable
  protected boolean mLotNumbersSupport;

  /**
   * A boxed Boolean, where null is a separate state from false. Unboxing it without a null check
   * throws NullPointerException.
   */
  @Bindable
  protected Boolean mExpiryDatesSupport;

  /**
   * Stays null until setViewModel stores a value, so callers of getViewModel must allow for null.
   */
  @Bindable
  protected ProductQuantityViewModel mViewModel;

  protected FragmentProductQuantityDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, Spinner currencySpinner,
      TextInputEditText expiryDateEdit, ImageView expiryDateIcon,
      ConstraintLayout expiryDateLayout, TextView expiryDateNotAvailable,
      AppCompatSpinner expiryDatesSpinner, ImageView imageView2, ImageView imageView3,
      ConstraintLayout locationContainer, Spinner locationSpinner, ImageView lotNumberAdd,
      ImageView lotNumberClose, TextInputEditText lotNumberEdit,
      TextInputLayout lotNumberEditContainer, ImageView lotNumberIcon,
      AppCompatSpinner lotNumberSpinner, ConstraintLayout lotNumbersLayout,
      ConstraintLayout noteContainer, TextInputEditText noteEdit, TextInputEditText price,
      Barrier priceButtonBarrier, ConstraintLayout priceContainer, TextInputLayout priceEdit,
      ImageView priceEditDisable, ImageView priceEditImageView, Button quantityDialogBtnDecrease,
      Button quantityDialogBtnIncrease, EditText quantityDialogQuantityAdded,
      ConstraintLayout quantityLayout, TextView quantityNew, ImageView reasonAdd,
      ImageView reasonClose, TextInputEditText reasonEdit, TextInputLayout reasonEditContainer,
      ImageView reasonIcon, ConstraintLayout reasonLayout, AppCompatSpinner reasonSpinner,
      ConstraintLayout supplierContainer, Spinner supplierSpinner, ConstraintLayout taxContainer,
      SwitchCompat taxIncludedCheckBox, Spinner taxSpinner, TextInputLayout textInputLayout,
      TextInputLayout textInputLayout2) {
    // ViewDataBinding uses _localFieldCount to size its observed-field listener array. Each view
    // reference is then assigned to the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.currencySpinner = currencySpinner;
    this.expiryDateEdit = expiryDateEdit;
    this.expiryDateIcon = expiryDateIcon;
    this.expiryDateLayout = expiryDateLayout;
    this.expiryDateNotAvailable = expiryDateNotAvailable;
    this.expiryDatesSpinner = expiryDatesSpinner;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.locationContainer = locationContainer;
    this.locationSpinner = locationSpinner;
    this.lotNumberAdd = lotNumberAdd;
    this.lotNumberClose = lotNumberClose;
    this.lotNumberEdit = lotNumberEdit;
    this.lotNumberEditContainer = lotNumberEditContainer;
    this.lotNumberIcon = lotNumberIcon;
    this.lotNumberSpinner = lotNumberSpinner;
    this.lotNumbersLayout = lotNumbersLayout;
    this.noteContainer = noteContainer;
    this.noteEdit = noteEdit;
    this.price = price;
    this.priceButtonBarrier = priceButtonBarrier;
    this.priceContainer = priceContainer;
    this.priceEdit = priceEdit;
    this.priceEditDisable = priceEditDisable;
    this.priceEditImageView = priceEditImageView;
    this.quantityDialogBtnDecrease = quantityDialogBtnDecrease;
    this.quantityDialogBtnIncrease = quantityDialogBtnIncrease;
    this.quantityDialogQuantityAdded = quantityDialogQuantityAdded;
    this.quantityLayout = quantityLayout;
    this.quantityNew = quantityNew;
    this.reasonAdd = reasonAdd;
    this.reasonClose = reasonClose;
    this.reasonEdit = reasonEdit;
    this.reasonEditContainer = reasonEditContainer;
    this.reasonIcon = reasonIcon;
    this.reasonLayout = reasonLayout;
    this.reasonSpinner = reasonSpinner;
    this.supplierContainer = supplierContainer;
    this.supplierSpinner = supplierSpinner;
    this.taxContainer = taxContainer;
    this.taxIncludedCheckBox = taxIncludedCheckBox;
    this.taxSpinner = taxSpinner;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
  }

  /**
   * The concrete subclass decides how the listener is stored and rebound;
   * getProductQuantityListener only reads mProductQuantityListener.
   */
  public abstract void setProductQuantityListener(
      @Nullable ProductQuantityListener productQuantityListener);

  @Nullable
  public ProductQuantityListener getProductQuantityListener() {
    return mProductQuantityListener;
  }

  /**
   * Takes a primitive, so callers cannot pass null here, unlike setExpiryDatesSupport.
   */
  public abstract void setLotNumbersSupport(boolean lotNumbersSupport);

  public boolean getLotNumbersSupport() {
    return mLotNumbersSupport;
  }

  public abstract void setExpiryDatesSupport(@Nullable Boolean expiryDatesSupport);

  @Nullable
  public Boolean getExpiryDatesSupport() {
    return mExpiryDatesSupport;
  }

  /**
   * Abstract like the other setters; getViewModel returns mViewModel only.
   */
  public abstract void setViewModel(@Nullable ProductQuantityViewModel viewModel);

  @Nullable
  public ProductQuantityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component, which that
    // overload takes as an Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the subclass registered for this layout id.
    return ViewDataBinding.<FragmentProductQuantityDialogBinding>inflateInternal(inflater, R.layout.fragment_product_quantity_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductQuantityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater creates no layout params for the root view, so the container
    // that later adds it must supply them.
    return ViewDataBinding.<FragmentProductQuantityDialogBinding>inflateInternal(inflater, R.layout.fragment_product_quantity_dialog, null, false, component);
  }

  @NonNull
  public static FragmentProductQuantityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductQuantityDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id. The cast holds because
    // that id maps to a subclass of this type.
    return (FragmentProductQuantityDialogBinding)bind(component, view, R.layout.fragment_product_quantity_dialog);
  }
}
