/*
 * Keeps a delivery-address form and a PurchaseOrderDeliveryAddressViewModel in step. Six text
 * fields and a country spinner show the shipping address of viewModel.purchaseOrder, and user
 * edits are written back into that same Address. Setters and LiveData change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads the order and the country list, and pushes only the parts the bits select. The inverse
 * listeners, attached once on the first pass, walk the same null-guarded chain to store each edit,
 * and the floating action button forwards its click to the SaveListener.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvario.wama.R;
import com.zalvario.wama.utility.SpinnerInverseBindingsKt;

/**
 * Implements the generated click Listener so that the single OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its source id.
 */
public class PurchaseOrderDeliveryAddressFragmentBindingImpl extends PurchaseOrderDeliveryAddressFragmentBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id but no binding expression to its slot in the bindings array.
     * Slots 9 to 18 are filled this way, while slots 0 to 8 hold the views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings is told there are none.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.plant_detail_scrollview, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.cityLayout, 13);
        sViewsWithIds.put(R.id.postcodeLayout, 14);
        sViewsWithIds.put(R.id.line1Layout, 15);
        sViewsWithIds.put(R.id.line2Layout, 16);
        sViewsWithIds.put(R.id.line3Layout, 17);
        sViewsWithIds.put(R.id.phoneLayout, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The six edit texts in slots 2 to 7 hold, in order, city, postcode, line1, line2, line3 and
     * phone1. The inverse listeners and the setText calls in executeBindings both follow that
     * order.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Fires on each text change in the city field through the watcher attached in executeBindings.
     * It reads the current text, then walks viewModel, getPurchaseOrder(), its getValue() and
     * getShippingAddress(), stopping silently at the first null, and stores the text with setCity.
     * The Address is changed in place; the LiveData is not given a new value here.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.shippingAddress.city
            //         is viewModel.purchaseOrder.shippingAddress.setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder.shippingAddress
            com.zalvario.wama.model.Address viewModelPurchaseOrderShippingAddress = null;
            // viewModel.purchaseOrder.shippingAddress != null
            boolean viewModelPurchaseOrderShippingAddressJavaLangObjectNull = false;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;



            // A null view model drops the edit: the field keeps the typed text, but nothing is
            // stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {


                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    // Despite its name, this flag first records whether the order value is
                    // non-null; it is then reused for the address check just below.
                    viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {


                        viewModelPurchaseOrderShippingAddress = viewModelPurchaseOrderGetValue.getShippingAddress();

                        viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderShippingAddress) != (null);
                        if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {




                            // Example: typing a city name ends here as setCity with that text on
                            // the current order's shipping address. Because getValue() is read
                            // afresh on every change, an order replaced since the last binding
                            // pass receives the edit, not the old one.
                            viewModelPurchaseOrderShippingAddress.setCity(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded walk as the city listener, for the postcode field in slot 3; a missing
     * view model, order, order value or address discards the text.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.shippingAddress.postcode
            //         is viewModel.purchaseOrder.shippingAddress.setPostcode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder.shippingAddress
            com.zalvario.wama.model.Address viewModelPurchaseOrderShippingAddress = null;
            // viewModel.purchaseOrder.shippingAddress != null
            boolean viewModelPurchaseOrderShippingAddressJavaLangObjectNull = false;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {


                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {


                        viewModelPurchaseOrderShippingAddress = viewModelPurchaseOrderGetValue.getShippingAddress();

                        viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderShippingAddress) != (null);
                        if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {




                            // The text is stored exactly as getTextString returns it, with no
                            // trimming or validation at this point.
                            viewModelPurchaseOrderShippingAddress.setPostcode(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Writes the first address line from the slot-4 field into the current shipping address,
     * following the same null checks.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.shippingAddress.line1
            //         is viewModel.purchaseOrder.shippingAddress.setLine1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder.shippingAddress
            com.zalvario.wama.model.Address viewModelPurchaseOrderShippingAddress = null;
            // viewModel.purchaseOrder.shippingAddress != null
            boolean viewModelPurchaseOrderShippingAddressJavaLangObjectNull = false;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {


                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {


                        viewModelPurchaseOrderShippingAddress = viewModelPurchaseOrderGetValue.getShippingAddress();

                        viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderShippingAddress) != (null);
                        if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {




                            viewModelPurchaseOrderShippingAddress.setLine1(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Writes the second address line from the slot-5 field, with the same early stop at any null
     * link.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.shippingAddress.line2
            //         is viewModel.purchaseOrder.shippingAddress.setLine2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder.shippingAddress
            com.zalvario.wama.model.Address viewModelPurchaseOrderShippingAddress = null;
            // viewModel.purchaseOrder.shippingAddress != null
            boolean viewModelPurchaseOrderShippingAddressJavaLangObjectNull = false;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {


                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {


                        viewModelPurchaseOrderShippingAddress = viewModelPurchaseOrderGetValue.getShippingAddress();

                        viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderShippingAddress) != (null);
                        if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {




                            viewModelPurchaseOrderShippingAddress.setLine2(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Writes the third address line from the slot-6 field into the address through setLine3.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.shippingAddress.line3
            //         is viewModel.purchaseOrder.shippingAddress.setLine3((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder.shippingAddress
            com.zalvario.wama.model.Address viewModelPurchaseOrderShippingAddress = null;
            // viewModel.purchaseOrder.shippingAddress != null
            boolean viewModelPurchaseOrderShippingAddressJavaLangObjectNull = false;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {


                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {


                        viewModelPurchaseOrderShippingAddress = viewModelPurchaseOrderGetValue.getShippingAddress();

                        viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderShippingAddress) != (null);
                        if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {




                            viewModelPurchaseOrderShippingAddress.setLine3(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Writes the phone field in slot 7 through setPhone1 as a plain String, with no format check
     * here.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.shippingAddress.phone1
            //         is viewModel.purchaseOrder.shippingAddress.setPhone1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder.shippingAddress
            com.zalvario.wama.model.Address viewModelPurchaseOrderShippingAddress = null;
            // viewModel.purchaseOrder.shippingAddress != null
            boolean viewModelPurchaseOrderShippingAddressJavaLangObjectNull = false;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {


                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {


                        viewModelPurchaseOrderShippingAddress = viewModelPurchaseOrderGetValue.getShippingAddress();

                        viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderShippingAddress) != (null);
                        if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {




                            viewModelPurchaseOrderShippingAddress.setPhone1(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Handed to setCountries in executeBindings together with the spinner. It reads the selection
     * with getSelectedCountry and, after the same null-guarded walk to the shipping address,
     * stores it as the country.
     */
    private InverseBindingListener supplierSpinnerselectedCountryAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.shippingAddress.country
            //         is viewModel.purchaseOrder.shippingAddress.setCountry((com.zalvario.wama.model.Country) callbackArg_0)
            java.lang.Object callbackArg_0 = SpinnerInverseBindingsKt.getSelectedCountry(supplierSpinner);
            // localize variables for thread safety
            // viewModel.purchaseOrder.shippingAddress
            com.zalvario.wama.model.Address viewModelPurchaseOrderShippingAddress = null;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressViewModel viewModel = mViewModel;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;
            // viewModel.purchaseOrder.shippingAddress != null
            boolean viewModelPurchaseOrderShippingAddressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();

                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {


                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {


                        viewModelPurchaseOrderShippingAddress = viewModelPurchaseOrderGetValue.getShippingAddress();

                        viewModelPurchaseOrderShippingAddressJavaLangObjectNull = (viewModelPurchaseOrderShippingAddress) != (null);
                        if (viewModelPurchaseOrderShippingAddressJavaLangObjectNull) {




                            // The cast requires the selection to be a Country or null; any other
                            // object throws ClassCastException here.
                            viewModelPurchaseOrderShippingAddress.setCountry(((com.zalvario.wama.model.Country) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };

    /**
     * mapBindings scans root into a 19-slot array, indices 0 to 18, which covers the highest slot
     * in sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public PurchaseOrderDeliveryAddressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PurchaseOrderDeliveryAddressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields this binding tracks. It matches registration
        // slots 0 (countries) and 1 (purchaseOrder) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.ScrollView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // The bound views carried tags only so that mapBindings could find them; the tags are
        // cleared once each view is stored.
        this.fab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.supplierSpinner.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback74 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        // The click listener must exist before this call, because the first pass attaches it to
        // fab. invalidateAll marks only the initial-binding bit and schedules that pass.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x10 rather than OR-ing it in, which discards any other bits. That is enough
     * because 0x10 is part of every mask executeBindings tests (0x1b, 0x1a and 0x10), so the whole
     * form is rebuilt.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending; the read uses the same lock the setters use to write the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by binding variable id: 3 goes to setCallback and 41 to setViewModel, the same
     * ids those setters pass to notifyPropertyChanged. Any other id returns false, which tells the
     * caller the variable does not belong to this layout. A wrong object type for a known id
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCallback((com.zalvario.wama.view.ui.product.SaveListener) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets bit 0x4. No mask in executeBindings includes 0x4, so nothing is
     * re-bound for it. The new callback still takes effect because _internalCallbackOnClick reads
     * mCallback at click time.
     */
    @Override
    public void setCallback(@Nullable com.zalvario.wama.view.ui.product.SaveListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which falls inside masks 0x1b and 0x1a but not 0x10. The next pass therefore
     * re-reads countries and the order, re-registers both LiveData slots, and refreshes the fields
     * and spinner without re-attaching listeners. For example, 0x8 & 0x1a = 0x8, so the text
     * fields update.
     */
    @Override
    public void setViewModel(@Nullable com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId 0 is the countries list and 1 is the
     * purchase order, matching the registrations in executeBindings. Any other slot returns false,
     * meaning nothing became dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountries((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Country>>) object, fieldId);
            case 1 :
                return onChangeViewModelPurchaseOrder((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled, and it sets bit 0x1. A countries change alone passes mask 0x1b
     * but not 0x1a (0x1 & 0x1a = 0), so only the spinner is rebuilt and the text fields keep what
     * the user typed.
     */
    private boolean onChangeViewModelCountries(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Country>> ViewModelCountries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the order LiveData emits. Since 0x2 is in both 0x1b and 0x1a, a new order
     * value refreshes every text field and the spinner.
     */
    private boolean onChangeViewModelPurchaseOrder(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> ViewModelPurchaseOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in order. It takes and clears the flags, reads model values if any
     * data bit is set, then runs three view blocks keyed by masks 0x10, 0x1a and 0x1b.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits. Those changes get their own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvario.wama.view.ui.product.SaveListener callback = mCallback;
        com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDeliveryAddressViewModel viewModel = mViewModel;
        // Every value starts as null, so a missing view model, order or address feeds null to the
        // fields and the spinner.
        java.lang.String viewModelPurchaseOrderShippingAddressLine3 = null;
        java.lang.String viewModelPurchaseOrderShippingAddressLine2 = null;
        java.util.List<com.zalvario.wama.model.Country> viewModelCountriesGetValue = null;
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;
        java.lang.String viewModelPurchaseOrderShippingAddressLine1 = null;
        java.lang.String viewModelPurchaseOrderShippingAddressCity = null;
        com.zalvario.wama.model.Address viewModelPurchaseOrderShippingAddress = null;
        com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
        java.lang.String viewModelPurchaseOrderShippingAddressPhone1 = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Country>> viewModelCountries = null;
        java.lang.String viewModelPurchaseOrderShippingAddressPostcode = null;
        com.zalvario.wama.model.Country viewModelPurchaseOrderShippingAddressCountry = null;

        // 0x1b covers every bit except the callback: countries, order, view model and initial
        // binding.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (viewModel != null) {
                    // read viewModel.countries
                    viewModelCountries = viewModel.getCountries();
                    // read viewModel.purchaseOrder
                    viewModelPurchaseOrder = viewModel.getPurchaseOrder();
                }
                // Registration runs even with null holders. Passing null drops whatever LiveData
                // slot 0 or 1 watched before, so replacing the view model stops updates from the
                // old one.
                updateLiveDataRegistration(0, viewModelCountries);
                updateLiveDataRegistration(1, viewModelPurchaseOrder);


                if (viewModelCountries != null) {
                    // read viewModel.countries.getValue()
                    viewModelCountriesGetValue = viewModelCountries.getValue();
                }
                if (viewModelPurchaseOrder != null) {
                    // read viewModel.purchaseOrder.getValue()
                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();
                }


                if (viewModelPurchaseOrderGetValue != null) {
                    // read viewModel.purchaseOrder.shippingAddress
                    viewModelPurchaseOrderShippingAddress = viewModelPurchaseOrderGetValue.getShippingAddress();
                }


                // Address text is read only when a 0x1a bit is set. The country is read on any
                // data change because the spinner block below runs under the wider 0x1b mask,
                // which includes a countries-only change.
                if (viewModelPurchaseOrderShippingAddress != null) {
                    if ((dirtyFlags & 0x1aL) != 0) {
                        // read viewModel.purchaseOrder.shippingAddress.line3
                        viewModelPurchaseOrderShippingAddressLine3 = viewModelPurchaseOrderShippingAddress.getLine3();
                        // read viewModel.purchaseOrder.shippingAddress.line2
                        viewModelPurchaseOrderShippingAddressLine2 = viewModelPurchaseOrderShippingAddress.getLine2();
                        // read viewModel.purchaseOrder.shippingAddress.line1
                        viewModelPurchaseOrderShippingAddressLine1 = viewModelPurchaseOrderShippingAddress.getLine1();
                        // read viewModel.purchaseOrder.shippingAddress.phone1
                        viewModelPurchaseOrderShippingAddressPhone1 = viewModelPurchaseOrderShippingAddress.getPhone1();
                        // read viewModel.purchaseOrder.shippingAddress.city
                        viewModelPurchaseOrderShippingAddressCity = viewModelPurchaseOrderShippingAddress.getCity();
                        // read viewModel.purchaseOrder.shippingAddress.postcode
                        viewModelPurchaseOrderShippingAddressPostcode = viewModelPurchaseOrderShippingAddress.getPostcode();
                    }
                    // read viewModel.purchaseOrder.shippingAddress.country
                    viewModelPurchaseOrderShippingAddressCountry = viewModelPurchaseOrderShippingAddress.getCountry();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener and the text watchers are attached only on the initial pass (bit
            // 0x10) and stay in place for later passes. Each watcher is given only its inverse
            // listener; the before, on and after callbacks are null.
            this.fab.setOnClickListener(mCallback74);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Pushes the address strings, and null values empty the fields.
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // a refresh does not reset what the user is editing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPurchaseOrderShippingAddressCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPurchaseOrderShippingAddressPostcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPurchaseOrderShippingAddressLine1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPurchaseOrderShippingAddressLine2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPurchaseOrderShippingAddressLine3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPurchaseOrderShippingAddressPhone1);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Gives setCountries the country list, the address's current country and the spinner's
            // inverse listener in one call, so list and selection come from the same read of the
            // model.
            com.zalvario.wama.utility.SpinnerInverseBindingsKt.setCountries(this.supplierSpinner, viewModelCountriesGetValue, viewModelPurchaseOrderShippingAddressCountry, supplierSpinnerselectedCountryAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.zalvario.wama.view.ui.product.SaveListener callback = mCallback;



        // sourceId is not consulted because fab's listener (id 1) is the only click callback. A
        // null callback makes the click do nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countries
        flag 1 (0x2L): viewModel.purchaseOrder
        flag 2 (0x4L): callback
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
