/*
 * Binds the product-selection screen's views to a ProductListViewModel and a
 * ProductSelectFragment.ClickListener. Setters and LiveData change handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits and re-reads only the
 * view-model values whose bits are set. It then pushes supplier and category filter labels, the
 * empty-state text, the layout-toggle icon and the refresh spinner into the views. Clicks and
 * swipe-to-refresh arrive through numbered callback objects, which look up the listener or view
 * model only when the event fires.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

/**
 * Implements both callback Listener interfaces so one instance receives every click and refresh
 * event; the events are told apart by the source id each callback object was built with.
 */
public class ProductSelectFragmentBindingImpl extends ProductSelectFragmentBinding implements com.zalvario.wama.generated.callback.OnRefreshListener.Listener, com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the 13-element bindings array built by mapBindings; these
        // five views are found by id, e.g. recycler_view lands in slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView, 8);
        sViewsWithIds.put(R.id.searchEdit, 9);
        sViewsWithIds.put(R.id.scanButton, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.coordinatorLayout, 12);
    }
    // views
    private final android.widget.TextView mboundView2;
    /**
     * mboundView6 is shown only while the view model reports no data; mboundView2 above carries
     * the supplier filter label and its remove click.
     */
    private final android.widget.TextView mboundView6;
    // callbacks
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Pending-work bits: 0x1 filters, 0x2 noData, 0x4 gridViewMode and 0x8 isLoading LiveData
     * changed, 0x10 listener set, 0x20 view model set, 0x40 full invalidation. The field starts at
     * -1 (all bits) until the constructor's invalidateAll replaces it. After construction every
     * access is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public ProductSelectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover every index from 0 to 12 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProductSelectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observation slots, matching localFieldId 0-3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.filter.setTag(null);
        this.layoutChange.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.productSelect.setTag(null);
        this.save.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.textView4.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.zalvario.wama.generated.callback.OnRefreshListener(this, 5);
        mCallback2 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.zalvario.wama.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.zalvario.wama.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.zalvario.wama.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        // Must follow the callback construction, because the first executeBindings pass attaches
        // these callbacks under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask that executeBindings checks,
                // so this bit alone forces all values to be re-read and the listeners to be
                // attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 from setListener, until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable is not part of this layout. 17
        // and 41 are the same ids that setListener and setViewModel pass to notifyPropertyChanged.
        if (17 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast.
            setListener((com.zalvario.wama.view.ProductSelectFragment.ClickListener) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.viewModel.ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.zalvario.wama.view.ProductSelectFragment.ClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 is in none of executeBindings' masks. The click callbacks read mListener when
            // they fire, so swapping the listener needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zalvario.wama.viewModel.ProductListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every view-model mask (0x61, 0x62, 0x64, 0x68). A new or null view model
            // therefore re-reads all four LiveData and moves the observers to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 filters, 1 noData, 2
        // gridViewMode, 3 isLoading. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilters((androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductSelectFilter>) object, fieldId);
            case 1 :
                return onChangeViewModelNoData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelGridViewMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilters(androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductSelectFilter> ViewModelFilters, int fieldId) {
        // Only fieldId 0, the value-changed notification of an observed LiveData, marks the slot
        // dirty; any other id returns false and no rebind follows. The three handlers below apply
        // the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGridViewMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGridViewMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change arriving while views are being
        // updated then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvario.wama.view.ProductSelectFragment.ClickListener listener = mListener;
        // Read once into a local so every section uses the same view model; when it is null, each
        // read below falls back to null or false.
        com.zalvario.wama.viewModel.ProductListViewModel viewModel = mViewModel;
        java.lang.String viewModelFiltersSupplierCode = null;
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductSelectFilter> viewModelFilters = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelNoData = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGridViewMode = null;
        boolean viewModelGridViewModeAndroidDatabindingViewDataBindingSafeUnboxViewModelGridViewMode = false;
        com.zalvario.wama.dto.ProductSelectFilter viewModelFiltersValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        com.zalvario.wama.model.Supplier viewModelFiltersSupplier = null;
        boolean viewModelFiltersSupplierJavaLangObjectNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelNoDataViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFiltersSupplierCodeXViewModelFiltersSupplierName = null;
        int viewModelFiltersSupplierNullViewVISIBLEViewGONE = 0;
        com.zalvario.wama.model.Category viewModelFiltersCategory = null;
        boolean viewModelFiltersCategoryJavaLangObjectNull = false;
        android.graphics.drawable.Drawable layoutChangeAndroidxAppcompatContentResAppCompatResourcesGetDrawableLayoutChangeContextViewModelGridViewModeViewDrawableIcListView24pxViewDrawableIcViewModule24px = null;
        int viewModelFiltersNullViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFiltersSupplierNameX = null;
        java.lang.String viewModelFiltersSupplierName = null;
        boolean viewModelFiltersSupplierNameJavaLangObjectNull = false;
        java.lang.String viewModelFiltersCategoryName = null;
        java.lang.String viewModelFiltersCategoryNameX = null;

            // 0x6f is every bit except 0x10, so a listener-only change skips all view-model reads.
            if ((dirtyFlags & 0x6fL) != 0) {


                    // The filter section runs on 0x1 (filters value changed), 0x20 (view model
                    // replaced) or 0x40 (full invalidation).
                    if ((dirtyFlags & 0x61L) != 0) {

                            // read ViewModel.filters
                            viewModelFilters = viewModel != null ? viewModel.filters : null;
                            // Slot 0 now observes this LiveData, or nothing when it is null, so a
                            // replaced view model's filters no longer mark this binding dirty.
                            updateLiveDataRegistration(0, viewModelFilters);


                            if (viewModelFilters != null) {
                                // read ViewModel.filters.getValue()
                                viewModelFiltersValue = viewModelFilters.getValue();
                            }


                            // A null filter value leaves supplier and category null, which hides
                            // both labels below.
                            if (viewModelFiltersValue != null) {
                                // read ViewModel.filters.getValue().getSupplier()
                                viewModelFiltersSupplier = viewModelFiltersValue.getSupplier();
                                // read ViewModel.filters.getValue().getCategory()
                                viewModelFiltersCategory = viewModelFiltersValue.getCategory();
                            }


                            if (viewModelFiltersSupplier != null) {
                                // read ViewModel.filters.getValue().getSupplier().getName()
                                viewModelFiltersSupplierName = viewModelFiltersSupplier.getName();
                            }


                            // read ViewModel.filters.getValue().getSupplier() != null
                            viewModelFiltersSupplierJavaLangObjectNull = (viewModelFiltersSupplier) != (null);
                            // read ViewModel.filters.getValue().getCategory() != null
                            viewModelFiltersCategoryJavaLangObjectNull = (viewModelFiltersCategory) != (null);


                            // Records in the local dirtyFlags which branch was taken: 0x4000
                            // supplier present, 0x2000 absent, 0x100 category present, 0x80
                            // absent.
                            if((dirtyFlags & 0x61L) != 0) {
                                if(viewModelFiltersSupplierJavaLangObjectNull) {
                                        dirtyFlags |= 0x4000L;
                                } else {
                                        dirtyFlags |= 0x2000L;
                                }
                            }
                            if((dirtyFlags & 0x61L) != 0) {
                                if(viewModelFiltersCategoryJavaLangObjectNull) {
                                        dirtyFlags |= 0x100L;
                                } else {
                                        dirtyFlags |= 0x80L;
                                }
                            }

                        if (viewModelFiltersCategory != null) {
                            // read ViewModel.filters.getValue().getCategory().getName()
                            viewModelFiltersCategoryName = viewModelFiltersCategory.getName();
                        }
                        // read ViewModel.filters.getValue().getSupplier().getName() != null
                        viewModelFiltersSupplierNameJavaLangObjectNull = (viewModelFiltersSupplierName) != (null);
                        // read ViewModel.filters.getValue().getSupplier() != null ? View.VISIBLE : View.GONE
                        viewModelFiltersSupplierNullViewVISIBLEViewGONE = ((viewModelFiltersSupplierJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                        // read ViewModel.filters.getValue().getCategory() != null ? View.VISIBLE : View.GONE
                        viewModelFiltersNullViewVISIBLEViewGONE = ((viewModelFiltersCategoryJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                        if (viewModelFiltersSupplierName != null) {
                            // read (viewModel.filters.value.supplier.name) + (" X")
                            viewModelFiltersSupplierNameX = viewModelFiltersSupplierName + " X";
                        }
                        // read (viewModel.filters.value.category.name) + (" X")
                        viewModelFiltersCategoryNameX = viewModelFiltersCategoryName + " X";


                            // 0x10000 selects the supplier-name label and 0x8000 the supplier-code
                            // fallback, resolved after this block. Example: name "Acme" shows
                            // "Acme X"; a null name with code "S7" shows "S7 X".
                            if((dirtyFlags & 0x61L) != 0) {
                                if(viewModelFiltersSupplierNameJavaLangObjectNull) {
                                        dirtyFlags |= 0x10000L;
                                } else {
                                        dirtyFlags |= 0x8000L;
                                }
                            }
                    }

                    // noData section: true shows mboundView6. False, or null (which safeUnbox
                    // turns into false), hides it with GONE.
                    if ((dirtyFlags & 0x62L) != 0) {

                            // read ViewModel.getNoData()
                            viewModelNoData = viewModel != null ? viewModel.getNoData() : null;
                            updateLiveDataRegistration(1, viewModelNoData);


                            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getNoData())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelNoData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoData != null ? viewModelNoData.getValue() : null);
                        if((dirtyFlags & 0x62L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelNoData) {
                                    dirtyFlags |= 0x400L;
                            } else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getNoData()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelNoDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelNoData) ? (View.VISIBLE) : (View.GONE));
                    }

                    // Grid mode true puts ic_list_24px on the toggle; false or a missing value
                    // puts ic_view_module_24px.
                    if ((dirtyFlags & 0x64L) != 0) {

                            // read ViewModel.gridViewMode
                            viewModelGridViewMode = viewModel != null ? viewModel.gridViewMode : null;
                            updateLiveDataRegistration(2, viewModelGridViewMode);


                            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.gridViewMode.getValue())
                            viewModelGridViewModeAndroidDatabindingViewDataBindingSafeUnboxViewModelGridViewMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGridViewMode != null ? viewModelGridViewMode.getValue() : null);
                        if((dirtyFlags & 0x64L) != 0) {
                            if(viewModelGridViewModeAndroidDatabindingViewDataBindingSafeUnboxViewModelGridViewMode) {
                                    dirtyFlags |= 0x1000L;
                            } else {
                                    dirtyFlags |= 0x800L;
                            }
                        }



                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.gridViewMode.getValue()) ? @drawable/ic_list_24px : @drawable/ic_view_module_24px
                        layoutChangeAndroidxAppcompatContentResAppCompatResourcesGetDrawableLayoutChangeContextViewModelGridViewModeViewDrawableIcListView24pxViewDrawableIcViewModule24px = ((viewModelGridViewModeAndroidDatabindingViewDataBindingSafeUnboxViewModelGridViewMode) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutChange.getContext(), R.drawable.ic_list_24px)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutChange.getContext(), R.drawable.ic_view_module_24px)));
                    }

                    // isLoading drives the refresh spinner directly; null counts as not loading.
                    if ((dirtyFlags & 0x68L) != 0) {

                            // read ViewModel.getIsLoading()
                            viewModelIsLoading = viewModel != null ? viewModel.getIsLoading() : null;
                            updateLiveDataRegistration(3, viewModelIsLoading);


                            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getIsLoading())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                    }
            }
            // The supplier name was null, so the label falls back to the supplier code. If the
            // supplier itself is null, the label is already set to GONE.
            if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModelFiltersSupplier != null) {
                    // read ViewModel.filters.getValue().getSupplier().getCode()
                    viewModelFiltersSupplierCode = viewModelFiltersSupplier.getCode();
                }
                viewModelFiltersSupplierCodeXViewModelFiltersSupplierName = viewModelFiltersSupplierCode + (" X");
            }
            if ((dirtyFlags & 0x10000L) != 0) {

                viewModelFiltersSupplierCodeXViewModelFiltersSupplierName = viewModelFiltersSupplierNameX;
            }
        // Label text and visibility for supplier and category are applied together whenever the
        // filter section ran.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView2.setVisibility(viewModelFiltersSupplierNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFiltersSupplierCodeXViewModelFiltersSupplierName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelFiltersCategoryNameX);
            this.textView4.setVisibility(viewModelFiltersNullViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation. They stay valid afterwards because
        // the callback fields are final and resolve mListener or mViewModel at event time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.filter.setOnClickListener(mCallback4);
            this.layoutChange.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback3);
            this.save.setOnClickListener(mCallback7);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback6);
            this.textView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The drawable chosen in the gridViewMode section replaces the toggle's background,
            // not its image.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutChange, layoutChangeAndroidxAppcompatContentResAppCompatResourcesGetDrawableLayoutChangeContextViewModelGridViewModeViewDrawableIcListView24pxViewDrawableIcViewModule24px);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelNoDataViewVISIBLEViewGONE);
        }
        // Runs on 0x8, 0x20 or 0x40; without a view model the spinner is turned off.
        if ((dirtyFlags & 0x68L) != 0) {

            this.swipeRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
        }
    }
    /**
     * Ignores sourceId because id 5 is the only refresh callback; with no view model set the pull
     * triggers nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        com.zalvario.wama.viewModel.ProductListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }
    /**
     * Routes each click by the source id assigned in the constructor to one ClickListener method.
     * A null listener makes the click a no-op, and ids not listed fall through untouched.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is a tap on the category label textView4.
            case 1: {
                // localize variables for thread safety
                com.zalvario.wama.view.ProductSelectFragment.ClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.removeCategoryFilter();
                }
                break;
            }
            // Source 4 is the layout-toggle button.
            case 4: {
                // localize variables for thread safety
                com.zalvario.wama.view.ProductSelectFragment.ClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.layoutChange();
                }
                break;
            }
            // Source 3 is the filter button.
            case 3: {
                // localize variables for thread safety
                com.zalvario.wama.view.ProductSelectFragment.ClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.startFilters();
                }
                break;
            }
            // Source 2 is a tap on the supplier label mboundView2.
            case 2: {
                // localize variables for thread safety
                com.zalvario.wama.view.ProductSelectFragment.ClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.removeSupplierFilter();
                }
                break;
            }
            // Source 6 is the save floating action button.
            case 6: {
                // localize variables for thread safety
                com.zalvario.wama.view.ProductSelectFragment.ClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.save();
                }
                break;
            }
        }
    }

}
