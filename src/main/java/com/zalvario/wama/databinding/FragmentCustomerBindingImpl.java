/*
 * Implements the customer list binding by tracking which inputs changed in a bit mask and applying
 * only the affected view updates. Setters, LiveData change callbacks and invalidateAll each set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the mask and
 * updates the progress bar's visibility and the refresh spinner's state from the view model's
 * LiveData. On a full rebind it also attaches the click and refresh callbacks. Those callbacks
 * read the current listener and view model when the event fires, so they act on whichever values
 * are set at that moment.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;

public class FragmentCustomerBindingImpl extends FragmentCustomerBinding implements com.zalvario.wama.generated.callback.OnRefreshListener.Listener, com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry ids but no bound expressions are placed at fixed slots 4 and 5 of the
        // bindings array, after the tagged views at 0 to 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.customerCoordinatorLayout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, matching the indices 0 to 5 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 corresponds to the isLoading and isRefreshing LiveData
        // registrations at indices 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Tags set on bound views for lookup during mapBindings are cleared once those views are
        // captured.
        this.customerFAB.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.zalvario.wama.generated.callback.OnRefreshListener(this, 1);
        mCallback20 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        // Ensures the first executeBindings attaches listeners and reads the view model even
        // though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 0x10 is needed because each branch mask in executeBindings (0x19, 0x1a,
            // 0x1b) includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full rebind, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 9 and 41 are the same ids the setters below pass to notifyPropertyChanged;
        // any other id returns false so the caller knows this layout has no such variable.
        if (9 == variableId) {
            setCustomerNewListener((com.zalvario.wama.view.ui.customer.CustomerNewListener) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.viewModel.CustomerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomerNewListener(@Nullable com.zalvario.wama.view.ui.customer.CustomerNewListener CustomerNewListener) {
        this.mCustomerNewListener = CustomerNewListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x4, because the click callback reads
            // mCustomerNewListener at click time; a new listener takes effect on the next click
            // without reattaching anything.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zalvario.wama.viewModel.CustomerListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 falls inside both 0x19 and 0x1a, so a new view model causes both LiveData
            // fields to be re-read and their observers re-registered against the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for isLoading, 1 for
        // isRefreshing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed; returning true tells the base class
        // to schedule a rebind.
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
        // The mask is copied and zeroed under the lock, so a change that arrives while bindings
        // execute sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewGoneViewVisible = 0;
        boolean viewModelIsRefreshingGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        com.zalvario.wama.view.ui.customer.CustomerNewListener customerNewListener = mCustomerNewListener;
        boolean viewModelIsLoadingGet = false;
        com.zalvario.wama.viewModel.CustomerListViewModel viewModel = mViewModel;

        // 0x1b is the union of 0x1, 0x2, 0x8 and 0x10, the bits that require reading the view
        // model.
        if ((dirtyFlags & 0x1bL) != 0) {


                // For example, an isLoading change sets only 0x1, which enters this branch (0x19)
                // but skips the isRefreshing branch (0x1a).
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.getIsLoading();
                        }
                        // Passing null when there is no view model drops the observer on slot 0,
                        // so a previous model's LiveData stops triggering rebinds.
                        updateLiveDataRegistration(0, viewModelIsLoading);

                        // read ViewModel.isLoading.getValue()
                        viewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIsLoadingGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read ViewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewGoneViewVisible = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.getIsRefreshing();
                        }
                        // Registration on slot 1 happens only when this branch runs, so a change
                        // to isLoading alone leaves the refresh observer as it was.
                        updateLiveDataRegistration(1, viewModelIsRefreshing);

                        // read ViewModel.isRefreshing.getValue()
                        viewModelIsRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
                }
        }
        // The callback objects never change after construction, so they are attached only on a
        // full rebind rather than on every pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.customerFAB.setOnClickListener(mCallback20);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback19);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for the same mask as the computation above, so the visibility value is always
            // freshly computed when applied.
            this.progressBar.setVisibility(viewModelIsLoadingViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Sets the spinner from the LiveData value; a null model or null value stops the
            // spinner.
            this.swipeRefreshLayout.setRefreshing(viewModelIsRefreshingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalvario.wama.viewModel.CustomerListViewModel viewModel = mViewModel;



        // The model is read when the refresh gesture fires, so a refresh before setViewModel is
        // called does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // customerNewListener != null
        boolean customerNewListenerJavaLangObjectNull = false;
        // customerNewListener
        com.zalvario.wama.view.ui.customer.CustomerNewListener customerNewListener = mCustomerNewListener;



        // A click before a listener is set is ignored instead of failing.
        customerNewListenerJavaLangObjectNull = (customerNewListener) != (null);
        if (customerNewListenerJavaLangObjectNull) {




            customerNewListener.add();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): customerNewListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): ViewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ViewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
