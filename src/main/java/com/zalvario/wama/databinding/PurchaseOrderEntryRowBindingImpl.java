/*
 * Binds one purchase order entry row to two LiveData values and three listener variables, and
 * redraws only the groups of views whose inputs changed. Setters and LiveData change callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, reads the entry and order values, and writes each view group whose mask matches.
 * A click on the outstanding button comes back through _internalCallbackOnClick, which reads the
 * callback at click time. Every read or write of mDirtyFlags is synchronized on this, because
 * setters, LiveData observers and the binding pass all touch it.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One purchase order entry: the product's photo, name and code, the supplier code, the ordered
 * quantity, the price and the outstanding quantity (coloured by how much is still to come), with
 * the order's status badge. A click on the row goes to clickListener; the outstanding button calls
 * callback.received().
 *
 * Layout tags (purchase_order_entry_row.xml):
 *   root ConstraintLayout @id/purchase_order_entry_row  tag "layout/purchase_order_entry_row_0" (slot 0), onClick clickListener
 *   ImageView @id/productPhoto          tag "binding_1"  entry.product.photo
 *   TextView @id/productName            tag "binding_2"  entry.product.name, else entry.productName
 *   TextView @id/productCode            tag "binding_3"  entry.product.code
 *   TextView @id/supplierCode           tag "binding_4"  entry.supplierCode
 *   TextView @id/quantity               tag "binding_5"  entry.quantity
 *   TextView @id/entryPrice             tag "binding_6"  CurrencyUtil.format(entry.price)
 *   TextView @id/outstanding            tag "binding_7"  entry.quantityOutstanding, text colour from PurchaseOrderUtil.getQuantityOutstandingColor(entry)
 *   TextView @id/state                  tag "binding_8"  text and background from the order status (PurchaseOrderUtil)
 *   Button @id/buttonOutstanding        tag "binding_9"  onClick callback.received()
 * (entry = viewModel.purchaseOrderEntry.getValue(), order = purchaseOrderViewModel.purchaseOrder.getValue())
 */
public class PurchaseOrderEntryRowBindingImpl extends PurchaseOrderEntryRowBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because there are no included layouts and no extra id-only views,
        // so every entry in the bindings array comes from the tagged views listed above.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    public PurchaseOrderEntryRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers the root at index 0 and the tags binding_1 to binding_9 at
        // indexes 1 to 9, which are the indexes the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type behind its tag; for example, a tag moved to a different
     * widget type would fail here with a ClassCastException.
     */
    private PurchaseOrderEntryRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 is viewModel.purchaseOrderEntry, 1 is
        // purchaseOrderViewModel.purchaseOrder.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // The binding tags are only needed while mapBindings runs, so they are cleared from each
        // view, and setRootTag then marks the root with this binding.
        this.buttonOutstanding.setTag(null);
        this.entryPrice.setTag(null);
        this.outstanding.setTag(null);
        this.productCode.setTag(null);
        this.productName.setTag(null);
        this.productPhoto.setTag(null);
        this.purchaseOrderEntryRow.setTag(null);
        this.quantity.setTag(null);
        this.state.setTag(null);
        this.supplierCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        // This marks the construction-time flag 0x40, so the first pass writes every view and
        // attaches the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings. The adapter's received() callback
                // relies on this to redraw the row after changing the entry in place.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // invalidations or setter calls before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit at all counts as pending, including 0x10, which no view group reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: "clickListener", 41: "viewModel", 3: "callback", 31: "purchaseOrderViewModel"
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel) variable);
        }
        else if (3 == variableId) {
            setCallback((com.zalvario.wama.view.adapter.PurchaseOrderEntryAdapter.PurchaseOrderEntryCallback) variable);
        }
        else if (31 == variableId) {
            setPurchaseOrderViewModel((com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailViewModel) variable);
        }
        else {
            // An unknown id returns false instead of throwing, so a caller can try to set a
            // variable that this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x4 appears only in mask 0x44, so replacing the listener rewires the row click
            // without re-reading the entry or the order.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in masks 0x6b and 0x49, so a new viewModel re-reads purchaseOrderEntry and
            // moves the slot 0 LiveData registration onto it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.zalvario.wama.view.adapter.PurchaseOrderEntryAdapter.PurchaseOrderEntryCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No mask tests 0x10: the button callback reads it at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPurchaseOrderViewModel(@Nullable com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailViewModel PurchaseOrderViewModel) {
        this.mPurchaseOrderViewModel = PurchaseOrderViewModel;
        synchronized(this) {
            // 0x20 falls in masks 0x6b and 0x62, so a new purchaseOrderViewModel re-reads
            // purchaseOrder and moves the slot 1 registration onto it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class to request a rebind; false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPurchaseOrderEntry((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrderEntry>) object, fieldId);
            case 1 :
                return onChangePurchaseOrderViewModelPurchaseOrder((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseOrderEntry(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrderEntry> ViewModelPurchaseOrderEntry, int fieldId) {
        // A LiveData value change arrives with fieldId 0; any other id is ignored, and the false
        // return means no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchaseOrderViewModelPurchaseOrder(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> PurchaseOrderViewModelPurchaseOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the order-status group (mask 0x62) reacts to this bit, so a changed
                    // order leaves the entry views untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so the whole pass works from one set of values even if
        // a setter runs on another thread midway.
        android.view.View.OnClickListener clickListener = mClickListener;
        com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel viewModel = mViewModel;
        com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailViewModel purchaseOrderViewModel = mPurchaseOrderViewModel;
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrderEntry> viewModelPurchaseOrderEntry = null;
        com.zalvario.wama.model.PurchaseOrderEntry viewModelPurchaseOrderEntryGetValue = null;
        com.zalvario.wama.model.Product viewModelPurchaseOrderEntryProduct = null;
        java.lang.String viewModelPurchaseOrderEntryProductPhoto = null;
        java.lang.String viewModelPurchaseOrderEntryProductName = null;
        java.lang.String viewModelPurchaseOrderEntryProductCode = null;
        java.lang.String viewModelPurchaseOrderEntrySupplierCode = null;
        java.math.BigDecimal viewModelPurchaseOrderEntryQuantity = null;
        java.math.BigDecimal viewModelPurchaseOrderEntryQuantityOutstanding = null;
        java.lang.String currencyUtilFormatViewModelPurchaseOrderEntryPrice = null;
        int purchaseOrderUtilGetQuantityOutstandingColorViewModelPurchaseOrderEntry = 0;
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.PurchaseOrder> purchaseOrderViewModelPurchaseOrder = null;
        com.zalvario.wama.model.PurchaseOrder purchaseOrderViewModelPurchaseOrderGetValue = null;
        com.zalvario.wama.model.PurchaseOrderStatus purchaseOrderViewModelPurchaseOrderStatus = null;
        int purchaseOrderUtilGetStatusTextPurchaseOrderViewModelPurchaseOrderStatus = 0;
        int purchaseOrderUtilGetStatusBackgroundPurchaseOrderViewModelPurchaseOrderStatus = 0;

        // 0x6b is the union of the two read masks, 0x49 and 0x62. For example, a call to
        // setClickListener alone sets 0x4; 0x4 & 0x6b is 0, so no model values are read.
        if ((dirtyFlags & 0x6bL) != 0) {


            // 0x49 combines the construction flag 0x40, viewModel 0x8 and entry value 0x1. It
            // matches on the first pass, when the viewModel is replaced, or when the entry's value
            // changes.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.purchaseOrderEntry
                        viewModelPurchaseOrderEntry = viewModel.getPurchaseOrderEntry();
                    }
                    // This call runs even when viewModel is null, so registering null drops the
                    // old LiveData, and its later changes no longer dirty this row.
                    updateLiveDataRegistration(0, viewModelPurchaseOrderEntry);


                    // With no LiveData or no value, the entry stays null and is still passed to
                    // getQuantityOutstandingColor, whose result is applied as a colour resource.
                    if (viewModelPurchaseOrderEntry != null) {
                        // read viewModel.purchaseOrderEntry.getValue()
                        viewModelPurchaseOrderEntryGetValue = viewModelPurchaseOrderEntry.getValue();
                    }


                    // read PurchaseOrderUtil.getQuantityOutstandingColor(viewModel.purchaseOrderEntry.getValue())
                    purchaseOrderUtilGetQuantityOutstandingColorViewModelPurchaseOrderEntry = com.zalvario.wama.utility.PurchaseOrderUtil.getQuantityOutstandingColor(viewModelPurchaseOrderEntryGetValue);
                    if (viewModelPurchaseOrderEntryGetValue != null) {
                        // read viewModel.purchaseOrderEntry.getValue().product
                        viewModelPurchaseOrderEntryProduct = viewModelPurchaseOrderEntryGetValue.getProduct();
                        // read viewModel.purchaseOrderEntry.getValue().supplierCode
                        viewModelPurchaseOrderEntrySupplierCode = viewModelPurchaseOrderEntryGetValue.getSupplierCode();
                        // read viewModel.purchaseOrderEntry.getValue().quantity
                        viewModelPurchaseOrderEntryQuantity = viewModelPurchaseOrderEntryGetValue.getQuantity();
                        // read viewModel.purchaseOrderEntry.getValue().quantityOutstanding
                        viewModelPurchaseOrderEntryQuantityOutstanding = viewModelPurchaseOrderEntryGetValue.getQuantityOutstanding();
                        // read CurrencyUtil.format(viewModel.purchaseOrderEntry.getValue().price)
                        currencyUtilFormatViewModelPurchaseOrderEntryPrice = com.zalvario.wama.utility.CurrencyUtil.format(viewModelPurchaseOrderEntryGetValue.getPrice());
                    }


                    // If the entry has no product, photo, name and code stay null, and their views
                    // are set to null.
                    if (viewModelPurchaseOrderEntryProduct != null) {
                        // read viewModel.purchaseOrderEntry.getValue().product.photo
                        viewModelPurchaseOrderEntryProductPhoto = viewModelPurchaseOrderEntryProduct.getPhoto();
                        // read viewModel.purchaseOrderEntry.getValue().product.name
                        viewModelPurchaseOrderEntryProductName = viewModelPurchaseOrderEntryProduct.getName();
                        // read viewModel.purchaseOrderEntry.getValue().product.code
                        viewModelPurchaseOrderEntryProductCode = viewModelPurchaseOrderEntryProduct.getCode();
                    }
                    // read viewModel.purchaseOrderEntry.getValue().product.name ?? viewModel.purchaseOrderEntry.getValue().productName
                    if (viewModelPurchaseOrderEntryProductName == null && viewModelPurchaseOrderEntryGetValue != null) {
                        // If the entry has no product, or the product has a null name, the entry's
                        // own productName is shown instead; for example, a null product with
                        // productName "Bolt" shows "Bolt".
                        viewModelPurchaseOrderEntryProductName = viewModelPurchaseOrderEntryGetValue.getProductName();
                    }
            }
            // 0x62 combines the construction flag 0x40, purchaseOrderViewModel 0x20 and order
            // value 0x2.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (purchaseOrderViewModel != null) {
                        // read purchaseOrderViewModel.purchaseOrder
                        purchaseOrderViewModelPurchaseOrder = purchaseOrderViewModel.getPurchaseOrder();
                    }
                    // As with slot 0, registering null here also unregisters the previous order
                    // LiveData.
                    updateLiveDataRegistration(1, purchaseOrderViewModelPurchaseOrder);


                    if (purchaseOrderViewModelPurchaseOrder != null) {
                        // read purchaseOrderViewModel.purchaseOrder.getValue()
                        purchaseOrderViewModelPurchaseOrderGetValue = purchaseOrderViewModelPurchaseOrder.getValue();
                    }


                    // With no order, status stays null and is still passed to getStatusText and
                    // getStatusBackground.
                    if (purchaseOrderViewModelPurchaseOrderGetValue != null) {
                        // read purchaseOrderViewModel.purchaseOrder.getValue().status
                        purchaseOrderViewModelPurchaseOrderStatus = purchaseOrderViewModelPurchaseOrderGetValue.getStatus();
                    }


                    // read PurchaseOrderUtil.getStatusText(purchaseOrderViewModel.purchaseOrder.getValue().status)
                    purchaseOrderUtilGetStatusTextPurchaseOrderViewModelPurchaseOrderStatus = com.zalvario.wama.utility.PurchaseOrderUtil.getStatusText(purchaseOrderViewModelPurchaseOrderStatus);
                    // read PurchaseOrderUtil.getStatusBackground(purchaseOrderViewModel.purchaseOrder.getValue().status)
                    purchaseOrderUtilGetStatusBackgroundPurchaseOrderViewModelPurchaseOrderStatus = com.zalvario.wama.utility.PurchaseOrderUtil.getStatusBackground(purchaseOrderViewModelPurchaseOrderStatus);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.buttonOutstanding.setOnClickListener(mCallback77);
        }
        // Each write mask matches its read mask, so a view is written only when its inputs were
        // recomputed in this pass; views in skipped groups keep what they showed before.
        if ((dirtyFlags & 0x49L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entryPrice, currencyUtilFormatViewModelPurchaseOrderEntryPrice);
            // The project adapter setBigDecimal formats the outstanding quantity; it receives null
            // when there is no entry.
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.outstanding, viewModelPurchaseOrderEntryQuantityOutstanding);
            // getColorFromResource resolves the colour resource id against this view's context, so
            // the value from PurchaseOrderUtil must be a colour resource id.
            this.outstanding.setTextColor(getColorFromResource(this.outstanding, purchaseOrderUtilGetQuantityOutstandingColorViewModelPurchaseOrderEntry));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productCode, viewModelPurchaseOrderEntryProductCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, viewModelPurchaseOrderEntryProductName);
            // bindImageFromUrl loads the product photo from its string value, which is null when
            // there is no product.
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.bindImageFromUrl(this.productPhoto, viewModelPurchaseOrderEntryProductPhoto);
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.quantity, viewModelPurchaseOrderEntryQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplierCode, viewModelPurchaseOrderEntrySupplierCode);
        }
        // 0x44 combines the construction flag 0x40 and clickListener 0x4, so the row listener is
        // set on the first pass and again on every setClickListener call.
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            this.purchaseOrderEntryRow.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            this.state.setText(purchaseOrderUtilGetStatusTextPurchaseOrderViewModelPurchaseOrderStatus);
            this.state.setBackgroundResource(purchaseOrderUtilGetStatusBackgroundPurchaseOrderViewModelPurchaseOrderStatus);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        com.zalvario.wama.view.adapter.PurchaseOrderEntryAdapter.PurchaseOrderEntryCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // The callback is read once into a local. sourceId is not checked because this binding
        // creates only one click callback, id 1, and a null callback makes the click do nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            // received() gets neither the view nor the entry, so the callback must already know
            // which row it serves.
            callback.received();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.purchaseOrderEntry
        flag 1 (0x2L): purchaseOrderViewModel.purchaseOrder
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): callback
        flag 5 (0x20L): purchaseOrderViewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
