/*
 * Drives the e-commerce settings views from an EcommerceViewModel and writes the typed site name
 * back into it. Changes reach the binding three ways: setViewModel sets one bit in mDirtyFlags,
 * invalidateAll replaces the flags with the full-refresh bit, and LiveData observers registered
 * during executeBindings set one bit per slot through onFieldChange. Each path ends in a scheduled
 * rebind, where executeBindings takes and clears the flags under the object lock, recomputes only
 * the value groups whose mask bits are set, and pushes the results into the views. The siteName
 * text watcher, attached on a full refresh, works the other way and copies edits into the current
 * point of sale's code.
 */
package com.zalvario.wama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.R;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.model.PreferencesDto;
import com.zalvario.wama.view.ui.ecommerce.EcommerceViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public class FragmentEcommerceBindingImpl extends FragmentEcommerceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that have no binding expression but still need a reference; they take
        // slots 7 and 8 of the nine-slot array, after slots 0 to 6 used by the views with
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clayout, 7);
        sViewsWithIds.put(R.id.save_action_button, 8);
    }
    /**
     * The layout root, taken from slot 0; it has no public field and only has its tag cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener siteNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPointOfSale().getCode()
            //         is viewModel.getPointOfSale().setCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(siteName);
            // localize variables for thread safety
            EcommerceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<PointOfSale> viewModelPointOfSale = viewModel.getPointOfSale();
                if (viewModelPointOfSale != null) {
                    PointOfSale viewModelPointOfSaleValue = viewModelPointOfSale.getValue();
                    if (viewModelPointOfSaleValue != null) {
                        // The code is set on the existing PointOfSale rather than through
                        // setValue, so LiveData observers, including this binding's slot 4, are
                        // not notified by a keystroke.
                        viewModelPointOfSaleValue.setCode(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40; every
     * read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public FragmentEcommerceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the nine views into an array indexed by slot, which the private
        // constructor then hands out to the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEcommerceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observable slots 0 to 4, matching the onFieldChange cases and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (CoordinatorLayout) bindings[7]
            , (TextView) bindings[5]
            , (SwitchCompat) bindings[1]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[6]
            , (FloatingActionButton) bindings[8]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            );
        // Only the views carrying binding expressions have their tags cleared; clayout and the
        // save button keep theirs.
        this.ecommerceAllSettings.setTag(null);
        this.ecommerceEnabled.setTag(null);
        this.ecommerceLink.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.siteName.setTag(null);
        this.siteNameLayout.setTag(null);
        // Associates the root view with this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // Queues the first pass, in which flag 0x40 computes every group and attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 lies inside all four group masks (0x61,
                // 0x66, 0x68, 0x70) and alone gates the watcher, so it already implies every other
                // bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that observers set between passes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the id of the viewModel variable
        if (41 == variableId) {
            setViewModel((EcommerceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False for any other id lets the caller tell that the variable does not belong to
            // this layout.
            return variableSet;
    }

    public void setViewModel(@Nullable EcommerceViewModel ViewModel) {
        // Only the flag update below is synchronized; the field itself is written outside the
        // lock.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in all four group masks, so a new view model makes the next pass
            // re-read and re-register every LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots 0 and 2 both track
        // isLoading, once for visibility and once for the switch's enabled state, so one loading
        // change can set 0x1 and 0x4 and reach masks 0x61 and 0x66. Slot 2 is registered only
        // after a pass with no error.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelError((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading1((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelModules((MutableLiveData<Map<String, PreferencesDto>>) object, fieldId);
            case 4 :
                return onChangeViewModelPointOfSale((MutableLiveData<PointOfSale>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // fieldId 0 is the whole-value change reported for LiveData; returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(MutableLiveData<Boolean> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading1(MutableLiveData<Boolean> ViewModelIsLoading1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModules(MutableLiveData<Map<String, PreferencesDto>> ViewModelModules, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointOfSale(MutableLiveData<PointOfSale> ViewModelPointOfSale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every group in this pass works from the same view model even if
        // setViewModel runs meanwhile.
        EcommerceViewModel viewModel = mViewModel;
        int viewModelIsLoadingVisibleGone = 0;
        int viewModelIsLoadingGoneVisible = 0;
        boolean viewModelErrorNotSet = false;
        boolean viewModelModulesPublicShopEnabled = false;
        PointOfSale viewModelPointOfSaleValue = null;
        String viewModelPointOfSaleCode = null;
        boolean viewModelPointOfSaleCodeNotNull = false;
        int viewModelPointOfSaleValueVisibleGone = 0;
        String stringHttpsCodeWamaApp = null;
        boolean viewModelIsLoading1NotSet = false;
        String stringHttpsIdWamaApp = null;
        String ecommerceLinkText = null;

        // 0x7f covers the externally set flags 0x1 to 0x40; the higher bits are only set inside
        // this method.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs on a loading change (0x1), a new model (0x20) or a full refresh (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<Boolean> viewModelIsLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                // Re-registering each pass moves slot 0 to whatever LiveData the current model
                // returns; null drops the observer.
                updateLiveDataRegistration(0, viewModelIsLoading);

                Boolean viewModelIsLoadingValue = null;
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingValue = viewModelIsLoading.getValue();
                }
                // safeUnbox maps a null value to false, so an unset loading state shows the
                // settings text and hides the progress bar.
                boolean viewModelIsLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelIsLoadingUnboxed) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
                viewModelIsLoadingVisibleGone = ((viewModelIsLoadingUnboxed) ? (View.VISIBLE) : (View.GONE));
                // viewModel.isLoading().getValue() ? View.GONE : View.VISIBLE
                viewModelIsLoadingGoneVisible = ((viewModelIsLoadingUnboxed) ? (View.GONE) : (View.VISIBLE));
            }
            // Includes 0x4 because the enabled state also depends on the second isLoading slot.
            if ((dirtyFlags & 0x66L) != 0) {
                MutableLiveData<Boolean> viewModelError = null;
                    if (viewModel != null) {
                        // read viewModel.getError()
                        viewModelError = viewModel.getError();
                    }
                updateLiveDataRegistration(1, viewModelError);

                Boolean viewModelErrorValue = null;
                if (viewModelError != null) {
                    // read viewModel.getError().getValue()
                    viewModelErrorValue = viewModelError.getValue();
                }
                // !viewModel.getError().getValue()
                viewModelErrorNotSet = !ViewDataBinding.safeUnbox(viewModelErrorValue);
                if ((dirtyFlags & 0x66L) != 0) {
                    // Only the no-error branch sets 0x4000, which gates reading isLoading below;
                    // with an error the switch is disabled without that read.
                    if (viewModelErrorNotSet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // A missing map, a missing MODULE_PUBLIC_SHOP entry or a null boolean each leave the
            // switch unchecked after safeUnbox.
            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<Map<String, PreferencesDto>> viewModelModules = null;
                    if (viewModel != null) {
                        // read viewModel.getModules()
                        viewModelModules = viewModel.getModules();
                    }
                updateLiveDataRegistration(3, viewModelModules);

                Map<String, PreferencesDto> viewModelModulesValue = null;
                if (viewModelModules != null) {
                    // read viewModel.getModules().getValue()
                    viewModelModulesValue = viewModelModules.getValue();
                }

                PreferencesDto viewModelModulesValuePublicShop = null;
                if (viewModelModulesValue != null) {
                    // read viewModel.getModules().getValue().get("MODULE_PUBLIC_SHOP")
                    viewModelModulesValuePublicShop = viewModelModulesValue.get("MODULE_PUBLIC_SHOP");
                }

                Boolean viewModelModulesValuePublicShopValueBoolean = null;
                if (viewModelModulesValuePublicShop != null) {
                    // read viewModel.getModules().getValue().get("MODULE_PUBLIC_SHOP").getValueBoolean()
                    viewModelModulesValuePublicShopValueBoolean = viewModelModulesValuePublicShop.getValueBoolean();
                }
                viewModelModulesPublicShopEnabled = ViewDataBinding.safeUnbox(viewModelModulesValuePublicShopValueBoolean);
            }
            // A null point of sale hides both the link and the site name layout, and because its
            // code is then null too, the id branch (0x200) is chosen.
            if ((dirtyFlags & 0x70L) != 0) {
                MutableLiveData<PointOfSale> viewModelPointOfSale = null;
                    if (viewModel != null) {
                        // read viewModel.getPointOfSale()
                        viewModelPointOfSale = viewModel.getPointOfSale();
                    }
                updateLiveDataRegistration(4, viewModelPointOfSale);


                if (viewModelPointOfSale != null) {
                    // read viewModel.getPointOfSale().getValue()
                    viewModelPointOfSaleValue = viewModelPointOfSale.getValue();
                }


                if (viewModelPointOfSaleValue != null) {
                    // read viewModel.getPointOfSale().getValue().getCode()
                    viewModelPointOfSaleCode = viewModelPointOfSaleValue.getCode();
                }
                // viewModel.getPointOfSale().getValue() != null
                boolean viewModelPointOfSaleValueNotNull = (viewModelPointOfSaleValue) != (null);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelPointOfSaleValueNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // viewModel.getPointOfSale().getValue().getCode() != null
                viewModelPointOfSaleCodeNotNull = (viewModelPointOfSaleCode) != (null);
                // viewModel.getPointOfSale().getValue() != null ? View.VISIBLE : View.GONE
                viewModelPointOfSaleValueVisibleGone = ((viewModelPointOfSaleValueNotNull) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelPointOfSaleCodeNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }


        if ((dirtyFlags & 0x400L) != 0) {
            // read ("https://") + (viewModel.getPointOfSale().getValue().getCode())
            stringHttpsCodeWamaApp = ("https://") + (viewModelPointOfSaleCode);
            // read (("https://") + (viewModel.getPointOfSale().getValue().getCode())) + (".wama.app")
            stringHttpsCodeWamaApp = (stringHttpsCodeWamaApp) + (".wama.app");
        }


        // Runs only when the error group found no error in this pass, so slot 2 is registered or
        // refreshed only then.
        if ((dirtyFlags & 0x4000L) != 0) {
            MutableLiveData<Boolean> viewModelIsLoading1 = null;
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading1 = viewModel.isLoading();
                }
            updateLiveDataRegistration(2, viewModelIsLoading1);

            Boolean viewModelIsLoading1Value = null;
            if (viewModelIsLoading1 != null) {
                // read viewModel.isLoading().getValue()
                viewModelIsLoading1Value = viewModelIsLoading1.getValue();
            }
            // !viewModel.isLoading().getValue()
            viewModelIsLoading1NotSet = !ViewDataBinding.safeUnbox(viewModelIsLoading1Value);
        }

        // Concatenation turns a null id into the text null; when the whole point of sale is null,
        // the link is hidden in the same pass.
        if ((dirtyFlags & 0x200L) != 0) {
            Long viewModelPointOfSaleId = null;
            if (viewModelPointOfSaleValue != null) {
                // read viewModel.getPointOfSale().getValue().getId()
                viewModelPointOfSaleId = viewModelPointOfSaleValue.getId();
            }
            // read ("https://") + (viewModel.getPointOfSale().getValue().getId())
            stringHttpsIdWamaApp = ("https://") + (viewModelPointOfSaleId);
            // read (("https://") + (viewModel.getPointOfSale().getValue().getId())) + (".wama.app")
            stringHttpsIdWamaApp = (stringHttpsIdWamaApp) + (".wama.app");
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // the site code when present, otherwise the point of sale id
            ecommerceLinkText = ((viewModelPointOfSaleCodeNotNull) ? (stringHttpsCodeWamaApp) : (stringHttpsIdWamaApp));
        }
        // enabled only while there is no error and nothing is loading
        boolean ecommerceEnabledState = ((dirtyFlags & 0x66L) != 0 && viewModelErrorNotSet) ? (viewModelIsLoading1NotSet) : (false);
        if ((dirtyFlags & 0x61L) != 0) {
            this.ecommerceAllSettings.setVisibility(viewModelIsLoadingGoneVisible);
            this.progressBar.setVisibility(viewModelIsLoadingVisibleGone);
        }
        // Only a module change, a new view model or a full refresh re-checks the switch; this
        // class writes no toggle back to the model.
        if ((dirtyFlags & 0x68L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ecommerceEnabled, viewModelModulesPublicShopEnabled);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            this.ecommerceEnabled.setEnabled(ecommerceEnabledState);
        }
        // One visibility value drives both the link and the site name layout, so they appear and
        // disappear together.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.ecommerceLink, ecommerceLinkText);
            this.ecommerceLink.setVisibility(viewModelPointOfSaleValueVisibleGone);
            TextViewBindingAdapter.setText(this.siteName, viewModelPointOfSaleCode);
            this.siteNameLayout.setVisibility(viewModelPointOfSaleValueVisibleGone);
        }
        // Attaches the watcher only on a full refresh, not on ordinary value changes; setViewModel
        // alone (0x20) does not reach this step.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.siteName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, siteNameandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel.getError()
        flag 2 (0x4L): viewModel.isLoading()
        flag 3 (0x8L): viewModel.getModules()
        flag 4 (0x10L): viewModel.getPointOfSale()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.getPointOfSale().getValue() == null
        flag 8 (0x100L): viewModel.getPointOfSale().getValue() != null
        flag 9 (0x200L): viewModel.getPointOfSale().getValue().getCode() == null
        flag 10 (0x400L): viewModel.getPointOfSale().getValue().getCode() != null
        flag 11 (0x800L): !viewModel.isLoading().getValue()
        flag 12 (0x1000L): viewModel.isLoading().getValue()
        flag 13 (0x2000L): viewModel.getError().getValue()
        flag 14 (0x4000L): !viewModel.getError().getValue()
        flag 15 (0x8000L): !viewModel.isLoading().getValue()
        flag 16 (0x10000L): viewModel.isLoading().getValue()
    flag mapping end*/
}
