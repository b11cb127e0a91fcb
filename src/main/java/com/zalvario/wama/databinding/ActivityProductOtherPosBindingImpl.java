/*
 * Drives two visibility toggles on the other-points-of-sale screen. progressBar is visible while
 * the ProductViewModel's isLoading LiveData holds true, and textView7 is visible while the
 * noOtherPos variable is true. Setters and the LiveData observer only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of the bits and updates only the view whose
 * inputs changed. A null variable, null view model or null LiveData value counts as false, which
 * gives GONE.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;

public class ActivityProductOtherPosBindingImpl extends ActivityProductOtherPosBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without bound expressions get fixed slots 3 to 5 of the bindings array; the
        // constructor's casts depend on these indices.
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.listView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProductOtherPosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: 0 is the ConstraintLayout, 1 the progress bar, 2 the text view, and 3
        // to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProductOtherPosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single LiveData slot, which isLoading uses in onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ListView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8, so the first pass sets
        // both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 isLoading value changed, 0x2 noOtherPos set, 0x4 view model set, 0x8
                // full refresh.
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
        // Id 24 selects noOtherPos and 41 the view model; any other id returns false.
        if (24 == variableId) {
            setNoOtherPos((Boolean) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.viewModel.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoOtherPos(@Nullable Boolean NoOtherPos) {
        this.mNoOtherPos = NoOtherPos;
        synchronized(this) {
            // Example: setNoOtherPos(true) sets 0x2, which is in 0xa but not 0xd, so the next pass
            // makes textView7 VISIBLE and leaves the progress bar as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zalvario.wama.viewModel.ProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: a new view model sets 0x4, which is only in 0xd, so the pass moves the
            // isLoading observation to the new model and recomputes only the progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // A dispatch from isLoading sets 0x1 only when fieldId is 0; 0x1 is in 0xd, so only the
        // progress bar is refreshed.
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
            // The snapshot and clear happen under the lock, so bits set during the pass start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean noOtherPos = mNoOtherPos;
        com.zalvario.wama.viewModel.ProductViewModel viewModel = mViewModel;
        int progressBarVisibleGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        int textView7VisibleGone = 0;
        boolean noOtherPosBoolean = false;
        java.lang.Boolean noOtherPosJavaLangObjectNull = false;

        noOtherPosJavaLangObjectNull = noOtherPos != null;

        if ((dirtyFlags & 0xaL) != 0) {


            if((dirtyFlags & 0xaL) != 0) {
                if(noOtherPosJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }


        if ((dirtyFlags & 0xdL) != 0) {





                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Passing null when there is no view model drops the previous observation, so an
                // old model's loading state no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue(), null counts as false
                    viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading.getValue());
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // visible while loading, gone otherwise
                progressBarVisibleGone = viewModelIsLoadingGetValue ? View.VISIBLE : View.GONE;
        }


        if ((dirtyFlags & 0xaL) != 0) {

            // A null noOtherPos skips the unboxing, which would throw, and leaves
            // noOtherPosBoolean false, so textView7 becomes GONE.
            if(noOtherPosJavaLangObjectNull) {
                // read noOtherPos
                noOtherPosBoolean = noOtherPos;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(noOtherPosBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // visible when there are no other points of sale, gone otherwise
                textView7VisibleGone = noOtherPosBoolean ? View.VISIBLE : View.GONE;
        }
        // Each view is touched only when one of its own inputs or the full-refresh bit is set.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(progressBarVisibleGone);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.textView7.setVisibility(textView7VisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
