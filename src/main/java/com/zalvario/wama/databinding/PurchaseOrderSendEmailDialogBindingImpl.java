/*
 * Links the dialog's supplier email field to viewModel.purchaseOrder.supplier.address.email in
 * both directions. Changes come in through setViewModel and through a LiveData observer on
 * purchaseOrder; each sets a bit in mDirtyFlags and requests a rebind, and executeBindings later
 * takes and clears those bits, walks the null-guarded chain to read the email and writes it into
 * supplierEmail. A text-change listener, installed when the full-rebind bit is set, walks the same
 * chain the other way and stores typed text in the Address. mDirtyFlags is shared across threads
 * and is only touched inside synchronized(this).
 */
package com.zalvario.wama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.BR;
import com.zalvario.wama.R;

public class PurchaseOrderSendEmailDialogBindingImpl extends PurchaseOrderSendEmailDialogBinding {

    /**
     * Only views without binding expressions are listed; the root ScrollView (slot 0) and
     * supplierEmail (slot 1) are found by mapBindings through their tags, which the constructor
     * then clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry gives the slot in the bindings array, so ccEmail ends up at bindings[4] and
        // is cast to TextInputEditText in the private constructor.
        sViewsWithIds.put(R.id.supplierEmailLayout, 2);
        sViewsWithIds.put(R.id.ccEmailLayout, 3);
        sViewsWithIds.put(R.id.ccEmail, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener supplierEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text as a String and writes it to the supplier address only when
        // viewModel, its purchaseOrder LiveData, that LiveData's current value, the supplier and
        // the address are all non-null; if any link is missing the edit is dropped without an
        // exception.
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseOrder.supplier.address.email
            //         is viewModel.purchaseOrder.supplier.address.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(supplierEmail);
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderViewModel viewModel = mViewModel;
            // viewModel.purchaseOrder.supplier.address
            com.zalvario.wama.model.Address viewModelPurchaseOrderSupplierAddress = null;
            // viewModel.purchaseOrder.supplier
            com.zalvario.wama.model.Supplier viewModelPurchaseOrderSupplier = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.purchaseOrder.getValue() != null
            boolean viewModelPurchaseOrderGetValueJavaLangObjectNull = false;
            // viewModel.purchaseOrder.supplier != null
            boolean viewModelPurchaseOrderSupplierJavaLangObjectNull = false;
            // viewModel.purchaseOrder
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;
            // viewModel.purchaseOrder.getValue()
            com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
            // viewModel.purchaseOrder != null
            boolean viewModelPurchaseOrderJavaLangObjectNull = false;



            // The viewModel was copied into a local above, so a concurrent setViewModel cannot
            // change which object this walk uses.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPurchaseOrder = viewModel.getPurchaseOrder();
                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {


                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();

                    viewModelPurchaseOrderGetValueJavaLangObjectNull = (viewModelPurchaseOrderGetValue) != (null);
                    if (viewModelPurchaseOrderGetValueJavaLangObjectNull) {


                        viewModelPurchaseOrderSupplier = viewModelPurchaseOrderGetValue.getSupplier();

                        viewModelPurchaseOrderSupplierJavaLangObjectNull = (viewModelPurchaseOrderSupplier) != (null);
                        if (viewModelPurchaseOrderSupplierJavaLangObjectNull) {


                            viewModelPurchaseOrderSupplierAddress = viewModelPurchaseOrderSupplier.getAddress();

                            if (viewModelPurchaseOrderSupplierAddress != null) {
                                // write viewModel.purchaseOrder.supplier.address.email
                                viewModelPurchaseOrderSupplierAddress.setEmail(((java.lang.String) callbackArg_0));
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4. Bit
     * 0x1 means purchaseOrder changed, 0x2 means viewModel changed, 0x4 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    public PurchaseOrderSendEmailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views, slots 0 to 4, from the tree into the array the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PurchaseOrderSendEmailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings fills with the
        // purchaseOrder LiveData and onFieldChange reads back; slots 1 to 4 here are
        // supplierEmail, supplierEmailLayout, ccEmailLayout and ccEmail.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.supplierEmail.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which both fills the field and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so earlier pending bits are replaced by 0x4, which
                // executeBindings treats as covering all its work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, means a bind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the BR id for viewModel, the same id setViewModel passes to notifyPropertyChanged;
        // any other id leaves the binding unchanged and returns false.
        if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the viewModel bit; the observer on the new model's purchaseOrder is
            // registered later in executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData registered through updateLiveDataRegistration(0, ...);
            // any other id is not tracked and returns false.
            case 0 :
                return onChangeViewModelPurchaseOrder((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseOrder(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> ViewModelPurchaseOrder, int fieldId) {
        // LiveData changes arrive as BR._all, so every emitted PurchaseOrder sets bit 0x1, and
        // returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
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
            // Reading and clearing together means changes that arrive during the rest of this pass
            // set new bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderViewModel viewModel = mViewModel;
        // viewModel.purchaseOrder.supplier.address.email
        java.lang.String viewModelPurchaseOrderSupplierAddressEmail = null;
        // viewModel.purchaseOrder.supplier.address
        com.zalvario.wama.model.Address viewModelPurchaseOrderSupplierAddress = null;
        // viewModel.purchaseOrder.supplier
        com.zalvario.wama.model.Supplier viewModelPurchaseOrderSupplier = null;
        // viewModel.purchaseOrder.supplier != null
        boolean viewModelPurchaseOrderSupplierJavaLangObjectNull = false;
        // viewModel.purchaseOrder.supplier.address != null
        boolean viewModelPurchaseOrderSupplierAddressJavaLangObjectNull = false;
        // viewModel.purchaseOrder
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> viewModelPurchaseOrder = null;
        // viewModel.purchaseOrder.getValue()
        com.zalvario.wama.model.PurchaseOrder viewModelPurchaseOrderGetValue = null;
        // viewModel.purchaseOrder != null
        boolean viewModelPurchaseOrderJavaLangObjectNull = false;



        // 0x7 is all three bits ORed, so any pending change recomputes the email.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.purchaseOrder
                    viewModelPurchaseOrder = viewModel.getPurchaseOrder();
                }
            // Runs even when the LiveData is null, which removes the observer from any earlier
            // LiveData; a non-null one is observed in slot 0.
            updateLiveDataRegistration(0, viewModelPurchaseOrder);


                // read viewModel.purchaseOrder != null
                viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                if (viewModelPurchaseOrderJavaLangObjectNull) {
                    // read viewModel.purchaseOrder.getValue()
                    viewModelPurchaseOrderGetValue = viewModelPurchaseOrder.getValue();
                }
                // If any link from the current value to the address is null, the email local stays
                // null and the field below is still given null, which empties it.
                if (viewModelPurchaseOrderGetValue != null) {




                    // read viewModel.purchaseOrder.supplier
                    viewModelPurchaseOrderSupplier = viewModelPurchaseOrderGetValue.getSupplier();

                    // read viewModel.purchaseOrder.supplier != null
                    viewModelPurchaseOrderSupplierJavaLangObjectNull = (viewModelPurchaseOrderSupplier) != (null);
                    if (viewModelPurchaseOrderSupplierJavaLangObjectNull) {




                        // read viewModel.purchaseOrder.supplier.address
                        viewModelPurchaseOrderSupplierAddress = viewModelPurchaseOrderSupplier.getAddress();

                        // read viewModel.purchaseOrder.supplier.address != null
                        viewModelPurchaseOrderSupplierAddressJavaLangObjectNull = (viewModelPurchaseOrderSupplierAddress) != (null);
                        if (viewModelPurchaseOrderSupplierAddressJavaLangObjectNull) {


                            // read viewModel.purchaseOrder.supplier.address.email
                            viewModelPurchaseOrderSupplierAddressEmail = viewModelPurchaseOrderSupplierAddress.getEmail();
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged,
            // so rebinding the value the user just typed does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplierEmail, viewModelPurchaseOrderSupplierAddressEmail);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, that is after the constructor or a later
            // invalidateAll; the three null callbacks leave the inverse listener as the only hook
            // attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.supplierEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, supplierEmailandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.purchaseOrder
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
