/*
 * Connects the lot number list screen to its view model and its new-item listener. Setters and
 * LiveData change callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, re-reads only what they cover, and updates the
 * progress bar visibility and the refresh indicator; on a full invalidation it also installs the
 * click and refresh listeners. Those listeners route back through _internalCallbackOnClick and
 * _internalCallbackOnRefresh, which read the current listener or view model at the moment of the
 * event.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

public class LotNumberFragmentBindingImpl extends LotNumberFragmentBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener, com.zalvario.wama.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id rather than by tag get fixed slots: the recycler at 4 and the
        // coordinator at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.coordinatorLayout2, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    /**
     * Created once in the constructor and installed on the views only during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public LotNumberFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the root's view tree. Slot 0 is the root
        // container, and slots 1 to 3 hold the progress bar, the FAB and the swipe layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LotNumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed LiveData slots, 0 for isLoading and 1 for isRefreshing,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Clears the tag each view carried for lookup. The recycler and the coordinator were found
        // by id and keep theirs.
        this.newItemFab.setTag(null);
        this.progressBar.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // The number becomes sourceId in the callbacks. Each callback type has a single source
        // here, so the callbacks ignore it.
        mCallback2 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.zalvario.wama.generated.callback.OnRefreshListener(this, 1);
        // Marks everything dirty so the first executeBindings installs the listeners and reads the
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone suffices: every mask tested in
                // executeBindings (0x1b, 0x19, 0x1a, 0x10) includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout.
        if (20 == variableId) {
            setLotNumberNewListener((com.zalvario.wama.view.ui.lotnumber.LotNumberNewListener) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.viewModel.LotNumberListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLotNumberNewListener(@Nullable com.zalvario.wama.view.ui.lotnumber.LotNumberNewListener LotNumberNewListener) {
        this.mLotNumberNewListener = LotNumberNewListener;
        synchronized(this) {
            // No binding step tests 0x4. A new listener still takes effect because the click
            // callback reads mLotNumberNewListener on each tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zalvario.wama.viewModel.LotNumberListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside both 0x19 and 0x1a, so a new view model makes the next pass re-read
            // and re-observe both isLoading and isRefreshing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateLiveDataRegistration, so slot 0 is
                // isLoading and slot 1 is isRefreshing.
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only a fieldId of 0 marks the value dirty; any other id is reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
            int progressBarVisibility = 0;
            com.zalvario.wama.view.ui.lotnumber.LotNumberNewListener lotNumberNewListener = mLotNumberNewListener;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshing = null;
            java.lang.Boolean viewModelIsLoadingGetValue = null;
            com.zalvario.wama.viewModel.LotNumberListViewModel viewModel = mViewModel;
            boolean viewModelIsLoadingSafeUnbox = false;
            java.lang.Boolean viewModelIsRefreshingGetValue = null;
            boolean viewModelIsRefreshingSafeUnbox = false;

            // 0x1b is 0x1|0x2|0x8|0x10: a change to either LiveData, to the view model, or a full
            // invalidation.
            if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    // Observes the current isLoading LiveData in slot 0, replacing any earlier
                    // one. With a null view model it passes null, which drops the old observation.
                    updateLiveDataRegistration(0, viewModelIsLoading);

                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    if ((dirtyFlags & 0x19L) != 0) {
                        // safeUnbox turns a null value into false, so an unset LiveData or a
                        // missing view model hides the bar. Example: after setViewModel the flags
                        // are 0x8, which matches 0x19; if isLoading holds true, the visibility
                        // becomes VISIBLE.
                        if (viewModelIsLoadingSafeUnbox) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // the progress bar is only shown while loading
                    progressBarVisibility = ((viewModelIsLoadingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.getIsRefreshing();
                    }
                    // Same pattern as slot 0: re-observe isRefreshing, and treat a null value as
                    // not refreshing.
                    updateLiveDataRegistration(1, viewModelIsRefreshing);

                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.getValue()
                        viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
                    viewModelIsRefreshingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
                }
            }

            // Listeners are attached only on a full invalidation, which the constructor
            // guarantees. They need no re-attaching because they read the current state when
            // fired.
            if ((dirtyFlags & 0x10L) != 0) {

                this.newItemFab.setOnClickListener(mCallback2);
                this.swipeRefreshLayout.setOnRefreshListener(mCallback1);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // Skipped unless isLoading, the view model or everything changed, so a
                // refreshing-only change (0x2) leaves the bar untouched.
                this.progressBar.setVisibility(progressBarVisibility);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // 0x1a covers isRefreshing, the view model and a full invalidation, so the
                // indicator follows those changes alone.
                this.swipeRefreshLayout.setRefreshing(viewModelIsRefreshingSafeUnbox);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalvario.wama.view.ui.lotnumber.LotNumberNewListener lotNumberNewListener = mLotNumberNewListener;
        // lotNumberNewListener != null
        boolean lotNumberNewListenerJavaLangObjectNull = false;

        // A null listener makes the tap a no-op.
        lotNumberNewListenerJavaLangObjectNull = (lotNumberNewListener) != (null);
        if (lotNumberNewListenerJavaLangObjectNull) {

            lotNumberNewListener.show();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        com.zalvario.wama.viewModel.LotNumberListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model the refresh gesture calls nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): lotNumberNewListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
