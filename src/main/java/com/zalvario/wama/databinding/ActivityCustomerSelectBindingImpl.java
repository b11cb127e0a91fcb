/*
 * Keeps the customer picker's views in step with its view model through bits in mDirtyFlags. The
 * setters and the two observed LiveData values set bits and ask for a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose mask matches. The LiveData values
 * sit in local slots 0 and 1 and are registered again whenever the view model or the whole binding
 * changes. Both listeners are created once in the constructor and attached on the first full bind.
 * They read the current view model or listener when fired, so a later setter needs no
 * reattachment.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

/**
 * Binds the customer picker. Progress bar visibility follows viewModel.isLoading and the swipe
 * indicator follows viewModel.isRefreshing; a pull calls viewModel.onRefresh() and the FAB calls
 * newListener.add().
 *
 * Layout tags (activity_customer_select.xml):
 *   root CoordinatorLayout @id/coordinatorLayout    tag "layout/activity_customer_select_0" (slot 0)
 *   ProgressBar @id/progressBar                     tag "binding_1"
 *   SwipeRefreshLayout @id/swipeRefreshLayout       tag "binding_2"
 *   FloatingActionButton @id/newItemFab             tag "binding_3"
 *   by id only: AppBarLayout @id/appBarLayout3 (4), Toolbar @id/toolbar (5),
 *   RecyclerView @id/recyclerView (6), TextView @id/no_items_message (7)
 */
public class ActivityCustomerSelectBindingImpl extends ActivityCustomerSelectBinding implements com.zalvario.wama.generated.callback.OnRefreshListener.Listener, com.zalvario.wama.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bound expressions are found by id, in slots 4 to 7 after the root and the
        // three tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout3, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.no_items_message, 7);
    }
    // views
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback8;
    /**
     * Both callbacks pass events to this binding's _internalCallback methods, with the source ids
     * given in the constructor. They are final, so a full bind attaches the same instances again.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the inflated tree into an array of 8 slots: slot 0 is the root, 1 to 3 are
     * the tagged views, and 4 to 7 are the views found by id. The private constructor casts each
     * slot to its field.
     */
    public ActivityCustomerSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 is viewModel.isLoading, 1 is viewModel.isRefreshing.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Once mapped, the binding tags are cleared so the views' tags are free. The root then
        // gets this binding as its tag, which lets a later bind or getBinding find it.
        this.coordinatorLayout.setTag(null);
        this.newItemFab.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.zalvario.wama.generated.callback.OnRefreshListener(this, 1);
        mCallback9 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        // Sets the full-bind bit, so the first executeBindings fills every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so any pending bits are dropped. Nothing is lost, because
        // 0x10 alone selects every update.
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, including 0x8, which no update tests. A change
            // of newListener alone therefore still reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id changes neither variable and returns false, so the caller can tell this
        // layout has no such variable.
        boolean variableSet = true;
        // 41: "viewModel", 23: "newListener"
        if (41 == variableId) {
            setViewModel((com.zalvario.wama.viewModel.CustomerListViewModel) variable);
        }
        else if (23 == variableId) {
            setNewListener((com.zalvario.wama.view.ui.customer.CustomerNewListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalvario.wama.viewModel.CustomerListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0x15 and 0x16 masks. A new view model therefore reads and
            // registers both LiveData values again, and these take over slots 0 and 1 from the old
            // ones.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells observers of this binding's own viewModel property.
        // requestRebind schedules executeBindings rather than running it now.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setNewListener(@Nullable com.zalvario.wama.view.ui.customer.CustomerNewListener NewListener) {
        this.mNewListener = NewListener;
        synchronized(this) {
            // No mask tests 0x8: the FAB callback reads the listener at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is isLoading and 1 is
        // isRefreshing. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // A LiveData change arrives with field id 0. Any other id is ignored and causes no rebind.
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
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that lands while the views are
        // being updated sets fresh bits and triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGetValue = false;
        com.zalvario.wama.viewModel.CustomerListViewModel viewModel = mViewModel;

        // Example: isLoading emits, so only 0x1 is set. 0x15 matches and the progress bar is
        // updated. 0x16 and 0x10 do not match, so the swipe indicator and the listeners are left
        // alone.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    // This runs even when the view model is null, and a null value empties slot 0,
                    // so no stale LiveData drives the bar. With no value, safeUnbox gives false
                    // and the bar becomes GONE.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.getIsRefreshing();
                    }
                    // Slot 1 follows the same registration rule. With no view model or no value
                    // yet, safeUnbox gives false and the swipe indicator is switched off.
                    updateLiveDataRegistration(1, viewModelIsRefreshing);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.newItemFab.setOnClickListener(mCallback9);
            // This runs only after invalidateAll, which the constructor calls once.
            this.swipeRefreshLayout.setOnRefreshListener(mCallback8);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            this.swipeRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGetValue);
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
        com.zalvario.wama.viewModel.CustomerListViewModel viewModel = mViewModel;



        // mViewModel is read when the pull happens. If no view model is set yet, the pull does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // newListener
        com.zalvario.wama.view.ui.customer.CustomerNewListener newListener = mNewListener;
        // newListener != null
        boolean newListenerJavaLangObjectNull = false;



        // sourceId is not checked, because this binding has a single click callback. If no
        // listener is set, a tap on the FAB does nothing.
        newListenerJavaLangObjectNull = (newListener) != (null);
        if (newListenerJavaLangObjectNull) {


            newListener.add();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): newListener
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
