/*
 * Declares the binding for the fragment_lot_number_detail layout. It keeps ten view references
 * plus three bindable variables: a listener, a view model and an edit-mode flag. Getters read the
 * protected fields directly, while the setters are abstract and left to a concrete subclass. Every
 * inflate and bind route ends in ViewDataBinding with a binding component. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ui.lotnumber.LotNumberDetailListener;
import com.zalvario.wama.viewModel.LotNumberViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentLotNumberDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final FloatingActionButton editFab;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText quantity;

  @NonNull
  public final FloatingActionButton saveFab;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final SwitchCompat supplierPriorityCheckbox;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected LotNumberDetailListener mLotNumberDetailListener;

  /**
   * Returned as is by getLotNumberViewModel, which yields null until a view model has been set.
   */
  @Bindable
  protected LotNumberViewModel mLotNumberViewModel;

  /**
   * Starts false, Java's default for a boolean field, until setEditModeActive stores a value.
   */
  @Bindable
  protected boolean mEditModeActive;

  /**
   * _localFieldCount is passed to ViewDataBinding along with the component and root. The view
   * arguments are stored as given, with no lookup or null check here.
   */
  protected FragmentLotNumberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      TextInputEditText description, FloatingActionButton editFab, TextInputEditText name,
      TextInputEditText quantity, FloatingActionButton saveFab, ScrollView scrollView2,
      SwitchCompat supplierPriorityCheckbox, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.description = description;
    this.editFab = editFab;
    this.name = name;
    this.quantity = quantity;
    this.saveFab = saveFab;
    this.scrollView2 = scrollView2;
    this.supplierPriorityCheckbox = supplierPriorityCheckbox;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and when bound views are
   * refreshed.
   */
  public abstract void setLotNumberDetailListener(@Nullable LotNumberDetailListener lotNumberDetailListener);

  @Nullable
  public LotNumberDetailListener getLotNumberDetailListener() {
    return mLotNumberDetailListener;
  }

  public abstract void setLotNumberViewModel(@Nullable LotNumberViewModel lotNumberViewModel);

  @Nullable
  public LotNumberViewModel getLotNumberViewModel() {
    return mLotNumberViewModel;
  }

  public abstract void setEditModeActive(boolean editModeActive);

  public boolean getEditModeActive() {
    return mEditModeActive;
  }

  @NonNull
  public static FragmentLotNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLotNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaching it only when attachToParent is
    // true, and returns the binding built for the new root.
    return ViewDataBinding.<FragmentLotNumberDetailBinding>inflateInternal(inflater, R.layout.fragment_lot_number_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLotNumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLotNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the result is detached and has no parent-derived layout
    // params.
    return ViewDataBinding.<FragmentLotNumberDetailBinding>inflateInternal(inflater, R.layout.fragment_lot_number_detail, null, false, component);
  }

  @NonNull
  public static FragmentLotNumberDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLotNumberDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind maps the view and this layout id to a binding object. The cast relies
    // on that layout id producing this class.
    return (FragmentLotNumberDetailBinding)bind(component, view, R.layout.fragment_lot_number_detail);
  }
}
