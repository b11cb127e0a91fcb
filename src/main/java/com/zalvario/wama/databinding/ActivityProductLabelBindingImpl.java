/*
 * Keeps the product label screen's views and a ProductLabelViewModel in sync in both directions.
 * The view model's numLabelsOptions list fills the numLabels spinner, and five boolean fields of
 * the current ProductLabelDTO drive five SwitchCompat toggles. Toggling a switch writes its new
 * state back into that same DTO through one InverseBindingListener per switch. Setters and
 * LiveData changes only set bits in mDirtyFlags and request a rebind; executeBindings later reads
 * those bits once and refreshes only the affected views. A click on downloadButton goes through
 * one callback to whatever DownloadClickListener is set at click time.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

/**
 * Implements the click-callback listener so the OnClickListener built in the constructor with this
 * as target calls back into _internalCallbackOnClick.
 */
public class ActivityProductLabelBindingImpl extends ActivityProductLabelBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Gives the views without bound expressions fixed slots 8 to 11 of the bindings array;
        // mapBindings fills slots 0 to 7 for the other views, and the constructor's casts depend
        // on these exact indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout4, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.clayout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback28;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener onOfferandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the onOffer switch changes state. It reads isChecked and stores the value with
        // setOnOffer only if the view model, its productLabelDTO LiveData and that LiveData's
        // current value are all non-null; otherwise the toggle is dropped without error. The DTO
        // is changed in place, and this listener calls no setValue, so it does not make
        // productLabelDTO dispatch.
        @Override
        public void onChange() {
            // Inverse of viewModel.productLabelDTO.onOffer
            boolean productLabelDTOOnOffer = onOffer.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.productLabelDTO
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductLabelDTO> viewModelProductLabelDTO = null;
            // viewModel
            com.zalvario.wama.view.ui.product.label.viewmodel.ProductLabelViewModel viewModel = mViewModel;
            // viewModel.productLabelDTO != null
            boolean viewModelProductLabelDTOJavaLangObjectNull = false;
            // viewModel.productLabelDTO.getValue()
            com.zalvario.wama.dto.ProductLabelDTO viewModelProductLabelDTOValue = null;
            // viewModel.productLabelDTO.getValue() != null
            boolean viewModelProductLabelDTOValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelProductLabelDTO = viewModel.getProductLabelDTO();

                viewModelProductLabelDTOJavaLangObjectNull = (viewModelProductLabelDTO) != (null);
                if (viewModelProductLabelDTOJavaLangObjectNull) {


                    viewModelProductLabelDTOValue = viewModelProductLabelDTO.getValue();

                    viewModelProductLabelDTOValueJavaLangObjectNull = (viewModelProductLabelDTOValue) != (null);
                    if (viewModelProductLabelDTOValueJavaLangObjectNull) {


                        viewModelProductLabelDTOValue.setOnOffer(productLabelDTOOnOffer);
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded, in-place write-back as the onOffer listener, for the showBorders switch
     * through setShowBorders.
     */
    private androidx.databinding.InverseBindingListener showBordersandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.productLabelDTO.showBorders
            boolean productLabelDTOShowBorders = showBorders.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.productLabelDTO
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductLabelDTO> viewModelProductLabelDTO = null;
            // viewModel
            com.zalvario.wama.view.ui.product.label.viewmodel.ProductLabelViewModel viewModel = mViewModel;
            // viewModel.productLabelDTO != null
            boolean viewModelProductLabelDTOJavaLangObjectNull = false;
            // viewModel.productLabelDTO.getValue()
            com.zalvario.wama.dto.ProductLabelDTO viewModelProductLabelDTOValue = null;
            // viewModel.productLabelDTO.getValue() != null
            boolean viewModelProductLabelDTOValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelProductLabelDTO = viewModel.getProductLabelDTO();

                viewModelProductLabelDTOJavaLangObjectNull = (viewModelProductLabelDTO) != (null);
                if (viewModelProductLabelDTOJavaLangObjectNull) {


                    viewModelProductLabelDTOValue = viewModelProductLabelDTO.getValue();

                    viewModelProductLabelDTOValueJavaLangObjectNull = (viewModelProductLabelDTOValue) != (null);
                    if (viewModelProductLabelDTOValueJavaLangObjectNull) {


                        viewModelProductLabelDTOValue.setShowBorders(productLabelDTOShowBorders);
                    }
                }
            }
        }
    };
    /**
     * Same write-back as above, for the showProductCode switch through setShowProductCode.
     */
    private androidx.databinding.InverseBindingListener showProductCodeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.productLabelDTO.showProductCode
            boolean productLabelDTOShowProductCode = showProductCode.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.productLabelDTO
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductLabelDTO> viewModelProductLabelDTO = null;
            // viewModel
            com.zalvario.wama.view.ui.product.label.viewmodel.ProductLabelViewModel viewModel = mViewModel;
            // viewModel.productLabelDTO != null
            boolean viewModelProductLabelDTOJavaLangObjectNull = false;
            // viewModel.productLabelDTO.getValue()
            com.zalvario.wama.dto.ProductLabelDTO viewModelProductLabelDTOValue = null;
            // viewModel.productLabelDTO.getValue() != null
            boolean viewModelProductLabelDTOValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelProductLabelDTO = viewModel.getProductLabelDTO();

                viewModelProductLabelDTOJavaLangObjectNull = (viewModelProductLabelDTO) != (null);
                if (viewModelProductLabelDTOJavaLangObjectNull) {


                    viewModelProductLabelDTOValue = viewModelProductLabelDTO.getValue();

                    viewModelProductLabelDTOValueJavaLangObjectNull = (viewModelProductLabelDTOValue) != (null);
                    if (viewModelProductLabelDTOValueJavaLangObjectNull) {


                        viewModelProductLabelDTOValue.setShowProductCode(productLabelDTOShowProductCode);
                    }
                }
            }
        }
    };
    /**
     * Same write-back as above, for the showProductName switch through setShowProductName.
     */
    private androidx.databinding.InverseBindingListener showProductNameandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.productLabelDTO.showProductName
            boolean productLabelDTOShowProductName = showProductName.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.productLabelDTO
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductLabelDTO> viewModelProductLabelDTO = null;
            // viewModel
            com.zalvario.wama.view.ui.product.label.viewmodel.ProductLabelViewModel viewModel = mViewModel;
            // viewModel.productLabelDTO != null
            boolean viewModelProductLabelDTOJavaLangObjectNull = false;
            // viewModel.productLabelDTO.getValue()
            com.zalvario.wama.dto.ProductLabelDTO viewModelProductLabelDTOValue = null;
            // viewModel.productLabelDTO.getValue() != null
            boolean viewModelProductLabelDTOValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelProductLabelDTO = viewModel.getProductLabelDTO();

                viewModelProductLabelDTOJavaLangObjectNull = (viewModelProductLabelDTO) != (null);
                if (viewModelProductLabelDTOJavaLangObjectNull) {


                    viewModelProductLabelDTOValue = viewModelProductLabelDTO.getValue();

                    viewModelProductLabelDTOValueJavaLangObjectNull = (viewModelProductLabelDTOValue) != (null);
                    if (viewModelProductLabelDTOValueJavaLangObjectNull) {


                        viewModelProductLabelDTOValue.setShowProductName(productLabelDTOShowProductName);
                    }
                }
            }
        }
    };
    /**
     * Same write-back as above, for the showProductPrice switch through setShowProductPrice.
     */
    private androidx.databinding.InverseBindingListener showProductPriceandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.productLabelDTO.showProductPrice
            boolean productLabelDTOShowProductPrice = showProductPrice.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.productLabelDTO
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductLabelDTO> viewModelProductLabelDTO = null;
            // viewModel
            com.zalvario.wama.view.ui.product.label.viewmodel.ProductLabelViewModel viewModel = mViewModel;
            // viewModel.productLabelDTO != null
            boolean viewModelProductLabelDTOJavaLangObjectNull = false;
            // viewModel.productLabelDTO.getValue()
            com.zalvario.wama.dto.ProductLabelDTO viewModelProductLabelDTOValue = null;
            // viewModel.productLabelDTO.getValue() != null
            boolean viewModelProductLabelDTOValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelProductLabelDTO = viewModel.getProductLabelDTO();

                viewModelProductLabelDTOJavaLangObjectNull = (viewModelProductLabelDTO) != (null);
                if (viewModelProductLabelDTOJavaLangObjectNull) {


                    viewModelProductLabelDTOValue = viewModelProductLabelDTO.getValue();

                    viewModelProductLabelDTOValueJavaLangObjectNull = (viewModelProductLabelDTOValue) != (null);
                    if (viewModelProductLabelDTOValueJavaLangObjectNull) {


                        viewModelProductLabelDTOValue.setShowProductPrice(productLabelDTOShowProductPrice);
                    }
                }
            }
        }
    };


    /**
     * mapBindings walks the inflated root and collects 12 views into an array, using sViewsWithIds
     * for slots 8 to 11; the private constructor then unpacks that array.
     */
    public ActivityProductLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProductLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observation slots: slot 0 for numLabelsOptions and slot
        // 1 for productLabelDTO, matching the cases in onFieldChange and the
        // updateLiveDataRegistration calls. Each cast must match its index, for example
        // bindings[7] is the download Button and bindings[1] the spinner.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        this.downloadButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numLabels.setTag(null);
        this.onOffer.setTag(null);
        this.showBorders.setTag(null);
        this.showProductCode.setTag(null);
        this.showProductName.setTag(null);
        this.showProductPrice.setTag(null);
        // Associates this binding with the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback28 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, and invalidateAll narrows it to 0x10, the
        // full-refresh bit. The first executeBindings therefore attaches the click and switch
        // listeners and fills every view. mCallback28 must exist before this call, because that
        // first pass hands it to downloadButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 numLabelsOptions value changed, 0x2 productLabelDTO value
                // changed, 0x4 download listener set, 0x8 view model replaced, 0x10 full refresh.
                // Overwriting any pending bits with 0x10 loses nothing, because every refresh mask
                // in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the read uses the same lock as the
        // setters.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 10 selects the download listener and 41 the view model. Any other id returns
     * false to report that this layout has no such variable, and a value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setDownloadClickListener((com.zalvario.wama.view.ui.listener.DownloadClickListener) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.zalvario.wama.view.ui.product.label.viewmodel.ProductLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadClickListener(@Nullable com.zalvario.wama.view.ui.listener.DownloadClickListener DownloadClickListener) {
        this.mDownloadClickListener = DownloadClickListener;
        synchronized(this) {
            // Sets only 0x4. executeBindings refreshes no view for this bit, because the click
            // callback reads mDownloadClickListener at click time, so a new listener works without
            // re-registering anything. Setting null makes clicks do nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zalvario.wama.view.ui.product.label.viewmodel.ProductLabelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x8 set, the bit falls in both 0x19 and 0x1a. executeBindings
            // re-reads numLabelsOptions and productLabelDTO from the new model and moves both
            // observations to it. It skips the 0x10 block, so the listeners are not attached
            // again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData dispatches; localFieldId is the slot given to
     * updateLiveDataRegistration. True means a bit was set and a rebind is wanted; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumLabelsOptions((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeViewModelProductLabelDTO((androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductLabelDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumLabelsOptions(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelNumLabelsOptions, int fieldId) {
        // Only fieldId 0 sets the bit. Example: a new numLabelsOptions list sets 0x1, which is in
        // 0x19 but not 0x1a, so only the spinner entries are rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductLabelDTO(androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductLabelDTO> ViewModelProductLabelDTO, int fieldId) {
        // Example: posting a new ProductLabelDTO sets 0x2, which is in 0x1a but not 0x19, so the
        // five switches are re-set from the new DTO and the spinner is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass leaves fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvario.wama.view.ui.listener.DownloadClickListener downloadClickListener = mDownloadClickListener;
        com.zalvario.wama.view.ui.product.label.viewmodel.ProductLabelViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductLabelDTO> viewModelProductLabelDTO = null;
        java.util.List<java.lang.Integer> viewModelNumLabelsOptionsValue = null;
        boolean productLabelDTOOnOffer = false;
        boolean productLabelDTOShowBorders = false;
        boolean productLabelDTOShowProductCode = false;
        boolean productLabelDTOShowProductName = false;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelNumLabelsOptions = null;
        boolean productLabelDTOShowProductPrice = false;
        com.zalvario.wama.dto.ProductLabelDTO viewModelProductLabelDTOValue = null;

        // A pass with only 0x4 set enters this block but matches neither inner mask, so it reads
        // nothing from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numLabelsOptions
                        viewModelNumLabelsOptions = viewModel.getNumLabelsOptions();
                    }
                    // Called even with a null LiveData, so slot 0 stops observing the old list
                    // after the view model is cleared or replaced; the list value then stays null
                    // and is passed to setEntries as null.
                    updateLiveDataRegistration(0, viewModelNumLabelsOptions);


                    if (viewModelNumLabelsOptions != null) {
                        // read viewModel.numLabelsOptions.getValue()
                        viewModelNumLabelsOptionsValue = viewModelNumLabelsOptions.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productLabelDTO
                        viewModelProductLabelDTO = viewModel.getProductLabelDTO();
                    }
                    // Same re-registration for slot 1; later changes of this productLabelDTO
                    // LiveData arrive in onFieldChange as localFieldId 1.
                    updateLiveDataRegistration(1, viewModelProductLabelDTO);


                    if (viewModelProductLabelDTO != null) {
                        // read viewModel.productLabelDTO.getValue()
                        viewModelProductLabelDTOValue = viewModelProductLabelDTO.getValue();
                    }


                    // With a null DTO, the five booleans keep their false defaults, so every
                    // switch is shown unchecked.
                    if (viewModelProductLabelDTOValue != null) {
                        // read viewModel.productLabelDTO.showProductCode
                        productLabelDTOShowProductCode = viewModelProductLabelDTOValue.isShowProductCode();
                        // read viewModel.productLabelDTO.showProductPrice
                        productLabelDTOShowProductPrice = viewModelProductLabelDTOValue.isShowProductPrice();
                        // read viewModel.productLabelDTO.showProductName
                        productLabelDTOShowProductName = viewModelProductLabelDTOValue.isShowProductName();
                        // read viewModel.productLabelDTO.onOffer
                        productLabelDTOOnOffer = viewModelProductLabelDTOValue.isOnOffer();
                        // read viewModel.productLabelDTO.showBorders
                        productLabelDTOShowBorders = viewModelProductLabelDTOValue.isShowBorders();
                    }
            }
        }
        // Runs only on a full refresh. It attaches the download callback and the five write-back
        // listeners, passing null as the plain OnCheckedChangeListener, so toggles reach only the
        // inverse listeners above.
        if ((dirtyFlags & 0x10L) != 0) {

            this.downloadButton.setOnClickListener(mCallback28);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.onOffer, (android.widget.CompoundButton.OnCheckedChangeListener)null, onOfferandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showBorders, (android.widget.CompoundButton.OnCheckedChangeListener)null, showBordersandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showProductCode, (android.widget.CompoundButton.OnCheckedChangeListener)null, showProductCodeandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showProductName, (android.widget.CompoundButton.OnCheckedChangeListener)null, showProductNameandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showProductPrice, (android.widget.CompoundButton.OnCheckedChangeListener)null, showProductPriceandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.numLabels, viewModelNumLabelsOptionsValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A setChecked that changes a switch can fire that switch's inverse listener, which
            // writes back the same value just read from the DTO.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.onOffer, productLabelDTOOnOffer);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showBorders, productLabelDTOShowBorders);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showProductCode, productLabelDTOShowProductCode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showProductName, productLabelDTOShowProductName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showProductPrice, productLabelDTOShowProductPrice);
        }
    }
    /**
     * sourceId is not consulted; this class creates only the one click callback, with source id 1.
     * The listener is read at click time, so a click with no listener set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // downloadClickListener != null
        boolean downloadClickListenerJavaLangObjectNull = false;
        // downloadClickListener
        com.zalvario.wama.view.ui.listener.DownloadClickListener downloadClickListener = mDownloadClickListener;



        downloadClickListenerJavaLangObjectNull = (downloadClickListener) != (null);
        if (downloadClickListenerJavaLangObjectNull) {


            downloadClickListener.download();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
