/*
 * Keeps the product filter dialog's two spinners and three switches in step with a
 * ProductSelectFilterViewModel, in both directions. Going forward, a new view model or a change in
 * any of its six observed LiveData fields sets bits in mDirtyFlags. executeBindings later reads
 * those bits, fetches only the values they cover and pushes them into the widgets. Going backward,
 * five InverseBindingListener fields are handed to the widgets, and when the user changes a
 * selection or a switch they write the new value into the matching LiveData or into the current
 * ProductSelectFilter. Until a view model is set through setViewModel or setVariable, the spinners
 * receive null lists and the switches receive false.
 */
package com.zalvario.wama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.BR;
import com.zalvario.wama.R;

/**
 * The superclass constructor receives six of the views. Only scrollView and inStockFilterSwitch
 * are held as fields here, and the other widgets used below come from the superclass.
 */
public class ProductSelectFilterDialogBindingImpl extends ProductSelectFilterDialogBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by a binding tag, and each is placed at its slot
        // in the bindings array. Slots 6 and 7 are then passed to the superclass as TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.supplierLabel, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat inStockFilterSwitch;
    // Inverse Binding Event Handlers
    private InverseBindingListener categoriesSpinnerselectedCategoryAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.filterViewModel.category
            //         is viewModel.getFilterViewModel().getValue().setCategory((com.zalvario.wama.model.Category) callbackArg_0)
            java.lang.Object callbackArg_0 = com.zalvario.wama.utility.SpinnerInverseBindingsKt.getSelectedCategory(categoriesSpinner);
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.viewModel.ProductSelectFilterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.filterViewModel
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductSelectFilter> viewModelFilterViewModel = null;
            // viewModel.filterViewModel != null
            boolean viewModelFilterViewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFilterViewModel = viewModel.getFilterViewModel();

                viewModelFilterViewModelJavaLangObjectNull = (viewModelFilterViewModel) != (null);
                if (viewModelFilterViewModelJavaLangObjectNull) {


                    com.zalvario.wama.dto.ProductSelectFilter viewModelFilterViewModelGetValue = viewModelFilterViewModel.getValue();

                    if (viewModelFilterViewModelGetValue != null) {
                        // The filter object is changed in place. This method calls no setValue, so
                        // it does not by itself make the LiveData at slot 1 report a change.
                        viewModelFilterViewModelGetValue.setCategory(((com.zalvario.wama.model.Category) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Runs when the lowStockFilter switch is toggled and copies its checked state into
     * viewModel.lowStockFilter. If the view model or the LiveData is null, the toggle leaves the
     * data untouched.
     */
    private InverseBindingListener lowStockFilterandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lowStockFilter
            //         is viewModel.getLowStockFilter().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = lowStockFilter.isChecked();
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.viewModel.ProductSelectFilterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lowStockFilter
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLowStockFilter = null;
            // viewModel.lowStockFilter != null
            boolean viewModelLowStockFilterJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLowStockFilter = viewModel.getLowStockFilter();

                viewModelLowStockFilterJavaLangObjectNull = (viewModelLowStockFilter) != (null);
                if (viewModelLowStockFilterJavaLangObjectNull) {




                    // setValue makes the LiveData notify its observers, and this binding observes
                    // it at slot 2. The next executeBindings pass therefore sets the switch to the
                    // value it already shows. setValue must run on the main thread, where widget
                    // callbacks arrive.
                    viewModelLowStockFilter.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for inStockFilterSwitch and viewModel.inStockFilter, which this binding
     * observes at slot 5.
     */
    private InverseBindingListener inStockFilterSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inStockFilter
            //         is viewModel.getInStockFilter().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = inStockFilterSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.viewModel.ProductSelectFilterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inStockFilter
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInStockFilter = null;
            // viewModel.inStockFilter != null
            boolean viewModelInStockFilterJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInStockFilter = viewModel.getInStockFilter();

                viewModelInStockFilterJavaLangObjectNull = (viewModelInStockFilter) != (null);
                if (viewModelInStockFilterJavaLangObjectNull) {




                    viewModelInStockFilter.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for outOfStockFilter and viewModel.outOfStockFilter, which this binding
     * observes at slot 4.
     */
    private InverseBindingListener outOfStockFilterandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.outOfStockFilter
            //         is viewModel.getOutOfStockFilter().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = outOfStockFilter.isChecked();
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.viewModel.ProductSelectFilterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.outOfStockFilter
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOutOfStockFilter = null;
            // viewModel.outOfStockFilter != null
            boolean viewModelOutOfStockFilterJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOutOfStockFilter = viewModel.getOutOfStockFilter();

                viewModelOutOfStockFilterJavaLangObjectNull = (viewModelOutOfStockFilter) != (null);
                if (viewModelOutOfStockFilterJavaLangObjectNull) {




                    viewModelOutOfStockFilter.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs when the user picks a supplier and stores it on the current ProductSelectFilter. It
     * uses the same null chain as the category listener, and a missing link drops the selection.
     */
    private InverseBindingListener supplierSpinnerselectedSupplierAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.filterViewModel.supplier
            //         is viewModel.getFilterViewModel().getValue().setSupplier((com.zalvario.wama.model.Supplier) callbackArg_0)
            java.lang.Object callbackArg_0 = com.zalvario.wama.utility.SpinnerInverseBindingsKt.getSelectedSupplier(supplierSpinner);
            // localize variables for thread safety
            // viewModel
            com.zalvario.wama.viewModel.ProductSelectFilterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.filterViewModel
            androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductSelectFilter> viewModelFilterViewModel = null;
            // viewModel.filterViewModel != null
            boolean viewModelFilterViewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFilterViewModel = viewModel.getFilterViewModel();

                viewModelFilterViewModelJavaLangObjectNull = (viewModelFilterViewModel) != (null);
                if (viewModelFilterViewModelJavaLangObjectNull) {


                    com.zalvario.wama.dto.ProductSelectFilter viewModelFilterViewModelGetValue = viewModelFilterViewModel.getValue();

                    if (viewModelFilterViewModelGetValue != null) {
                        // As with the category, the filter is changed in place and no setValue is
                        // called here.
                        viewModelFilterViewModelGetValue.setSupplier(((com.zalvario.wama.model.Supplier) callbackArg_0));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills an array of 8 slots. It places each view by
     * its binding tag or through sViewsWithIds.
     */
    public ProductSelectFilterDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductSelectFilterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots. It matches onFieldChange cases 0 to 5
        // and the flag bits 0x1 to 0x20.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The tags that located the views during mapBindings are cleared, so the views no longer
        // carry them.
        this.categoriesSpinner.setTag(null);
        this.lowStockFilter.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.inStockFilterSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[5];
        this.inStockFilterSwitch.setTag(null);
        this.outOfStockFilter.setTag(null);
        this.supplierSpinner.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the field's initial -1 with 0x80. Every mask in executeBindings
        // includes 0x80, so the first pass runs every section, including the listener setup that
        // only 0x80 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are overwritten rather than kept. Nothing is lost, because 0x80
                // alone already selects every section of executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x80 from invalidateAll.
            // executeBindings resets the field to 0 when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the same id this class passes to notifyPropertyChanged for the view model. Any
        // other id is not handled and is reported with false.
        if (41 == variableId) {
            setViewModel((com.zalvario.wama.viewModel.ProductSelectFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalvario.wama.viewModel.ProductSelectFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every value-reading mask (0xc3, 0xcb, 0xc4, 0xca, 0xd0 and 0xe0).
            // Swapping view models therefore re-reads all six LiveData fields and re-registers
            // them against the new one.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings gives to
        // updateLiveDataRegistration. Slot n maps to dirty bit 1 << n; for example, slot 3
        // (suppliers) maps to 0x8. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategories((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Category>>) object, fieldId);
            case 1 :
                return onChangeViewModelFilterViewModel((androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductSelectFilter>) object, fieldId);
            case 2 :
                return onChangeViewModelLowStockFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSuppliers((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Supplier>>) object, fieldId);
            case 4 :
                return onChangeViewModelOutOfStockFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelInStockFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategories(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Category>> ViewModelCategories, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the id for a whole-object change, marks the flag and returns true,
            // which asks the base class for a rebind. Other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFilterViewModel(androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductSelectFilter> ViewModelFilterViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLowStockFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLowStockFilter, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSuppliers(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Supplier>> ViewModelSuppliers, int fieldId) {
        switch (fieldId) {
            // Setting 0x8 reaches both the suppliers read (mask 0xca) and the filter read (mask
            // 0xcb). It does not reach the categories spinner (mask 0xc3), because 0x8 & 0xc3 = 0.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOutOfStockFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOutOfStockFilter, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInStockFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInStockFilter, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and is handled by the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zalvario.wama.model.Category> viewModelCategoriesGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Category>> viewModelCategories = null;
        java.lang.Boolean viewModelLowStockFilterGet = null;
        com.zalvario.wama.dto.ProductSelectFilter viewModelFilterViewModelGetValue = null;
        java.util.List<com.zalvario.wama.model.Supplier> viewModelSuppliersGet = null;
        androidx.lifecycle.MutableLiveData<com.zalvario.wama.dto.ProductSelectFilter> viewModelFilterViewModel = null;
        // The view model is read once into a local so every step of this pass uses the same
        // instance.
        com.zalvario.wama.viewModel.ProductSelectFilterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLowStockFilter = null;
        com.zalvario.wama.model.Supplier viewModelFilterViewModelGetValueSupplier = null;
        com.zalvario.wama.model.Category viewModelFilterViewModelGetValueCategory = null;
        java.lang.Boolean viewModelOutOfStockFilterGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.zalvario.wama.model.Supplier>> viewModelSuppliers = null;
        boolean viewModelLowStockFilterGetBoolean = false;
        boolean viewModelOutOfStockFilterGetBoolean = false;
        java.lang.Boolean viewModelInStockFilterGet = null;
        boolean viewModelInStockFilterGetBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOutOfStockFilter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInStockFilter = null;

        // 0xff covers every defined bit. When none is set, nothing is read and every widget
        // section below is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {

            // The categories spinner depends on categories (0x1), filterViewModel (0x2), the view
            // model (0x40) and full invalidation (0x80), which together make 0xc3.
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categories
                        viewModelCategories = viewModel.getCategories();
                    }
                    // Re-registering slot 0 on each pass keeps observation on the current
                    // LiveData. That LiveData is null when there is no view model.
                    updateLiveDataRegistration(0, viewModelCategories);


                    if (viewModelCategories != null) {
                        // read viewModel.categories.getValue()
                        viewModelCategoriesGet = viewModelCategories.getValue();
                    }
            }
            // 0xcb is the union of the categories mask 0xc3 and the suppliers mask 0xca, because
            // the current filter supplies the selected item for both spinners. For example, a
            // suppliers-only change gives 0x8 & 0xcb = 0x8, so the filter is read again.
            if ((dirtyFlags & 0xcbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterViewModel
                        viewModelFilterViewModel = viewModel.getFilterViewModel();
                    }
                    updateLiveDataRegistration(1, viewModelFilterViewModel);


                    if (viewModelFilterViewModel != null) {
                        // read viewModel.filterViewModel.getValue()
                        viewModelFilterViewModelGetValue = viewModelFilterViewModel.getValue();
                    }
            }
            // 0xc4 is the low-stock bit 0x4 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lowStockFilter
                        viewModelLowStockFilter = viewModel.getLowStockFilter();
                    }
                    updateLiveDataRegistration(2, viewModelLowStockFilter);


                    // If the LiveData is missing or its value is null, the value stays null, and
                    // safeUnbox below turns it into false, which unchecks the switch.
                    if (viewModelLowStockFilter != null) {
                        // read viewModel.lowStockFilter.getValue()
                        viewModelLowStockFilterGet = viewModelLowStockFilter.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lowStockFilter.getValue())
                    viewModelLowStockFilterGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLowStockFilterGet);
            }
            // 0xca is the suppliers bit 0x8, the filter bit 0x2, 0x40 and 0x80.
            if ((dirtyFlags & 0xcaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suppliers
                        viewModelSuppliers = viewModel.getSuppliers();
                    }
                    updateLiveDataRegistration(3, viewModelSuppliers);


                    if (viewModelSuppliers != null) {
                        // read viewModel.suppliers.getValue()
                        viewModelSuppliersGet = viewModelSuppliers.getValue();
                    }
            }
            // 0xd0 is the out-of-stock bit 0x10 plus 0x40 and 0x80; the null handling and unboxing
            // work as for low stock.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outOfStockFilter
                        viewModelOutOfStockFilter = viewModel.getOutOfStockFilter();
                    }
                    updateLiveDataRegistration(4, viewModelOutOfStockFilter);


                    if (viewModelOutOfStockFilter != null) {
                        // read viewModel.outOfStockFilter.getValue()
                        viewModelOutOfStockFilterGet = viewModelOutOfStockFilter.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.outOfStockFilter.getValue())
                    viewModelOutOfStockFilterGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOutOfStockFilterGet);
            }
            // 0xe0 is the in-stock bit 0x20 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inStockFilter
                        viewModelInStockFilter = viewModel.getInStockFilter();
                    }
                    updateLiveDataRegistration(5, viewModelInStockFilter);


                    if (viewModelInStockFilter != null) {
                        // read viewModel.inStockFilter.getValue()
                        viewModelInStockFilterGet = viewModelInStockFilter.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inStockFilter.getValue())
                    viewModelInStockFilterGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInStockFilterGet);
            }

            // The category or supplier is taken from the filter only when that spinner's own mask
            // is hit. For example, with dirty flags 0x8 the supplier is fetched but the category
            // stays null, which matches the categories section below being skipped.
            if ((dirtyFlags & 0xcbL) != 0) {

                if ((dirtyFlags & 0xc3L) != 0) {

                        if (viewModelFilterViewModelGetValue != null) {
                            // read viewModel.filterViewModel.getValue().getCategory()
                            viewModelFilterViewModelGetValueCategory = viewModelFilterViewModelGetValue.getCategory();
                        }
                }
                if ((dirtyFlags & 0xcaL) != 0) {

                        if (viewModelFilterViewModelGetValue != null) {
                            // read viewModel.filterViewModel.getValue().getSupplier()
                            viewModelFilterViewModelGetValueSupplier = viewModelFilterViewModelGetValue.getSupplier();
                        }
                }
            }
        }

        if ((dirtyFlags & 0xc3L) != 0) {

            // The list, the selected category and the inverse listener are passed together, so the
            // spinner's change callback is supplied on every refresh of this section.
            com.zalvario.wama.utility.SpinnerInverseBindingsKt.setCategories(this.categoriesSpinner, viewModelCategoriesGet, viewModelFilterViewModelGetValueCategory, categoriesSpinnerselectedCategoryAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lowStockFilter, viewModelLowStockFilterGetBoolean);
        }
        // 0x80 is set only by invalidateAll, so the switch listeners are attached once per full
        // invalidation. Passing a null OnCheckedChangeListener means only the inverse listener is
        // attached.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.lowStockFilter, (android.widget.CompoundButton.OnCheckedChangeListener)null, lowStockFilterandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.inStockFilterSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, inStockFilterSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.outOfStockFilter, (android.widget.CompoundButton.OnCheckedChangeListener)null, outOfStockFilterandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.inStockFilterSwitch, viewModelInStockFilterGetBoolean);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.outOfStockFilter, viewModelOutOfStockFilterGetBoolean);
        }
        // As an example, a filter-only change (0x2) hits both 0xca and 0xc3, so both spinners get
        // their selection again.
        if ((dirtyFlags & 0xcaL) != 0) {

            com.zalvario.wama.utility.SpinnerInverseBindingsKt.setSuppliers(this.supplierSpinner, viewModelSuppliersGet, viewModelFilterViewModelGetValueSupplier, supplierSpinnerselectedSupplierAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.categories
        flag 1 (0x2L): viewModel.filterViewModel
        flag 2 (0x4L): viewModel.lowStockFilter
        flag 3 (0x8L): viewModel.suppliers
        flag 4 (0x10L): viewModel.outOfStockFilter
        flag 5 (0x20L): viewModel.inStockFilter
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
