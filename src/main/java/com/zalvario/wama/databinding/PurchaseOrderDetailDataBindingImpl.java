/*
 * Binds the purchase order detail form to a PurchaseOrderDataViewModel in both directions and
 * sends three clicks to the listener and the save callback. A variable setter, or a change in one
 * of the two observed LiveData objects, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes those bits, re-reads only the values they affect and pushes them into
 * the views. Edits in the four text fields and the spinner come back through
 * InverseBindingListener fields that write into the current PurchaseOrder object. Clicks go
 * through OnClickListener wrappers that carry an id, and _internalCallbackOnClick switches on that
 * id.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.generated.callback.OnClickListener;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.utility.SpinnerInverseBindingsKt;

/**
 * Implements OnClickListener.Listener so that each click wrapper created in the constructor calls
 * back into _internalCallbackOnClick with its own id.
 */
public class PurchaseOrderDetailDataBindingImpl extends PurchaseOrderDetailDataBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout maps no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 8 to 16 in the bindings
        // array. Slots 0 to 7 hold the root and the views that carry expressions. The private
        // constructor casts each slot to a specific view type, so these numbers and those casts
        // must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.plant_detail_scrollview, 10);
        sViewsWithIds.put(R.id.textView, 11);
        sViewsWithIds.put(R.id.codeLayout, 12);
        sViewsWithIds.put(R.id.supplierCodeLayout, 13);
        sViewsWithIds.put(R.id.noteLayout, 14);
        sViewsWithIds.put(R.id.timeExpectedDeliveryLayout, 15);
        sViewsWithIds.put(R.id.timeRequestedDeliveryLayout, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Code text field in slot 2, bound to purchaseOrder.code. The base class exposes only its
     * codeLayout wrapper, so the field reference is kept here for the setText call and the inverse
     * listener.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Click wrappers: mCallback10 carries id 1 (expected delivery picker), mCallback11 carries id
     * 2 (requested delivery picker) and mCallback12 carries id 3 (save). These ids are the cases
     * in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the view tree under root and fills an array of 17 slots, indexes 0 to 16,
     * before the private constructor casts them.
     */
    public PurchaseOrderDetailDataBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PurchaseOrderDetailDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for viewModel.suppliers and slot 1 for
        // viewModel.purchaseOrder, matching onFieldChange and the updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.fab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.note.setTag(null);
        this.supplierCode.setTag(null);
        this.supplierSpinner.setTag(null);
        this.timeExpectedDelivery.setTag(null);
        this.timeRequestedDelivery.setTag(null);
        // Links this binding to its root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        // Requests the first binding pass, which installs the click listeners and text watchers as
        // well as the initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the initial -1 in mDirtyFlags. 0x20 is
                // part of both masks that executeBindings tests (0x2b and 0x2a) and is the only
                // bit that installs listeners, so this one bit refreshes everything. A pending 0x4
                // from setListener is lost here, but nothing depends on it, because the clicks
                // read mListener when they happen.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 and 0x10, which no step of
            // executeBindings consumes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17, 41 and 33 are the ids that the matching setters pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable. A value of
        // the wrong type fails at the cast.
        if (17 == variableId) {
            setListener((com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailDataFragment.PurchaseOrderDetailDataListener) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDataViewModel) variable);
        }
        else if (33 == variableId) {
            setSaveCallback((com.zalvario.wama.view.ui.product.SaveListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which no mask in executeBindings tests, so no view changes; the date fields
     * call this listener through mListener when clicked.
     */
    public void setListener(@Nullable com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailDataFragment.PurchaseOrderDetailDataListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the next pass fetch both LiveData objects from the new view model and move the
     * observers onto them. Example: swapping to a view model with a different purchaseOrder
     * LiveData stops updates from the old one.
     */
    public void setViewModel(@Nullable com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Bit 0x10, like 0x4, is not tested in executeBindings; the fab click reads mSaveCallback
     * directly.
     */
    public void setSaveCallback(@Nullable com.zalvario.wama.view.ui.product.SaveListener SaveCallback) {
        this.mSaveCallback = SaveCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the supplier list, 1
        // for the purchase order. A true return tells the base class the binding is dirty. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuppliers((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Supplier>>) object, fieldId);
            case 1 :
                return onChangeViewModelPurchaseOrder((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuppliers(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Supplier>> ViewModelSuppliers, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseOrder(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> ViewModelPurchaseOrder, int fieldId) {
        // Same rule as for the suppliers, but it sets bit 0x2, which feeds both the text fields
        // and the spinner.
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
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits for the next pass instead of being wiped by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeRequestedDeliveryViewModelPurchaseOrderTimeRequestedDeliveryDateToStringViewModelPurchaseOrderGetTimeRequestedDelivery = null;
        java.util.List<com.zalvario.wama.model.Supplier> viewModelSuppliersGetValue = null;
        com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
        java.lang.String viewModelPurchaseOrderCode = null;
        java.lang.String timeExpectedDeliveryViewModelPurchaseOrderTimeExpectedDeliveryDateToStringViewModelPurchaseOrderGetTimeExpectedDelivery = null;
        java.lang.String viewModelPurchaseOrderTimeExpectedDelivery = null;
        java.lang.String viewModelPurchaseOrderSupplierCode = null;
        java.lang.String viewModelPurchaseOrderTimeRequestedDelivery = null;
        java.lang.String viewModelPurchaseOrderNote = null;
        com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailDataFragment.PurchaseOrderDetailDataListener listener = mListener;
        // The view model is copied once so the whole pass reads a single instance even if
        // setViewModel runs meanwhile.
        com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDataViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Supplier>> viewModelSuppliers = null;
        com.zalvario.wama.view.ui.product.SaveListener saveCallback = mSaveCallback;
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;
        com.zalvario.wama.model.Supplier viewModelPurchaseOrderSupplier = null;

        // 0x2b is 0x20 | 0x8 | 0x2 | 0x1: a full refresh, a new view model, a new purchase order
        // value or a new supplier list. Example: dirtyFlags 0x1 passes this test, so the spinner
        // is rebound, but 0x1 & 0x2a is 0, so the text fields keep their current text.
        if ((dirtyFlags & 0x2bL) != 0) {



                // With no view model both LiveData references stay null, so the text fields get
                // null and the spinner gets a null list and a null selection.
                if (viewModel != null) {
                    // read viewModel.suppliers
                    viewModelSuppliers = viewModel.getSuppliers();
                    // read viewModel.purchaseOrder
                    viewModelPurchaseOrder = viewModel.getPurchaseOrder();
                }
                // Registers the current LiveData objects in slots 0 and 1. Passing null, or a
                // different object than before, drops the previous observation, so only the active
                // view model's data triggers onFieldChange.
                updateLiveDataRegistration(0, viewModelSuppliers);
                updateLiveDataRegistration(1, viewModelPurchaseOrder);


                if (viewModelSuppliers != null) {
                    // read viewModel.suppliers.getValue()
                    viewModelSuppliersGetValue = viewModelSuppliers.getValue();
                }
                if (viewModelPurchaseOrder != null) {
                    // read viewModel.purchaseOrder.getValue()
                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();
                }


                // 0x2a is 0x2b without the supplier-list bit 0x1, because none of the five text
                // values depend on the list.
                if ((dirtyFlags & 0x2aL) != 0) {

                        // When the purchase order value is null all five strings stay null, so
                        // every text field is cleared.
                        if (viewModelPurchaseOrderGetValue != null) {
                            // read viewModel.purchaseOrder.getValue().code
                            viewModelPurchaseOrderCode = viewModelPurchaseOrderGetValue.getCode();
                            // read viewModel.purchaseOrder.getValue().supplierCode
                            viewModelPurchaseOrderSupplierCode = viewModelPurchaseOrderGetValue.getSupplierCode();
                            // read viewModel.purchaseOrder.getValue().timeRequestedDelivery
                            viewModelPurchaseOrderTimeRequestedDelivery = viewModelPurchaseOrderGetValue.getTimeRequestedDelivery();
                            // read viewModel.purchaseOrder.getValue().note
                            viewModelPurchaseOrderNote = viewModelPurchaseOrderGetValue.getNote();
                            // read viewModel.purchaseOrder.getValue().timeExpectedDelivery
                            viewModelPurchaseOrderTimeExpectedDelivery = viewModelPurchaseOrderGetValue.getTimeExpectedDelivery();
                        }


                        // read DataBindingDateConverter.dateToString(viewModel.purchaseOrder.getValue().timeRequestedDelivery)
                        timeRequestedDeliveryViewModelPurchaseOrderTimeRequestedDeliveryDateToStringViewModelPurchaseOrderGetTimeRequestedDelivery = com.zalvario.wama.utility.DataBindingDateConverter.dateToString(viewModelPurchaseOrderTimeRequestedDelivery);
                        // read DataBindingDateConverter.dateToString(viewModel.purchaseOrder.getValue().timeExpectedDelivery)
                        timeExpectedDeliveryViewModelPurchaseOrderTimeExpectedDeliveryDateToStringViewModelPurchaseOrderGetTimeExpectedDelivery = com.zalvario.wama.utility.DataBindingDateConverter.dateToString(viewModelPurchaseOrderTimeExpectedDelivery);
                }

                // The selected supplier is read under the wider 0x2b test because the spinner
                // needs it again when only the list changes.
                if (viewModelPurchaseOrderGetValue != null) {
                    // read viewModel.purchaseOrder.getValue().supplier
                    viewModelPurchaseOrderSupplier = viewModelPurchaseOrderGetValue.getSupplier();
                }
        }

        // Only a full refresh (bit 0x20) installs the click listeners and text watchers. Each
        // watcher sets only the after-change hook, which is the inverse listener that copies the
        // text back into the purchase order.
        if ((dirtyFlags & 0x20L) != 0) {

            // The fab wrapper carries id 3, which leads to saveCallback.save().
            this.fab.setOnClickListener(mCallback12);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.note, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.supplierCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, supplierCodeandroidTextAttrChanged);
            // Clicking the expected delivery field goes through id 1 to the picker; its text still
            // flows back through the timeExpectedDelivery inverse listener.
            this.timeExpectedDelivery.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeExpectedDelivery, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeExpectedDeliveryandroidTextAttrChanged);
            // Clicking the requested delivery field goes through id 2 to its own picker.
            this.timeRequestedDelivery.setOnClickListener(mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeRequestedDelivery, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeRequestedDeliveryandroidTextAttrChanged);
        }
        // Pushes the code, note, supplier code and the two dates into their fields; the dates are
        // shown as the strings returned by DataBindingDateConverter.dateToString.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPurchaseOrderCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, viewModelPurchaseOrderNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplierCode, viewModelPurchaseOrderSupplierCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeExpectedDelivery, timeExpectedDeliveryViewModelPurchaseOrderTimeExpectedDeliveryDateToStringViewModelPurchaseOrderGetTimeExpectedDelivery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRequestedDelivery, timeRequestedDeliveryViewModelPurchaseOrderTimeRequestedDeliveryDateToStringViewModelPurchaseOrderGetTimeRequestedDelivery);
        }
        // setSuppliers receives the list, the supplier to select and the listener that writes the
        // spinner's choice back, so it runs whenever either the list or the purchase order
        // changes.
        if ((dirtyFlags & 0x2bL) != 0) {

            com.zalvario.wama.utility.SpinnerInverseBindingsKt.setSuppliers(this.supplierSpinner, viewModelSuppliersGetValue, viewModelPurchaseOrderSupplier, supplierSpinnerselectedSupplierAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // saveCallback
        com.zalvario.wama.view.ui.product.SaveListener saveCallback = mSaveCallback;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // saveCallback != null
        boolean saveCallbackJavaLangObjectNull = false;
        // listener
        com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailDataFragment.PurchaseOrderDetailDataListener listener = mListener;



        // sourceId is the id given to each wrapper in the constructor: 1 for the expected date, 2
        // for the requested date and 3 for save; any other id does nothing. Each case skips its
        // call when the target is null, so a click before the variables are set has no effect.
        switch(sourceId) {
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.showRequestedDeliveryDatePicker();
                }
                break;
            }
            case 3: {
                // saveCallback != null
                saveCallbackJavaLangObjectNull = (saveCallback) != (null);
                if (saveCallbackJavaLangObjectNull) {



                    saveCallback.save();
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.showExpectedDeliveryDatePicker();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of the code field. It reads the text and passes it to setCode on
        // the object held by viewModel.purchaseOrder. This changes that object in place and never
        // calls setValue on the LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.getValue().code
            //         is viewModel.purchaseOrder.getValue().setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder.getValue() != null
            boolean viewModelPurchaseOrderGetValueJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDataViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;



            // Each link of the chain (view model, purchaseOrder LiveData, its value) is checked.
            // If any link is null the edited text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {




                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderGetValueJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderGetValueJavaLangObjectNull) {

                        viewModelPurchaseOrderGetValue.setCode(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener noteandroidTextAttrChanged = new InverseBindingListener() {
        // Same chain for the note field, ending in setNote on the current purchase order.
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.getValue().note
            //         is viewModel.purchaseOrder.getValue().setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(note);
            // localize variables for thread safety
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder.getValue() != null
            boolean viewModelPurchaseOrderGetValueJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDataViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {




                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderGetValueJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderGetValueJavaLangObjectNull) {

                        viewModelPurchaseOrderGetValue.setNote(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener supplierCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same chain for the supplier code field, ending in setSupplierCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.getValue().supplierCode
            //         is viewModel.purchaseOrder.getValue().setSupplierCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(supplierCode);
            // localize variables for thread safety
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder.getValue() != null
            boolean viewModelPurchaseOrderGetValueJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDataViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {




                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderGetValueJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderGetValueJavaLangObjectNull) {

                        viewModelPurchaseOrderGetValue.setSupplierCode(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener supplierSpinnerselectedSupplierAttrChanged = new InverseBindingListener() {
        // Reads the spinner's current choice through getSelectedSupplier and stores it with
        // setSupplier. The result is typed Object and is cast to Supplier first, so any other type
        // would throw here.
        @Override
        public void onChange() {
            // Inverse of SpinnerInverseBindingsKt.getSelectedSupplier(supplierSpinner)
            //         is viewModel.purchaseOrder.getValue().setSupplier((com.zalvario.wama.model.Supplier) callbackArg_0)
            java.lang.Object callbackArg_0 = SpinnerInverseBindingsKt.getSelectedSupplier(supplierSpinner);
            // localize variables for thread safety
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder.getValue() != null
            boolean viewModelPurchaseOrderGetValueJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDataViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {




                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderGetValueJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderGetValueJavaLangObjectNull) {

                        viewModelPurchaseOrderGetValue.setSupplier(((Supplier) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener timeExpectedDeliveryandroidTextAttrChanged = new InverseBindingListener() {
        // Parses the field's text with DataBindingDateConverter.stringToDate and stores the result
        // as timeExpectedDelivery. This reverses the dateToString call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.getValue().timeExpectedDelivery
            //         is viewModel.purchaseOrder.getValue().setTimeExpectedDelivery(com.zalvario.wama.utility.DataBindingDateConverter.stringToDate((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeExpectedDelivery);
            // localize variables for thread safety
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder.getValue() != null
            boolean viewModelPurchaseOrderGetValueJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDataViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {




                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderGetValueJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderGetValueJavaLangObjectNull) {

                        com.zalvario.wama.utility.DataBindingDateConverter.stringToDate(((java.lang.String) (callbackArg_0)));
                        viewModelPurchaseOrderGetValue.setTimeExpectedDelivery(com.zalvario.wama.utility.DataBindingDateConverter.stringToDate(((java.lang.String) (callbackArg_0))));
                    }
                }
            }
        }
    };
    private InverseBindingListener timeRequestedDeliveryandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the expected delivery listener, but for the requested delivery field and
        // setTimeRequestedDelivery.
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.getValue().timeRequestedDelivery
            //         is viewModel.purchaseOrder.getValue().setTimeRequestedDelivery(com.zalvario.wama.utility.DataBindingDateConverter.stringToDate((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeRequestedDelivery);
            // localize variables for thread safety
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder.getValue() != null
            boolean viewModelPurchaseOrderGetValueJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDataViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {




                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderGetValueJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderGetValueJavaLangObjectNull) {

                        com.zalvario.wama.utility.DataBindingDateConverter.stringToDate(((java.lang.String) (callbackArg_0)));
                        viewModelPurchaseOrderGetValue.setTimeRequestedDelivery(com.zalvario.wama.utility.DataBindingDateConverter.stringToDate(((java.lang.String) (callbackArg_0))));
                    }
                }
            }
        }
    };
}
