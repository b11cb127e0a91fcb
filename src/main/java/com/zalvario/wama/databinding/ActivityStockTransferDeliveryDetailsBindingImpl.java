/*
 * Binds the stock transfer delivery details screen to its view model in both directions.
 * executeBindings copies carrier, tracking reference, parcel count, shipping date, volume and
 * weight from the StockTransfer held in the view model's LiveData into six text fields. Six
 * text-change listeners write user edits back into that same object. One long of dirty bits,
 * guarded by synchronized(this), records what changed: the setters and the LiveData observer set
 * bits and ask for a rebind, and executeBindings reads and clears them in one step. Clicking the
 * shipping date field calls showDatePicker on the current listener.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

/**
 * Implements the click-callback Listener interface so that mCallback79, which is built with this
 * binding, can route clicks back to _internalCallbackOnClick.
 */
public class ActivityStockTransferDeliveryDetailsBindingImpl extends ActivityStockTransferDeliveryDetailsBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by its resource id instead of by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar lands in slot 7 of the array that mapBindings fills, and the private
        // constructor casts bindings[7] to Toolbar.
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // listeners
    private final View.OnClickListener mCallback79;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener carrierandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the carrier text changes. It reads the current text and walks mViewModel,
        // getStockTransfer() and getValue(), checking each for null, then stores the text with
        // setCarrier. If any link is null, the edit is dropped without error. The StockTransfer is
        // changed in place, and this listener never calls setValue on the LiveData.
        @Override
        public void onChange() {
            // Inverse of stockTransfer.carrier
            //         is stockTransfer.setCarrier((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(carrier);
            // localize variables for thread safety
            // stockTransferDeliveryDetailsViewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDeliveryDetailsViewModel stockTransferDeliveryDetailsViewModel = mViewModel;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer()
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> stockTransferDeliveryDetailsViewModelStockTransfer = null;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue()
            com.zalvario.wama.model.StockTransfer stockTransferDeliveryDetailsViewModelStockTransferValue = null;
            // stockTransferDeliveryDetailsViewModel != null
            boolean stockTransferDeliveryDetailsViewModelJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = false;
            // mViewModel is read when the edit happens, not when the listener was attached. So
            // after setViewModel(null), typing is ignored instead of throwing.
            stockTransferDeliveryDetailsViewModelJavaLangObjectNull = (stockTransferDeliveryDetailsViewModel) != (null);
            if (stockTransferDeliveryDetailsViewModelJavaLangObjectNull) {
                stockTransferDeliveryDetailsViewModelStockTransfer = stockTransferDeliveryDetailsViewModel.getStockTransfer();

                stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransfer) != (null);
                if (stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull) {
                    stockTransferDeliveryDetailsViewModelStockTransferValue = stockTransferDeliveryDetailsViewModelStockTransfer.getValue();

                    stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransferValue) != (null);
                    if (stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull) {




                        stockTransferDeliveryDetailsViewModelStockTransferValue.setCarrier(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded walk as the carrier listener, but the field's text is stored with
     * setCarrierTrackingReference.
     */
    private androidx.databinding.InverseBindingListener carrierTrackingReferenceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of stockTransfer.carrierTrackingReference
            //         is stockTransfer.setCarrierTrackingReference((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(carrierTrackingReference);
            // localize variables for thread safety
            // stockTransferDeliveryDetailsViewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDeliveryDetailsViewModel stockTransferDeliveryDetailsViewModel = mViewModel;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer()
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> stockTransferDeliveryDetailsViewModelStockTransfer = null;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue()
            com.zalvario.wama.model.StockTransfer stockTransferDeliveryDetailsViewModelStockTransferValue = null;
            // stockTransferDeliveryDetailsViewModel != null
            boolean stockTransferDeliveryDetailsViewModelJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = false;
            stockTransferDeliveryDetailsViewModelJavaLangObjectNull = (stockTransferDeliveryDetailsViewModel) != (null);
            if (stockTransferDeliveryDetailsViewModelJavaLangObjectNull) {
                stockTransferDeliveryDetailsViewModelStockTransfer = stockTransferDeliveryDetailsViewModel.getStockTransfer();

                stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransfer) != (null);
                if (stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull) {
                    stockTransferDeliveryDetailsViewModelStockTransferValue = stockTransferDeliveryDetailsViewModelStockTransfer.getValue();

                    stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransferValue) != (null);
                    if (stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull) {




                        stockTransferDeliveryDetailsViewModelStockTransferValue.setCarrierTrackingReference(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Reads the field through CustomBindingAdapterKt.getBigDecimal instead of as a string. It then
     * stores the resulting BigDecimal with setNumberOfParcels, under the same three null checks as
     * the text listeners.
     */
    private androidx.databinding.InverseBindingListener numberOfParcelsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of stockTransfer.numberOfParcels
            //         is stockTransfer.setNumberOfParcels((java.math.BigDecimal) callbackArg_0)
            java.math.BigDecimal callbackArg_0 = com.zalvario.wama.view.adapter.CustomBindingAdapterKt.getBigDecimal(numberOfParcels);
            // localize variables for thread safety
            // stockTransferDeliveryDetailsViewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDeliveryDetailsViewModel stockTransferDeliveryDetailsViewModel = mViewModel;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer()
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> stockTransferDeliveryDetailsViewModelStockTransfer = null;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue()
            com.zalvario.wama.model.StockTransfer stockTransferDeliveryDetailsViewModelStockTransferValue = null;
            // stockTransferDeliveryDetailsViewModel != null
            boolean stockTransferDeliveryDetailsViewModelJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = false;
            stockTransferDeliveryDetailsViewModelJavaLangObjectNull = (stockTransferDeliveryDetailsViewModel) != (null);
            if (stockTransferDeliveryDetailsViewModelJavaLangObjectNull) {
                stockTransferDeliveryDetailsViewModelStockTransfer = stockTransferDeliveryDetailsViewModel.getStockTransfer();

                stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransfer) != (null);
                if (stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull) {
                    stockTransferDeliveryDetailsViewModelStockTransferValue = stockTransferDeliveryDetailsViewModelStockTransfer.getValue();

                    stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransferValue) != (null);
                    if (stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull) {




                        stockTransferDeliveryDetailsViewModelStockTransferValue.setNumberOfParcels(((java.math.BigDecimal) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Converts the field text with DataBindingDateConverter.stringToDate before storing it with
     * setShippingDate. This is the reverse of the dateToString call that executeBindings uses to
     * fill the field.
     */
    private androidx.databinding.InverseBindingListener shippingDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of stockTransfer.shippingDate
            //         is stockTransfer.setShippingDate(DataBindingDateConverter.stringToDate(callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shippingDate);
            // localize variables for thread safety
            // stockTransferDeliveryDetailsViewModel.getStockTransfer()
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> stockTransferDeliveryDetailsViewModelStockTransfer = null;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue()
            com.zalvario.wama.model.StockTransfer stockTransferDeliveryDetailsViewModelStockTransferValue = null;
            // stockTransferDeliveryDetailsViewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDeliveryDetailsViewModel stockTransferDeliveryDetailsViewModel = mViewModel;
            // stockTransferDeliveryDetailsViewModel != null
            boolean stockTransferDeliveryDetailsViewModelJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = false;
            stockTransferDeliveryDetailsViewModelJavaLangObjectNull = (stockTransferDeliveryDetailsViewModel) != (null);
            if (stockTransferDeliveryDetailsViewModelJavaLangObjectNull) {
                stockTransferDeliveryDetailsViewModelStockTransfer = stockTransferDeliveryDetailsViewModel.getStockTransfer();

                stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransfer) != (null);
                if (stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull) {
                    stockTransferDeliveryDetailsViewModelStockTransferValue = stockTransferDeliveryDetailsViewModelStockTransfer.getValue();

                    stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransferValue) != (null);
                    if (stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull) {



                        com.zalvario.wama.utility.DataBindingDateConverter.stringToDate(((java.lang.String) (callbackArg_0)));
                        stockTransferDeliveryDetailsViewModelStockTransferValue.setShippingDate(com.zalvario.wama.utility.DataBindingDateConverter.stringToDate(((java.lang.String) (callbackArg_0))));
                    }
                }
            }
        }
    };
    /**
     * Same BigDecimal path as the parcel count listener: the value comes from getBigDecimal on the
     * volume field and is stored with setVolume.
     */
    private androidx.databinding.InverseBindingListener volumeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of stockTransfer.volume
            //         is stockTransfer.setVolume((java.math.BigDecimal) callbackArg_0)
            java.math.BigDecimal callbackArg_0 = com.zalvario.wama.view.adapter.CustomBindingAdapterKt.getBigDecimal(volume);
            // localize variables for thread safety
            // stockTransferDeliveryDetailsViewModel.getStockTransfer()
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> stockTransferDeliveryDetailsViewModelStockTransfer = null;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue()
            com.zalvario.wama.model.StockTransfer stockTransferDeliveryDetailsViewModelStockTransferValue = null;
            // stockTransferDeliveryDetailsViewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDeliveryDetailsViewModel stockTransferDeliveryDetailsViewModel = mViewModel;
            // stockTransferDeliveryDetailsViewModel != null
            boolean stockTransferDeliveryDetailsViewModelJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = false;
            stockTransferDeliveryDetailsViewModelJavaLangObjectNull = (stockTransferDeliveryDetailsViewModel) != (null);
            if (stockTransferDeliveryDetailsViewModelJavaLangObjectNull) {
                stockTransferDeliveryDetailsViewModelStockTransfer = stockTransferDeliveryDetailsViewModel.getStockTransfer();

                stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransfer) != (null);
                if (stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull) {
                    stockTransferDeliveryDetailsViewModelStockTransferValue = stockTransferDeliveryDetailsViewModelStockTransfer.getValue();

                    stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransferValue) != (null);
                    if (stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull) {



                        stockTransferDeliveryDetailsViewModelStockTransferValue.setVolume(((java.math.BigDecimal) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same BigDecimal path again, reading the weight field and storing with setWeight. Like the
     * other five listeners, it does nothing while the view model, its LiveData or the LiveData
     * value is null.
     */
    private androidx.databinding.InverseBindingListener weightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of stockTransfer.weight
            //         is stockTransfer.setWeight((java.math.BigDecimal) callbackArg_0)
            java.math.BigDecimal callbackArg_0 = com.zalvario.wama.view.adapter.CustomBindingAdapterKt.getBigDecimal(weight);
            // localize variables for thread safety
            // stockTransferDeliveryDetailsViewModel.getStockTransfer()
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> stockTransferDeliveryDetailsViewModelStockTransfer = null;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue()
            com.zalvario.wama.model.StockTransfer stockTransferDeliveryDetailsViewModelStockTransferValue = null;
            // stockTransferDeliveryDetailsViewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDeliveryDetailsViewModel stockTransferDeliveryDetailsViewModel = mViewModel;
            // stockTransferDeliveryDetailsViewModel != null
            boolean stockTransferDeliveryDetailsViewModelJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = false;
            // stockTransferDeliveryDetailsViewModel.getStockTransfer().getValue() != null
            boolean stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = false;
            stockTransferDeliveryDetailsViewModelJavaLangObjectNull = (stockTransferDeliveryDetailsViewModel) != (null);
            if (stockTransferDeliveryDetailsViewModelJavaLangObjectNull) {
                stockTransferDeliveryDetailsViewModelStockTransfer = stockTransferDeliveryDetailsViewModel.getStockTransfer();

                stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransfer) != (null);
                if (stockTransferDeliveryDetailsViewModelStockTransferJavaLangObjectNull) {
                    stockTransferDeliveryDetailsViewModelStockTransferValue = stockTransferDeliveryDetailsViewModelStockTransfer.getValue();

                    stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull = (stockTransferDeliveryDetailsViewModelStockTransferValue) != (null);
                    if (stockTransferDeliveryDetailsViewModelStockTransferValueJavaLangObjectNull) {



                        stockTransferDeliveryDetailsViewModelStockTransferValue.setWeight(((java.math.BigDecimal) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings locates the layout's 8 views (indices 0 through 7) and returns them as an array
     * for the private constructor to cast.
     */
    public ActivityStockTransferDeliveryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStockTransferDeliveryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only slot 0 is used, for the stock
        // transfer LiveData registered in executeBindings. bindings[0] is the root
        // CoordinatorLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            );
        // mapBindings has already found these views through their tags, so the tags are reset to
        // null. setRootTag then attaches this binding to the root view.
        this.carrier.setTag(null);
        this.carrierTrackingReference.setTag(null);
        this.coordinatorLayoutSaleOrderItemDetail.setTag(null);
        this.numberOfParcels.setTag(null);
        this.shippingDate.setTag(null);
        this.volume.setTag(null);
        this.weight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 flags with just the all bit. The first executeBindings therefore
        // both fills the fields and attaches the text watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x8. Because the read
            // mask 0xd contains 0x8, a full invalidation still rewrites every field, and the 0x8
            // test then reattaches the watchers.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, even the listener bit 0x2 that executeBindings never acts
            // on. The next executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter: 17 goes to setListener and 41 to setViewModel, the
        // same ids those setters pass to notifyPropertyChanged. Any other id leaves the binding
        // unchanged and returns false. A value of the wrong type fails with ClassCastException at
        // the cast.
        if (17 == variableId) {
            setListener((com.zalvario.wama.view.stockTransfer.StockTransferDeliveryDetailsListener) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDeliveryDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which the 0xd mask excludes: 0x2 & 0xd = 0. So changing only the listener
     * rewrites no views. The new listener still takes effect, because _internalCallbackOnClick
     * reads mListener on every click.
     */
    public void setListener(@Nullable com.zalvario.wama.view.stockTransfer.StockTransferDeliveryDetailsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which the mask keeps: 0x4 & 0xd = 0x4. The next executeBindings rereads
     * getStockTransfer(), moves the slot 0 registration to the new view model's LiveData and
     * rewrites the six fields. It does not reattach the watchers, which needs bit 0x8.
     */
    public void setViewModel(@Nullable com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDeliveryDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the stock transfer LiveData, is observed here. Any other field id
        // returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStockTransfer((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStockTransfer(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> ViewModelStockTransfer, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets bit 0x1 and returns true,
        // which lets the base class schedule a rebind. Any other id reports no change.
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
        // The flags are copied and cleared under one lock. A change that arrives while the views
        // are being updated then sets fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDeliveryDetailsViewModel viewModel = mViewModel;
        // viewModel.getStockTransfer().getValue().getCarrierTrackingReference()
        java.lang.String viewModelStockTransferValueCarrierTrackingReference = null;
        // viewModel.getStockTransfer().getValue().getWeight()
        java.math.BigDecimal viewModelStockTransferValueWeight = null;
        // viewModel.getStockTransfer().getValue().getCarrier()
        java.lang.String viewModelStockTransferValueCarrier = null;
        // viewModel.getStockTransfer().getValue()
        com.zalvario.wama.model.StockTransfer viewModelStockTransferValue = null;
        // listener
        com.zalvario.wama.view.stockTransfer.StockTransferDeliveryDetailsListener listener = mListener;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getStockTransfer().getValue().getVolume()
        java.math.BigDecimal viewModelStockTransferValueVolume = null;
        // viewModel.getStockTransfer().getValue().getNumberOfParcels()
        java.math.BigDecimal viewModelStockTransferValueNumberOfParcels = null;
        // viewModel.getStockTransfer()
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> viewModelStockTransfer = null;
        // viewModel.getStockTransfer().getValue().getShippingDate()
        java.lang.String viewModelStockTransferValueShippingDate = null;
        java.lang.String viewModelStockTransferValueShippingDateString = null;

        // 0xd is 0x1 | 0x4 | 0x8: the LiveData value, the view model or a full invalidation. The
        // listener bit 0x2 alone skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelStockTransfer = viewModel.getStockTransfer();
                }
                // Called even when viewModelStockTransfer is null. It ties local field 0 to
                // whatever LiveData the current view model returns and replaces any earlier
                // registration, so later setValue calls reach onFieldChange. LiveData updates are
                // only observed once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelStockTransfer);


                if (viewModelStockTransfer != null) {
                    // read viewModel.getStockTransfer().getValue()
                    viewModelStockTransferValue = viewModelStockTransfer.getValue();
                }


                // When the view model, its LiveData or the value is null, every local stays null.
                // The six fields below are then given null text, which clears them.
                if (viewModelStockTransferValue != null) {
                    // read viewModel.getStockTransfer().getValue().getCarrierTrackingReference()
                    viewModelStockTransferValueCarrierTrackingReference = viewModelStockTransferValue.getCarrierTrackingReference();
                    // read viewModel.getStockTransfer().getValue().getWeight()
                    viewModelStockTransferValueWeight = viewModelStockTransferValue.getWeight();
                    // read viewModel.getStockTransfer().getValue().getCarrier()
                    viewModelStockTransferValueCarrier = viewModelStockTransferValue.getCarrier();
                    // read viewModel.getStockTransfer().getValue().getVolume()
                    viewModelStockTransferValueVolume = viewModelStockTransferValue.getVolume();
                    // read viewModel.getStockTransfer().getValue().getNumberOfParcels()
                    viewModelStockTransferValueNumberOfParcels = viewModelStockTransferValue.getNumberOfParcels();
                    // read viewModel.getStockTransfer().getValue().getShippingDate()
                    viewModelStockTransferValueShippingDate = viewModelStockTransferValue.getShippingDate();
                }


                // Runs outside the null check above. So dateToString receives null whenever the
                // StockTransfer or its shipping date is null.
                viewModelStockTransferValueShippingDateString = com.zalvario.wama.utility.DataBindingDateConverter.dateToString(viewModelStockTransferValueShippingDate);
        }
        // Uses the same mask as the read block, so the views are written exactly when fresh values
        // were just read.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carrier, viewModelStockTransferValueCarrier);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carrierTrackingReference, viewModelStockTransferValueCarrierTrackingReference);
            // The three numeric fields go through CustomBindingAdapterKt.setBigDecimal, which
            // pairs with the getBigDecimal reads in the inverse listeners.
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.numberOfParcels, viewModelStockTransferValueNumberOfParcels);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingDate, viewModelStockTransferValueShippingDateString);
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.volume, viewModelStockTransferValueVolume);
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.weight, viewModelStockTransferValueWeight);
        }
        // Runs only under the all bit, after construction or invalidateAll. The watchers need no
        // view model at attach time, since each one reads mViewModel when it fires.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carrier, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carrierandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carrierTrackingReference, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carrierTrackingReferenceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numberOfParcels, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numberOfParcelsandroidTextAttrChanged);
            // The shipping date field gets both the click handler and a text watcher, so a new
            // date in the field flows back into the model like the other fields.
            this.shippingDate.setOnClickListener(mCallback79);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shippingDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shippingDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.volume, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, volumeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.weight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, weightandroidTextAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {







            // mListener is read on each click, so a listener set after binding is used without a
            // rebind. sourceId is not checked, because mCallback79, built with id 1, is the only
            // click callback wired up.
            com.zalvario.wama.view.stockTransfer.StockTransferDeliveryDetailsListener listener = mListener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            // With no listener set, a click on the shipping date field does nothing.
            if (listenerJavaLangObjectNull) {


                listener.showDatePicker();
            }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.stockTransfer
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all
    flag mapping end*/
}
