/*
 * Declares the typed handle for the lot_number_fragment layout: five public view fields plus two
 * bindable variables, a listener for creating a new lot number and the list view model. The
 * setters are abstract and LotNumberFragmentBindingImpl implements them, pushing values into the
 * views, while the getters just return the stored fields. Every inflate and bind overload funnels
 * into ViewDataBinding's inflateInternal or bind with this layout id. They use the default binding
 * component unless one is given.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.view.ui.lotnumber.LotNumberNewListener;
import com.zalvario.wama.viewModel.LotNumberListViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class LotNumberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout2;

  @NonNull
  public final FloatingActionButton newItemFab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Changed only through setLotNumberNewListener. It is read when the new-item button is tapped,
   * and may be null.
   */
  @Bindable
  protected LotNumberNewListener mLotNumberNewListener;

  /**
   * View model whose loading and refreshing state drive the progress bar and the pull-to-refresh
   * indicator. It may be null.
   */
  @Bindable
  protected LotNumberListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the concrete binding tracks;
   * LotNumberFragmentBindingImpl passes 2.
   */
  protected LotNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout2, FloatingActionButton newItemFab,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout2 = coordinatorLayout2;
    this.newItemFab = newItemFab;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setLotNumberNewListener(@Nullable LotNumberNewListener lotNumberNewListener);

  @Nullable
  public LotNumberNewListener getLotNumberNewListener() {
    return mLotNumberNewListener;
  }

  @Nullable
  public LotNumberListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LotNumberListViewModel viewModel);

  @NonNull
  public static LotNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LotNumberFragmentBinding>inflateInternal(inflater, R.layout.lot_number_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LotNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LotNumberFragmentBinding>inflateInternal(inflater, R.layout.lot_number_fragment, null, false, component);
  }

  public static LotNumberFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LotNumberFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id. The cast fails if that binding is of
    // another type.
    return (LotNumberFragmentBinding)bind(component, view, R.layout.lot_number_fragment);
  }
}
