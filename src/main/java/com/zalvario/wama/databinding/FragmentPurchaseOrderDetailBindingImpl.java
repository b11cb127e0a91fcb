/*
 * Keeps the purchase order detail screen in sync with a view model and forwards its button clicks
 * to a fragment callback. Setters and LiveData change notifications only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the LiveData values the dirty bits touch, and works out visibility, enabled state, text,
 * background and elevation for the bound views before applying them. Four LiveData observation
 * slots feed onFieldChange, which maps each slot to its own dirty bit: isLoading is observed
 * twice, then the purchase order, then edit mode. Click listeners are attached only on a full
 * invalidation, and they look up mCallback and mViewModel when a click happens through
 * _internalCallbackOnClick, so a callback set later still receives clicks.
 */
package com.zalvario.wama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.generated.callback.OnClickListener;
import com.zalvario.wama.model.Address;
import com.zalvario.wama.model.PurchaseOrder;
import com.zalvario.wama.model.PurchaseOrderStatus;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.utility.PurchaseOrderUtil;
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailFragment;
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentPurchaseOrderDetailBindingImpl extends FragmentPurchaseOrderDetailBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions. Each id maps to a slot from 12 to 20 in the
     * array that mapBindings fills, and the private constructor casts those slots and hands them
     * to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.purhcase_order_details, 15);
        sViewsWithIds.put(R.id.order_details_barrier, 16);
        sViewsWithIds.put(R.id.purhcase_order_delivery_address, 17);
        sViewsWithIds.put(R.id.delivery_address_barrier, 18);
        sViewsWithIds.put(R.id.productsLabel, 19);
        sViewsWithIds.put(R.id.entriesList, 20);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback39;
    /**
     * Each of the six listeners is built once in the constructor with a source id from 1 to 6 and
     * reports back through _internalCallbackOnClick. The field suffixes 34 to 39 line up in order
     * with source ids 1 to 6.
     */
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback38;
    @Nullable
    private final View.OnClickListener mCallback34;

    /**
     * Collects the 21 views under root into one array before delegating to the private
     * constructor. Indices 0 to 11 are the views this binding drives, and 12 to 20 come from
     * sViewsWithIds.
     */
    public FragmentPurchaseOrderDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observation slots, 0 to 3, that
        // updateLiveDataRegistration and onFieldChange use. The view arguments must follow the
        // superclass constructor's parameter order exactly.
        super(bindingComponent, root, 4
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (AppBarLayout) bindings[12]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (Barrier) bindings[18]
            , (Button) bindings[8]
            , (Button) bindings[5]
            , (RecyclerView) bindings[20]
            , (FloatingActionButton) bindings[10]
            , (FloatingActionButton) bindings[11]
            , (Barrier) bindings[16]
            , (Button) bindings[9]
            , (TextView) bindings[19]
            , (ProgressBar) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (ScrollView) bindings[14]
            , (TextView) bindings[2]
            , (Toolbar) bindings[13]
            );
        // Once the twelve driven views (indices 0 to 11) have been located, their tags are
        // cleared, and the root is then tagged so the binding can be found from it.
        this.address.setTag(null);
        this.addressLogo.setTag(null);
        this.customer.setTag(null);
        this.customerImage.setTag(null);
        this.deliveryAddressBtn.setTag(null);
        this.destinationAdd.setTag(null);
        this.fab.setTag(null);
        this.fabEdit.setTag(null);
        this.productsAdd.setTag(null);
        this.progressBar.setTag(null);
        this.purchaseOrderDetail.setTag(null);
        this.state.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 6);
        mCallback35 = new OnClickListener(this, 2);
        mCallback36 = new OnClickListener(this, 3);
        mCallback37 = new OnClickListener(this, 4);
        mCallback38 = new OnClickListener(this, 5);
        mCallback34 = new OnClickListener(this, 1);
        // Schedules the first full bind, which is also the only step that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. Bit 0x40 is part of the masks 0x61,
                // 0x62, 0x64, 0x68, 0x6c and 0x6f and is the only bit the listener step tests, so
                // this bit alone forces every value to be recomputed and every listener to be set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set. No included layouts exist whose own
        // bindings would also need checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable id 3 to the callback and id 41 to the view model, the same ids these
        // setters pass to notifyPropertyChanged. Any other id changes nothing and returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setCallback((PurchaseOrderDetailFragment.Callback) variable);
        }
        else if (41 == variableId) {
            setViewModel((PurchaseOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable PurchaseOrderDetailFragment.Callback Callback) {
        // Only bit 0x10 is set, and no mask tested in executeBindings contains 0x10, so a new
        // callback changes no view. Clicks still reach it because _internalCallbackOnClick reads
        // mCallback at click time.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PurchaseOrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask that derives a value, so a new view model makes the next
            // pass reread all four LiveData, register the observation slots against the new
            // model's LiveData and refresh every bound view property except the click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration. Slots 0 and 1 both
        // observe viewModel.isLoading(), slot 2 observes the purchase order and slot 3 observes
        // edit mode. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading1((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPurchaseOrder((MutableLiveData<PurchaseOrder>) object, fieldId);
            case 3 :
                return onChangeViewModelEditMode((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0, the whole-value change that LiveData reports, marks the slot dirty.
     * Returning true lets the base class schedule a rebind, while any other fieldId is ignored.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as slot 0 but sets 0x2, which drives only the progress bar. Bit 0x1
     * drives only whether fab and fabEdit are enabled.
     */
    private boolean onChangeViewModelIsLoading1(MutableLiveData<Boolean> ViewModelIsLoading1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which recomputes the order's labels and visibilities and, through mask 0x6c, the
     * button visibilities that depend on the order.
     */
    private boolean onChangeViewModelPurchaseOrder(MutableLiveData<PurchaseOrder> ViewModelPurchaseOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which recomputes fab visibility and state elevation and, through mask 0x6c, the
     * visibilities of the edit-mode buttons.
     */
    private boolean onChangeViewModelEditMode(MutableLiveData<Boolean> ViewModelEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost. Bits above 0x40
        // are added only to this local copy as branch markers and never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works from one snapshot. Every derived
        // value starts as null, false or 0 and keeps that default when its dirty bit is clear.
        PurchaseOrderDetailFragment.Callback callback = mCallback;
        PurchaseOrderDetailViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingValueBooleanNot = false;
        MutableLiveData<Boolean> viewModelIsLoading1 = null;
        Boolean viewModelIsLoading1GetValue = null;
        boolean viewModelIsLoading1ValueBoolean = false;
        int viewModelIsLoading1ViewVISIBLEViewGONE = 0;
        MutableLiveData<PurchaseOrder> viewModelPurchaseOrder = null;
        PurchaseOrder viewModelPurchaseOrderValue = null;
        Boolean viewModelPurchaseOrderEditableValue = null;
        Boolean viewModelPurchaseOrderIsEditModeActiveValue = null;
        boolean viewModelPurchaseOrderEditableValueBoolean = false;
        boolean viewModelPurchaseOrderIsEditModeActiveValueBoolean = false;
        Address viewModelPurchaseOrderShippingAddressValue = null;
        PurchaseOrderStatus viewModelPurchaseOrderStatusValue = null;
        Supplier viewModelPurchaseOrderSupplierValue = null;
        Long viewModelPurchaseOrderIdValue = null;
        String viewModelPurchaseOrderAddressString = null;
        String viewModelPurchaseOrderSupplierNameValue = null;
        boolean viewModelPurchaseOrderShippingAddressValueJavaLangObjectNull = false;
        boolean viewModelPurchaseOrderSupplierValueJavaLangObjectNull = false;
        boolean viewModelPurchaseOrderIdValueJavaLangObjectNull = false;
        int viewModelPurchaseOrderStatusValueStatusBackground = 0;
        int viewModelPurchaseOrderStratusValueStatusText = 0;
        int viewModelPurchaseOrderShippingAddressValueViewVISIBLEViewGONE = 0;
        int viewModelPurchaseOrderSupplierValueViewVISIBLEViewGONE = 0;
        int viewModelPurchaseOrderIdNullViewGONEViewVISIBLE = 0;
        MutableLiveData<Boolean> viewModelEditMode = null;
        Boolean viewModelEditModeGetValue = null;
        boolean viewModelEditModeValueBoolean = false;
        boolean viewModelEditModeValueBooleanNot = false;
        int viewModelEditModeValueViewVISIBLEViewGONE = 0;
        int viewModelEditModeValueElevation = 0;
        boolean editModeActiveAndEditMode = false;
        boolean editableAndNotEditMode = false;
        int editModeActiveAndEditModeViewVISIBLEViewGONE = 0;
        int editableAndNotEditModeViewVISIBLEViewGONE = 0;

        // Mask 0x6f covers every bit except 0x10, so a callback change on its own skips all of the
        // reading below.
        if ((dirtyFlags & 0x6fL) != 0) {


            // A null view model leaves the LiveData null, which unregisters slot 0. safeUnbox then
            // turns the missing value into false, so the not-loading flag becomes true and fab and
            // fabEdit end up enabled.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read !safeUnbox(viewModel.isLoading().getValue())
                    viewModelIsLoadingValueBooleanNot = !ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }

            // Registers the same isLoading() LiveData a second time, in slot 1, so that a change
            // also sets bit 0x2 for the progress bar. For example, a true value gives
            // View.VISIBLE, and a false or missing value gives View.GONE.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading1 = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(1, viewModelIsLoading1);


                    if (viewModelIsLoading1 != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelIsLoading1GetValue = viewModelIsLoading1.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading().getValue())
                    viewModelIsLoading1ValueBoolean = ViewDataBinding.safeUnbox(viewModelIsLoading1GetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsLoading1ValueBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read safeUnbox(viewModel.isLoading().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoading1ViewVISIBLEViewGONE = ((viewModelIsLoading1ValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }

            // Runs when either the purchase order or edit mode changes, because the combined
            // visibilities later in the pass need both. isEditable and isEditModeActive receive
            // the order value, which is null when the view model, its LiveData or the LiveData's
            // value is missing.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPurchaseOrder()
                        viewModelPurchaseOrder = viewModel.getPurchaseOrder();
                    }
                    // Slot 2 follows the order LiveData, so posting a new order value marks bit
                    // 0x4 through onFieldChange.
                    updateLiveDataRegistration(2, viewModelPurchaseOrder);


                    if (viewModelPurchaseOrder != null) {
                        // read viewModel.getPurchaseOrder().getValue()
                        viewModelPurchaseOrderValue = viewModelPurchaseOrder.getValue();
                    }


                    // read PurchaseOrderUtil.isEditable(viewModel.getPurchaseOrder().getValue())
                    viewModelPurchaseOrderEditableValue = PurchaseOrderUtil.isEditable(viewModelPurchaseOrderValue);
                    // read PurchaseOrderUtil.isEditModeActive(viewModel.getPurchaseOrder().getValue())
                    viewModelPurchaseOrderIsEditModeActiveValue = PurchaseOrderUtil.isEditModeActive(viewModelPurchaseOrderValue);


                    // read safeUnbox(PurchaseOrderUtil.isEditable(viewModel.getPurchaseOrder().getValue()))
                    viewModelPurchaseOrderEditableValueBoolean = ViewDataBinding.safeUnbox(viewModelPurchaseOrderEditableValue);
                    // read safeUnbox(PurchaseOrderUtil.isEditModeActive(viewModel.getPurchaseOrder().getValue()))
                    viewModelPurchaseOrderIsEditModeActiveValueBoolean = ViewDataBinding.safeUnbox(viewModelPurchaseOrderIsEditModeActiveValue);
                // Markers 0x1000000 (editable) and 0x100 (edit mode active) make the block after
                // this batch read the edit mode value. Their false counterparts, 0x800000 and
                // 0x80, lead to no extra read.
                if((dirtyFlags & 0x6cL) != 0) {
                    if(viewModelPurchaseOrderEditableValueBoolean) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x6cL) != 0) {
                    if(viewModelPurchaseOrderIsEditModeActiveValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }


            // Mask 0x64 is a subset of 0x6c, so whenever this block runs, the order value has just
            // been read above. A null order leaves the shipping address, supplier and id null,
            // which hides the address, the customer views and the state label.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModelPurchaseOrderValue != null) {
                    // read viewModel.getPurchaseOrder().getValue().getShippingAddress()
                    viewModelPurchaseOrderShippingAddressValue = viewModelPurchaseOrderValue.getShippingAddress();
                    // read viewModel.getPurchaseOrder().getValue().getStatus()
                    viewModelPurchaseOrderStatusValue = viewModelPurchaseOrderValue.getStatus();
                    // read viewModel.getPurchaseOrder().getValue().getSupplier()
                    viewModelPurchaseOrderSupplierValue = viewModelPurchaseOrderValue.getSupplier();
                    // read viewModel.getPurchaseOrder().getValue().getId()
                    viewModelPurchaseOrderIdValue = viewModelPurchaseOrderValue.getId();
                }
                // read PurchaseOrderUtil.getShippingAddressString(viewModel.getPurchaseOrder().getValue())
                viewModelPurchaseOrderAddressString = PurchaseOrderUtil.getShippingAddressString(viewModelPurchaseOrderValue);


                // read viewModel.getPurchaseOrder().getValue().getShippingAddress() != null
                viewModelPurchaseOrderShippingAddressValueJavaLangObjectNull = (viewModelPurchaseOrderShippingAddressValue) != (null);
                // read PurchaseOrderUtil.getStatusBackground(viewModel.getPurchaseOrder().getValue().getStatus())
                viewModelPurchaseOrderStatusValueStatusBackground = PurchaseOrderUtil.getStatusBackground(viewModelPurchaseOrderStatusValue);
                // read PurchaseOrderUtil.getStatusText(viewModel.getPurchaseOrder().getValue().getStatus())
                viewModelPurchaseOrderStratusValueStatusText = PurchaseOrderUtil.getStatusText(viewModelPurchaseOrderStatusValue);
                // read viewModel.getPurchaseOrder().getValue().getSupplier() != null
                viewModelPurchaseOrderSupplierValueJavaLangObjectNull = (viewModelPurchaseOrderSupplierValue) != (null);
                // read viewModel.getPurchaseOrder().getValue().getId() == null
                viewModelPurchaseOrderIdValueJavaLangObjectNull = (viewModelPurchaseOrderIdValue) == (null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelPurchaseOrderShippingAddressValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelPurchaseOrderSupplierValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelPurchaseOrderIdValueJavaLangObjectNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // The supplier name is read only when a supplier exists. Otherwise it stays
                    // null, and that null is what the hidden customer view receives.
                    if (viewModelPurchaseOrderSupplierValue != null) {
                        // read viewModel.getPurchaseOrder().getValue().getSupplier().getName()
                        viewModelPurchaseOrderSupplierNameValue = viewModelPurchaseOrderSupplierValue.getName();
                    }
                // read viewModel.getPurchaseOrder().getValue().getShippingAddress() != null ? View.VISIBLE : View.GONE
                viewModelPurchaseOrderShippingAddressValueViewVISIBLEViewGONE = ((viewModelPurchaseOrderShippingAddressValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.getPurchaseOrder().getValue().getSupplier() != null ? View.VISIBLE : View.GONE
                viewModelPurchaseOrderSupplierValueViewVISIBLEViewGONE = ((viewModelPurchaseOrderSupplierValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.getPurchaseOrder().getValue().getId() == null ? View.GONE : View.VISIBLE
                viewModelPurchaseOrderIdNullViewGONEViewVISIBLE = ((viewModelPurchaseOrderIdValueJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }

            // Reads edit mode only when edit mode itself, the view model or a full refresh is
            // dirty. A change to only the purchase order skips this block and relies on the read
            // after the batch.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEditMode()
                        viewModelEditMode = viewModel.getEditMode();
                    }
                    updateLiveDataRegistration(3, viewModelEditMode);


                    if (viewModelEditMode != null) {
                        // read viewModel.getEditMode().getValue()
                        viewModelEditModeGetValue = viewModelEditMode.getValue();
                    }


                    // read safeUnbox(viewModel.getEditMode().getValue())
                    viewModelEditModeValueBoolean = ViewDataBinding.safeUnbox(viewModelEditModeGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelEditModeValueBoolean) {
                            dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x200000L;
                    }
                }
                    // read safeUnbox(viewModel.getEditMode().getValue()) ? View.VISIBLE : View.GONE
                    viewModelEditModeValueViewVISIBLEViewGONE = ((viewModelEditModeValueBoolean) ? (View.VISIBLE) : (View.GONE));
                    // elevation of the state label: 0 in edit mode, 8 otherwise
                    viewModelEditModeValueElevation = ((viewModelEditModeValueBoolean) ? (0) : (8));
            }
        } // batch finished

        // the edit mode value is also needed when the order is editable or its edit mode is active
        if ((dirtyFlags & 0x1000100L) != 0) {

                // Reached when the order is editable or its edit mode is active. If only the order
                // changed (bit 0x4), the batch skipped the edit mode read, and the combined
                // visibilities would otherwise see edit mode as false.
                if (viewModel != null) {
                    // read viewModel.getEditMode()
                    viewModelEditMode = viewModel.getEditMode();
                }
                updateLiveDataRegistration(3, viewModelEditMode);


                if (viewModelEditMode != null) {
                    // read viewModel.getEditMode().getValue()
                    viewModelEditModeGetValue = viewModelEditMode.getValue();
                }


                // read safeUnbox(viewModel.getEditMode().getValue())
                viewModelEditModeValueBoolean = ViewDataBinding.safeUnbox(viewModelEditModeGetValue);
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelEditModeValueBoolean) {
                        dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                }
            }

            // The negation is computed only when the order is editable, which is the one case
            // where editableAndNotEditMode consults it. Otherwise it stays false, the same value
            // the not-editable branch produces anyway.
            if ((dirtyFlags & 0x1000000L) != 0) {

                    // read !safeUnbox(viewModel.getEditMode().getValue())
                    viewModelEditModeValueBooleanNot = !viewModelEditModeValueBoolean;
            }
        }

        // Worked cases: an editable order that is not in active edit mode, with edit mode false,
        // gives fabEdit View.VISIBLE and the three add/edit buttons View.GONE. An order in active
        // edit mode with edit mode true gives the three buttons View.VISIBLE and fabEdit
        // View.GONE.
        if ((dirtyFlags & 0x6cL) != 0) {

                // read isEditModeActive ? safeUnbox(viewModel.getEditMode().getValue()) : false
                editModeActiveAndEditMode = ((viewModelPurchaseOrderIsEditModeActiveValueBoolean) ? (viewModelEditModeValueBoolean) : (false));
                // read isEditable ? !safeUnbox(viewModel.getEditMode().getValue()) : false
                editableAndNotEditMode = ((viewModelPurchaseOrderEditableValueBoolean) ? (viewModelEditModeValueBooleanNot) : (false));
            if((dirtyFlags & 0x6cL) != 0) {
                if(editModeActiveAndEditMode) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6cL) != 0) {
                if(editableAndNotEditMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                editModeActiveAndEditModeViewVISIBLEViewGONE = ((editModeActiveAndEditMode) ? (View.VISIBLE) : (View.GONE));
                editableAndNotEditModeViewVISIBLEViewGONE = ((editableAndNotEditMode) ? (View.VISIBLE) : (View.GONE));
        }

        // Applies the values derived from the order. The address text and its logo share one
        // visibility, and so do the customer name and its image.
        if ((dirtyFlags & 0x64L) != 0) {

            this.address.setVisibility(viewModelPurchaseOrderShippingAddressValueViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.address, viewModelPurchaseOrderAddressString);
            this.addressLogo.setVisibility(viewModelPurchaseOrderShippingAddressValueViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.customer, viewModelPurchaseOrderSupplierNameValue);
            this.customer.setVisibility(viewModelPurchaseOrderSupplierValueViewVISIBLEViewGONE);
            this.customerImage.setVisibility(viewModelPurchaseOrderSupplierValueViewVISIBLEViewGONE);
            // The int from getStatusText is passed to setText and the int from getStatusBackground
            // to setBackgroundResource, so both are used as resource ids.
            this.state.setText(viewModelPurchaseOrderStratusValueStatusText);
            this.state.setVisibility(viewModelPurchaseOrderIdNullViewGONEViewVISIBLE);

                this.state.setBackgroundResource(viewModelPurchaseOrderStatusValueStatusBackground);
        }
        // Listeners are set only on a full invalidation. Setting the callback or view model later
        // does not reattach them, and it does not need to, because each listener reads the current
        // fields when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

            this.deliveryAddressBtn.setOnClickListener(mCallback36);
            this.destinationAdd.setOnClickListener(mCallback35);
            this.fab.setOnClickListener(mCallback38);
            this.fabEdit.setOnClickListener(mCallback39);
            this.productsAdd.setOnClickListener(mCallback37);
            this.state.setOnClickListener(mCallback34);
        }
        // deliveryAddressBtn, destinationAdd and productsAdd share the visibility computed from
        // active edit mode and edit mode together. fabEdit alone follows the
        // editable-and-not-in-edit-mode visibility.
        if ((dirtyFlags & 0x6cL) != 0) {

            this.deliveryAddressBtn.setVisibility(editModeActiveAndEditModeViewVISIBLEViewGONE);
            this.destinationAdd.setVisibility(editModeActiveAndEditModeViewVISIBLEViewGONE);
            this.fabEdit.setVisibility(editableAndNotEditModeViewVISIBLEViewGONE);
            this.productsAdd.setVisibility(editModeActiveAndEditModeViewVISIBLEViewGONE);
        }
        // While isLoading is true, both fab and fabEdit are disabled, independent of whether they
        // are visible.
        if ((dirtyFlags & 0x61L) != 0) {

            this.fab.setEnabled(viewModelIsLoadingValueBooleanNot);
            this.fabEdit.setEnabled(viewModelIsLoadingValueBooleanNot);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.fab.setVisibility(viewModelEditModeValueViewVISIBLEViewGONE);
            // setElevation is available only from API 21, so on older devices the call is skipped.
            if (getBuildSdkInt() >= 21) {
                this.state.setElevation(viewModelEditModeValueElevation);
            }
        }
        // The progress bar follows the slot 1 registration of isLoading, while the enabled state
        // of the two buttons follows slot 0.
        if ((dirtyFlags & 0x62L) != 0) {

            this.progressBar.setVisibility(viewModelIsLoading1ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Routes each listener's source id to one callback method. Every case first copies
        // mCallback into a local and does nothing if it is null, so a click that happens before
        // setCallback is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PurchaseOrderDetailFragment.Callback callback = mCallback;
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.openMenu();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PurchaseOrderDetailFragment.Callback callback = mCallback;
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.editData();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PurchaseOrderDetailFragment.Callback callback = mCallback;
                boolean callbackJavaLangObjectNull = false;
                MutableLiveData<PurchaseOrder> viewModelPurchaseOrder = null;
                PurchaseOrderDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                PurchaseOrder viewModelPurchaseOrderGetValue1 = null;
                boolean viewModelPurchaseOrderJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The delivery-address click also needs the view model. It passes the order's
                // current LiveData value, which can be null, and skips the call entirely when the
                // view model or its purchase order LiveData is null.
                if (callbackJavaLangObjectNull&&viewModelJavaLangObjectNull) {




                            // read viewModel.getPurchaseOrder()
                            viewModelPurchaseOrder = viewModel.getPurchaseOrder();


                            // read viewModel.getPurchaseOrder() != null
                            viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                        if(viewModelPurchaseOrderJavaLangObjectNull) {


                                // read viewModel.getPurchaseOrder().getValue()
                                viewModelPurchaseOrderGetValue1 = viewModelPurchaseOrder.getValue();



                            callback.editDeliveryAddress(viewModelPurchaseOrderGetValue1);
                        }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                PurchaseOrderDetailFragment.Callback callback = mCallback;
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.addProducts();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                PurchaseOrderDetailFragment.Callback callback = mCallback;
                boolean callbackJavaLangObjectNull = false;
                MutableLiveData<PurchaseOrder> viewModelPurchaseOrder = null;
                PurchaseOrderDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                PurchaseOrder viewModelPurchaseOrderGetValue1 = null;
                boolean viewModelPurchaseOrderJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (callbackJavaLangObjectNull&&viewModelJavaLangObjectNull) {




                            // read viewModel.getPurchaseOrder()
                            viewModelPurchaseOrder = viewModel.getPurchaseOrder();


                            // read viewModel.getPurchaseOrder() != null
                            viewModelPurchaseOrderJavaLangObjectNull = (viewModelPurchaseOrder) != (null);
                        if(viewModelPurchaseOrderJavaLangObjectNull) {


                                // read viewModel.getPurchaseOrder().getValue()
                                viewModelPurchaseOrderGetValue1 = viewModelPurchaseOrder.getValue();



                            // Follows the same rules as the delivery-address case: fab hands the
                            // current order value, possibly null, to save.
                            callback.save(viewModelPurchaseOrderGetValue1);
                        }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                PurchaseOrderDetailFragment.Callback callback = mCallback;
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.editMode();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L/0x2L viewModel.isLoading, 0x4L viewModel.purchaseOrder, 0x8L viewModel.editMode,
    // 0x10L callback, 0x20L viewModel, 0x40L invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
