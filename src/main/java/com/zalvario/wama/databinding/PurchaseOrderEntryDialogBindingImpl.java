/*
 * Keeps the dialog's five text fields (supplier code, expected time, price, outstanding quantity
 * and quantity) in step with the PurchaseOrderEntry held in the view model's LiveData, in both
 * directions. It also hides the outstanding quantity layout when the status is NEW, and routes the
 * two quantity buttons to the click listener. Setters and the LiveData observer only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Text typed by the user flows back through the inverse
 * listeners, which write directly onto the current entry object. Flag reads and writes share this
 * object's monitor.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;

public class PurchaseOrderEntryDialogBindingImpl extends PurchaseOrderEntryDialogBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9, 10 and 11 of the bindings array, so mapBindings finds those three
     * views by id. None of them takes part in a bound expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textInputLayout9, 9);
        sViewsWithIds.put(R.id.timeExpected, 10);
        sViewsWithIds.put(R.id.price, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Unnamed text fields, listed by slot: 4 shows the supplier code, 5 the expected time, 6 the
     * price and 8 the outstanding quantity. Slot 0 is the root ScrollView.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the supplier code field. It walks the view model, then its
        // purchaseOrderEntry LiveData, then that LiveData's current value, and stops silently at
        // the first null, so typing before an entry is loaded changes nothing. It writes onto the
        // existing entry object and never calls setValue on the LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrderEntry.value.supplierCode
            //         is viewModel.purchaseOrderEntry.value.setSupplierCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.purchaseOrderEntry.value
            com.zalvario.wama.model.PurchaseOrderEntry viewModelPurchaseOrderEntryValue = null;
            // viewModel.purchaseOrderEntry.value != null
            boolean viewModelPurchaseOrderEntryValueJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrderEntry
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrderEntry> viewModelPurchaseOrderEntry = null;
            // viewModel.purchaseOrderEntry != null
            boolean viewModelPurchaseOrderEntryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrderEntry = viewModel.getPurchaseOrderEntry();

                viewModelPurchaseOrderEntryJavaLangObjectNull = (viewModelPurchaseOrderEntry) != (null);
                if (viewModelPurchaseOrderEntryJavaLangObjectNull) {


                    viewModelPurchaseOrderEntryValue = viewModelPurchaseOrderEntry.getValue();

                    viewModelPurchaseOrderEntryValueJavaLangObjectNull = (viewModelPurchaseOrderEntryValue) != (null);
                    if (viewModelPurchaseOrderEntryValueJavaLangObjectNull) {




                        // Example: if the view model is set but getValue() returns null, the check
                        // above fails and the typed code is dropped.
                        viewModelPurchaseOrderEntryValue.setSupplierCode(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same null-guarded walk for the expected time field in slot 5. The text is stored
     * as a String without parsing.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrderEntry.value.timeExpected
            //         is viewModel.purchaseOrderEntry.value.setTimeExpected((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.purchaseOrderEntry.value
            com.zalvario.wama.model.PurchaseOrderEntry viewModelPurchaseOrderEntryValue = null;
            // viewModel.purchaseOrderEntry.value != null
            boolean viewModelPurchaseOrderEntryValueJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrderEntry
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrderEntry> viewModelPurchaseOrderEntry = null;
            // viewModel.purchaseOrderEntry != null
            boolean viewModelPurchaseOrderEntryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrderEntry = viewModel.getPurchaseOrderEntry();

                viewModelPurchaseOrderEntryJavaLangObjectNull = (viewModelPurchaseOrderEntry) != (null);
                if (viewModelPurchaseOrderEntryJavaLangObjectNull) {


                    viewModelPurchaseOrderEntryValue = viewModelPurchaseOrderEntry.getValue();

                    viewModelPurchaseOrderEntryValueJavaLangObjectNull = (viewModelPurchaseOrderEntryValue) != (null);
                    if (viewModelPurchaseOrderEntryValueJavaLangObjectNull) {




                        viewModelPurchaseOrderEntryValue.setTimeExpected(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Price goes one level deeper than the other fields. The BigDecimal from getBigDecimal is
     * stored on the entry's Price object, so if the entry exists but getPrice() returns null, the
     * typed price is not kept.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrderEntry.value.price
            //         is viewModel.purchaseOrderEntry.value.price.setPrice((java.math.BigDecimal) callbackArg_0)
            java.math.BigDecimal callbackArg_0 = com.zalvario.wama.view.adapter.CustomBindingAdapterKt.getBigDecimal(mboundView6);
            // localize variables for thread safety
            // viewModel.purchaseOrderEntry.value
            com.zalvario.wama.model.PurchaseOrderEntry viewModelPurchaseOrderEntryValue = null;
            // viewModel.purchaseOrderEntry.value != null
            boolean viewModelPurchaseOrderEntryValueJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel viewModel = mViewModel;
            // viewModel.purchaseOrderEntry.value.price
            com.zalvario.wama.model.Price viewModelPurchaseOrderEntryValuePrice = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrderEntry
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrderEntry> viewModelPurchaseOrderEntry = null;
            // viewModel.purchaseOrderEntry != null
            boolean viewModelPurchaseOrderEntryJavaLangObjectNull = false;
            // viewModel.purchaseOrderEntry.value.price != null
            boolean viewModelPurchaseOrderEntryValuePriceJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrderEntry = viewModel.getPurchaseOrderEntry();

                viewModelPurchaseOrderEntryJavaLangObjectNull = (viewModelPurchaseOrderEntry) != (null);
                if (viewModelPurchaseOrderEntryJavaLangObjectNull) {


                    viewModelPurchaseOrderEntryValue = viewModelPurchaseOrderEntry.getValue();

                    viewModelPurchaseOrderEntryValueJavaLangObjectNull = (viewModelPurchaseOrderEntryValue) != (null);
                    if (viewModelPurchaseOrderEntryValueJavaLangObjectNull) {


                        viewModelPurchaseOrderEntryValuePrice = viewModelPurchaseOrderEntryValue.getPrice();

                        viewModelPurchaseOrderEntryValuePriceJavaLangObjectNull = (viewModelPurchaseOrderEntryValuePrice) != (null);
                        if (viewModelPurchaseOrderEntryValuePriceJavaLangObjectNull) {




                            // Reached only when the view model, the LiveData, its value and the
                            // Price object are all non-null.
                            viewModelPurchaseOrderEntryValuePrice.setPrice(((java.math.BigDecimal) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Outstanding quantity field in slot 8. Its text is converted by getBigDecimal, the same way
     * as price and quantity.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrderEntry.value.quantityOutstanding
            //         is viewModel.purchaseOrderEntry.value.setQuantityOutstanding((java.math.BigDecimal) callbackArg_0)
            java.math.BigDecimal callbackArg_0 = com.zalvario.wama.view.adapter.CustomBindingAdapterKt.getBigDecimal(mboundView8);
            // localize variables for thread safety
            // viewModel.purchaseOrderEntry.value
            com.zalvario.wama.model.PurchaseOrderEntry viewModelPurchaseOrderEntryValue = null;
            // viewModel.purchaseOrderEntry.value != null
            boolean viewModelPurchaseOrderEntryValueJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrderEntry
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrderEntry> viewModelPurchaseOrderEntry = null;
            // viewModel.purchaseOrderEntry != null
            boolean viewModelPurchaseOrderEntryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrderEntry = viewModel.getPurchaseOrderEntry();

                viewModelPurchaseOrderEntryJavaLangObjectNull = (viewModelPurchaseOrderEntry) != (null);
                if (viewModelPurchaseOrderEntryJavaLangObjectNull) {


                    viewModelPurchaseOrderEntryValue = viewModelPurchaseOrderEntry.getValue();

                    viewModelPurchaseOrderEntryValueJavaLangObjectNull = (viewModelPurchaseOrderEntryValue) != (null);
                    if (viewModelPurchaseOrderEntryValueJavaLangObjectNull) {




                        viewModelPurchaseOrderEntryValue.setQuantityOutstanding(((java.math.BigDecimal) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Reads the public quantity view from the base class (slot 2), not an unnamed field.
     */
    private InverseBindingListener quantityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrderEntry.value.quantity
            //         is viewModel.purchaseOrderEntry.value.setQuantity((java.math.BigDecimal) callbackArg_0)
            java.math.BigDecimal callbackArg_0 = com.zalvario.wama.view.adapter.CustomBindingAdapterKt.getBigDecimal(quantity);
            // localize variables for thread safety
            // viewModel.purchaseOrderEntry.value
            com.zalvario.wama.model.PurchaseOrderEntry viewModelPurchaseOrderEntryValue = null;
            // viewModel.purchaseOrderEntry.value != null
            boolean viewModelPurchaseOrderEntryValueJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrderEntry
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrderEntry> viewModelPurchaseOrderEntry = null;
            // viewModel.purchaseOrderEntry != null
            boolean viewModelPurchaseOrderEntryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrderEntry = viewModel.getPurchaseOrderEntry();

                viewModelPurchaseOrderEntryJavaLangObjectNull = (viewModelPurchaseOrderEntry) != (null);
                if (viewModelPurchaseOrderEntryJavaLangObjectNull) {


                    viewModelPurchaseOrderEntryValue = viewModelPurchaseOrderEntry.getValue();

                    viewModelPurchaseOrderEntryValueJavaLangObjectNull = (viewModelPurchaseOrderEntryValue) != (null);
                    if (viewModelPurchaseOrderEntryValueJavaLangObjectNull) {




                        // If a different entry is later pushed into the LiveData, executeBindings
                        // rereads it, and its value replaces what was typed here.
                        viewModelPurchaseOrderEntryValue.setQuantity(((java.math.BigDecimal) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // increase button
    private final android.view.View.OnClickListener mCallback57;
    // decrease button
    private final android.view.View.OnClickListener mCallback56;

    /**
     * Pending-change bits: 0x1 means the entry LiveData changed, 0x2 status, 0x4 click listener,
     * 0x8 view model and 0x10 a full rebind. The value starts at -1 (every bit set), so
     * hasPendingBindings reports true even before the constructor's invalidateAll narrows it to
     * 0x10. Read and written only while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root and fills a 12-slot array (indices 0 to 11), which the private
     * constructor then casts into typed views.
     */
    public PurchaseOrderEntryDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PurchaseOrderEntryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the purchaseOrderEntry LiveData, observed in slot 0. The slot
        // order passed here must match the base constructor's parameters; for example, slot 1 is
        // decreaseBtn and slot 3 is increaseBtn.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // Tags are cleared only on views that mapBindings found by tag. The three views found by
        // id are left untouched.
        this.decreaseBtn.setTag(null);
        this.increaseBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.quantity.setTag(null);
        this.quantityOutstanding.setTag(null);
        // Links the root view back to this binding so the binding can later be retrieved from the
        // root.
        setRootTag(root);
        // listeners
        mCallback57 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        // _internalCallbackOnClick switches on these source ids: 2 for the increase button, 1 for
        // the decrease button. Both are created before invalidateAll, so they exist when the first
        // full pass attaches them.
        mCallback56 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because every branch of executeBindings tests 0x10, so
                // 0x10 alone rebinds everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial -1, means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 37 routes to setStatus, 4 to setClickListener and 41 to setViewModel. Any other id
        // returns false, meaning this layout has no such variable. A wrong object type for a
        // listed id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (37 == variableId) {
            setStatus((com.zalvario.wama.model.PurchaseOrderStatus) variable);
        }
        else if (4 == variableId) {
            setClickListener((com.zalvario.wama.view.stockTransfer.QuantityDialogClickListener) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.zalvario.wama.model.PurchaseOrderStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Example: setStatus alone leaves the flags at 0x2. Then 0x2 & 0x19 is 0, so no text
            // is rewritten, while 0x2 & 0x12 is non-zero, so only the outstanding layout's
            // visibility is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.zalvario.wama.view.stockTransfer.QuantityDialogClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x4, because clicks read mClickListener when they
            // happen. A new listener therefore takes effect on the next tap without any view
            // update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of 0x19, so a new view model makes executeBindings reread its LiveData,
            // move the observer and rewrite all five text fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPurchaseOrderEntry((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrderEntry>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseOrderEntry(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrderEntry> ViewModelPurchaseOrderEntry, int fieldId) {
        // A change on the LiveData sets 0x1 and returns true, which asks the base class for a
        // rebind. Since 0x1 & 0x19 is non-zero and 0x1 & 0x12 is zero, the text fields are
        // refreshed but visibility is left alone.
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
        // Copies and clears the flags together under the lock. A setter that runs during this pass
        // then sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.purchaseOrderEntry.value.timeExpected
        java.lang.String viewModelPurchaseOrderEntryValueTimeExpected = null;
        // viewModel.purchaseOrderEntry.value.supplierCode
        java.lang.String viewModelPurchaseOrderEntryValueSupplierCode = null;
        // viewModel.purchaseOrderEntry.value.quantity
        java.math.BigDecimal viewModelPurchaseOrderEntryValueQuantity = null;
        // viewModel.purchaseOrderEntry.value.price
        com.zalvario.wama.model.Price viewModelPurchaseOrderEntryValuePrice = null;
        // viewModel.purchaseOrderEntry.value
        com.zalvario.wama.model.PurchaseOrderEntry viewModelPurchaseOrderEntryValue = null;
        // viewModel.purchaseOrderEntry.value.price.price
        java.math.BigDecimal viewModelPurchaseOrderEntryValuePricePrice = null;
        // NEW.equals(status) ? View.GONE : View.VISIBLE
        int statusNEWViewGONEViewVISIBLE = 0;
        // status
        com.zalvario.wama.model.PurchaseOrderStatus status = mStatus;
        // viewModel.purchaseOrderEntry
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrderEntry> viewModelPurchaseOrderEntry = null;
        // viewModel.purchaseOrderEntry.value.quantityOutstanding
        java.math.BigDecimal viewModelPurchaseOrderEntryValueQuantityOutstanding = null;
        // viewModel
        com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel viewModel = mViewModel;

        // 0x19 combines 0x1 (entry changed), 0x8 (new view model) and 0x10 (full rebind). Any of
        // the three requires the entry to be reread.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.purchaseOrderEntry
                    viewModelPurchaseOrderEntry = viewModel.getPurchaseOrderEntry();
                }
                // Points slot 0 at whatever LiveData the current view model exposes, null
                // included, so observation follows view model and LiveData swaps.
                updateLiveDataRegistration(0, viewModelPurchaseOrderEntry);

                if (viewModelPurchaseOrderEntry != null) {
                    // read viewModel.purchaseOrderEntry.value
                    viewModelPurchaseOrderEntryValue = viewModelPurchaseOrderEntry.getValue();
                }


            // If the view model, its LiveData or the LiveData's value is null, every read below is
            // skipped and all five fields are bound with null values.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModelPurchaseOrderEntryValue != null) {
                    // read viewModel.purchaseOrderEntry.value.timeExpected
                    viewModelPurchaseOrderEntryValueTimeExpected = viewModelPurchaseOrderEntryValue.getTimeExpected();
                    // read viewModel.purchaseOrderEntry.value.supplierCode
                    viewModelPurchaseOrderEntryValueSupplierCode = viewModelPurchaseOrderEntryValue.getSupplierCode();
                    // read viewModel.purchaseOrderEntry.value.quantity
                    viewModelPurchaseOrderEntryValueQuantity = viewModelPurchaseOrderEntryValue.getQuantity();
                    // read viewModel.purchaseOrderEntry.value.price
                    viewModelPurchaseOrderEntryValuePrice = viewModelPurchaseOrderEntryValue.getPrice();
                    // read viewModel.purchaseOrderEntry.value.quantityOutstanding
                    viewModelPurchaseOrderEntryValueQuantityOutstanding = viewModelPurchaseOrderEntryValue.getQuantityOutstanding();
                }


                // Price is nested inside the entry. If the Price object is missing, the price
                // field gets null even though the entry exists.
                if (viewModelPurchaseOrderEntryValuePrice != null) {
                    // read viewModel.purchaseOrderEntry.value.price.price
                    viewModelPurchaseOrderEntryValuePricePrice = viewModelPurchaseOrderEntryValuePrice.getPrice();
                }
            }
        }
        // Text watchers and button listeners are attached only on a full rebind, after
        // construction or invalidateAll, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.decreaseBtn.setOnClickListener(mCallback56);
            this.increaseBtn.setOnClickListener(mCallback57);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.quantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, quantityandroidTextAttrChanged);
        }
        // A null status compares unequal to NEW, so the outstanding layout stays visible. Only a
        // status equal to NEW yields GONE.
        if ((dirtyFlags & 0x12L) != 0) {

                // outstanding quantity is hidden for new purchase orders
                statusNEWViewGONEViewVISIBLE = (com.zalvario.wama.utility.Constants.PurchaseOrder.Status.NEW.equals(status))?(android.view.View.GONE):(android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPurchaseOrderEntryValueSupplierCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPurchaseOrderEntryValueTimeExpected);
            // Shows price.price, the BigDecimal inside the entry's Price, converted to text by
            // setBigDecimal.
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.mboundView6, viewModelPurchaseOrderEntryValuePricePrice);
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.mboundView8, viewModelPurchaseOrderEntryValueQuantityOutstanding);
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.quantity, viewModelPurchaseOrderEntryValueQuantity);
        }
        // Runs only when status changed or a full rebind is pending, so LiveData updates never
        // reset this visibility.
        if ((dirtyFlags & 0x12L) != 0) {

            this.quantityOutstanding.setVisibility(statusNEWViewGONEViewVISIBLE);
        }
    }
    /**
     * Single entry point for both button callbacks. It reads mClickListener at click time, so a
     * null listener makes taps do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.zalvario.wama.view.stockTransfer.QuantityDialogClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        switch(sourceId) {
            // Source id 2 belongs to mCallback57, which is set on increaseBtn.
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.increaseQuantity();

                }
                break;
            }
            // Source id 1 belongs to mCallback56, which is set on decreaseBtn. Any other id
            // matches no case and is ignored.
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.decreaseQuantity();

                }
                break;
            }
        }
    }
}
