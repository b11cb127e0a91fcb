/*
 * Two-way binds a stock transfer entry dialog to its view model. executeBindings reads three
 * LiveData sources (selected tax position, tax list, stock transfer entry) and pushes their values
 * into the spinner, text fields and switch, while the inverse listeners copy user edits back into
 * the entry or the selected position. mDirtyFlags is a bit mask guarded by synchronizing on the
 * instance: setters and LiveData change callbacks set bits and request a rebind, and
 * executeBindings takes and clears the mask, then updates only the views tied to the bits that
 * were set. Button clicks and spinner selections go through numbered callbacks to the click
 * listener.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvario.wama.R;

import java.math.BigDecimal;

public class FragmentStockTransferEntryDialogBindingImpl extends FragmentStockTransferEntryDialogBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener, com.zalvario.wama.generated.callback.OnItemSelected.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slot in the bindings array;
        // for example R.id.priceContainer goes to slot 8, which the private constructor casts to
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.priceContainer, 8);
        sViewsWithIds.put(R.id.price_edit, 9);
        sViewsWithIds.put(R.id.textInputLayout3, 10);
        sViewsWithIds.put(R.id.constraintLayout2, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback82;
    /**
     * Source id 3 is the case in _internalCallbackOnClick that calls increaseQuantity, just as
     * mCallback82's id 2 calls decreaseQuantity.
     */
    private final View.OnClickListener mCallback83;
    /**
     * Source id 1 routes spinner selections to _internalCallbackOnItemSelected, which ignores the
     * id and calls onTaxSelected.
     */
    private final AdapterViewBindingAdapter.OnItemSelected mCallback81;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener notesandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the notes text into the current entry only when the view model, its entry
        // LiveData and that LiveData's value are all non-null; otherwise the edit is dropped and
        // the model keeps its old notes.
        @Override
        public void onChange() {
            // Inverse of viewModel.stockTransferEntry.notes
            String viewModelStockTransferEntryNotes = TextViewBindingAdapter.getTextString(notes);
            // is viewModel.stockTransferEntry != null
            boolean viewModelStockTransferEntryJavaLangObjectNull = false;
            // viewModel.stockTransferEntry.getValue()
            com.zalvario.wama.model.StockTransferEntry viewModelStockTransferEntry = null;
            // is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.stockTransferEntry
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransferEntry> viewModelStockTransferEntryGetValue = null;
            // viewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferEntryDialogViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStockTransferEntryGetValue = viewModel.getStockTransferEntry();

                viewModelStockTransferEntryJavaLangObjectNull = (viewModelStockTransferEntryGetValue) != (null);
                if (viewModelStockTransferEntryJavaLangObjectNull) {




                    viewModelStockTransferEntry = viewModelStockTransferEntryGetValue.getValue();

                    viewModelStockTransferEntryJavaLangObjectNull = (viewModelStockTransferEntry) != (null);
                    if (viewModelStockTransferEntryJavaLangObjectNull) {




                        // The entry is mutated in place without setValue, so LiveData observers,
                        // this binding included, get no change notification and the view is not
                        // rebound from this write.
                        viewModelStockTransferEntry.setNotes(viewModelStockTransferEntryNotes);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener priceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Parses the price field through CustomBindingAdapterKt.getBigDecimal and stores the
        // result as the entry's base price, under the same three non-null checks as the notes
        // listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.stockTransferEntry.basePrice
            BigDecimal viewModelStockTransferEntryBasePrice = com.zalvario.wama.view.adapter.CustomBindingAdapterKt.getBigDecimal(price);
            // is viewModel.stockTransferEntry != null
            boolean viewModelStockTransferEntryJavaLangObjectNull = false;
            // viewModel.stockTransferEntry.getValue()
            com.zalvario.wama.model.StockTransferEntry viewModelStockTransferEntry = null;
            // is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.stockTransferEntry
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransferEntry> viewModelStockTransferEntryGetValue = null;
            // viewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferEntryDialogViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStockTransferEntryGetValue = viewModel.getStockTransferEntry();

                viewModelStockTransferEntryJavaLangObjectNull = (viewModelStockTransferEntryGetValue) != (null);
                if (viewModelStockTransferEntryJavaLangObjectNull) {




                    viewModelStockTransferEntry = viewModelStockTransferEntryGetValue.getValue();

                    viewModelStockTransferEntryJavaLangObjectNull = (viewModelStockTransferEntry) != (null);
                    if (viewModelStockTransferEntryJavaLangObjectNull) {




                        // As with notes, the entry object is changed in place, so the price field
                        // is not rewritten from the model while the user types.
                        viewModelStockTransferEntry.setBasePrice(viewModelStockTransferEntryBasePrice);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener quantityDialogQuantityAddedandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Parses the quantity field into a BigDecimal and stores it on the current entry when the
        // view model, the LiveData and its value are all present.
        @Override
        public void onChange() {
            // Inverse of viewModel.stockTransferEntry.quantity
            BigDecimal viewModelStockTransferEntryQuantity = com.zalvario.wama.view.adapter.CustomBindingAdapterKt.getBigDecimal(quantityDialogQuantityAdded);
            // is viewModel.stockTransferEntry != null
            boolean viewModelStockTransferEntryJavaLangObjectNull = false;
            // viewModel.stockTransferEntry.getValue()
            com.zalvario.wama.model.StockTransferEntry viewModelStockTransferEntry = null;
            // is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.stockTransferEntry
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransferEntry> viewModelStockTransferEntryGetValue = null;
            // viewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferEntryDialogViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStockTransferEntryGetValue = viewModel.getStockTransferEntry();

                viewModelStockTransferEntryJavaLangObjectNull = (viewModelStockTransferEntryGetValue) != (null);
                if (viewModelStockTransferEntryJavaLangObjectNull) {




                    viewModelStockTransferEntry = viewModelStockTransferEntryGetValue.getValue();

                    viewModelStockTransferEntryJavaLangObjectNull = (viewModelStockTransferEntry) != (null);
                    if (viewModelStockTransferEntryJavaLangObjectNull) {




                        viewModelStockTransferEntry.setQuantity(viewModelStockTransferEntryQuantity);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener taxIncludedCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the switch state on every checked change and mirrors it into the entry's
        // taxIncluded flag.
        @Override
        public void onChange() {
            // Inverse of viewModel.stockTransferEntry.taxIncluded
            boolean viewModelStockTransferEntryTaxIncluded = taxIncludedCheckBox.isChecked();
            // is viewModel.stockTransferEntry != null
            boolean viewModelStockTransferEntryJavaLangObjectNull = false;
            // viewModel.stockTransferEntry.getValue()
            com.zalvario.wama.model.StockTransferEntry viewModelStockTransferEntry = null;
            // is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.stockTransferEntry
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransferEntry> viewModelStockTransferEntryGetValue = null;
            // viewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferEntryDialogViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStockTransferEntryGetValue = viewModel.getStockTransferEntry();

                viewModelStockTransferEntryJavaLangObjectNull = (viewModelStockTransferEntryGetValue) != (null);
                if (viewModelStockTransferEntryJavaLangObjectNull) {




                    viewModelStockTransferEntry = viewModelStockTransferEntryGetValue.getValue();

                    viewModelStockTransferEntryJavaLangObjectNull = (viewModelStockTransferEntry) != (null);
                    if (viewModelStockTransferEntryJavaLangObjectNull) {




                        viewModelStockTransferEntry.setTaxIncluded(viewModelStockTransferEntryTaxIncluded);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener taxSpinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the spinner's selected position into the view model's selectedTaxPosition
        // LiveData, the only inverse listener here that replaces a LiveData value rather than
        // mutating an entry.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedTaxPosition
            int viewModelSelectedTaxPosition = taxSpinner.getSelectedItemPosition();
            // is viewModel.selectedTaxPosition != null
            boolean viewModelSelectedTaxPositionJavaLangObjectNull = false;
            // viewModel.selectedTaxPosition
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedTaxPosition1 = null;
            // viewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferEntryDialogViewModel viewModel = mViewModel;



            // This boolean first records whether the view model is non-null and is then reused for
            // the LiveData check.
            viewModelSelectedTaxPositionJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSelectedTaxPositionJavaLangObjectNull) {


                viewModelSelectedTaxPosition1 = viewModel.getSelectedTaxPosition();

                viewModelSelectedTaxPositionJavaLangObjectNull = (viewModelSelectedTaxPosition1) != (null);
                if (viewModelSelectedTaxPositionJavaLangObjectNull) {


                    // setValue notifies observers, so onChangeViewModelSelectedTaxPosition sets
                    // bit 0x1 and the next pass re-applies this same position to the spinner.
                    viewModelSelectedTaxPosition1.setValue(viewModelSelectedTaxPosition);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills a 12-slot array: slots 0 to 7 are the bound views and slots 8 to 11 come
     * from sViewsWithIds.
     */
    public FragmentStockTransferEntryDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super reserves the LiveData registration slots 0, 1 and 2 that
     * executeBindings fills and onFieldChange switches on.
     */
    private FragmentStockTransferEntryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[11]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.Spinner) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // The bound views' tags are reset to null once the views are held in fields.
        this.decreaseBtn.setTag(null);
        this.increaseBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.notes.setTag(null);
        this.price.setTag(null);
        this.quantityDialogQuantityAdded.setTag(null);
        this.taxIncludedCheckBox.setTag(null);
        this.taxSpinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        mCallback83 = new com.zalvario.wama.generated.callback.OnClickListener(this, 3);
        mCallback81 = new com.zalvario.wama.generated.callback.OnItemSelected(this, 1);
        // Starting fully dirty makes the first executeBindings attach every listener and read all
        // three LiveData sources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but every mask executeBindings tests includes it; for
                // example 0x20 & 0x31 = 0x20, so all view groups refresh and the listeners are
                // reattached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from setClickListener, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 4 and 41 match the ids setClickListener and setViewModel pass to notifyPropertyChanged;
     * any other id returns false, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((com.zalvario.wama.view.stockTransfer.QuantityDialogClickListener) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferEntryDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 appears in no mask that executeBindings tests, so no view changes; the new listener
     * takes effect because the callbacks read mClickListener when they fire.
     */
    public void setClickListener(@Nullable com.zalvario.wama.view.stockTransfer.QuantityDialogClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model makes all three LiveData
     * sources be re-read and re-registered; for example 0x10 & 0x34 = 0x10.
     */
    public void setViewModel(@Nullable com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferEntryDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; a true result marks the
     * binding for a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTaxPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTaxes((androidx.lifecycle.LiveData<java.util.List<com.zalvario.wama.model.Tax>>) object, fieldId);
            case 2 :
                return onChangeViewModelStockTransferEntry((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransferEntry>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTaxPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedTaxPosition, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks bit 0x1 dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxes(androidx.lifecycle.LiveData<java.util.List<com.zalvario.wama.model.Tax>> ViewModelTaxes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockTransferEntry(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransferEntry> ViewModelStockTransferEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        boolean viewModelStockTransferEntryTaxIncluded = false;
        java.util.List<com.zalvario.wama.model.Tax> viewModelTaxes = null;
        java.math.BigDecimal viewModelStockTransferEntryQuantity = null;
        com.zalvario.wama.view.stockTransfer.QuantityDialogClickListener clickListener = mClickListener;
        androidx.lifecycle.LiveData<java.util.List<com.zalvario.wama.model.Tax>> viewModelTaxes1 = null;
        com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferEntryDialogViewModel viewModel = mViewModel;
        int viewModelSelectedTaxPositionGetValue = 0;
        java.lang.String viewModelStockTransferEntryNotes = null;
        com.zalvario.wama.model.StockTransferEntry viewModelStockTransferEntry = null;
        java.math.BigDecimal viewModelStockTransferEntryBasePrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedTaxPosition = null;
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransferEntry> viewModelStockTransferEntry1 = null;

        // 0x37 is every bit except 0x8, so a click listener change alone skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // Runs when the selected position changed (0x1), the view model was replaced (0x10) or
            // everything was invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTaxPosition
                        viewModelSelectedTaxPosition = viewModel.getSelectedTaxPosition();
                    }
                    // Called even with null, so slot 0 stops observing the LiveData of a previous
                    // view model.
                    updateLiveDataRegistration(0, viewModelSelectedTaxPosition);

                    if (viewModelSelectedTaxPosition != null) {
                        // read viewModel.selectedTaxPosition.getValue()
                        viewModelSelectedTaxPositionGetValue = ViewDataBinding.safeUnbox(viewModelSelectedTaxPosition.getValue());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxes
                        viewModelTaxes1 = viewModel.getTaxes();
                    }
                    updateLiveDataRegistration(1, viewModelTaxes1);

                    if (viewModelTaxes1 != null) {
                        // read viewModel.taxes.getValue()
                        viewModelTaxes = viewModelTaxes1.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stockTransferEntry
                        viewModelStockTransferEntry1 = viewModel.getStockTransferEntry();
                    }
                    updateLiveDataRegistration(2, viewModelStockTransferEntry1);

                    if (viewModelStockTransferEntry1 != null) {
                        // read viewModel.stockTransferEntry.getValue()
                        viewModelStockTransferEntry = viewModelStockTransferEntry1.getValue();
                    }


                    // With no entry the locals keep null and false, so the notes, price and
                    // quantity fields are cleared and the switch is unchecked.
                    if (viewModelStockTransferEntry != null) {
                        // read viewModel.stockTransferEntry.quantity
                        viewModelStockTransferEntryQuantity = viewModelStockTransferEntry.getQuantity();
                        // read viewModel.stockTransferEntry.notes
                        viewModelStockTransferEntryNotes = viewModelStockTransferEntry.getNotes();
                        // read viewModel.stockTransferEntry.basePrice
                        viewModelStockTransferEntryBasePrice = viewModelStockTransferEntry.getBasePrice();
                        // read viewModel.stockTransferEntry.taxIncluded
                        viewModelStockTransferEntryTaxIncluded = ViewDataBinding.safeUnbox(viewModelStockTransferEntry.getTaxIncluded());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

                // Listeners are attached only under bit 0x20, which is set by the constructor's
                // invalidateAll and any later invalidateAll.
                this.decreaseBtn.setOnClickListener(mCallback82);
                this.increaseBtn.setOnClickListener(mCallback83);
                TextViewBindingAdapter.setTextWatcher(this.notes, null, null, null, notesandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.price, null, null, null, priceandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.quantityDialogQuantityAdded, null, null, null, quantityDialogQuantityAddedandroidTextAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.taxIncludedCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, taxIncludedCheckBoxandroidCheckedAttrChanged);
                // The spinner gets both mCallback81 and the inverse listener, so a user selection
                // both updates selectedTaxPosition and calls onTaxSelected.
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.taxSpinner, mCallback81, (AdapterViewBindingAdapter.OnNothingSelected)null, taxSpinnerandroidSelectedItemPositionAttrChanged);
        }
        // Runs when the entry LiveData changed, the view model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notes, viewModelStockTransferEntryNotes);
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.price, viewModelStockTransferEntryBasePrice);
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.quantityDialogQuantityAdded, viewModelStockTransferEntryQuantity);
            CompoundButtonBindingAdapter.setChecked(this.taxIncludedCheckBox, viewModelStockTransferEntryTaxIncluded);
        }
        // Entries are set before the selection below, so when the tax list and the position change
        // in the same pass, the position is applied to the new list.
        if ((dirtyFlags & 0x32L) != 0) {

            AbsSpinnerBindingAdapter.setEntries(this.taxSpinner, viewModelTaxes);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Selects the position read under mask 0x31, or 0 when no position is available.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.taxSpinner, viewModelSelectedTaxPositionGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.zalvario.wama.view.stockTransfer.QuantityDialogClickListener clickListener = mClickListener;


        // Source id 2 belongs to decreaseBtn and 3 to increaseBtn; other ids do nothing, and a
        // null listener drops the click.
        switch(sourceId) {
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.decreaseQuantity();
                }
                break;
            }
            case 3: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.increaseQuantity();
                }
                break;
            }
        }
    }
    /**
     * The adapter view, row view, position and id arguments are ignored; the selected position
     * reaches the view model only through the inverse listener.
     */
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.zalvario.wama.view.stockTransfer.QuantityDialogClickListener clickListener = mClickListener;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onTaxSelected();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTaxPosition
        flag 1 (0x2L): viewModel.taxes
        flag 2 (0x4L): viewModel.stockTransferEntry
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
