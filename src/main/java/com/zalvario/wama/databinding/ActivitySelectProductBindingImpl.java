/*
 * Binds the select-product screen to a ProductListViewModel and a SaveListener, both set through
 * setVariable or their own setters. Each setter records a dirty bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under a lock and reads
 * viewModel.getNoData(). It registers that LiveData in observer slot 0, so its changes come back
 * through onFieldChange as bit 0x1, and shows mboundView1 when the value is true and hides it
 * otherwise. The save button gets mCallback1 on a full invalidation, and a click reaches
 * SaveListener.save() through _internalCallbackOnClick only when a listener is set.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

public class ActivitySelectProductBindingImpl extends ActivitySelectProductBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. The views listed below are put in fixed slots 3 to 8 of
        // the bindings array, while slots 0 to 2 hold the root RelativeLayout, the TextView and
        // the save button, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.clayout, 7);
        sViewsWithIds.put(R.id.coordinatorLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySelectProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8, which the private constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySelectProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only slot 0, the view model's noData
        // LiveData. bindings[2] becomes the save button used in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once the views are mapped, so only the root keeps the binding tag that
        // setRootTag sets.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        // Marks the full-invalidation bit 0x8, so the first executeBindings both reads noData and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone falls inside both masks that executeBindings
                // tests (0xb and 0x8), so the other bits add nothing, and it also replaces the
                // all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 41 and 34 match the ones the setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (41 == variableId) {
            setViewModel((com.zalvario.wama.viewModel.ProductListViewModel) variable);
        }
        else if (34 == variableId) {
            setSaveListener((com.zalvario.wama.view.ui.product.SaveListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalvario.wama.viewModel.ProductListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0xb, so the next pass rereads noData from the new view model
            // and moves the slot 0 observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setSaveListener(@Nullable com.zalvario.wama.view.ui.product.SaveListener SaveListener) {
        this.mSaveListener = SaveListener;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings tests. The listener still takes effect
            // because _internalCallbackOnClick reads mSaveListener on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered by updateLiveDataRegistration(0, ...) in executeBindings.
        // Other slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives mid-pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNoDataViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoData = null;
        java.lang.Boolean viewModelNoDataGetValue = null;
        com.zalvario.wama.viewModel.ProductListViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = false;
        com.zalvario.wama.view.ui.product.SaveListener saveListener = mSaveListener;

        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
                // Runs on each pass through this block, even with a null LiveData, so slot 0
                // follows whatever the current view model returns.
                updateLiveDataRegistration(0, viewModelNoData);


                // safeUnbox below turns a null value into false, so a missing view model, a null
                // LiveData or an unset value all leave the TextView GONE.
                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    viewModelNoDataGetValue = viewModelNoData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGetValue);
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (safeUnbox(viewModel.noData.getValue())) ? (View.VISIBLE) : (View.GONE)
                viewModelNoDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue) ? (0) : (android.view.View.GONE));
        }
        // Example: noData posts true, so onChangeViewModelNoData sets 0x1. Since 0x1 & 0xb is
        // nonzero, safeUnbox yields true and mboundView1 becomes VISIBLE (0). Posting false gives
        // GONE.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setVisibility(viewModelNoDataViewVISIBLEViewGONE);
        }
        // mCallback1 never changes, so it is attached only on a full invalidation, such as the one
        // the constructor makes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.save.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalvario.wama.view.ui.product.SaveListener saveListener = mSaveListener;
        // saveListener != null
        boolean saveListenerJavaLangObjectNull = false;



        // With no listener set, a click does nothing. sourceId is not checked because mCallback1,
        // with id 1, is the only callback this class creates.
        saveListenerJavaLangObjectNull = (saveListener) != (null);
        if (saveListenerJavaLangObjectNull) {




            saveListener.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): saveListener
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noData.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noData.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
