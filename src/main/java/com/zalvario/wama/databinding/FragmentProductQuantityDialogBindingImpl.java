/*
 * Binds the product quantity dialog's views to a ProductQuantityViewModel and a
 * ProductQuantityListener. The constructor looks up the views, and the object then watches the
 * model's LiveData fields and writes their values into spinners, text fields and visibility
 * states. Each setter or LiveData change sets a bit in mDirtyFlags under the object lock and asks
 * for a rebind. executeBindings then takes a snapshot of those bits, clears them, computes only
 * the values whose bits are set and writes them to the views. The sign of the stock entry's
 * quantity chooses between load and unload lists and decides which price, expiry-date and
 * lot-number controls appear. Clicks and quantity edits reach the listener by a numeric source id,
 * and note edits are written back into the current StockEntry.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.R;
import com.zalvario.wama.dto.ExpiryDateDTO;
import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.Location;
import com.zalvario.wama.model.Price;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.model.StockEntryReason;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.view.adapter.CustomBindingAdapterKt;
import com.zalvario.wama.view.ui.product.ProductQuantityDialogFragment;
import com.zalvario.wama.view.ui.product.viewmodel.ProductQuantityViewModel;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * Implements both callback listener interfaces so that the wrapper objects held in the mCallback
 * fields can send each click or text change back here, tagged with the source id they were created
 * with.
 */
public class FragmentProductQuantityDialogBindingImpl extends FragmentProductQuantityDialogBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener, com.zalvario.wama.generated.callback.OnTextChanged.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no bound expression to its slot in the
     * array returned by mapBindings, so the constructor can pass these views to the base class as
     * well.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 32 hold the root and the views with bound values; these id-only views take
        // slots 33 to 45, which is why the constructor asks mapBindings for 46 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 33);
        sViewsWithIds.put(R.id.priceContainer, 34);
        sViewsWithIds.put(R.id.priceButtonBarrier, 35);
        sViewsWithIds.put(R.id.noteContainer, 36);
        sViewsWithIds.put(R.id.textInputLayout, 37);
        sViewsWithIds.put(R.id.supplierContainer, 38);
        sViewsWithIds.put(R.id.imageView2, 39);
        sViewsWithIds.put(R.id.locationContainer, 40);
        sViewsWithIds.put(R.id.imageView3, 41);
        sViewsWithIds.put(R.id.reasonLayout, 42);
        sViewsWithIds.put(R.id.reasonEdit, 43);
        sViewsWithIds.put(R.id.lotNumberEdit, 44);
        sViewsWithIds.put(R.id.quantityLayout, 45);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback67;
    /**
     * Click wrapper for quantityDialogBtnDecrease, source id 8, which _internalCallbackOnClick
     * turns into decreaseQuantity.
     */
    @Nullable
    private final View.OnClickListener mCallback65;
    /**
     * Click wrapper for lotNumberClose, source id 7, which leads to selectLotNumber.
     */
    @Nullable
    private final View.OnClickListener mCallback64;
    /**
     * Text-changed wrapper for quantityDialogQuantityAdded, source id 9; it reports to
     * _internalCallbackOnTextChanged rather than to the click dispatcher.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback66;
    /**
     * Click wrapper for priceEditDisable, source id 2, which leads to disablePriceEditMode.
     */
    @Nullable
    private final View.OnClickListener mCallback59;
    /**
     * Click wrapper for expiryDateEdit, source id 5, which opens the expiry date picker through
     * the listener.
     */
    @Nullable
    private final View.OnClickListener mCallback62;
    /**
     * Click wrapper for lotNumberAdd, source id 6, which leads to addLotNumber.
     */
    @Nullable
    private final View.OnClickListener mCallback63;
    /**
     * Click wrapper for reasonAdd, source id 3, which leads to addReason.
     */
    @Nullable
    private final View.OnClickListener mCallback60;
    /**
     * Click wrapper for priceEditImageView, source id 1, which leads to enablePriceEditMode.
     */
    @Nullable
    private final View.OnClickListener mCallback58;
    /**
     * Click wrapper for reasonClose, source id 4, which leads to selectReason.
     */
    @Nullable
    private final View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers
    private InverseBindingListener noteEditAndroidTextAttrChanged = new InverseBindingListener() {
        // Writes noteEdit's text back into the model on every text change. It calls setNote on the
        // StockEntry that viewModel.stockEntryLiveData currently holds and changes that object in
        // place. No new value is set on the LiveData, so this write alone does not mark bit 0x800
        // or start a rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.stockEntryLiveData.note
            //         is viewModel.stockEntryLiveData.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.stockEntryLiveData.getValue() != null
            boolean viewModelStockEntryLiveDataJavaLangObjectNull = false;
            // viewModel
            com.zalvario.wama.view.ui.product.viewmodel.ProductQuantityViewModel viewModel = mViewModel;
            // viewModel.stockEntryLiveData.getValue()
            com.zalvario.wama.model.StockEntry viewModelStockEntryLiveDataGetValue = null;
            // viewModel.stockEntryLiveData
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockEntry> viewModelStockEntryLiveData = null;
            // viewModel.stockEntryLiveData != null
            boolean viewModelStockEntryLiveDataJavaLangObjectNull1 = false;



            // mViewModel was copied into a local above, so a setViewModel call cannot swap the
            // object between this check and its use. Each link of the chain (view model, its
            // LiveData, the LiveData's value) is checked in turn, and a null at any link drops the
            // typed text. For example, typing before a view model is set changes nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The LiveData is fetched fresh on each change, so the note always goes to
                // whatever entry the model currently holds.
                viewModelStockEntryLiveData = viewModel.getStockEntryLiveData();

                viewModelStockEntryLiveDataJavaLangObjectNull1 = (viewModelStockEntryLiveData) != (null);
                if (viewModelStockEntryLiveDataJavaLangObjectNull1) {




                    viewModelStockEntryLiveDataGetValue = viewModelStockEntryLiveData.getValue();

                    viewModelStockEntryLiveDataJavaLangObjectNull = (viewModelStockEntryLiveDataGetValue) != (null);
                    if (viewModelStockEntryLiveDataJavaLangObjectNull) {




                        // The cast is a no-op on an already-String value. The note only reaches
                        // the view again when a later pass rewrites noteEdit from the entry.
                        viewModelStockEntryLiveDataGetValue.setNote(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 46-slot array with the
     * views it finds. It uses sViewsWithIds for id-only views and has no included layouts. The
     * private constructor then hands the slots out.
     */
    public FragmentProductQuantityDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 23 to the base class, the number of LiveData slots (local field ids 0 to 22) that
     * onFieldChange and updateLiveDataRegistration share. The view arguments must follow the base
     * class's field order, and each is cast from its array slot to the widget type that field
     * expects.
     */
    private FragmentProductQuantityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.Spinner) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[22]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[31]
            , (android.widget.EditText) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.Spinner) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.Spinner) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            );
        // Clears the tag of each bound view after mapBindings has located it.
        this.currencySpinner.setTag(null);
        this.expiryDateEdit.setTag(null);
        this.expiryDateIcon.setTag(null);
        this.expiryDateLayout.setTag(null);
        this.expiryDateNotAvailable.setTag(null);
        this.expiryDatesSpinner.setTag(null);
        this.locationSpinner.setTag(null);
        this.lotNumberAdd.setTag(null);
        this.lotNumberClose.setTag(null);
        this.lotNumberEditContainer.setTag(null);
        this.lotNumberIcon.setTag(null);
        this.lotNumberSpinner.setTag(null);
        this.lotNumbersLayout.setTag(null);
        // Slot 0 is the root ScrollView; the base class has no field for it, so it is kept here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.noteEdit.setTag(null);
        this.price.setTag(null);
        this.priceEdit.setTag(null);
        this.priceEditDisable.setTag(null);
        this.priceEditImageView.setTag(null);
        this.quantityDialogBtnDecrease.setTag(null);
        this.quantityDialogBtnIncrease.setTag(null);
        this.quantityDialogQuantityAdded.setTag(null);
        this.quantityNew.setTag(null);
        this.reasonAdd.setTag(null);
        this.reasonClose.setTag(null);
        this.reasonEditContainer.setTag(null);
        this.reasonIcon.setTag(null);
        this.reasonSpinner.setTag(null);
        this.supplierSpinner.setTag(null);
        this.taxContainer.setTag(null);
        this.taxIncludedCheckBox.setTag(null);
        this.taxSpinner.setTag(null);
        this.textInputLayout2.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback67 = new com.zalvario.wama.generated.callback.OnClickListener(this, 10);
        // Each wrapper pairs this object with a source id that the dispatch switches below must
        // match. Ids 1 to 8 and 10 are clicks, and id 9 is the quantity text watcher. The increase
        // button's wrapper above uses id 10.
        mCallback65 = new com.zalvario.wama.generated.callback.OnClickListener(this, 8);
        mCallback64 = new com.zalvario.wama.generated.callback.OnClickListener(this, 7);
        mCallback66 = new com.zalvario.wama.generated.callback.OnTextChanged(this, 9);
        mCallback59 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        mCallback62 = new com.zalvario.wama.generated.callback.OnClickListener(this, 5);
        mCallback63 = new com.zalvario.wama.generated.callback.OnClickListener(this, 6);
        mCallback60 = new com.zalvario.wama.generated.callback.OnClickListener(this, 3);
        mCallback58 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.zalvario.wama.generated.callback.OnClickListener(this, 4);
        // Runs last, after every view and wrapper is assigned, and schedules the first full pass.
        // Field initializers run before this constructor body, so this call also replaces the
        // all-ones start values of both flag words.
        invalidateAll();
    }

    /**
     * Sets only 0x8000000, the full-rebind bit. Every mask that writes to a view includes this
     * bit, so setting it alone refreshes every view. The second word starts clear because its bits
     * are only derived during a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while either flag word has any bit set. Both words are read under
        // the same lock the setters and change handlers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps variable ids to setters: 22 to lotNumbersSupport, 29 to the listener, 12 to
     * expiryDatesSupport and 41 to the view model. Any other id leaves everything unchanged and
     * returns false, so a caller can tell whether this layout uses that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setLotNumbersSupport((boolean) variable);
        }
        else if (29 == variableId) {
            setProductQuantityListener((com.zalvario.wama.view.ui.product.ProductQuantityListener) variable);
        }
        else if (12 == variableId) {
            setExpiryDatesSupport((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.ui.product.viewmodel.ProductQuantityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLotNumbersSupport(boolean LotNumbersSupport) {
        this.mLotNumbersSupport = LotNumbersSupport;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1000000, which no mask in executeBindings tests. The click and text callbacks
     * read mProductQuantityListener when they fire, so a new listener takes effect without
     * rewriting any view. A null listener makes all those callbacks do nothing.
     */
    @Override
    public void setProductQuantityListener(@Nullable com.zalvario.wama.view.ui.product.ProductQuantityListener ProductQuantityListener) {
        this.mProductQuantityListener = ProductQuantityListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x2000000 feeds only expiryDateLayout's visibility. A null value unboxes to false and
     * hides the layout.
     */
    @Override
    public void setExpiryDatesSupport(@Nullable java.lang.Boolean ExpiryDatesSupport) {
        this.mExpiryDatesSupport = ExpiryDatesSupport;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x4000000 appears in every mask except the listener wiring and the two support-flag
     * visibilities. So a new view model makes the pass re-read its LiveData fields, move the
     * observer registrations to them and rewrite the views. With a null model, every read falls
     * back to null, 0 or false.
     */
    @Override
    public void setViewModel(@Nullable com.zalvario.wama.view.ui.product.viewmodel.ProductQuantityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData in slot localFieldId changes. The slots are the numbers
        // passed to updateLiveDataRegistration, so slot 11 is stockEntryLiveData. Each handler
        // sets bit 1 << slot (slot 11 gives 0x800) and returns true, which tells the base class
        // the views must be rebound. Slots outside 0 to 22 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuppliersLoad((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Supplier>>) object, fieldId);
            case 1 :
                return onChangeViewModelLocationsLoad((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Location>>) object, fieldId);
            case 2 :
                return onChangeViewModelExpiryDates((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.dto.ExpiryDateDTO>>) object, fieldId);
            case 3 :
                return onChangeViewModelTaxSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelPriceEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelReasonSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelAddLotNumberMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelStockEntryReasons((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.StockEntryReason>>) object, fieldId);
            case 8 :
                return onChangeViewModelLocationsUnload((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Location>>) object, fieldId);
            case 9 :
                return onChangeViewModelCurrencySelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelPriceEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelStockEntryLiveData((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockEntry>) object, fieldId);
            case 12 :
                return onChangeViewModelSuppliersUnload((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Supplier>>) object, fieldId);
            case 13 :
                return onChangeViewModelTaxIncluded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelLocationSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelAddReasonMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelLotNumbersLoad((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.dto.LotNumberDTO>>) object, fieldId);
            case 17 :
                return onChangeViewModelTaxes((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Tax>>) object, fieldId);
            case 18 :
                return onChangeViewModelCurrencies((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Currency>>) object, fieldId);
            case 19 :
                return onChangeViewModelLotNumberSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelSupplierSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeViewModelExpiryDateSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelLotNumbersUnload((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.dto.LotNumberDTO>>) object, fieldId);
        }
        return false;
    }
    /**
     * Reports a change only for fieldId 0, the whole-value change a LiveData delivers. Any other
     * fieldId returns false and leaves the flags alone. Every handler below follows the same
     * pattern with its own bit.
     */
    private boolean onChangeViewModelSuppliersLoad(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Supplier>> ViewModelSuppliersLoad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationsLoad(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Location>> ViewModelLocationsLoad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the expiry-date spinner's entries. Because the mask of the stock-entry
     * block also contains 0x4, it re-evaluates the quantity sign that decides the spinner's
     * visibility.
     */
    private boolean onChangeViewModelExpiryDates(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.dto.ExpiryDateDTO>> ViewModelExpiryDates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxSelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTaxSelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of priceEditDisable and taxContainer. Together with 0x400 it
     * also decides whether the edit icon shows.
     */
    private boolean onChangeViewModelPriceEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPriceEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReasonSelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelReasonSelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddLotNumberMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAddLotNumberMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockEntryReasons(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.StockEntryReason>> ViewModelStockEntryReasons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationsUnload(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Location>> ViewModelLocationsUnload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrencySelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrencySelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPriceEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reaches furthest. It rewrites the date, note, price and quantity texts, the price
     * hint and the new-quantity view, and through the quantity sign it redoes the load-or-unload
     * list choice and several visibilities.
     */
    private boolean onChangeViewModelStockEntryLiveData(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.StockEntry> ViewModelStockEntryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuppliersUnload(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Supplier>> ViewModelSuppliersUnload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxIncluded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTaxIncluded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationSelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLocationSelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddReasonMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAddReasonMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLotNumbersLoad(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.dto.LotNumberDTO>> ViewModelLotNumbersLoad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxes(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Tax>> ViewModelTaxes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrencies(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Currency>> ViewModelCurrencies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLotNumberSelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLotNumberSelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSupplierSelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSupplierSelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpiryDateSelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelExpiryDateSelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLotNumbersUnload(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.dto.LotNumberDTO>> ViewModelLotNumbersUnload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copies and clears both flag words in one locked step. A change that arrives while views
        // are being written therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Variables are read once into locals, so the whole pass works from one consistent
        // snapshot even if a setter runs meanwhile.
        boolean lotNumbersSupport = mLotNumbersSupport;
        java.lang.Boolean expiryDatesSupport = mExpiryDatesSupport;
        ProductQuantityViewModel viewModel = mViewModel;
        int lotNumbersLayoutVisibility = 0;
        int expiryDateLayoutVisibility = 0;
        List<Tax> taxes = null;
        int reasonSelectedPosition = 0;
        int taxSelectedPosition = 0;
        int currencySelectedPosition = 0;
        String priceText = null;
        StockEntry stockEntry = null;
        int textInputLayout2Visibility = 0;
        String quantityText = null;
        int lotNumberSelectedPosition = 0;
        boolean priceEditModeOff = false;
        MutableLiveData<Boolean> viewModelAddLotNumberMode = null;
        Boolean addLotNumberMode = null;
        List<StockEntryReason> stockEntryReasons = null;
        String priceHint = null;
        int currencySpinnerVisibility = 0;
        boolean quantityNegative = false;
        MutableLiveData<List<ExpiryDateDTO>> viewModelExpiryDates = null;
        String note = null;
        List<Currency> currencies = null;
        int supplierSelectedPosition = 0;
        boolean taxIncluded = false;
        boolean quantityPositive = false;
        String bestBeforeDate = null;
        int locationSelectedPosition = 0;
        boolean quantityNotNegative = false;
        int expiryDateSelectedPosition = 0;
        List<ExpiryDateDTO> expiryDates = null;
        int lotNumberEditVisibility = 0;
        int lotNumberSpinnerVisibility = 0;
        int priceEditDisableVisibility = 0;
        int reasonEditVisibility = 0;
        int reasonSpinnerVisibility = 0;
        int taxVisibility = 0;

        // Each mask joins a source bit with 0x8000000 (full rebind) and, for values taken from the
        // view model, 0x4000000 (new model). For example, 0xc000008 is 0x8000000 | 0x4000000 | 0x8
        // for taxSelectedPosition. Here 0x8800000 pairs the full-rebind bit with
        // lotNumbersSupport.
        if (((dirtyFlags & 0x8800000L) != 0L)) {
                if ((dirtyFlags & 0x8800000L) != 0) {
                    // Bits above 0x8000000 record which side of a condition this pass took (here
                    // 0x200000000000 for true and 0x100000000000 for false). Later steps test some
                    // of them to decide which dependent values to read. They exist only in the
                    // local copy and never reach mDirtyFlags.
                    dirtyFlags |= lotNumbersSupport ? 0x200000000000L : 0x100000000000L;
                }
                // read lotNumbersSupport ? View.VISIBLE : View.GONE
                lotNumbersLayoutVisibility = ((lotNumbersSupport) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xa000000L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset expiryDatesSupport hides
            // expiryDateLayout. The first flag word has no free bits left, so this branch is
            // recorded in the second word (0x8 for true, 0x4 for false).
            boolean expiryDatesSupportValue = ViewDataBinding.safeUnbox(expiryDatesSupport);
            if ((dirtyFlags & 0xa000000L) != 0) {
                dirtyFlags_1 |= expiryDatesSupportValue ? 0x8L : 0x4L;
            }
            // read expiryDatesSupport ? View.VISIBLE : View.GONE
            expiryDateLayoutVisibility = ((expiryDatesSupportValue) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc7fffff covers all 23 LiveData bits plus the model and full-rebind bits. If none of
        // them is set, no view-model value is read in this pass.
        if ((dirtyFlags & 0xc7fffffL) != 0L) {
            if ((dirtyFlags & 0xc000004L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.expiryDates
                    viewModelExpiryDates = viewModel.getExpiryDates();
                }
                // updateLiveDataRegistration observes the given LiveData in slot 2, replacing any
                // earlier observer in that slot, and stops observing when passed null. The value
                // is then read directly with getValue.
                updateLiveDataRegistration(2, viewModelExpiryDates);
                if (viewModelExpiryDates != null) {
                    expiryDates = viewModelExpiryDates.getValue();
                }
            }
            if ((dirtyFlags & 0xc000008L) != 0L) {
                MutableLiveData<Integer> viewModelTaxSelectedPosition = null;
                if (viewModel != null) {
                    // read viewModel.taxSelectedPosition
                    viewModelTaxSelectedPosition = viewModel.getTaxSelectedPosition();
                }
                updateLiveDataRegistration(3, viewModelTaxSelectedPosition);
                // safeUnbox gives 0 for a missing LiveData or a null value, so the tax spinner's
                // selection falls back to its first item.
                taxSelectedPosition = ViewDataBinding.safeUnbox(viewModelTaxSelectedPosition != null ? viewModelTaxSelectedPosition.getValue() : null);
            }
            // This block also runs when only priceEditable (0x400) changed, because the edit
            // icon's visibility depends on both values and needs priceEditMode re-read.
            if ((dirtyFlags & 0xc000410L) != 0L) {
                MutableLiveData<Boolean> viewModelPriceEditMode = null;
                if (viewModel != null) {
                    // read viewModel.priceEditMode
                    viewModelPriceEditMode = viewModel.getPriceEditMode();
                }
                updateLiveDataRegistration(4, viewModelPriceEditMode);
                boolean priceEditMode = ViewDataBinding.safeUnbox(viewModelPriceEditMode != null ? viewModelPriceEditMode.getValue() : null);
                if ((dirtyFlags & 0xc000010L) != 0L) {
                    dirtyFlags |= priceEditMode ? 0x2000000000000000L : 0x1000000000000000L;
                }
                // read !viewModel.priceEditMode.getValue()
                priceEditModeOff = !priceEditMode;
                // When edit mode is off, bit 0x2000000000000 is set, and later that bit makes the
                // pass read priceEditable. When edit mode is on, priceEditable is never read and
                // the edit icon stays hidden.
                if ((dirtyFlags & 0xc000410L) != 0L) {
                    dirtyFlags |= priceEditModeOff ? 0x2000000000000L : 0x1000000000000L;
                }
                // The mode is only honoured when its own bit (or the model or full bit) is dirty.
                // Otherwise the default VISIBLE is never applied, because priceEditDisable and
                // taxContainer are written only under the same 0xc000010 mask. In effect, edit
                // mode on shows both views and edit mode off hides them.
                priceEditDisableVisibility = (((dirtyFlags & 0xc000010L) != 0L && !priceEditMode) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc000020L) != 0L) {
                MutableLiveData<Integer> viewModelReasonSelectedPosition = null;
                if (viewModel != null) {
                    // read viewModel.reasonSelectedPosition
                    viewModelReasonSelectedPosition = viewModel.getReasonSelectedPosition();
                }
                updateLiveDataRegistration(5, viewModelReasonSelectedPosition);
                reasonSelectedPosition = ViewDataBinding.safeUnbox(viewModelReasonSelectedPosition != null ? viewModelReasonSelectedPosition.getValue() : null);
            }
            // Add-lot-number mode swaps the spinner and its icon for the text field and its close
            // button. True makes the spinner GONE and the edit controls VISIBLE; false or null
            // does the reverse.
            if ((dirtyFlags & 0xc000040L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.addLotNumberMode
                    viewModelAddLotNumberMode = viewModel.getAddLotNumberMode();
                }
                updateLiveDataRegistration(6, viewModelAddLotNumberMode);
                if (viewModelAddLotNumberMode != null) {
                    addLotNumberMode = viewModelAddLotNumberMode.getValue();
                }
                boolean addLotNumberModeValue = ViewDataBinding.safeUnbox(addLotNumberMode);
                if ((dirtyFlags & 0xc000040L) != 0) {
                    if (addLotNumberModeValue) {
                        dirtyFlags |= 0x800000000L | 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000L | 0x400000000000000L;
                    }
                }
                // read viewModel.addLotNumberMode.getValue() ? View.GONE : View.VISIBLE
                lotNumberSpinnerVisibility = ((addLotNumberModeValue) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.addLotNumberMode.getValue() ? View.VISIBLE : View.GONE
                lotNumberEditVisibility = ((addLotNumberModeValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc000080L) != 0L) {
                MutableLiveData<List<StockEntryReason>> viewModelStockEntryReasons = null;
                if (viewModel != null) {
                    // read viewModel.stockEntryReasons
                    viewModelStockEntryReasons = viewModel.getStockEntryReasons();
                }
                updateLiveDataRegistration(7, viewModelStockEntryReasons);
                if (viewModelStockEntryReasons != null) {
                    stockEntryReasons = viewModelStockEntryReasons.getValue();
                }
            }
            if ((dirtyFlags & 0xc000200L) != 0L) {
                MutableLiveData<Integer> viewModelCurrencySelectedPosition = null;
                if (viewModel != null) {
                    // read viewModel.currencySelectedPosition
                    viewModelCurrencySelectedPosition = viewModel.getCurrencySelectedPosition();
                }
                updateLiveDataRegistration(9, viewModelCurrencySelectedPosition);
                currencySelectedPosition = ViewDataBinding.safeUnbox(viewModelCurrencySelectedPosition != null ? viewModelCurrencySelectedPosition.getValue() : null);
            }
            // 0xc411947 is stockEntryLiveData (0x800) plus every source whose output also depends
            // on the quantity sign: the six load and unload lists (0x1, 0x2, 0x100, 0x1000,
            // 0x10000, 0x400000), addLotNumberMode (0x40) and expiryDates (0x4). Any of them
            // forces the entry to be re-read so that the sign is current.
            if ((dirtyFlags & 0xc411947L) != 0L) {
                MutableLiveData<StockEntry> viewModelStockEntryLiveData = null;
                if (viewModel != null) {
                    // read viewModel.stockEntryLiveData
                    viewModelStockEntryLiveData = viewModel.getStockEntryLiveData();
                }
                updateLiveDataRegistration(11, viewModelStockEntryLiveData);
                if (viewModelStockEntryLiveData != null) {
                    stockEntry = viewModelStockEntryLiveData.getValue();
                }
                // Texts are rebuilt only when the entry itself, the model or everything changed. A
                // null entry, date, price or price amount leaves the matching text null.
                if ((dirtyFlags & 0xc000800L) != 0L) {
                    String stockEntryBestBeforeDate = null;
                    Price stockEntryPrice = null;
                    if (stockEntry != null) {
                        stockEntryBestBeforeDate = stockEntry.getBestBeforeDate();
                        note = stockEntry.getNote();
                        stockEntryPrice = stockEntry.getPrice();
                    }
                    bestBeforeDate = stockEntryBestBeforeDate != null ? stockEntryBestBeforeDate.toString() : null;
                    BigDecimal stockEntryPriceValue = null;
                    if (stockEntryPrice != null) {
                        stockEntryPriceValue = stockEntryPrice.getPrice();
                    }
                    if (stockEntryPriceValue != null) {
                        // toPlainString avoids exponent notation, so a price stored as 1.5E+2 is
                        // shown as 150.
                        priceText = stockEntryPriceValue.toPlainString();
                    }
                }
                BigDecimal stockEntryQuantity = null;
                if (stockEntry != null) {
                    stockEntryQuantity = stockEntry.getQuantity();
                }
                // A missing entry or quantity leaves the comparison at 0, so it is treated exactly
                // like a zero quantity. A quantity of -2 gives -1 and 3 gives 1. compareTo ignores
                // scale, so 0.00 also gives 0.
                int quantityComparedToZero = 0;
                if (stockEntryQuantity != null) {
                    quantityComparedToZero = stockEntryQuantity.compareTo(BigDecimal.ZERO);
                }
                // quantityPositive means strictly above zero, so a quantity of 0 gets the
                // selling-price hint and no add-lot-number button.
                if ((dirtyFlags & 0xc000840L) != 0L) {
                    quantityPositive = quantityComparedToZero > 0;
                    if ((dirtyFlags & 0xc000800L) != 0L) {
                        dirtyFlags |= quantityPositive ? 0x200000000L : 0x100000000L;
                    }
                    if ((dirtyFlags & 0xc000840L) != 0L) {
                        // Bit 0x2000000000 (positive) is what later makes the pass read
                        // addLotNumberMode to decide the add button's visibility.
                        dirtyFlags |= quantityPositive ? 0x2000000000L : 0x1000000000L;
                    }
                    if ((dirtyFlags & 0xc000800L) != 0L) {
                        // incoming stock shows the buying price, outgoing stock the selling price
                        if (quantityPositive) {
                            priceHint = priceEdit.getResources().getString(R.string.buy_price_stock_entry_label);
                        } else {
                            priceHint = priceEdit.getResources().getString(R.string.selling_price);
                        }
                    }
                }
                // Zero or above selects the load lists; below zero selects the unload lists. The
                // branch bits set here tell the later steps which single list to read:
                // 0x800000000000/0x400000000000 for locations, and in the second word 0x2/0x1 for
                // lot numbers and 0x80/0x40 for suppliers. The list that is not chosen is not
                // read.
                if ((dirtyFlags & 0xc411903L) != 0L) {
                    quantityNotNegative = quantityComparedToZero >= 0;
                    if ((dirtyFlags & 0xc000902L) != 0L) {
                        dirtyFlags |= quantityNotNegative ? 0x800000000000L : 0x400000000000L;
                    }
                    if ((dirtyFlags & 0xc000800L) != 0L) {
                        dirtyFlags |= quantityNotNegative ? 0x80000000000000L : 0x40000000000000L;
                    }
                    if ((dirtyFlags & 0xc410800L) != 0L) {
                        dirtyFlags_1 |= quantityNotNegative ? 0x2L : 0x1L;
                    }
                    if ((dirtyFlags & 0xc001801L) != 0L) {
                        dirtyFlags_1 |= quantityNotNegative ? 0x80L : 0x40L;
                    }
                    // textInputLayout2 is hidden for a negative quantity. As with
                    // priceEditDisable, the default VISIBLE matters only when the same 0xc000800
                    // mask is dirty, because the view is written only then.
                    textInputLayout2Visibility = (((dirtyFlags & 0xc000800L) != 0L && !quantityNotNegative) ? (View.GONE) : (View.VISIBLE));
                }
                // A negative quantity sets both 0x80000000 and 0x8000000000, which later make the
                // pass read the expiry dates and work out whether the list is empty. For zero or
                // above, neither value is computed.
                if ((dirtyFlags & 0xc000804L) != 0L) {
                    quantityNegative = quantityComparedToZero < 0;
                    if (quantityNegative) {
                        dirtyFlags |= 0x80000000L | 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x40000000L | 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0xc000800L) != 0L) {
                    // The quantity is shown with its own scale, so 2.50 appears as 2.50 and not
                    // 2.5.
                    quantityText = String.valueOf(stockEntryQuantity);
                }
            }
            if ((dirtyFlags & 0xc002000L) != 0L) {
                MutableLiveData<Boolean> viewModelTaxIncluded = null;
                if (viewModel != null) {
                    // read viewModel.taxIncluded
                    viewModelTaxIncluded = viewModel.getTaxIncluded();
                }
                updateLiveDataRegistration(13, viewModelTaxIncluded);
                taxIncluded = ViewDataBinding.safeUnbox(viewModelTaxIncluded != null ? viewModelTaxIncluded.getValue() : null);
            }
            if ((dirtyFlags & 0xc004000L) != 0L) {
                MutableLiveData<Integer> viewModelLocationSelectedPosition = null;
                if (viewModel != null) {
                    // read viewModel.locationSelectedPosition
                    viewModelLocationSelectedPosition = viewModel.getLocationSelectedPosition();
                }
                updateLiveDataRegistration(14, viewModelLocationSelectedPosition);
                locationSelectedPosition = ViewDataBinding.safeUnbox(viewModelLocationSelectedPosition != null ? viewModelLocationSelectedPosition.getValue() : null);
            }
            if ((dirtyFlags & 0xc008000L) != 0L) {
                MutableLiveData<Boolean> viewModelAddReasonMode = null;
                if (viewModel != null) {
                    // read viewModel.addReasonMode
                    viewModelAddReasonMode = viewModel.getAddReasonMode();
                }
                updateLiveDataRegistration(15, viewModelAddReasonMode);
                boolean addReasonMode = ViewDataBinding.safeUnbox(viewModelAddReasonMode != null ? viewModelAddReasonMode.getValue() : null);
                if ((dirtyFlags & 0xc008000L) != 0) {
                    if (addReasonMode) {
                        dirtyFlags |= 0x200000000000000L | 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L | 0x4000000000000000L;
                    }
                }
                // read viewModel.addReasonMode.getValue() ? View.VISIBLE : View.GONE
                reasonEditVisibility = ((addReasonMode) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.addReasonMode.getValue() ? View.GONE : View.VISIBLE
                reasonSpinnerVisibility = ((addReasonMode) ? (View.GONE) : (View.VISIBLE));
            }
            // Spring's CollectionUtils.isEmpty treats null and an empty list alike. With no taxes
            // loaded yet, both the tax spinner and the tax-included checkbox are therefore hidden.
            if ((dirtyFlags & 0xc020000L) != 0L) {
                MutableLiveData<List<Tax>> viewModelTaxes = null;
                if (viewModel != null) {
                    // read viewModel.taxes
                    viewModelTaxes = viewModel.getTaxes();
                }
                updateLiveDataRegistration(17, viewModelTaxes);
                if (viewModelTaxes != null) {
                    taxes = viewModelTaxes.getValue();
                }
                // read viewModel.taxes.empty
                boolean taxesEmpty = CollectionUtils.isEmpty(taxes);
                if ((dirtyFlags & 0xc020000L) != 0) {
                    dirtyFlags |= taxesEmpty ? 0x8000000000000L : 0x4000000000000L;
                }
                // read viewModel.taxes.empty ? View.GONE : View.VISIBLE
                taxVisibility = ((taxesEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // As with taxes, a null or empty currency list hides currencySpinner.
            if ((dirtyFlags & 0xc040000L) != 0L) {
                MutableLiveData<List<Currency>> viewModelCurrencies = null;
                if (viewModel != null) {
                    // read viewModel.currencies
                    viewModelCurrencies = viewModel.getCurrencies();
                }
                updateLiveDataRegistration(18, viewModelCurrencies);
                if (viewModelCurrencies != null) {
                    currencies = viewModelCurrencies.getValue();
                }
                // read viewModel.currencies.empty
                boolean currenciesEmpty = CollectionUtils.isEmpty(currencies);
                if ((dirtyFlags & 0xc040000L) != 0) {
                    dirtyFlags |= currenciesEmpty ? 0x20000000000L : 0x10000000000L;
                }
                // read viewModel.currencies.empty ? View.GONE : View.VISIBLE
                currencySpinnerVisibility = ((currenciesEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc080000L) != 0L) {
                MutableLiveData<Integer> viewModelLotNumberSelectedPosition = null;
                if (viewModel != null) {
                    // read viewModel.lotNumberSelectedPosition
                    viewModelLotNumberSelectedPosition = viewModel.getLotNumberSelectedPosition();
                }
                updateLiveDataRegistration(19, viewModelLotNumberSelectedPosition);
                lotNumberSelectedPosition = ViewDataBinding.safeUnbox(viewModelLotNumberSelectedPosition != null ? viewModelLotNumberSelectedPosition.getValue() : null);
            }
            if ((dirtyFlags & 0xc100000L) != 0L) {
                MutableLiveData<Integer> viewModelSupplierSelectedPosition = null;
                if (viewModel != null) {
                    // read viewModel.supplierSelectedPosition
                    viewModelSupplierSelectedPosition = viewModel.getSupplierSelectedPosition();
                }
                updateLiveDataRegistration(20, viewModelSupplierSelectedPosition);
                supplierSelectedPosition = ViewDataBinding.safeUnbox(viewModelSupplierSelectedPosition != null ? viewModelSupplierSelectedPosition.getValue() : null);
            }
            if ((dirtyFlags & 0xc200000L) != 0L) {
                MutableLiveData<Integer> viewModelExpiryDateSelectedPosition = null;
                if (viewModel != null) {
                    // read viewModel.expiryDateSelectedPosition
                    viewModelExpiryDateSelectedPosition = viewModel.getExpiryDateSelectedPosition();
                }
                updateLiveDataRegistration(21, viewModelExpiryDateSelectedPosition);
                expiryDateSelectedPosition = ViewDataBinding.safeUnbox(viewModelExpiryDateSelectedPosition != null ? viewModelExpiryDateSelectedPosition.getValue() : null);
            }
        }
        // The list reads below come after the main block because they depend on the branch bits it
        // set. For example, suppliersLoad is read only when the quantity was zero or above
        // (second-word bit 0x80).
        List<Supplier> suppliersLoad = null;
        if ((dirtyFlags_1 & 0x80L) != 0L) {
            MutableLiveData<List<Supplier>> viewModelSuppliersLoad = null;
            if (viewModel != null) {
                // read viewModel.suppliersLoad
                viewModelSuppliersLoad = viewModel.getSuppliersLoad();
            }
            updateLiveDataRegistration(0, viewModelSuppliersLoad);
            if (viewModelSuppliersLoad != null) {
                suppliersLoad = viewModelSuppliersLoad.getValue();
            }
        }
        List<Location> locationsLoad = null;
        // locationsLoad is read only for a quantity of zero or above, matching the choice made
        // when the locations are assigned further down.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            MutableLiveData<List<Location>> viewModelLocationsLoad = null;
            if (viewModel != null) {
                // read viewModel.locationsLoad
                viewModelLocationsLoad = viewModel.getLocationsLoad();
            }
            updateLiveDataRegistration(1, viewModelLocationsLoad);
            if (viewModelLocationsLoad != null) {
                locationsLoad = viewModelLocationsLoad.getValue();
            }
        }
        boolean hasExpiryDates = false;
        boolean expiryDatesEmpty = false;
        // Reached only for a negative quantity. hasExpiryDates needs at least one date, and a null
        // list counts as size 0. expiryDatesEmpty is true for a null or empty list, so exactly one
        // of the two holds.
        if ((dirtyFlags & 0x8080000000L) != 0L) {
            // The LiveData is fetched again from the model. With a null model this falls back to
            // what the earlier block read, which is then null as well.
            MutableLiveData<List<ExpiryDateDTO>> expiryDatesData = viewModel != null ? viewModel.getExpiryDates() : viewModelExpiryDates;
            updateLiveDataRegistration(2, expiryDatesData);
            if (expiryDatesData != null) {
                expiryDates = expiryDatesData.getValue();
            }
            // read viewModel.expiryDates.size() > 0
            hasExpiryDates = (dirtyFlags & 0x80000000L) != 0L && (expiryDates != null ? expiryDates.size() : 0) > 0;
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                // read viewModel.expiryDates.empty
                expiryDatesEmpty = CollectionUtils.isEmpty(expiryDates);
            }
        }
        boolean lotNumberAddAllowed = false;
        // Read only for a positive quantity: adding a lot number is allowed unless the dialog is
        // already in add-lot-number mode.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            MutableLiveData<Boolean> addLotNumberModeData = viewModel != null ? viewModel.getAddLotNumberMode() : viewModelAddLotNumberMode;
            updateLiveDataRegistration(6, addLotNumberModeData);
            // If the LiveData is missing, the value read in the earlier block is reused. A null
            // value still unboxes to false, which allows the button.
            boolean addLotNumberModeValue = ViewDataBinding.safeUnbox(addLotNumberModeData != null ? addLotNumberModeData.getValue() : addLotNumberMode);
            if ((dirtyFlags & 0xc000040L) != 0L) {
                if (addLotNumberModeValue) {
                    dirtyFlags |= 0x800000000L | 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000L | 0x400000000000000L;
                }
            }
            lotNumberAddAllowed = !addLotNumberModeValue;
        }
        List<Location> locationsUnload = null;
        // locationsUnload is read only for a negative quantity.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            MutableLiveData<List<Location>> viewModelLocationsUnload = null;
            if (viewModel != null) {
                // read viewModel.locationsUnload
                viewModelLocationsUnload = viewModel.getLocationsUnload();
            }
            updateLiveDataRegistration(8, viewModelLocationsUnload);
            if (viewModelLocationsUnload != null) {
                locationsUnload = viewModelLocationsUnload.getValue();
            }
        }
        boolean priceEditable = false;
        // priceEditable is read only when edit mode is off (bit 0x2000000000000); otherwise it
        // stays false.
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            MutableLiveData<Boolean> viewModelPriceEditable = null;
            if (viewModel != null) {
                // read viewModel.priceEditable
                viewModelPriceEditable = viewModel.getPriceEditable();
            }
            updateLiveDataRegistration(10, viewModelPriceEditable);
            priceEditable = ViewDataBinding.safeUnbox(viewModelPriceEditable != null ? viewModelPriceEditable.getValue() : null);
        }
        List<Supplier> suppliersUnload = null;
        if ((dirtyFlags_1 & 0x40L) != 0L) {
            MutableLiveData<List<Supplier>> viewModelSuppliersUnload = null;
            if (viewModel != null) {
                // read viewModel.suppliersUnload
                viewModelSuppliersUnload = viewModel.getSuppliersUnload();
            }
            updateLiveDataRegistration(12, viewModelSuppliersUnload);
            if (viewModelSuppliersUnload != null) {
                suppliersUnload = viewModelSuppliersUnload.getValue();
            }
        }
        List<LotNumberDTO> lotNumbersLoad = null;
        if ((dirtyFlags_1 & 0x2L) != 0L) {
            MutableLiveData<List<LotNumberDTO>> viewModelLotNumbersLoad = null;
            if (viewModel != null) {
                // read viewModel.lotNumbersLoad
                viewModelLotNumbersLoad = viewModel.getLotNumbersLoad();
            }
            updateLiveDataRegistration(16, viewModelLotNumbersLoad);
            if (viewModelLotNumbersLoad != null) {
                lotNumbersLoad = viewModelLotNumbersLoad.getValue();
            }
        }
        List<LotNumberDTO> lotNumbersUnload = null;
        if ((dirtyFlags_1 & 0x1L) != 0L) {
            MutableLiveData<List<LotNumberDTO>> viewModelLotNumbersUnload = null;
            if (viewModel != null) {
                // read viewModel.lotNumbersUnload
                viewModelLotNumbersUnload = viewModel.getLotNumbersUnload();
            }
            updateLiveDataRegistration(22, viewModelLotNumbersUnload);
            if (viewModelLotNumbersUnload != null) {
                lotNumbersUnload = viewModelLotNumbersUnload.getValue();
            }
        }

        int expiryDatesSpinnerVisibility = 0;
        int expiryDateNotAvailableVisibility = 0;
        // Worked case: quantity -1 with two dates shows the spinner and its icon and hides the
        // not-available text, while an empty list does the reverse. A quantity of 0 or above
        // forces both flags false and hides all three views.
        if ((dirtyFlags & 0xc000804L) != 0) {
            // expiry dates are only offered when stock is taken out
            if (!quantityNegative) {
                hasExpiryDates = false;
                expiryDatesEmpty = false;
            }
            if ((dirtyFlags & 0xc000804L) != 0) {
                dirtyFlags |= expiryDatesEmpty ? 0x20000000000000L : 0x10000000000000L;
            }
            expiryDatesSpinnerVisibility = ((hasExpiryDates) ? (View.VISIBLE) : (View.GONE));
            expiryDateNotAvailableVisibility = ((expiryDatesEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        int lotNumberAddVisibility = 0;
        // Worked case: quantity 3 outside add mode shows lotNumberAdd. Quantity 3 in add mode, or
        // any quantity of 0 or below, hides it.
        if (((dirtyFlags & 0xc000840L) != 0)) {
            // new lot numbers can only be added when stock is added
            if (!quantityPositive) {
                lotNumberAddAllowed = false;
            }
            if ((dirtyFlags & 0xc000840L) != 0) {
                dirtyFlags |= lotNumberAddAllowed ? 0x80000000000L : 0x40000000000L;
            }
            lotNumberAddVisibility = ((lotNumberAddAllowed) ? (View.VISIBLE) : (View.GONE));
        }
        List<Location> locations = null;
        // A quantity of zero or above uses locationsLoad and a negative one uses locationsUnload.
        // The list that was not chosen was never read and is still null, so this choice must agree
        // with the branch bit that guarded the read.
        if (((dirtyFlags & 0xc000902L) != 0)) {
            if (quantityNotNegative) {
                locations = locationsLoad;
            } else {
                locations = locationsUnload;
            }
        }
        int priceEditImageViewVisibility = 0;
        // The edit icon shows only when edit mode is off and priceEditable is true. With edit mode
        // on, priceEditable is forced false whatever the model holds.
        if (((dirtyFlags & 0xc000410L) != 0)) {
            if (!priceEditModeOff) {
                priceEditable = false;
            }
            if ((dirtyFlags & 0xc000410L) != 0) {
                dirtyFlags |= priceEditable ? 0x20000000L : 0x10000000L;
            }
            priceEditImageViewVisibility = ((priceEditable) ? (View.VISIBLE) : (View.GONE));
        }
        // Lot-number entries are refreshed when the entry or either lot list changes. With
        // quantity -4, a change to lotNumbersLoad (0x10000) still re-sets the spinner, but with
        // the unload list, because the sign, not the changed bit, picks the list.
        long lotNumbersDirty = dirtyFlags & 0xc410800L;
        List<LotNumberDTO> lotNumbers = null;
        if (lotNumbersDirty != 0L) {
            lotNumbers = ((quantityNotNegative) ? (lotNumbersLoad) : (lotNumbersUnload));
        }
        // Suppliers follow the same sign rule as lot numbers and locations: zero or above uses
        // suppliersLoad, below zero uses suppliersUnload.
        long suppliersDirty = dirtyFlags & 0xc001801L;
        List<Supplier> suppliers = null;
        if (suppliersDirty != 0L) {
            suppliers = ((quantityNotNegative) ? (suppliersLoad) : (suppliersUnload));
        }
        // batch finished
        if ((0xc040000L & dirtyFlags) != 0) {
            AbsSpinnerBindingAdapter.setEntries(currencySpinner, currencies);
            // read viewModel.currencies.empty ? View.GONE : View.VISIBLE
            currencySpinner.setVisibility(currencySpinnerVisibility);
        }
        if ((0xc000200L & dirtyFlags) != 0) {
            // The selected position is written after the entries so that a newly set list does not
            // override it.
            AdapterViewBindingAdapter.setSelectedItemPosition(currencySpinner, currencySelectedPosition);
        }
        // The wrappers and text watchers are attached only on a full-rebind pass. They are fixed
        // objects that look up the current listener when they fire, so later passes never need to
        // attach them again.
        if ((0x8000000L & dirtyFlags) != 0) {
            this.expiryDateEdit.setOnClickListener(mCallback62);
            this.lotNumberAdd.setOnClickListener(mCallback63);
            this.lotNumberClose.setOnClickListener(mCallback64);
            // noteEdit receives only the inverse hook, which fires on each text change and copies
            // the text into the stock entry.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteEditAndroidTextAttrChanged);
            this.priceEditDisable.setOnClickListener(mCallback59);
            this.priceEditImageView.setOnClickListener(mCallback58);
            this.quantityDialogBtnDecrease.setOnClickListener(mCallback65);
            this.quantityDialogBtnIncrease.setOnClickListener(mCallback67);
            // The quantity field reports every text change to userQuantityInput. The watcher also
            // fires when this pass writes quantityText below, whenever that write actually changes
            // the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.quantityDialogQuantityAdded, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback66, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            this.reasonAdd.setOnClickListener(mCallback60);
            this.reasonClose.setOnClickListener(mCallback61);
        }
        if ((0xc000800L & dirtyFlags) != 0) {
            // Field texts are rewritten from the stock entry only when the entry changed.
            // TextViewBindingAdapter.setText skips a field whose contents already match, so a note
            // just copied back from noteEdit is not set again.
            CustomBindingAdapterKt.bindDateOnly(this.expiryDateEdit, bestBeforeDate);
            TextViewBindingAdapter.setText(this.noteEdit, note);
            TextViewBindingAdapter.setText(this.price, priceText);
            this.priceEdit.setHint(priceHint);
            TextViewBindingAdapter.setText(this.quantityDialogQuantityAdded, quantityText);
            // setNewQuantity receives the whole entry, which may be null, rather than a single
            // field.
            ProductQuantityDialogFragment.setNewQuantity(this.quantityNew, stockEntry);
            this.textInputLayout2.setVisibility(textInputLayout2Visibility);
        }
        if ((0xc000804L & dirtyFlags) != 0) {
            // The expiry-date icon shares the spinner's visibility, so both appear only for a
            // negative quantity with at least one date.
            this.expiryDateIcon.setVisibility(expiryDatesSpinnerVisibility);
            this.expiryDateNotAvailable.setVisibility(expiryDateNotAvailableVisibility);
            this.expiryDatesSpinner.setVisibility(expiryDatesSpinnerVisibility);
        }
        if ((0xa000000L & dirtyFlags) != 0) {
            this.expiryDateLayout.setVisibility(expiryDateLayoutVisibility);
        }
        if ((0xc000004L & dirtyFlags) != 0) {
            // Entries are reset whenever expiryDates changes, whatever the quantity sign; only the
            // visibility depends on the sign.
            AbsSpinnerBindingAdapter.setEntries(this.expiryDatesSpinner, expiryDates);
        }
        if ((0xc200000L & dirtyFlags) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.expiryDatesSpinner, expiryDateSelectedPosition);
        }
        if ((0xc000902L & dirtyFlags) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.locationSpinner, locations);
        }
        if ((0xc004000L & dirtyFlags) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.locationSpinner, locationSelectedPosition);
        }
        if ((0xc000840L & dirtyFlags) != 0) {
            // Written only under the stock-entry and add-mode mask, because both the quantity sign
            // and addLotNumberMode feed this visibility.
            this.lotNumberAdd.setVisibility(lotNumberAddVisibility);
        }
        if ((0xc000040L & dirtyFlags) != 0) {
            this.lotNumberClose.setVisibility(lotNumberEditVisibility);
            this.lotNumberEditContainer.setVisibility(lotNumberEditVisibility);
            this.lotNumberIcon.setVisibility(lotNumberSpinnerVisibility);
            this.lotNumberSpinner.setVisibility(lotNumberSpinnerVisibility);
        }
        if (lotNumbersDirty != 0) {
            // Uses whichever lot list the quantity sign selected above.
            AbsSpinnerBindingAdapter.setEntries(this.lotNumberSpinner, lotNumbers);
        }
        if ((0xc080000L & dirtyFlags) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.lotNumberSpinner, lotNumberSelectedPosition);
        }
        if ((0x8800000L & dirtyFlags) != 0) {
            this.lotNumbersLayout.setVisibility(lotNumbersLayoutVisibility);
        }
        if ((0xc000010L & dirtyFlags) != 0) {
            this.priceEditDisable.setVisibility(priceEditDisableVisibility);
            // taxContainer uses the same visibility as priceEditDisable, so the tax controls
            // appear only in price edit mode.
            this.taxContainer.setVisibility(priceEditDisableVisibility);
        }
        if ((0xc000410L & dirtyFlags) != 0) {
            this.priceEditImageView.setVisibility(priceEditImageViewVisibility);
        }
        if ((0xc008000L & dirtyFlags) != 0) {
            this.reasonClose.setVisibility(reasonEditVisibility);
            this.reasonEditContainer.setVisibility(reasonEditVisibility);
            this.reasonIcon.setVisibility(reasonSpinnerVisibility);
            this.reasonSpinner.setVisibility(reasonSpinnerVisibility);
        }
        if ((0xc000080L & dirtyFlags) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.reasonSpinner, stockEntryReasons);
        }
        if ((0xc000020L & dirtyFlags) != 0) {
            // As with the other spinners, the selected position is written after any new entries.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.reasonSpinner, reasonSelectedPosition);
        }
        if (suppliersDirty != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.supplierSpinner, suppliers);
        }
        if ((0xc100000L & dirtyFlags) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.supplierSpinner, supplierSelectedPosition);
        }
        if ((0xc002000L & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.taxIncludedCheckBox, taxIncluded);
        }
        if ((0xc020000L & dirtyFlags) != 0) {
            // The tax-included checkbox and the tax spinner both hide when the tax list is null or
            // empty.
            this.taxIncludedCheckBox.setVisibility(taxVisibility);
            AbsSpinnerBindingAdapter.setEntries(this.taxSpinner, taxes);
            // read viewModel.taxes.empty ? View.GONE : View.VISIBLE
            this.taxSpinner.setVisibility(taxVisibility);
        }
        if ((0xc000008L & dirtyFlags) != 0) {
            // The tax selection is applied last, after the tax entries may have been replaced.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.taxSpinner, taxSelectedPosition);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ProductQuantityListener != null
        boolean productQuantityListenerJavaLangObjectNull = false;
        // ProductQuantityListener
        com.zalvario.wama.view.ui.product.ProductQuantityListener productQuantityListener = mProductQuantityListener;
        // ProductQuantityListener != null
        boolean productQuantityListenerJavaLangObjectNull_1 = false;



        // Source ids map to listener calls: 1 enablePriceEditMode, 2 disablePriceEditMode, 3
        // addReason, 4 selectReason, 5 showExpiryDatePicker, 6 addLotNumber, 7 selectLotNumber, 8
        // decreaseQuantity and 10 increaseQuantity. Id 9 belongs to the text watcher and is
        // handled separately. The listener was read once into a local, so each case checks and
        // calls the same object. With no listener set, or an id not listed, a click does nothing.
        switch(sourceId) {
            // quantityDialogBtnIncrease.
            case 10: {
                // localize variables for thread safety
                // ProductQuantityListener != null
                productQuantityListenerJavaLangObjectNull = (productQuantityListener) != (null);


                if (productQuantityListenerJavaLangObjectNull) {
                    productQuantityListener.increaseQuantity();
                }
                break;
            }
            // quantityDialogBtnDecrease.
            case 8: {
                // localize variables for thread safety
                // ProductQuantityListener != null
                productQuantityListenerJavaLangObjectNull = (productQuantityListener) != (null);


                if (productQuantityListenerJavaLangObjectNull) {
                    productQuantityListener.decreaseQuantity();
                }
                break;
            }
            // lotNumberClose leaves add-lot-number mode through selectLotNumber.
            case 7: {
                // localize variables for thread safety
                // ProductQuantityListener != null
                productQuantityListenerJavaLangObjectNull = (productQuantityListener) != (null);


                if (productQuantityListenerJavaLangObjectNull) {
                    productQuantityListener.selectLotNumber();
                }
                break;
            }
            // priceEditDisable.
            case 2: {
                // localize variables for thread safety
                // ProductQuantityListener != null
                productQuantityListenerJavaLangObjectNull = (productQuantityListener) != (null);


                if (productQuantityListenerJavaLangObjectNull) {
                    productQuantityListener.disablePriceEditMode();
                }
                break;
            }
            // expiryDateEdit.
            case 5: {
                // localize variables for thread safety
                // ProductQuantityListener != null
                productQuantityListenerJavaLangObjectNull = (productQuantityListener) != (null);


                if (productQuantityListenerJavaLangObjectNull) {
                    productQuantityListener.showExpiryDatePicker();
                }
                break;
            }
            // reasonAdd.
            case 3: {
                // localize variables for thread safety
                // ProductQuantityListener != null
                productQuantityListenerJavaLangObjectNull = (productQuantityListener) != (null);


                if (productQuantityListenerJavaLangObjectNull) {
                    productQuantityListener.addReason();
                }
                break;
            }
            // priceEditImageView.
            case 1: {
                // localize variables for thread safety
                // ProductQuantityListener != null
                productQuantityListenerJavaLangObjectNull = (productQuantityListener) != (null);


                if (productQuantityListenerJavaLangObjectNull) {
                    productQuantityListener.enablePriceEditMode();
                }
                break;
            }
            // lotNumberAdd.
            case 6: {
                // localize variables for thread safety
                // ProductQuantityListener != null
                productQuantityListenerJavaLangObjectNull_1 = (productQuantityListener) != (null);


                if (productQuantityListenerJavaLangObjectNull_1) {
                    productQuantityListener.addLotNumber();
                }
                break;
            }
            // reasonClose leaves add-reason mode through selectReason.
            case 4: {
                // localize variables for thread safety
                // ProductQuantityListener != null
                productQuantityListenerJavaLangObjectNull_1 = (productQuantityListener) != (null);


                if (productQuantityListenerJavaLangObjectNull_1) {
                    productQuantityListener.selectReason();
                }
                break;
            }
        }
    }
    /**
     * Every change to the quantity text leads to one userQuantityInput call. The new text, start,
     * before and count values are not passed on. With no listener set, the change is ignored.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // ProductQuantityListener
        com.zalvario.wama.view.ui.product.ProductQuantityListener productQuantityListener = mProductQuantityListener;
        // ProductQuantityListener != null
        boolean productQuantityListenerJavaLangObjectNull1 = (productQuantityListener) != (null);


        if (productQuantityListenerJavaLangObjectNull1) {
            productQuantityListener.userQuantityInput();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word. It holds the branch bits the first word has no room for (expiry-date
     * support and the lot-number and supplier list choices). Like the first word it starts as all
     * ones until the constructor's invalidateAll clears it.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
