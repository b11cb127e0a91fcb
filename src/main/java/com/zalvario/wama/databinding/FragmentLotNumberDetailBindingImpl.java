/*
 * Keeps a lot-number detail screen in sync with a LotNumberViewModel. It pushes the observed
 * LotNumberDTO's name, description, quantity, id and closed state into the views, and three
 * inverse listeners write edited name, description and closed state back into that same DTO.
 * Setters and LiveData change events set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates only the view groups whose bits are set. An
 * edit-mode flag switches the fields between read-only and editable and swaps the edit and save
 * buttons, whose clicks go through _internalCallbackOnClick to the LotNumberDetailListener.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

/**
 * Acts as the target of both click wrappers, so a click on either button arrives at
 * _internalCallbackOnClick together with that wrapper's source id.
 */
public class FragmentLotNumberDetailBindingImpl extends FragmentLotNumberDetailBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that take no bound values to their slots 9 to 12 in the array
        // mapBindings fills; slots 0 to 8 hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.scrollView2, 11);
        sViewsWithIds.put(R.id.coordinatorLayout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lotNumber.description
            //         is viewModel.lotNumber.setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(description);
            // localize variables for thread safety
            // viewModel.lotNumber != null
            boolean viewModelLotNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lotNumber
            com.zalvario.wama.dto.LotNumberDTO viewModelLotNumber = null;
            // viewModel
            com.zalvario.wama.viewModel.LotNumberViewModel viewModel = mLotNumberViewModel;
            // viewModel.lotNumber
            androidx.lifecycle.LiveData<com.zalvario.wama.dto.LotNumberDTO> viewModelLotNumberInt0 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLotNumberInt0 = viewModel.getObservableLotNumber();

                viewModelLotNumberJavaLangObjectNull = (viewModelLotNumberInt0) != (null);
                if (viewModelLotNumberJavaLangObjectNull) {


                    viewModelLotNumber = viewModelLotNumberInt0.getValue();

                    viewModelLotNumberJavaLangObjectNull = (viewModelLotNumber) != (null);
                    if (viewModelLotNumberJavaLangObjectNull) {




                        viewModelLotNumber.setDescription(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded write-back as for the description, but the name field's text goes to
     * setName.
     */
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lotNumber.name
            //         is viewModel.lotNumber.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // viewModel.lotNumber != null
            boolean viewModelLotNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lotNumber
            com.zalvario.wama.dto.LotNumberDTO viewModelLotNumber = null;
            // viewModel
            com.zalvario.wama.viewModel.LotNumberViewModel viewModel = mLotNumberViewModel;
            // viewModel.lotNumber
            androidx.lifecycle.LiveData<com.zalvario.wama.dto.LotNumberDTO> viewModelLotNumberInt0 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLotNumberInt0 = viewModel.getObservableLotNumber();

                viewModelLotNumberJavaLangObjectNull = (viewModelLotNumberInt0) != (null);
                if (viewModelLotNumberJavaLangObjectNull) {


                    viewModelLotNumber = viewModelLotNumberInt0.getValue();

                    viewModelLotNumberJavaLangObjectNull = (viewModelLotNumber) != (null);
                    if (viewModelLotNumberJavaLangObjectNull) {




                        viewModelLotNumber.setName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the switch: its checked state is written to the DTO's closed flag.
     */
    private androidx.databinding.InverseBindingListener supplierPriorityCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lotNumber.closed
            //         is viewModel.lotNumber.setClosed((boolean) callbackArg_0)
            boolean callbackArg_0 = supplierPriorityCheckbox.isChecked();
            // localize variables for thread safety
            // viewModel.lotNumber != null
            boolean viewModelLotNumberJavaLangObjectNull = false;
            // viewModel.lotNumber
            com.zalvario.wama.dto.LotNumberDTO viewModelLotNumber = null;
            // viewModel
            com.zalvario.wama.viewModel.LotNumberViewModel viewModel = mLotNumberViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lotNumber
            androidx.lifecycle.LiveData<com.zalvario.wama.dto.LotNumberDTO> viewModelLotNumberInt0 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLotNumberInt0 = viewModel.getObservableLotNumber();

                viewModelLotNumberJavaLangObjectNull = (viewModelLotNumberInt0) != (null);
                if (viewModelLotNumberJavaLangObjectNull) {


                    viewModelLotNumber = viewModelLotNumberInt0.getValue();

                    viewModelLotNumberJavaLangObjectNull = (viewModelLotNumber) != (null);
                    if (viewModelLotNumberJavaLangObjectNull) {




                        viewModelLotNumber.setClosed(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Finds the 13 views of the inflated layout, slots 0 to 12, and hands the filled array to the
     * private constructor.
     */
    public FragmentLotNumberDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLotNumberDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is the view model's LiveData registered
        // in executeBindings. Array slots used here: 1 name, 2 description, 4 quantity, 6 switch,
        // 7 edit button, 8 save button.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.ScrollView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clears the tag of each bound view once it has been located through mapBindings.
        this.description.setTag(null);
        this.editFab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        this.quantity.setTag(null);
        this.saveFab.setTag(null);
        this.supplierPriorityCheckbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first pass binds all values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means a full rebind; every mask tested in executeBindings (0x12, 0x19,
                // 0x10) contains it, so assigning it covers any bits that were pending. The other
                // bits are 0x1 for the LiveData value, 0x2 for edit mode, 0x4 for the listener and
                // 0x8 for the view model.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged; an
        // unknown id returns false and changes nothing.
        if (11 == variableId) {
            setEditModeActive((boolean) variable);
        }
        else if (19 == variableId) {
            setLotNumberDetailListener((com.zalvario.wama.view.ui.lotnumber.LotNumberDetailListener) variable);
        }
        else if (21 == variableId) {
            setLotNumberViewModel((com.zalvario.wama.viewModel.LotNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditModeActive(boolean EditModeActive) {
        // Sets bit 0x2, which only the 0x12 mask covers, so just the edit-mode view group is
        // rebound.
        this.mEditModeActive = EditModeActive;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setLotNumberDetailListener(@Nullable com.zalvario.wama.view.ui.lotnumber.LotNumberDetailListener LotNumberDetailListener) {
        // Bit 0x4 matches no mask in executeBindings, so a new listener changes no view; clicks
        // read this field at the moment they happen.
        this.mLotNumberDetailListener = LotNumberDetailListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLotNumberViewModel(@Nullable com.zalvario.wama.viewModel.LotNumberViewModel LotNumberViewModel) {
        // Bit 0x8 makes the next pass fetch the new view model's LiveData, move observer slot 0
        // onto it and rebind all lot number values.
        this.mLotNumberViewModel = LotNumberViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the LiveData registered in executeBindings; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLotNumberViewModelObservableLotNumber((androidx.lifecycle.LiveData<com.zalvario.wama.dto.LotNumberDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLotNumberViewModelObservableLotNumber(androidx.lifecycle.LiveData<com.zalvario.wama.dto.LotNumberDTO> LotNumberViewModelObservableLotNumber, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1, and returning true lets the caller
        // schedule a rebind.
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
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean lotNumberViewModelObservableLotNumberIdNull = false;
        int editModeActiveViewVISIBLEViewGONE = 0;
        int editModeActiveViewGONEViewVISIBLE = 0;
        // Fields are read once into locals, so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        boolean editModeActive = mEditModeActive;
        java.lang.String lotNumberViewModelObservableLotNumberDescription = null;
        java.lang.Long lotNumberViewModelObservableLotNumberId = null;
        com.zalvario.wama.view.ui.lotnumber.LotNumberDetailListener lotNumberDetailListener = mLotNumberDetailListener;
        java.lang.String stringFormatLotNumberViewModelObservableLotNumberProductQuantityStripTrailingZerosToPlainString = null;
        java.lang.Boolean lotNumberViewModelObservableLotNumberClosed = null;
        java.lang.String lotNumberViewModelObservableLotNumberClosedSupplierPriorityCheckboxResourcesGetStringRStringLotNumberClosedSupplierPriorityCheckboxResourcesGetStringRStringLotNumberOpen = null;
        com.zalvario.wama.viewModel.LotNumberViewModel lotNumberViewModel = mLotNumberViewModel;
        java.math.BigDecimal lotNumberViewModelObservableLotNumberProductQuantity = null;
        int lotNumberViewModelObservableLotNumberIdNullViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.zalvario.wama.dto.LotNumberDTO> lotNumberViewModelObservableLotNumber = null;
        com.zalvario.wama.dto.LotNumberDTO lotNumberViewModelObservableLotNumberValue = null;
        boolean lotNumberViewModelObservableLotNumberClosedUnbox = false;
        java.lang.String lotNumberViewModelObservableLotNumberName = null;
        java.math.BigDecimal lotNumberViewModelObservableLotNumberProductQuantityStripTrailingZeros = null;

        // Mask 0x12 means edit mode changed or a full rebind. With editModeActive true, the save
        // button gets VISIBLE and the edit button GONE; with false, it is the reverse.
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(editModeActive) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read editModeActive ? View.VISIBLE : View.GONE
            editModeActiveViewVISIBLEViewGONE = ((editModeActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read editModeActive ? View.GONE : View.VISIBLE
            editModeActiveViewGONEViewVISIBLE = ((editModeActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x19 means the LiveData value changed, the view model changed, or a full rebind.
        if ((dirtyFlags & 0x19L) != 0) {
            if (lotNumberViewModel != null) {
                // read viewModel.lotNumber
                lotNumberViewModelObservableLotNumber = lotNumberViewModel.getObservableLotNumber();
            }
            // Points observer slot 0 at the current LiveData. With a null view model it passes
            // null, dropping any earlier observation, and every lot number value below stays null.
            updateLiveDataRegistration(0, lotNumberViewModelObservableLotNumber);


            if (lotNumberViewModelObservableLotNumber != null) {
                // read viewModel.lotNumber.getValue()
                lotNumberViewModelObservableLotNumberValue = lotNumberViewModelObservableLotNumber.getValue();
            }


            // With no DTO, all texts are bound as null, closed unboxes to false and the id counts
            // as null.
            if (lotNumberViewModelObservableLotNumberValue != null) {
                // read viewModel.lotNumber.description
                lotNumberViewModelObservableLotNumberDescription = lotNumberViewModelObservableLotNumberValue.getDescription();
                // read viewModel.lotNumber.id
                lotNumberViewModelObservableLotNumberId = lotNumberViewModelObservableLotNumberValue.getId();
                // read viewModel.lotNumber.name
                lotNumberViewModelObservableLotNumberName = lotNumberViewModelObservableLotNumberValue.getName();
                // read viewModel.lotNumber.closed
                lotNumberViewModelObservableLotNumberClosed = lotNumberViewModelObservableLotNumberValue.isClosed();
                // read viewModel.lotNumber.productQuantity
                lotNumberViewModelObservableLotNumberProductQuantity = lotNumberViewModelObservableLotNumberValue.getProductQuantity();
            }


            // read viewModel.lotNumber.id == null
            lotNumberViewModelObservableLotNumberIdNull = (lotNumberViewModelObservableLotNumberId) == (null);
            // read viewModel.lotNumber.closed
            lotNumberViewModelObservableLotNumberClosedUnbox = androidx.databinding.ViewDataBinding.safeUnbox(lotNumberViewModelObservableLotNumberClosed);
            if((dirtyFlags & 0x19L) != 0) {
                if(lotNumberViewModelObservableLotNumberIdNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(lotNumberViewModelObservableLotNumberClosedUnbox) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Example: a quantity of 150.00 strips to 1.5E+2, and toPlainString turns that into
            // "150"; 12.50 becomes "12.5".
            if (lotNumberViewModelObservableLotNumberProductQuantity != null) {
                // read viewModel.lotNumber.productQuantity.stripTrailingZeros()
                lotNumberViewModelObservableLotNumberProductQuantityStripTrailingZeros = lotNumberViewModelObservableLotNumberProductQuantity.stripTrailingZeros();
            }
            // read viewModel.lotNumber.id == null ? View.GONE : View.VISIBLE
            lotNumberViewModelObservableLotNumberIdNullViewGONEViewVISIBLE = ((lotNumberViewModelObservableLotNumberIdNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.lotNumber.closed ? @string/lot_number_closed : @string/lot_number_open
            lotNumberViewModelObservableLotNumberClosedSupplierPriorityCheckboxResourcesGetStringRStringLotNumberClosedSupplierPriorityCheckboxResourcesGetStringRStringLotNumberOpen = ((lotNumberViewModelObservableLotNumberClosedUnbox) ? (supplierPriorityCheckbox.getResources().getString(R.string.lot_number_closed)) : (supplierPriorityCheckbox.getResources().getString(R.string.lot_number_open)));
            // read ("") + (viewModel.lotNumber.productQuantity.stripTrailingZeros().toPlainString())
            stringFormatLotNumberViewModelObservableLotNumberProductQuantityStripTrailingZerosToPlainString = ("") + ((lotNumberViewModelObservableLotNumberProductQuantityStripTrailingZeros != null)? (lotNumberViewModelObservableLotNumberProductQuantityStripTrailingZeros.toPlainString()) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // The name and description fields take input and show a cursor only in edit mode, and
            // the switch can only be toggled in edit mode.
            this.description.setCursorVisible(editModeActive);
            this.description.setEnabled(editModeActive);
            this.editFab.setVisibility(editModeActiveViewGONEViewVISIBLE);
            this.name.setCursorVisible(editModeActive);
            this.name.setEnabled(editModeActive);
            this.saveFab.setVisibility(editModeActiveViewVISIBLEViewGONE);
            this.supplierPriorityCheckbox.setEnabled(editModeActive);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, lotNumberViewModelObservableLotNumberDescription);
            // A lot number without an id hides the views at slots 3 and 5 and the switch, while
            // name, description and quantity stay shown.
            this.mboundView3.setVisibility(lotNumberViewModelObservableLotNumberIdNullViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(lotNumberViewModelObservableLotNumberIdNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, lotNumberViewModelObservableLotNumberName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, stringFormatLotNumberViewModelObservableLotNumberProductQuantityStripTrailingZerosToPlainString);
            // The switch's text follows its checked state, showing the lot_number_closed or
            // lot_number_open string.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.supplierPriorityCheckbox, lotNumberViewModelObservableLotNumberClosedUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplierPriorityCheckbox, lotNumberViewModelObservableLotNumberClosedSupplierPriorityCheckboxResourcesGetStringRStringLotNumberClosedSupplierPriorityCheckboxResourcesGetStringRStringLotNumberOpen);
            this.supplierPriorityCheckbox.setVisibility(lotNumberViewModelObservableLotNumberIdNullViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full rebind (bit 0x10), so they are set once after
        // construction rather than on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            // Passing the inverse listener lets typed text flow back into the DTO.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.description, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionandroidTextAttrChanged);
            this.editFab.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            this.saveFab.setOnClickListener(mCallback16);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(supplierPriorityCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, supplierPriorityCheckboxandroidCheckedAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // lotNumberDetailListener
        com.zalvario.wama.view.ui.lotnumber.LotNumberDetailListener lotNumberDetailListener = mLotNumberDetailListener;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalvario.wama.viewModel.LotNumberViewModel viewModel = mLotNumberViewModel;
        // viewModel.lotNumber != null
        boolean viewModelLotNumberJavaLangObjectNull = false;
        // viewModel.lotNumber.getValue()
        com.zalvario.wama.dto.LotNumberDTO viewModelLotNumberValue = null;
        // viewModel.lotNumber
        androidx.lifecycle.LiveData<com.zalvario.wama.dto.LotNumberDTO> viewModelLotNumber = null;
        // lotNumberDetailListener != null
        boolean lotNumberDetailListenerJavaLangObjectNull = false;



        // Source id 1 belongs to the edit button's wrapper and 2 to the save button's.
        switch(sourceId) {
            case 1: {
                // lotNumberDetailListener != null
                lotNumberDetailListenerJavaLangObjectNull = (lotNumberDetailListener) != (null);
                // Without a listener the edit click does nothing.
                if (lotNumberDetailListenerJavaLangObjectNull) {




                    lotNumberDetailListener.edit();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // lotNumberDetailListener != null
                lotNumberDetailListenerJavaLangObjectNull = (lotNumberDetailListener) != (null);
                // Save needs both a listener and a view model; otherwise the click is ignored.
                if (lotNumberDetailListenerJavaLangObjectNull&&viewModelJavaLangObjectNull) {




                    viewModelLotNumber = viewModel.getObservableLotNumber();

                    viewModelLotNumberJavaLangObjectNull = (viewModelLotNumber) != (null);
                    if (viewModelLotNumberJavaLangObjectNull) {


                        viewModelLotNumberValue = viewModelLotNumber.getValue();

                        // Hands over the DTO currently in the LiveData, including any edits the
                        // inverse listeners wrote into it; the value itself may be null and is
                        // passed on as is.
                        lotNumberDetailListener.save(viewModelLotNumberValue);
                    }
                }
                break;
            }
        }
    }
}
