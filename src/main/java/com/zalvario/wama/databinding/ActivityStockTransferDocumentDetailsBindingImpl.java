/*
 * Binds a stock-transfer details form (code, document date, note and a currency spinner) to a view
 * model in both directions, and forwards spinner selections and date-field clicks to a listener.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes just the
 * views whose inputs changed. Typed edits flow back through three InverseBindingListener fields
 * into the StockTransfer held by the view model's LiveData. The constructor ends with
 * invalidateAll because only the pass under bit 0x20 attaches the text watchers and view
 * listeners.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

/**
 * The class implements both callback Listener interfaces so the OnItemSelected and OnClickListener
 * objects built in the constructor can call back into _internalCallbackOnItemSelected and
 * _internalCallbackOnClick on this instance.
 */
public class ActivityStockTransferDocumentDetailsBindingImpl extends ActivityStockTransferDocumentDetailsBinding implements com.zalvario.wama.generated.callback.OnItemSelected.Listener, com.zalvario.wama.generated.callback.OnClickListener.Listener {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. Their slots 5 to 9 follow the five expression-bound views in slots 0 to 4 and
     * must agree with the casts in the private constructor; for example, the toolbar at 5 is read
     * back as bindings[5].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.textInputLayout4, 6);
        sViewsWithIds.put(R.id.textInputLayout5, 7);
        sViewsWithIds.put(R.id.textInputLayout6, 8);
        sViewsWithIds.put(R.id.textView6, 9);
    }
    // listeners
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback25;
    /**
     * mCallback24 is the click listener attached to documentDate, and mCallback25 above is the
     * spinner's item-selected listener. Each is created once with source id 1 or 2, and neither
     * callback method reads that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the code field's text changes. It reads the new text, walks the view model,
        // its stockTransfer LiveData and that LiveData's current value, and replaces the code only
        // when a StockTransfer is present. The object is changed in place without setValue, so
        // this path does not republish the LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.stockTransfer.getValue().getCode()
            //         is viewModel.stockTransfer.getValue().setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);
            // localize variables for thread safety
            // viewModel.stockTransfer.getValue()
            com.zalvario.wama.model.StockTransfer viewModelStockTransferGetValue = null;
            // viewModel.stockTransfer.getValue() != null
            boolean viewModelStockTransferGetValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDocumentDetailsViewModel viewModel = mViewModel;
            // viewModel.stockTransfer
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> viewModelStockTransfer = null;



            // Each link is null-checked in turn, so a missing view model, LiveData or
            // StockTransfer drops the typed text instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStockTransfer = viewModel.getStockTransfer();

                if ((viewModelStockTransfer) != (null)) {


                    viewModelStockTransferGetValue = viewModelStockTransfer.getValue();

                    viewModelStockTransferGetValueJavaLangObjectNull = (viewModelStockTransferGetValue) != (null);
                }
            }
            // viewModel.stockTransfer.getValue() != null
            if (viewModelStockTransferGetValueJavaLangObjectNull) {



                viewModelStockTransferGetValue.setCode(((java.lang.String)(callbackArg_0)));
            }
        }
    };
    /**
     * This follows the same chain as the code field, but the documentDate text goes through
     * DataBindingDateConverter.stringToDate before setDocumentDate. What the model keeps therefore
     * depends on how that converter parses the displayed string.
     */
    private androidx.databinding.InverseBindingListener documentDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stockTransfer.getValue().getDocumentDate()
            //         is viewModel.stockTransfer.getValue().setDocumentDate(com.zalvario.wama.utility.DataBindingDateConverter.stringToDate(callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(documentDate);
            // localize variables for thread safety
            // viewModel.stockTransfer.getValue()
            com.zalvario.wama.model.StockTransfer viewModelStockTransferGetValue = null;
            // viewModel.stockTransfer.getValue() != null
            boolean viewModelStockTransferGetValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDocumentDetailsViewModel viewModel = mViewModel;
            // viewModel.stockTransfer
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> viewModelStockTransfer = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStockTransfer = viewModel.getStockTransfer();

                if ((viewModelStockTransfer) != (null)) {


                    viewModelStockTransferGetValue = viewModelStockTransfer.getValue();

                    viewModelStockTransferGetValueJavaLangObjectNull = (viewModelStockTransferGetValue) != (null);
                }
            }
            // viewModel.stockTransfer.getValue() != null
            if (viewModelStockTransferGetValueJavaLangObjectNull) {


                com.zalvario.wama.utility.DataBindingDateConverter.stringToDate(callbackArg_0);
                viewModelStockTransferGetValue.setDocumentDate(
                com.zalvario.wama.utility.DataBindingDateConverter.stringToDate(callbackArg_0));
            }
        }
    };
    /**
     * Writes the note field's text into the current StockTransfer by the same null-checked chain.
     * With no view model or no StockTransfer value, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener noteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stockTransfer.getValue().getNote()
            //         is viewModel.stockTransfer.getValue().setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(note);
            // localize variables for thread safety
            // viewModel.stockTransfer.getValue()
            com.zalvario.wama.model.StockTransfer viewModelStockTransferGetValue = null;
            // viewModel.stockTransfer.getValue() != null
            boolean viewModelStockTransferGetValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDocumentDetailsViewModel viewModel = mViewModel;
            // viewModel.stockTransfer
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> viewModelStockTransfer = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStockTransfer = viewModel.getStockTransfer();

                if ((viewModelStockTransfer) != (null)) {


                    viewModelStockTransferGetValue = viewModelStockTransfer.getValue();

                    viewModelStockTransferGetValueJavaLangObjectNull = (viewModelStockTransferGetValue) != (null);
                }
            }
            // viewModel.stockTransfer.getValue() != null
            if (viewModelStockTransferGetValueJavaLangObjectNull) {



                viewModelStockTransferGetValue.setNote(((java.lang.String)(callbackArg_0)));
            }
        }
    };

    // LiveData local field ids
    // 0 = viewModel.selectedCurrencyPosition
    private static final int VIEW_MODDEL_SELECTED_CURRENCY_POSITION = 0;
    // 1 = viewModel.stockTransfer
    private static final int VIEW_MODDEL_STOCK_TRANSFER = 1;

    /**
     * mapBindings walks the tree under root into an array of 10 slots: five views bound by
     * expressions and five found through sViewsWithIds.
     */
    public ActivityStockTransferDocumentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStockTransferDocumentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots observed: selectedCurrencyPosition as slot 0 and
        // stockTransfer as slot 1. Array slots are not in field order: code is bindings[1], the
        // coordinator layout [0], documentDate [2], note [3] and the spinner [4].
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Spinner) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Bound views were located through their layout tags during mapBindings, so the tags are
        // cleared afterwards. setRootTag then records this binding on the root view.
        this.code.setTag(null);
        this.coordinatorLayoutSaleOrderItemDetail.setTag(null);
        this.currencySpinner.setTag(null);
        this.documentDate.setTag(null);
        this.note.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.zalvario.wama.generated.callback.OnItemSelected(this, 2);
        mCallback24 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than ORing it in. Every mask executeBindings tests (0x33, 0x31, 0x32,
     * 0x24 and 0x20) contains that bit, so a full invalidate still reaches every block and
     * reattaches all watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, and executeBindings zeroes the field as it starts.
     * The all-ones starting value of mDirtyFlags is replaced by 0x20 through the constructor's
     * invalidateAll.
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
     * Any id other than the three handled leaves state untouched and returns false, telling the
     * caller that this layout has no such variable. A value of the wrong type fails its cast with
     * a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 = currencies
        if (5 == variableId) {
            setCurrencies((java.util.List<com.zalvario.wama.model.Currency>) variable);
        }
        // 17 = listener
        else if (17 == variableId) {
            setListener((com.zalvario.wama.view.stockTransfer.StockTransferDocumentDetailsListener) variable);
        }
        // 41 = viewModel
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDocumentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 appears only in the 0x24 mask, so a new list re-runs setEntries on the spinner and
     * nothing else. The selected position is reapplied only if bit 0x1 or 0x10 is also dirty.
     */
    @Override
    public void setCurrencies(@Nullable java.util.List<com.zalvario.wama.model.Currency> Currencies) {
        this.mCurrencies = Currencies;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no mask that executeBindings tests, so the rebind requested here updates no
     * view. A new listener still takes effect because both callback methods read mListener when an
     * event arrives.
     */
    @Override
    public void setListener(@Nullable com.zalvario.wama.view.stockTransfer.StockTransferDocumentDetailsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x10 lies in the 0x31 and 0x32 masks, so the next pass re-reads and re-registers both
     * LiveData fields of the new view model and refreshes the text fields and spinner position.
     * Passing null unregisters both and sets code and note to null text.
     */
    @Override
    public void setViewModel(@Nullable com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDocumentDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData emission by its slot. Returning true means a dirty bit was set and a
     * rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case VIEW_MODDEL_SELECTED_CURRENCY_POSITION :
                return onChangeViewModelSelectedCurrencyPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case VIEW_MODDEL_STOCK_TRANSFER :
                return onChangeViewModelStockTransfer((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole value changed. Any other id returns false and leaves bit 0x1
     * clear.
     */
    private boolean onChangeViewModelSelectedCurrencyPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedCurrencyPosition, int fieldId) {
        // 0 = any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule to the stockTransfer LiveData, setting bit 0x2 so the three text
     * fields are refreshed.
     */
    private boolean onChangeViewModelStockTransfer(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> ViewModelStockTransfer, int fieldId) {
        // 0 = any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a change arriving while views update sets
     * fresh bits for a later pass instead of being lost. For example, after only setViewModel,
     * dirtyFlags is 0x10. Then 0x10 & 0x31 and 0x10 & 0x32 are both nonzero, so both LiveData are
     * re-read and the texts and position are set, while the 0x20 and 0x24 blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zalvario.wama.model.Currency> currencies = mCurrencies;
        java.lang.String viewModelStockTransferDocumentDateViewModelStockTransferGetValueDocumentDateDataBindingDateConverterDateToStringViewModelStockTransferGetValueDocumentDate = null;
        java.lang.String viewModelStockTransferNote = null;
        java.lang.String viewModelStockTransferCode = null;
        java.lang.String viewModelStockTransferDocumentDateViewModelStockTransferGetValueDocumentDate = null;
        int viewModelSelectedCurrencyPositionGetValueInt0 = 0;
        java.lang.Integer viewModelSelectedCurrencyPositionGetValue = null;
        com.zalvario.wama.view.stockTransfer.StockTransferDocumentDetailsListener listener = mListener;
        com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDocumentDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockTransfer> viewModelStockTransfer = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedCurrencyPosition = null;
        com.zalvario.wama.model.StockTransfer viewModelStockTransferGetValue = null;

        if ((dirtyFlags & 0x33L) != 0) {


                // Runs when the position LiveData emitted (0x1), the view model was replaced
                // (0x10) or everything was invalidated (0x20). safeUnbox turns a null Integer,
                // which comes from a missing view model, LiveData or value, into 0, so the spinner
                // then selects its first item.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedCurrencyPosition
                            viewModelSelectedCurrencyPosition = viewModel.getSelectedCurrencyPosition();
                        }
                        // Swaps the LiveData observed in slot 0 for the current one, or for none
                        // when the view model is null. Emissions from a replaced view model's
                        // LiveData then stop reaching this binding.
                        updateLiveDataRegistration(VIEW_MODDEL_SELECTED_CURRENCY_POSITION, viewModelSelectedCurrencyPosition);


                        // read viewModel.selectedCurrencyPosition.getValue()
                        viewModelSelectedCurrencyPositionGetValue = (viewModelSelectedCurrencyPosition != null) ? viewModelSelectedCurrencyPosition.getValue() : null;


                        // read ViewDataBinding.safeUnbox(viewModel.selectedCurrencyPosition.getValue())
                        viewModelSelectedCurrencyPositionGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedCurrencyPositionGetValue);
                }
                // Runs for a stockTransfer emission (0x2), a new view model or a full invalidate.
                // With no StockTransfer, the code, note and date values stay null, and the null
                // date is what dateToString receives.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.stockTransfer
                            viewModelStockTransfer = viewModel.getStockTransfer();
                        }
                        updateLiveDataRegistration(VIEW_MODDEL_STOCK_TRANSFER, viewModelStockTransfer);


                        if (viewModelStockTransfer != null) {
                            // read viewModel.stockTransfer.getValue()
                            viewModelStockTransferGetValue = viewModelStockTransfer.getValue();
                        }


                        if (viewModelStockTransferGetValue != null) {
                            // read viewModel.stockTransfer.getValue().getNote()
                            viewModelStockTransferNote = viewModelStockTransferGetValue.getNote();
                            // read viewModel.stockTransfer.getValue().getCode()
                            viewModelStockTransferCode = viewModelStockTransferGetValue.getCode();
                            // read viewModel.stockTransfer.getValue().getDocumentDate()
                            viewModelStockTransferDocumentDateViewModelStockTransferGetValueDocumentDate = viewModelStockTransferGetValue.getDocumentDate();
                        }


                        // read DataBindingDateConverter.dateToString(viewModel.stockTransfer.getValue().getDocumentDate())
                        viewModelStockTransferDocumentDateViewModelStockTransferGetValueDocumentDateDataBindingDateConverterDateToStringViewModelStockTransferGetValueDocumentDate = com.zalvario.wama.utility.DataBindingDateConverter.dateToString(viewModelStockTransferDocumentDateViewModelStockTransferGetValueDocumentDate);
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, viewModelStockTransferCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentDate, viewModelStockTransferDocumentDateViewModelStockTransferGetValueDocumentDateDataBindingDateConverterDateToStringViewModelStockTransferGetValueDocumentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, viewModelStockTransferNote);
        }
        // Only the invalidate-all bit attaches the text watchers, the spinner listener and the
        // click listener, so they are installed once and left in place. The spinner gets no
        // InverseBindingListener, so here a picked currency is not written into
        // selectedCurrencyPosition and only reaches onCurrencySelected.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.currencySpinner, mCallback25, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            this.documentDate.setOnClickListener(mCallback24);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.documentDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, documentDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.note, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteandroidTextAttrChanged);
        }
        // Runs for a new currencies list (0x4) or a full invalidate. It comes before the position
        // block, so when both run in one pass the index is applied to the new entries.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.currencySpinner, currencies);
        }
        // A new list alone (0x4) does not reach this block. selectedCurrencyPosition is reapplied
        // only when the position, the view model or everything is invalidated.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.currencySpinner, viewModelSelectedCurrencyPositionGetValueInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // listener
        com.zalvario.wama.view.stockTransfer.StockTransferDocumentDetailsListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // mListener is copied into a local once, so the null check and the call see the same
        // object; with no listener, the selection is ignored. The source id, AdapterView, row
        // view, position and row id are not passed on, so onCurrencySelected is not told which
        // currency was picked.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onCurrencySelected();
        }
    }
    /**
     * Clicks on documentDate land here and call showDatePicker on the listener read at that
     * moment. With no listener the click does nothing, and the clicked view is not passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.zalvario.wama.view.stockTransfer.StockTransferDocumentDetailsListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.showDatePicker();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedCurrencyPosition
        flag 1 (0x2L): viewModel.stockTransfer
        flag 2 (0x4L): currencies
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
