/*
 * Binds the stock-transfer edit screen's views to a StockTransferViewModel and a Presenter through
 * the androidx data binding base class ViewDataBinding. The constructor maps 72 view slots, clears
 * the tags of the bound views, creates six click callbacks and marks everything dirty. Setters and
 * LiveData change notifications then OR bits into the shared mDirtyFlags long, and each one asks
 * for a rebind. executeBindings takes and clears those bits under the object lock, recomputes only
 * the values whose inputs changed, and writes them to the views in guarded batches. Clicks go
 * through _internalCallbackOnClick, which reads the presenter and view model when the click
 * happens, not when the views are bound.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

/**
 * Implements the callback Listener interface so that each of the six click listeners built in the
 * constructor can route back into _internalCallbackOnClick with its own source id.
 */
public class ActivityStockTransferEditBindingImpl extends ActivityStockTransferEditBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that are only looked up, never given bound values, to their
     * slot in the bindings array; slots 35 to 71 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a layout id with a fixed slot index. The super constructor call below
        // casts those same indices, so moving an index here without moving the matching cast there
        // would hand the wrong view to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout2, 35);
        sViewsWithIds.put(R.id.toolbar, 36);
        sViewsWithIds.put(R.id.scrollView3, 37);
        sViewsWithIds.put(R.id.destination_label, 38);
        sViewsWithIds.put(R.id.barrier2, 39);
        sViewsWithIds.put(R.id.product_label, 40);
        sViewsWithIds.put(R.id.entries_recycler_view, 41);
        sViewsWithIds.put(R.id.details_label, 42);
        sViewsWithIds.put(R.id.codeImage, 43);
        sViewsWithIds.put(R.id.code_label, 44);
        sViewsWithIds.put(R.id.barrier3, 45);
        sViewsWithIds.put(R.id.dateDocumentImage, 46);
        sViewsWithIds.put(R.id.documentDateLabel, 47);
        sViewsWithIds.put(R.id.barrierDocumentDate, 48);
        sViewsWithIds.put(R.id.noteImage, 49);
        sViewsWithIds.put(R.id.noteLabel, 50);
        sViewsWithIds.put(R.id.delivery_details_label, 51);
        sViewsWithIds.put(R.id.deliveryDetailsFields, 52);
        sViewsWithIds.put(R.id.shippingDateImage, 53);
        sViewsWithIds.put(R.id.shippingDateLabel, 54);
        sViewsWithIds.put(R.id.barrierShippingDate, 55);
        sViewsWithIds.put(R.id.carrierImage, 56);
        sViewsWithIds.put(R.id.carrierLabel, 57);
        sViewsWithIds.put(R.id.barrierCarrier, 58);
        sViewsWithIds.put(R.id.carrierTrackingImage, 59);
        sViewsWithIds.put(R.id.carrierTrackingLabel, 60);
        sViewsWithIds.put(R.id.barrierCarrierTracking, 61);
        sViewsWithIds.put(R.id.numberParcelsImage, 62);
        sViewsWithIds.put(R.id.numberParcelsLabel, 63);
        sViewsWithIds.put(R.id.barrierNumberParcels, 64);
        sViewsWithIds.put(R.id.weightImage, 65);
        sViewsWithIds.put(R.id.weightLabel, 66);
        sViewsWithIds.put(R.id.barrierWeight, 67);
        sViewsWithIds.put(R.id.volumeImage, 68);
        sViewsWithIds.put(R.id.volumeLabel, 69);
        sViewsWithIds.put(R.id.barrierVolume, 70);
        sViewsWithIds.put(R.id.coordinatorLayout, 71);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback wraps the source id that _internalCallbackOnClick switches on: mCallback68
     * holds 1 (destinationAdd), 69 holds 2 (viewAll), 70 holds 3 (productAdd), 71 holds 4
     * (detailsAdd), 72 holds 5 (deliveryDetailsAdd) and 73 holds 6 (save), going by where
     * executeBindings attaches them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    // 0x1L: viewModel.showingAll, 0x2L: viewModel.viewAllVisible, 0x4L: viewModel.isLoading,
    // 0x8L: viewModel.stockTransfer, 0x10L: presenter, 0x80L: viewModel, 0x100L: invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point. mapBindings walks the view tree under root and returns an array of 72
     * slots (indices 0 to 71), using sViewsWithIds for the views found by id; the private
     * constructor then casts each slot.
     */
    public ActivityStockTransferEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. The 4 passed to super is the number of observed LiveData
     * fields, which matches registration ids 0 to 3 in updateLiveDataRegistration and the cases in
     * onFieldChange.
     */
    private ActivityStockTransferEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are passed by position, so their order must match the superclass constructor's
        // parameter order. Slot 0, the root ConstraintLayout, is not passed and is kept here as
        // mboundView0 instead.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[39]
            , (androidx.constraintlayout.widget.Barrier) bindings[45]
            , (androidx.constraintlayout.widget.Barrier) bindings[58]
            , (androidx.constraintlayout.widget.Barrier) bindings[61]
            , (androidx.constraintlayout.widget.Barrier) bindings[48]
            , (androidx.constraintlayout.widget.Barrier) bindings[64]
            , (androidx.constraintlayout.widget.Barrier) bindings[55]
            , (androidx.constraintlayout.widget.Barrier) bindings[70]
            , (androidx.constraintlayout.widget.Barrier) bindings[67]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[71]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.Button) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[34]
            , (android.widget.ScrollView) bindings[37]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[66]
            );
        // Clears the layout tags on the views that this class writes to or attaches listeners to,
        // once mapBindings has used those tags to find them.
        this.carrier.setTag(null);
        this.carrierTracking.setTag(null);
        this.code.setTag(null);
        this.currency.setTag(null);
        this.customer.setTag(null);
        this.customerImage.setTag(null);
        this.deliveryDetailsAdd.setTag(null);
        this.destinationAdd.setTag(null);
        this.detailsAdd.setTag(null);
        this.documentDate.setTag(null);
        this.documentDetailsFields.setTag(null);
        this.group.setTag(null);
        this.groupCarrier.setTag(null);
        this.groupCarrierTracking.setTag(null);
        this.groupDocumentDate.setTag(null);
        this.groupNote.setTag(null);
        this.groupNumberParcels.setTag(null);
        this.groupShippingDate.setTag(null);
        this.groupVolume.setTag(null);
        this.groupWeight.setTag(null);
        // The root layout in slot 0 is held locally because no superclass field takes it; it is
        // only looked up and its tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.note.setTag(null);
        this.numberParcels.setTag(null);
        this.pointOfSale.setTag(null);
        this.pointOfSaleImage.setTag(null);
        this.productAdd.setTag(null);
        this.progressBar.setTag(null);
        this.save.setTag(null);
        this.shippingDate.setTag(null);
        this.state.setTag(null);
        this.totalPrice.setTag(null);
        this.totalPriceLabel.setTag(null);
        this.viewAll.setTag(null);
        this.volume.setTag(null);
        this.weight.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be retrieved
        // from that view.
        setRootTag(root);
        // listeners
        mCallback70 = new com.zalvario.wama.generated.callback.OnClickListener(this, 3);
        mCallback68 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.zalvario.wama.generated.callback.OnClickListener(this, 4);
        mCallback69 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        mCallback72 = new com.zalvario.wama.generated.callback.OnClickListener(this, 5);
        mCallback73 = new com.zalvario.wama.generated.callback.OnClickListener(this, 6);
        // invalidateAll runs last, after every field and callback exists, so the first
        // executeBindings pass computes every value and attaches every listener.
        invalidateAll();
    }

    /**
     * Replaces the flags with the single bit 0x100 instead of ORing it in. Every input guard in
     * executeBindings (0x18f, 0x181, 0x182, 0x184, 0x188) includes 0x100, so this one bit
     * recomputes all sections, and it is the only bit that attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the setters, the LiveData callbacks and
        // executeBindings all touch.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // requestRebind asks the base class to schedule executeBindings; it does not run the
        // bindings here.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the 0x100 the constructor leaves until
     * the first executeBindings clears it.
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
     * Routes a variable to its typed setter by numeric id. An unknown id leaves everything
     * unchanged and returns false, so a caller can tell that the variable belongs to another
     * layout. A value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 26 presenter, 38 stockTransferBottomNavigationHandler, 36 selectedCustomer, 41 viewModel
        if (26 == variableId) {
            setPresenter((com.zalvario.wama.view.presenter.Presenter) variable);
        }
        else if (38 == variableId) {
            setStockTransferBottomNavigationHandler((com.zalvario.wama.view.presenter.StockTransferBottomNavigationHandler) variable);
        }
        else if (36 == variableId) {
            setSelectedCustomer((com.zalvario.wama.model.Customer) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter, sets bit 0x10 and announces id 26 to property observers of this
     * binding. No guard in executeBindings tests 0x10, so the rebind changes no view. A new
     * presenter still takes effect because every click case reads mPresenter at click time.
     */
    public void setPresenter(@Nullable com.zalvario.wama.view.presenter.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Only stores the handler. It sets no dirty bit, sends no property notification and requests
     * no rebind.
     */
    public void setStockTransferBottomNavigationHandler(@Nullable com.zalvario.wama.view.presenter.StockTransferBottomNavigationHandler StockTransferBottomNavigationHandler) {
        this.mStockTransferBottomNavigationHandler = StockTransferBottomNavigationHandler;
    }
    /**
     * Like the handler setter, this only stores the customer, with no dirty bit and no rebind
     * request.
     */
    public void setSelectedCustomer(@Nullable com.zalvario.wama.model.Customer selectedCustomer) {
        this.mSelectedCustomer = selectedCustomer;
    }
    /**
     * Bit 0x80 is in every view-model guard mask (0x181, 0x182, 0x184, 0x188). The next pass
     * therefore rereads all four LiveData objects and moves the observers onto the new model's
     * instances.
     */
    public void setViewModel(@Nullable com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed LiveData registered under localFieldId changes;
     * ids 0 to 3 follow the updateLiveDataRegistration calls in executeBindings. A true result
     * lets the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowingAll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewAllVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStockTransfer((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer>) object, fieldId);
        }
        // Any localFieldId outside 0 to 3 reports no change, so no rebind follows.
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, the whole-value change a LiveData reports. Any other field
     * id returns false and requests no rebind. The three handlers below follow the same pattern
     * with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelShowingAll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowingAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewAllVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelViewAllVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockTransfer(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> ViewModelStockTransfer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Performs the rebind. It reads which inputs are dirty, derives text, visibility (0 is
     * View.VISIBLE, 8 is View.GONE) and resource values only for those inputs, and writes them to
     * the views in guarded batches at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both fields once, so the whole pass works on one presenter and one view model
        // even if a setter runs at the same time.
        com.zalvario.wama.view.presenter.Presenter presenter = mPresenter;
        com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferViewModel viewModel = mViewModel;
        // The locals start at null, 0 or false. Each view write below sits under the same guard
        // that computed its value, so these defaults are not pushed to views whose inputs are
        // clean.
        java.lang.String viewAllText = null;
        int viewAllVisibility = 0;
        int progressBarVisibility = 0;
        java.math.BigDecimal stockTransferTotal = null;
        java.math.BigDecimal stockTransferNumberOfParcels = null;
        java.math.BigDecimal stockTransferWeight = null;
        java.math.BigDecimal stockTransferVolume = null;
        java.lang.String stockTransferNote = null;
        java.lang.String stockTransferCarrierTrackingReference = null;
        java.lang.String stockTransferCode = null;
        java.lang.String stockTransferCarrier = null;
        java.lang.String currencyString = null;
        java.lang.String customerName = null;
        java.lang.String pointOfSaleName = null;
        java.lang.String shippingDateText = null;
        java.lang.String documentDateText = null;
        java.lang.String productAddText = null;
        boolean totalNotNull = false;
        boolean currencyNotNull = false;
        boolean destinationCustomerNotNull = false;
        boolean destinationPointOfSaleNotNull = false;
        boolean noteEmpty = false;
        boolean documentDateEmpty = false;
        boolean codeNotEmpty = false;
        int editModeVisibility = 0;
        int stateVisibility = 0;
        int statusText = 0;
        int statusBackground = 0;
        int totalVisibility = 0;
        int customerVisibility = 0;
        int pointOfSaleVisibility = 0;
        int codeVisibility = 0;
        int documentDateVisibility = 0;
        int noteVisibility = 0;
        int shippingDateVisibility = 0;
        int carrierVisibility = 0;
        int carrierTrackingVisibility = 0;
        int numberParcelsVisibility = 0;
        int weightVisibility = 0;
        int volumeVisibility = 0;

        // 0x18f combines the four LiveData bits with viewModel (0x80) and invalidateAll (0x100).
        // When none of them is set, the whole derivation block is skipped.
        if ((dirtyFlags & 0x18fL) != 0) {


            // Runs when showingAll changed, the view model was replaced or everything was
            // invalidated. For example, a value of true gives the stock_transfer_show_less string,
            // while false or null gives stock_transfer_view_all.
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowingAll = null;
                java.lang.Boolean viewModelShowingAllGetValue = null;

                    // A null view model leaves the LiveData null. updateLiveDataRegistration then
                    // drops observer slot 0, and the value defaults to false through safeUnbox.
                    if (viewModel != null) {
                        // read ViewModel.showingAll
                        viewModelShowingAll = viewModel.getShowingAll();
                    }
                    // Points observer slot 0 at the current LiveData, so later changes reach
                    // onFieldChange as localFieldId 0. The matching calls below use slots 1, 2 and
                    // 3.
                    updateLiveDataRegistration(0, viewModelShowingAll);


                    if (viewModelShowingAll != null) {
                        // read ViewModel.showingAll.getValue()
                        viewModelShowingAllGetValue = viewModelShowingAll.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showingAll.getValue())
                    boolean showingAll = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowingAllGetValue);
                // Sets a branch bit on the local copy only; it never reaches mDirtyFlags. The many
                // similar blocks below record which side of each condition was taken, and a few
                // later guards test those bits.
                if((dirtyFlags & 0x181L) != 0) {
                    if(showingAll) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }


                    if(showingAll) {
                        viewAllText = viewAll.getResources().getString(R.string.stock_transfer_show_less);
                    }
                    else {
                        viewAllText = viewAll.getResources().getString(R.string.stock_transfer_view_all);
                }
            }

            // Drives the visibility of the view-all control. safeUnbox turns a null value into
            // false, so viewAll stays GONE (8) until the LiveData holds true.
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelViewAllVisible = null;
                java.lang.Boolean viewModelViewAllVisibleGetValue = null;

                    if (viewModel != null) {
                        // read ViewModel.viewAllVisible
                        viewModelViewAllVisible = viewModel.getViewAllVisible();
                    }
                    updateLiveDataRegistration(1, viewModelViewAllVisible);


                    if (viewModelViewAllVisible != null) {
                        // read ViewModel.viewAllVisible.getValue()
                        viewModelViewAllVisibleGetValue = viewModelViewAllVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.viewAllVisible.getValue())
                    boolean viewAllVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewAllVisibleGetValue);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewAllVisible) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    viewAllVisibility = ((viewAllVisible) ? (0) : (8));
            }
            // Drives the progress bar. A true isLoading shows it (0); false or null hides it (8).
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
                java.lang.Boolean viewModelIsLoadingGetValue = null;

                    if (viewModel != null) {
                        // read ViewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read ViewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isLoading.getValue())
                    boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }


                    progressBarVisibility = ((isLoading) ? (0) : (8));
            }
            // Recomputes every value derived from the stock transfer. With a null transfer every
            // getter is skipped and all fields stay null, so each optional group is GONE, the
            // state badge is hidden and the product button reads add_products.
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> viewModelStockTransfer = null;
                com.zalvario.wama.model.StockTransfer viewModelStockTransferGetValue = null;
                com.zalvario.wama.model.Currency stockTransferCurrency = null;
                com.zalvario.wama.model.Customer stockTransferDestinationCustomer = null;
                com.zalvario.wama.model.PointOfSale stockTransferDestinationPointOfSale = null;
                java.lang.Long stockTransferId = null;
                java.lang.String stockTransferShippingDate = null;
                java.util.Set<com.zalvario.wama.model.StockTransferEntry> stockTransferEntries = null;
                java.lang.String stockTransferDocumentDate = null;
                com.zalvario.wama.model.StockTransferStatus stockTransferStatus = null;

                    if (viewModel != null) {
                        // read ViewModel.stockTransfer
                        viewModelStockTransfer = viewModel.getStockTransfer();
                    }
                    // Registers observer slot 3 on the transfer LiveData only. Changing a field
                    // inside the current StockTransfer without posting a new LiveData value does
                    // not reach this binding.
                    updateLiveDataRegistration(3, viewModelStockTransfer);


                    if (viewModelStockTransfer != null) {
                        // read ViewModel.stockTransfer.getValue()
                        viewModelStockTransferGetValue = viewModelStockTransfer.getValue();
                    }


                    // All sixteen getters are read once here into locals, so the derivations below
                    // work from a single snapshot of the transfer.
                    if (viewModelStockTransferGetValue != null) {
                        stockTransferTotal = viewModelStockTransferGetValue.getTotal();
                        stockTransferCurrency = viewModelStockTransferGetValue.getCurrency();
                        stockTransferNumberOfParcels = viewModelStockTransferGetValue.getNumberOfParcels();
                        stockTransferDestinationCustomer = viewModelStockTransferGetValue.getDestinationCustomer();
                        stockTransferDestinationPointOfSale = viewModelStockTransferGetValue.getDestinationPointOfSale();
                        stockTransferNote = viewModelStockTransferGetValue.getNote();
                        stockTransferId = viewModelStockTransferGetValue.getId();
                        stockTransferShippingDate = viewModelStockTransferGetValue.getShippingDate();
                        stockTransferWeight = viewModelStockTransferGetValue.getWeight();
                        stockTransferCarrierTrackingReference = viewModelStockTransferGetValue.getCarrierTrackingReference();
                        stockTransferEntries = viewModelStockTransferGetValue.getEntries();
                        stockTransferDocumentDate = viewModelStockTransferGetValue.getDocumentDate();
                        stockTransferCode = viewModelStockTransferGetValue.getCode();
                        stockTransferStatus = viewModelStockTransferGetValue.getStatus();
                        stockTransferCarrier = viewModelStockTransferGetValue.getCarrier();
                        stockTransferVolume = viewModelStockTransferGetValue.getVolume();
                    }


                    // read StockTransferUtil.isEditModeActive(ViewModel.stockTransfer.getValue())
                    java.lang.Boolean editModeActive = com.zalvario.wama.utility.StockTransferUtil.isEditModeActive(viewModelStockTransferGetValue);
                    // Null checks decide visibility. Total, destination customer and destination
                    // point of sale show when present. Parcels, weight and volume hide when null,
                    // which gives the same outcome through inverted booleans.
                    totalNotNull = (stockTransferTotal) != (null);
                    currencyNotNull = (stockTransferCurrency) != (null);
                    // The currency string is computed even when the currency is null; whether it
                    // is shown is decided separately by showCurrency.
                    currencyString = com.zalvario.wama.utility.CurrencyUtil.getCurrencyString(stockTransferCurrency);
                    boolean numberOfParcelsNull = (stockTransferNumberOfParcels) == (null);
                    destinationCustomerNotNull = (stockTransferDestinationCustomer) != (null);
                    destinationPointOfSaleNotNull = (stockTransferDestinationPointOfSale) != (null);
                    // TextUtils.isEmpty is true for null and for zero-length strings, so a
                    // zero-length note hides the note group exactly as a missing note does.
                    noteEmpty = android.text.TextUtils.isEmpty(stockTransferNote);
                    boolean idNull = (stockTransferId) == (null);
                    // Dates are held as strings on the model.
                    // DataBindingDateConverter.dateToString formats them for display, while the
                    // raw string's emptiness decides the group's visibility.
                    shippingDateText = com.zalvario.wama.utility.DataBindingDateConverter.dateToString(stockTransferShippingDate);
                    boolean shippingDateEmpty = android.text.TextUtils.isEmpty(stockTransferShippingDate);
                    boolean weightNull = (stockTransferWeight) == (null);
                    boolean carrierTrackingReferenceEmpty = android.text.TextUtils.isEmpty(stockTransferCarrierTrackingReference);
                    documentDateEmpty = android.text.TextUtils.isEmpty(stockTransferDocumentDate);
                    documentDateText = com.zalvario.wama.utility.DataBindingDateConverter.dateToString(stockTransferDocumentDate);
                    boolean codeEmpty = android.text.TextUtils.isEmpty(stockTransferCode);
                    boolean carrierEmpty = android.text.TextUtils.isEmpty(stockTransferCarrier);
                    boolean volumeNull = (stockTransferVolume) == (null);
                    // safeUnbox turns a null from isEditModeActive into false, which hides every
                    // add button and the save button.
                    boolean editMode = androidx.databinding.ViewDataBinding.safeUnbox(editModeActive);
                if((dirtyFlags & 0x188L) != 0) {
                    if(totalNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(currencyNotNull) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(numberOfParcelsNull) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(destinationCustomerNotNull) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }
                // This condition records two branch bits because the point-of-sale flag feeds both
                // its own visibility and the hasDestination test further down.
                if((dirtyFlags & 0x188L) != 0) {
                    if(destinationPointOfSaleNotNull) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(noteEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(idNull) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(shippingDateEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(weightNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(carrierTrackingReferenceEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(documentDateEmpty) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(codeEmpty) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(carrierEmpty) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(volumeNull) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(editMode) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // A name is read only from a customer or point of sale that is present;
                    // otherwise the text stays null.
                    if (stockTransferDestinationCustomer != null) {
                        // read ViewModel.stockTransfer.getValue().getDestinationCustomer().getName()
                        customerName = stockTransferDestinationCustomer.getName();
                    }
                    if (stockTransferDestinationPointOfSale != null) {
                        // read ViewModel.stockTransfer.getValue().getDestinationPointOfSale().getName()
                        pointOfSaleName = stockTransferDestinationPointOfSale.getName();
                    }
                    // A null entry set counts as size 0, so a null set and an empty set both give
                    // the add_products label.
                    int entriesSize = 0;
                    if (stockTransferEntries != null) {
                        // read ViewModel.stockTransfer.getValue().getEntries().size()
                        entriesSize = stockTransferEntries.size();
                    }
                    // A null status passes a null code to StockTransferUtil, whose helpers return
                    // the state text and background resource ids.
                    java.lang.String statusCode = null;
                    if (stockTransferStatus != null) {
                        // read ViewModel.stockTransfer.getValue().getStatus().getCode()
                        statusCode = stockTransferStatus.getCode();
                    }
                    totalVisibility = ((totalNotNull) ? (0) : (8));
                    numberParcelsVisibility = ((numberOfParcelsNull) ? (8) : (0));
                    customerVisibility = ((destinationCustomerNotNull) ? (0) : (8));
                    pointOfSaleVisibility = ((destinationPointOfSaleNotNull) ? (0) : (8));
                    noteVisibility = ((noteEmpty) ? (8) : (0));
                    // The state badge is shown only when the transfer has an id.
                    stateVisibility = ((idNull) ? (8) : (0));
                    shippingDateVisibility = ((shippingDateEmpty) ? (8) : (0));
                    weightVisibility = ((weightNull) ? (8) : (0));
                    carrierTrackingVisibility = ((carrierTrackingReferenceEmpty) ? (8) : (0));
                    documentDateVisibility = ((documentDateEmpty) ? (8) : (0));
                    // codeNotEmpty is declared outside this block because the document-details
                    // logic after the batch needs it.
                    codeNotEmpty = !codeEmpty;
                    codeVisibility = ((codeEmpty) ? (8) : (0));
                    carrierVisibility = ((carrierEmpty) ? (8) : (0));
                    volumeVisibility = ((volumeNull) ? (8) : (0));
                    // One edit-mode value sets the visibility of the destination, product,
                    // document-details, delivery-details and save controls together.
                    editModeVisibility = ((editMode) ? (0) : (8));
                    boolean entriesEmpty = (entriesSize) == (0);
                    // Both status values are resource ids chosen from the status code and applied
                    // to the state view below.
                    statusBackground = com.zalvario.wama.utility.StockTransferUtil.getStatusBackground(statusCode);
                    statusText = com.zalvario.wama.utility.StockTransferUtil.getStatusText(statusCode);
                // Bit 0x20000000 marks an empty code and is the guard that lets the later step
                // consult the document date; bit 0x40000000 marks the other side.
                if((dirtyFlags & 0x188L) != 0) {
                    if(codeNotEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(entriesEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // Example: a transfer with three entries shows change_products, and one with
                    // no entries shows add_products.
                    productAddText = productAdd.getResources().getString(((entriesEmpty) ? (R.string.add_products) : (R.string.change_products)));
            }
        }
        // batch finished

        // the document details count as filled when a code, a document date or a note is set
        boolean codeOrDocumentDatePresent = false;
        // The document date is consulted only when the code is empty (branch bit 0x20000000). With
        // a non-empty code the date cannot change the result.
        if ((dirtyFlags & 0x20000000L) != 0) {

                codeOrDocumentDatePresent = !documentDateEmpty;
        }
        java.lang.String destinationAddText = null;
        int currencyVisibility = 0;
        // hasDestination is true when either a customer or a point of sale is set. showCurrency
        // needs both a total and a currency, so a total with a null currency shows the total but
        // hides the currency.
        if ((dirtyFlags & 0x188L) != 0) {

                boolean hasDestination = destinationCustomerNotNull || destinationPointOfSaleNotNull;
                boolean showCurrency = totalNotNull && currencyNotNull;
            if((dirtyFlags & 0x188L) != 0) {
                if(hasDestination) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x188L) != 0) {
                if(showCurrency) {
                        dirtyFlags |= 0x400000000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000000L;
                }
            }


                // Picks change_destination once any destination exists and select_destination
                // otherwise.
                destinationAddText = ((hasDestination) ? (destinationAdd.getResources().getString(R.string.change_destination)) : (destinationAdd.getResources().getString(R.string.select_destination)));
                currencyVisibility = ((showCurrency) ? (0) : (8));
        }
        // A non-empty code forces the flag true here. Together with the block above, the flag ends
        // up as "code present or document date present". When the transfer inputs are clean, the
        // else branch resets it to false.
        if ((dirtyFlags & 0x188L) != 0) {

                if (codeNotEmpty) {
                    codeOrDocumentDatePresent = true;
                }
            if((dirtyFlags & 0x188L) != 0) {
                if(codeOrDocumentDatePresent) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
                codeOrDocumentDatePresent = false;
        }
        boolean notePresent = false;
        // Bit 0x20000 is set only when neither a code nor a document date is present, so the note
        // is checked last. Example: empty code, empty document date and the note "Fragile" give
        // notePresent true.
        if ((dirtyFlags & 0x20000L) != 0) {

                notePresent = !noteEmpty;
        }
        java.lang.String detailsAddText = null;
        int documentDetailsFieldsVisibility = 0;
        if ((dirtyFlags & 0x188L) != 0) {

                // Example: with an empty code and a set document date, codeOrDocumentDatePresent
                // is true, the fields block shows (0) and the button reads edit_document_details.
                // With all three empty the block hides (8) and the button reads
                // add_document_details.
                boolean hasDocumentDetails = ((codeOrDocumentDatePresent) ? (true) : (notePresent));
            if((dirtyFlags & 0x188L) != 0) {
                if(hasDocumentDetails) {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
            }


                documentDetailsFieldsVisibility = ((hasDocumentDetails) ? (0) : (8));
                detailsAddText = ((hasDocumentDetails) ? (detailsAdd.getResources().getString(R.string.edit_document_details)) : (detailsAdd.getResources().getString(R.string.add_document_details)));
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {

            // Every stock-transfer view is written in one batch under 0x188, so a change to any
            // transfer field rewrites all of these views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carrier, stockTransferCarrier);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carrierTracking, stockTransferCarrierTrackingReference);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, stockTransferCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currency, currencyString);
            // Several views share one visibility value with their icon or label, for example
            // customer with customerImage and totalPrice with totalPriceLabel.
            this.currency.setVisibility(currencyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customer, customerName);
            this.customer.setVisibility(customerVisibility);
            this.customerImage.setVisibility(customerVisibility);
            this.deliveryDetailsAdd.setVisibility(editModeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationAdd, destinationAddText);
            this.destinationAdd.setVisibility(editModeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsAdd, detailsAddText);
            this.detailsAdd.setVisibility(editModeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentDate, documentDateText);
            // The document-details container follows hasDocumentDetails, while the individual
            // groups inside follow their own fields.
            this.documentDetailsFields.setVisibility(documentDetailsFieldsVisibility);
            this.group.setVisibility(codeVisibility);
            this.groupCarrier.setVisibility(carrierVisibility);
            this.groupCarrierTracking.setVisibility(carrierTrackingVisibility);
            this.groupDocumentDate.setVisibility(documentDateVisibility);
            this.groupNote.setVisibility(noteVisibility);
            this.groupNumberParcels.setVisibility(numberParcelsVisibility);
            this.groupShippingDate.setVisibility(shippingDateVisibility);
            this.groupVolume.setVisibility(volumeVisibility);
            this.groupWeight.setVisibility(weightVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, stockTransferNote);
            // BigDecimal fields go through CustomBindingAdapterKt.setBigDecimal instead of
            // setText, so their formatting, including for null, is decided by that adapter.
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.numberParcels, stockTransferNumberOfParcels);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointOfSale, pointOfSaleName);
            this.pointOfSale.setVisibility(pointOfSaleVisibility);
            this.pointOfSaleImage.setVisibility(pointOfSaleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productAdd, productAddText);
            this.productAdd.setVisibility(editModeVisibility);
            this.save.setVisibility(editModeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingDate, shippingDateText);
            // statusText and statusBackground are resource ids, so setText and
            // setBackgroundResource resolve them from the app's resources.
            this.state.setText(statusText);
            this.state.setVisibility(stateVisibility);
            this.state.setBackgroundResource(statusBackground);
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.totalPrice, stockTransferTotal);
            this.totalPrice.setVisibility(totalVisibility);
            this.totalPriceLabel.setVisibility(totalVisibility);
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.volume, stockTransferVolume);
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.weight, stockTransferWeight);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers. They
        // never need reattaching because each callback reads the current presenter when it is
        // clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            this.deliveryDetailsAdd.setOnClickListener(mCallback72);
            this.destinationAdd.setOnClickListener(mCallback68);
            this.detailsAdd.setOnClickListener(mCallback71);
            this.productAdd.setOnClickListener(mCallback70);
            this.save.setOnClickListener(mCallback73);
            this.viewAll.setOnClickListener(mCallback69);
        }
        // The separate guards let a loading change touch only the progress bar, and let showingAll
        // and viewAllVisible changes touch only viewAll's text or visibility.
        if ((dirtyFlags & 0x184L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewAll, viewAllText);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.viewAll.setVisibility(viewAllVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id each callback was created with. An id not listed matches no
        // case and does nothing.
        switch(sourceId) {
            // Handles clicks on destinationAdd; a null presenter turns the click into a no-op.
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.zalvario.wama.view.presenter.Presenter presenter = mPresenter;



                // The presenter was read into a local once, so a concurrent setPresenter cannot
                // null it between the check and the call.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.addDestinationClick();
                }
                break;
            }
            // Handles clicks on detailsAdd, which open the document-details flow through the
            // presenter.
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.zalvario.wama.view.presenter.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.addDocumentDetailsClick();
                }
                break;
            }
            // Handles clicks on viewAll. The presenter call does not change showingAll here; the
            // label flips only when that LiveData changes.
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.zalvario.wama.view.presenter.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.viewAll();
                }
                break;
            }
            // Handles clicks on deliveryDetailsAdd through the presenter.
            case 5: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.zalvario.wama.view.presenter.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.addDeliveryDetailsClick();
                }
                break;
            }
            // Handles clicks on productAdd. It needs a presenter, a view model, a LiveData and a
            // current transfer; if any is null the click does nothing.
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModelStockTransferGetValueGetEntries
                java.util.Set<com.zalvario.wama.model.StockTransferEntry> viewModelStockTransferGetValueGetEntries = null;
                // ViewModel.stockTransfer.getValue()
                com.zalvario.wama.model.StockTransfer viewModelStockTransferGetValue = null;
                // ViewModel
                com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferViewModel viewModel = mViewModel;
                // presenter
                com.zalvario.wama.view.presenter.Presenter presenter = mPresenter;
                // ViewModel.stockTransfer
                androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> viewModelStockTransfer = null;



                presenterJavaLangObjectNull = (presenter) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Both locals are checked before the view model is used, so a missing presenter or
                // view model never causes a null dereference.
                if (presenterJavaLangObjectNull&&viewModelJavaLangObjectNull) {


                    // read ViewModel.stockTransfer
                    viewModelStockTransfer = viewModel.getStockTransfer();

                    if ((viewModelStockTransfer) != (null)) {


                        // read ViewModel.stockTransfer.getValue()
                        viewModelStockTransferGetValue = viewModelStockTransfer.getValue();

                        if ((viewModelStockTransferGetValue) != (null)) {



                            // read ViewModel.stockTransfer.getValue().getEntries()
                            viewModelStockTransferGetValueGetEntries = viewModelStockTransferGetValue.getEntries();


                            // Passes the entry set as it is at click time, which may itself be
                            // null.
                            presenter.addProductClick(viewModelStockTransferGetValueGetEntries);
                        }
                    }
                }
                break;
            }
            // Handles clicks on save, which calls saveStockTransfer on the presenter if one is
            // set.
            case 6: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.zalvario.wama.view.presenter.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.saveStockTransfer();
                }
                break;
            }
        }
    }
}
