/*
 * Keeps views in step with a view model and a create listener through one bitmask of dirty flags.
 * Setters and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask under the lock and updates only the views whose
 * mask matches. The refresh and click callbacks read the current fields when they fire, not at
 * bind time. The constructor must store the mapped views and create both callbacks before
 * invalidateAll, which schedules the first full pass.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

/**
 * Keeps the product list screen in step with its view model: the swipe indicator follows
 * viewModel.isLoading and the first-product instructions show while viewModel.noData is true. A
 * pull calls viewModel.onRefresh() and the add button calls productCreateListener.create().
 *
 * Layout tags (fragment_product.xml):
 *   root CoordinatorLayout @id/clayout             tag "layout/fragment_product_0" (slot 0)
 *   SwipeRefreshLayout @id/swipeRefreshLayout      tag "binding_1"
 *   TextView @id/new_product_instructions          tag "binding_2"
 *   FloatingActionButton @id/add_button            tag "binding_3"
 *   by id only: FrameLayout @id/sortLayout (4), AppCompatSpinner @id/sortSpinner (5),
 *   RecyclerView @id/recyclerView (6)
 */
public class FragmentProductBindingImpl extends FragmentProductBinding implements com.zalvario.wama.generated.callback.OnRefreshListener.Listener, com.zalvario.wama.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id; 4 to 6 are their indices in the array
        // that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sortLayout, 4);
        sViewsWithIds.put(R.id.sortSpinner, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    public FragmentProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the three tagged views at 1 to 3 and the three id-only views
        // at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 is viewModel.isLoading, 1 is viewModel.noData.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // The layout tags are needed only while mapBindings finds the views, so each is cleared
        // once its view is held in a field.
        this.addButton.setTag(null);
        this.clayout.setTag(null);
        this.newProductInstructions.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.zalvario.wama.generated.callback.OnRefreshListener(this, 1);
        mCallback75 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask that executeBindings tests (0x17, 0x15, 0x16 and 0x10), so
                // plain assignment, not OR, is enough: one pass reads both LiveData values, sets
                // both views and attaches both listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, even 0x8, which no mask in executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41: "viewModel", 28: "productCreateListener"
        if (41 == variableId) {
            setViewModel((com.zalvario.wama.viewModel.ProductListViewModel) variable);
        }
        else if (28 == variableId) {
            setProductCreateListener((com.zalvario.wama.view.ui.product.ProductCreateListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalvario.wama.viewModel.ProductListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so a new view model makes the next pass read isLoading
            // and noData again and move both observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setProductCreateListener(@Nullable com.zalvario.wama.view.ui.product.ProductCreateListener ProductCreateListener) {
        this.mProductCreateListener = ProductCreateListener;
        synchronized(this) {
            // No mask tests 0x8: the add button callback reads the listener at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // A LiveData change arrives with fieldId 0; only then is the bit set and true returned,
        // which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // 0x2 appears only in 0x16 and 0x17, so a noData change updates the instructions and
        // leaves the swipe indicator alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = false;
        int viewModelNoDataViewVISIBLEViewGONE = 0;
        com.zalvario.wama.viewModel.ProductListViewModel viewModel = mViewModel;

        // 0x17 is the union of 0x15 and 0x16, so this block is skipped when only a listener
        // changed.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is isLoading, viewModel or a full pass. A noData change alone gives 0x2, and
            // 0x2 & 0x15 is 0, so isLoading is not read.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    // Runs even with a null view model, so observation moves to the current
                    // LiveData or stops when there is none.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noData
                        viewModelNoData = viewModel.getNoData();
                    }
                    updateLiveDataRegistration(1, viewModelNoData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoData != null ? viewModelNoData.getValue() : null);
                if((dirtyFlags & 0x16L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.noData.getValue() ? View.VISIBLE : View.GONE
                    viewModelNoDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.addButton.setOnClickListener(mCallback75);
            // Attached only on a full pass: both callbacks are fixed objects that read the current
            // fields when fired, so later setter calls need no reattachment.
            this.swipeRefreshLayout.setOnRefreshListener(mCallback33);
        }
        // Runs for a noData change, a new view model or a full pass.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            this.newProductInstructions.setVisibility(viewModelNoDataViewVISIBLEViewGONE);
        }
        // Runs for an isLoading change, a new view model or a full pass.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            this.swipeRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalvario.wama.viewModel.ProductListViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so a setViewModel on another thread cannot null it
        // between this check and the call; with no view model the pull is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // productCreateListener
        com.zalvario.wama.view.ui.product.ProductCreateListener productCreateListener = mProductCreateListener;
        // productCreateListener != null
        boolean productCreateListenerJavaLangObjectNull = false;



        // With no listener set, a click on the add button does nothing.
        productCreateListenerJavaLangObjectNull = (productCreateListener) != (null);
        if (productCreateListenerJavaLangObjectNull) {


            productCreateListener.create();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.noData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): productCreateListener
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.noData.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.noData.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
