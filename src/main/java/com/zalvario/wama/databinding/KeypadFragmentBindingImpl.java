/*
 * Binds the keypad screen's views to a KeypadViewModel and a KeypadListener. Setters and LiveData
 * observers set bits in mDirtyFlags and ask for a rebind. executeBindings then reads the view
 * model only for the groups whose bits are set, and pushes the values into the amount label, tax
 * button and description field. Each click listener carries a numeric source id that
 * _internalCallbackOnClick maps to a listener call such as a digit keypress. An inverse listener
 * on the description field writes typed text back into the view model's description LiveData.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

public class KeypadFragmentBindingImpl extends KeypadFragmentBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three layout ids to slots 17, 18 and 19 of the bindings array, so mapBindings finds
     * these views by id rather than by binding tag; these three views get no bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keypadLayout, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.keysGroup, 19);
    }
    /**
     * Each callback field wraps this binding together with a fixed source id, and a click on it
     * arrives in _internalCallbackOnClick with that id; the field names and ids differ, for
     * example mCallback47 carries id 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public KeypadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 20-slot array, indexes 0 to 19, which
        // the private constructor then casts slot by slot into the superclass's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private KeypadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching local field ids 0 to 4 handled
        // in onFieldChange; the casts that follow must stay in the superclass's parameter order or
        // views would be swapped.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tags are not
        // left on the live views.
        this.amount.setTag(null);
        this.button0.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.button9.setTag(null);
        this.buttonAdd.setTag(null);
        this.buttonBackspace.setTag(null);
        this.buttonSeparator.setTag(null);
        this.buttonTax.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.zalvario.wama.generated.callback.OnClickListener(this, 7);
        mCallback43 = new com.zalvario.wama.generated.callback.OnClickListener(this, 3);
        mCallback55 = new com.zalvario.wama.generated.callback.OnClickListener(this, 15);
        mCallback42 = new com.zalvario.wama.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.zalvario.wama.generated.callback.OnClickListener(this, 10);
        mCallback48 = new com.zalvario.wama.generated.callback.OnClickListener(this, 8);
        mCallback44 = new com.zalvario.wama.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.zalvario.wama.generated.callback.OnClickListener(this, 11);
        mCallback49 = new com.zalvario.wama.generated.callback.OnClickListener(this, 9);
        mCallback45 = new com.zalvario.wama.generated.callback.OnClickListener(this, 5);
        mCallback52 = new com.zalvario.wama.generated.callback.OnClickListener(this, 12);
        mCallback46 = new com.zalvario.wama.generated.callback.OnClickListener(this, 6);
        mCallback54 = new com.zalvario.wama.generated.callback.OnClickListener(this, 14);
        mCallback41 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.zalvario.wama.generated.callback.OnClickListener(this, 13);
        // Must come after the callbacks are created, because the first binding pass attaches them
        // to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with just flag 7; every mask tested in
                // executeBindings contains 0x80, so this one bit makes every block run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 15 sets the listener and id 16 sets the view model; any other id leaves the
        // binding untouched and returns false, so the caller can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (15 == variableId) {
            setKeypadListener((com.zalvario.wama.view.ui.pos.KeypadListener) variable);
        }
        else if (16 == variableId) {
            setKeypadViewModel((com.zalvario.wama.viewModel.KeypadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeypadListener(@Nullable com.zalvario.wama.view.ui.pos.KeypadListener KeypadListener) {
        // The listener needs no view update: flag 0x20 is outside every mask in executeBindings,
        // and clicks read mKeypadListener only when they happen, so a new listener takes effect on
        // the next tap.
        this.mKeypadListener = KeypadListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setKeypadViewModel(@Nullable com.zalvario.wama.viewModel.KeypadViewModel KeypadViewModel) {
        this.mKeypadViewModel = KeypadViewModel;
        synchronized(this) {
            // Flag 0x40 is in the masks of all four view-model groups, so swapping the view model
            // re-reads every LiveData and moves the observers onto the new instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, for example 4 for amount;
        // the return value reports whether a change was recorded, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeKeypadViewModelSelectedTax((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.Tax>) object, fieldId);
            case 1 :
                return onChangeKeypadViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeKeypadViewModelIsLoaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeKeypadViewModelSelectedCurrency((androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.Currency>) object, fieldId);
            case 4 :
                return onChangeKeypadViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeypadViewModelSelectedTax(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.Tax> KeypadViewModelSelectedTax, int fieldId) {
        // Only fieldId 0 counts as a change here; on a match the selected-tax bit is set and true
        // is returned, which leads to a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeypadViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> KeypadViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeypadViewModelIsLoaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KeypadViewModelIsLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeypadViewModelSelectedCurrency(androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.Currency> KeypadViewModelSelectedCurrency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeypadViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> KeypadViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so a change that arrives
            // during this pass sets fresh bits and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvario.wama.view.ui.pos.KeypadListener keypadListener = mKeypadListener;
        com.zalvario.wama.viewModel.KeypadViewModel keypadViewModel = mKeypadViewModel;
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.Tax> keypadViewModelSelectedTax = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> keypadViewModelDescription = null;
        java.lang.String keypadViewModelSelectedTaxGetValueJavaLangObjectNullCurrencyNameKeypadViewModelTax = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> keypadViewModelIsLoaded = null;
        java.lang.Boolean keypadViewModelIsLoadedGetValue = null;
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.model.Currency> keypadViewModelSelectedCurrency = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> keypadViewModelAmount = null;
        java.lang.String keypadViewModelDescriptionGetValue = null;
        boolean keypadViewModelIsLoadedGetValueJavaLangObjectNull = false;
        com.zalvario.wama.model.Currency keypadViewModelSelectedCurrencyGetValue = null;
        com.zalvario.wama.model.Tax keypadViewModelSelectedTaxGetValue = null;
        java.lang.String keypadViewModelAmountGetValue = null;
        java.lang.String keypadViewModelFormatCurrencyAmountKeypadViewModelSelectedCurrencyGetValueKeypadViewModelAmountGetValue = null;

        // 0xdf is every flag except 0x20, the listener bit, so setting only the listener skips all
        // view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 combines selectedTax (0x1), the view model (0x40) and invalidateAll (0x80); any
            // of them re-reads the tax and its label.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (keypadViewModel != null) {
                        // read keypadViewModel.selectedTax
                        keypadViewModelSelectedTax = keypadViewModel.getSelectedTax();
                    }
                    // Moves observation of slot 0 to the current LiveData, or stops it when the
                    // view model is null, so later tax changes come back through onFieldChange.
                    updateLiveDataRegistration(0, keypadViewModelSelectedTax);


                    if (keypadViewModelSelectedTax != null) {
                        // read keypadViewModel.selectedTax.getValue()
                        keypadViewModelSelectedTaxGetValue = keypadViewModelSelectedTax.getValue();
                    }


                    // getTaxString is called even when the tax LiveData or its value is null, so
                    // that method decides the label for "no tax".
                    if (keypadViewModel != null) {
                        // read keypadViewModel.getTaxString(keypadViewModelSelectedTaxGetValue)
                        keypadViewModelSelectedTaxGetValueJavaLangObjectNullCurrencyNameKeypadViewModelTax = keypadViewModel.getTaxString(keypadViewModelSelectedTaxGetValue);
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (keypadViewModel != null) {
                        // read keypadViewModel.description
                        keypadViewModelDescription = keypadViewModel.getDescription();
                    }
                    updateLiveDataRegistration(1, keypadViewModelDescription);


                    if (keypadViewModelDescription != null) {
                        // read keypadViewModel.description.getValue()
                        keypadViewModelDescriptionGetValue = keypadViewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (keypadViewModel != null) {
                        // read keypadViewModel.isLoaded
                        keypadViewModelIsLoaded = keypadViewModel.getIsLoaded();
                    }
                    updateLiveDataRegistration(2, keypadViewModelIsLoaded);


                    if (keypadViewModelIsLoaded != null) {
                        // read keypadViewModel.isLoaded.getValue()
                        keypadViewModelIsLoadedGetValue = keypadViewModelIsLoaded.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(keypadViewModel.isLoaded.getValue())
                    keypadViewModelIsLoadedGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(keypadViewModelIsLoadedGetValue);
            }
            // 0xd8 joins the currency (0x8) and amount (0x10) bits with 0x40 and 0x80, because the
            // formatted amount depends on both values; a change to either re-reads both LiveData.
            if ((dirtyFlags & 0xd8L) != 0) {
                    if (keypadViewModel != null) {
                        // read keypadViewModel.selectedCurrency
                        keypadViewModelSelectedCurrency = keypadViewModel.getSelectedCurrency();
                        // read keypadViewModel.amount
                        keypadViewModelAmount = keypadViewModel.getAmount();
                    }
                    updateLiveDataRegistration(3, keypadViewModelSelectedCurrency);
                    updateLiveDataRegistration(4, keypadViewModelAmount);


                    if (keypadViewModelSelectedCurrency != null) {
                        // read keypadViewModel.selectedCurrency.getValue()
                        keypadViewModelSelectedCurrencyGetValue = keypadViewModelSelectedCurrency.getValue();
                    }
                    if (keypadViewModelAmount != null) {
                        // read keypadViewModel.amount.getValue()
                        keypadViewModelAmountGetValue = keypadViewModelAmount.getValue();
                    }
                    if (keypadViewModel != null) {
                        // read keypadViewModel.formatCurrencyAmount(keypadViewModelSelectedCurrencyGetValue, keypadViewModelAmountGetValue)
                        keypadViewModelFormatCurrencyAmountKeypadViewModelSelectedCurrencyGetValueKeypadViewModelAmountGetValue = keypadViewModel.formatCurrencyAmount(keypadViewModelSelectedCurrencyGetValue, keypadViewModelAmountGetValue);
                    }
            }
        }
        // Updates the amount text only when currency, amount, the view model or invalidateAll
        // changed; with a null view model the text is set to null.
        if ((dirtyFlags & 0xd8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, keypadViewModelFormatCurrencyAmountKeypadViewModelSelectedCurrencyGetValueKeypadViewModelAmountGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // setOnClick attaches the callback and sets clickability from isLoaded, so the
            // currency change (id 1) and add to cart (id 15) can only be triggered once loading is
            // marked done.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.amount, mCallback41, keypadViewModelIsLoadedGetValueJavaLangObjectNull);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonAdd, mCallback55, keypadViewModelIsLoadedGetValueJavaLangObjectNull);
        }
        // Only invalidateAll (0x80) wires the digit, separator, backspace and tax buttons, because
        // these listeners are fixed objects that never depend on the view model.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button0.setOnClickListener(mCallback53);
            this.button1.setOnClickListener(mCallback43);
            this.button2.setOnClickListener(mCallback44);
            this.button3.setOnClickListener(mCallback45);
            this.button4.setOnClickListener(mCallback46);
            this.button5.setOnClickListener(mCallback47);
            this.button6.setOnClickListener(mCallback48);
            this.button7.setOnClickListener(mCallback49);
            this.button8.setOnClickListener(mCallback50);
            this.button9.setOnClickListener(mCallback51);
            this.buttonBackspace.setOnClickListener(mCallback54);
            this.buttonSeparator.setOnClickListener(mCallback52);
            this.buttonTax.setOnClickListener(mCallback42);
            // Attaches the inverse listener as the after-change hook, so each edit of the
            // description field runs editTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTax, keypadViewModelSelectedTaxGetValueJavaLangObjectNullCurrencyNameKeypadViewModelTax);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Pushes the description from the view model into the field; this also runs after the
            // field's own edits have been written back, since that write sets flag 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, keypadViewModelDescriptionGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // keypadListener
        com.zalvario.wama.view.ui.pos.KeypadListener keypadListener = mKeypadListener;
        // keypadListener != null
        boolean keypadListenerJavaLangObjectNull = false;

        // sourceId is the number given to each callback's constructor; for example a tap on
        // button0 (mCallback53) arrives as 13 and sends keypress("0").
        switch(sourceId) {
            case 7: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.keypress(java.lang.String.valueOf(5));
                }
                break;
            }
            case 3: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.keypress(java.lang.String.valueOf(1));
                }
                break;
            }
            case 15: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.addToCart();
                }
                break;
            }
            case 2: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.changeTax();
                }
                break;
            }
            case 10: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.keypress(java.lang.String.valueOf(8));
                }
                break;
            }
            case 8: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.keypress(java.lang.String.valueOf(6));
                }
                break;
            }
            case 4: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.keypress(java.lang.String.valueOf(2));
                }
                break;
            }
            case 11: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.keypress(java.lang.String.valueOf(9));
                }
                break;
            }
            case 9: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.keypress(java.lang.String.valueOf(7));
                }
                break;
            }
            case 5: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.keypress(java.lang.String.valueOf(3));
                }
                break;
            }
            case 12: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    // The separator button sends whatever string doubleZero() returns, not a fixed
                    // digit.
                    keypadListener.keypress(keypadListener.doubleZero());
                }
                break;
            }
            case 6: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.keypress(java.lang.String.valueOf(4));
                }
                break;
            }
            case 14: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.backspace();
                }
                break;
            }
            case 1: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    // Source id 1 belongs to the amount label (mCallback41), so tapping the shown
                    // amount asks the listener to change currency.
                    keypadListener.changeCurrency();
                }
                break;
            }
            case 13: {
                // keypadListener != null
                keypadListenerJavaLangObjectNull = (keypadListener) != (null);
                if (keypadListenerJavaLangObjectNull) {


                    keypadListener.keypress(java.lang.String.valueOf(0));
                }
                break;
            }
        }
    }
    @NonNull
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of keypadViewModel.description.getValue()
            //         is keypadViewModel.description.setValue((class java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // keypadViewModel.description != null
            boolean keypadViewModelDescriptionJavaLangObjectNull = false;
            // keypadViewModel != null
            boolean keypadViewModelJavaLangObjectNull = false;
            // keypadViewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> keypadViewModelDescription = null;



            // If the view model or its description LiveData is null, the typed text is not stored
            // anywhere.
            keypadViewModelJavaLangObjectNull = (mKeypadViewModel) != (null);
            if (keypadViewModelJavaLangObjectNull) {




                keypadViewModelDescription = mKeypadViewModel.getDescription();

                keypadViewModelDescriptionJavaLangObjectNull = (keypadViewModelDescription) != (null);
                if (keypadViewModelDescriptionJavaLangObjectNull) {




                    // Setting the value notifies the observer on slot 1, which sets flag 0x2 and
                    // leads to a rebind of the same text into editText.
                    keypadViewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keypadViewModel.selectedTax
        flag 1 (0x2L): keypadViewModel.description
        flag 2 (0x4L): keypadViewModel.isLoaded
        flag 3 (0x8L): keypadViewModel.selectedCurrency
        flag 4 (0x10L): keypadViewModel.amount
        flag 5 (0x20L): keypadListener
        flag 6 (0x40L): keypadViewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
