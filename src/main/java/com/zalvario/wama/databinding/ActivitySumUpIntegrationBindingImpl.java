package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

/**
 * Shows either the logged-in group (message, settings, logout) or the logged-out group (message,
 * login, no-account link), following viewModel.isLoggedIn; a null value counts as logged out.
 * Each button forwards to the matching SumUpPresenter method.
 *
 * Layout tags (activity_sum_up_integration.xml):
 *   root CoordinatorLayout (no id)            tag "layout/activity_sum_up_integration_0" (slot 0)
 *   TextView @id/loggedInMsg                  tag "binding_1"  visible when logged in
 *   Button @id/login                          tag "binding_2"  visible when logged out, presenter.sumUpLogin()
 *   Button @id/logout                         tag "binding_3"  visible when logged in, presenter.sumUpLogout()
 *   TextView @id/noAccount                    tag "binding_4"  visible when logged out, presenter.sumUpVisitPartnerPage()
 *   TextView @id/notLoggedIn                  tag "binding_5"  visible when logged out
 *   Button @id/settings                       tag "binding_6"  visible when logged in, presenter.sumUpSettings()
 *   by id only: Toolbar @id/toolbar (7)
 */
public class ActivitySumUpIntegrationBindingImpl extends ActivitySumUpIntegrationBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public ActivitySumUpIntegrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySumUpIntegrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot: 0 is viewModel.isLoggedIn.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.loggedInMsg.setTag(null);
        this.login.setTag(null);
        this.logout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noAccount.setTag(null);
        this.notLoggedIn.setTag(null);
        this.settings.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        mCallback23 = new com.zalvario.wama.generated.callback.OnClickListener(this, 3);
        mCallback29 = new com.zalvario.wama.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 26: "presenter", 41: "viewModel"
        if (26 == variableId) {
            setPresenter((com.zalvario.wama.view.presenter.SumUpPresenter) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.viewModel.SumUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zalvario.wama.view.presenter.SumUpPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask tests 0x2: the click callbacks read the presenter at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zalvario.wama.viewModel.SumUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoggedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoggedIn, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoggedInViewVISIBLEViewGONE = 0;
        int viewModelIsLoggedInViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoggedIn = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedInGetValue = false;
        com.zalvario.wama.viewModel.SumUpViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoggedIn
                    viewModelIsLoggedIn = viewModel.getIsLoggedIn();
                }
                updateLiveDataRegistration(0, viewModelIsLoggedIn);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoggedIn.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoggedIn != null ? viewModelIsLoggedIn.getValue() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedInGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isLoggedIn.getValue() ? View.VISIBLE : View.GONE
                viewModelIsLoggedInViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedInGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isLoggedIn.getValue() ? View.GONE : View.VISIBLE
                viewModelIsLoggedInViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedInGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.loggedInMsg.setVisibility(viewModelIsLoggedInViewVISIBLEViewGONE);
            this.login.setVisibility(viewModelIsLoggedInViewGONEViewVISIBLE);
            this.logout.setVisibility(viewModelIsLoggedInViewVISIBLEViewGONE);
            this.noAccount.setVisibility(viewModelIsLoggedInViewGONEViewVISIBLE);
            this.notLoggedIn.setVisibility(viewModelIsLoggedInViewGONEViewVISIBLE);
            this.settings.setVisibility(viewModelIsLoggedInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.login.setOnClickListener(mCallback21);
            this.logout.setOnClickListener(mCallback22);
            this.noAccount.setOnClickListener(mCallback29);
            this.settings.setOnClickListener(mCallback23);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 login, 2 logout, 3 settings, 4 no-account link. With no presenter set, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.zalvario.wama.view.presenter.SumUpPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.sumUpLogin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.zalvario.wama.view.presenter.SumUpPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.sumUpLogout();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.zalvario.wama.view.presenter.SumUpPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.sumUpSettings();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.zalvario.wama.view.presenter.SumUpPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.sumUpVisitPartnerPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoggedIn
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoggedIn.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoggedIn.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
