package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Grid tile for a product in the selection list: photo and name, the checked or unchecked mark
 * for the current selection, and the alert mark for a product with no code or name when
 * allowNoCode is not true. A click on the tile goes to itemSelectListener.click(product).
 *
 * Layout tags (product_select_grid_adapter.xml):
 *   root ConstraintLayout @id/root_layout    tag "layout/product_select_grid_adapter_0" (slot 0)
 *   ImageView @id/productPhoto               tag "binding_1"  product.photo
 *   ImageView @id/unchecked                  tag "binding_2"  shown when neither selected nor alerted
 *   ImageView @id/checked                    tag "binding_3"  shown when selected
 *   ImageView @id/alert                      tag "binding_4"  shown when code or name missing and not allowed
 *   TextView @id/productName                 tag "binding_5"  product.name
 */
public class ProductSelectGridAdapterBindingImpl extends ProductSelectGridAdapterBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    public ProductSelectGridAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductSelectGridAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot: 0 is productSelection.products.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.alert.setTag(null);
        this.checked.setTag(null);
        this.productName.setTag(null);
        this.productPhoto.setTag(null);
        this.rootLayout.setTag(null);
        this.unchecked.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: "product", 2: "allowNoCode", 14: "itemSelectListener", 30: "productSelection"
        if (27 == variableId) {
            setProduct((com.zalvario.wama.model.ProductDTO) variable);
        }
        else if (2 == variableId) {
            setAllowNoCode((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setItemSelectListener((com.zalvario.wama.view.ui.product.ProductClickListener) variable);
        }
        else if (30 == variableId) {
            setProductSelection((com.zalvario.wama.viewModel.ProductSetPrimitiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.zalvario.wama.model.ProductDTO Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setAllowNoCode(@Nullable java.lang.Boolean AllowNoCode) {
        this.mAllowNoCode = AllowNoCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItemSelectListener(@Nullable com.zalvario.wama.view.ui.product.ProductClickListener ItemSelectListener) {
        this.mItemSelectListener = ItemSelectListener;
        synchronized(this) {
            // No mask tests 0x8: the click callback reads the listener at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setProductSelection(@Nullable com.zalvario.wama.viewModel.ProductSetPrimitiveViewModel ProductSelection) {
        this.mProductSelection = ProductSelection;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductSelectionProducts((androidx.lifecycle.MutableLiveData<java.util.Set<com.zalvario.wama.model.Product>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductSelectionProducts(androidx.lifecycle.MutableLiveData<java.util.Set<com.zalvario.wama.model.Product>> ProductSelectionProducts, int fieldId) {
        // A selection change (0x1) refreshes only the checked and unchecked marks.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvario.wama.model.ProductDTO product = mProduct;
        java.lang.Boolean allowNoCode = mAllowNoCode;
        com.zalvario.wama.viewModel.ProductSetPrimitiveViewModel productSelection = mProductSelection;
        java.lang.String productName = null;
        java.lang.String productPhoto = null;
        java.lang.String productCode = null;
        androidx.lifecycle.MutableLiveData<java.util.Set<com.zalvario.wama.model.Product>> productSelectionProducts = null;
        java.util.Set<com.zalvario.wama.model.Product> productSelectionProductsGetValue = null;
        boolean productSelectionProductsContainsProduct = false;
        boolean productNoCodeOrName = false;
        boolean productNoCodeAlert = false;
        int productSelectionProductsContainsProductViewVISIBLEViewINVISIBLE = 0;
        int productNoCodeAlertViewVISIBLEViewGONE = 0;
        int uncheckedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x26L) != 0) {

                    if (product != null) {
                        // read product.name
                        productName = product.getName();
                        // read product.photo
                        productPhoto = product.getPhoto();
                        // read product.code
                        productCode = product.getCode();
                    }


                    // read TextUtils.isEmpty(product.code) || TextUtils.isEmpty(product.name)
                    productNoCodeOrName = android.text.TextUtils.isEmpty(productCode) || android.text.TextUtils.isEmpty(productName);
                    // read (...) && !safeUnbox(allowNoCode): a null allowNoCode counts as false
                    productNoCodeAlert = productNoCodeOrName && !androidx.databinding.ViewDataBinding.safeUnbox(allowNoCode);
                if((dirtyFlags & 0x26L) != 0) {
                    if(productNoCodeAlert) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read productNoCodeAlert ? View.VISIBLE : View.GONE
                    productNoCodeAlertViewVISIBLEViewGONE = ((productNoCodeAlert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x37L) != 0) {

                    if (productSelection != null) {
                        // read productSelection.products
                        productSelectionProducts = productSelection.getProducts();
                    }
                    updateLiveDataRegistration(0, productSelectionProducts);


                    if (productSelectionProducts != null) {
                        // read productSelection.products.getValue()
                        productSelectionProductsGetValue = productSelectionProducts.getValue();
                    }


                    if (productSelectionProductsGetValue != null) {
                        // read productSelection.products.getValue().contains(product)
                        productSelectionProductsContainsProduct = productSelectionProductsGetValue.contains(product);
                    }
                if((dirtyFlags & 0x37L) != 0) {
                    if(productSelectionProductsContainsProduct) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read productSelection.products.getValue().contains(product) ? View.VISIBLE : View.INVISIBLE
                    productSelectionProductsContainsProductViewVISIBLEViewINVISIBLE = ((productSelectionProductsContainsProduct) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x37L) != 0) {

                    // The unchecked mark depends on both the selection and the alert, so both are
                    // read again here for a pass that changed only one of them.
                    if (product != null) {
                        // read product.code, product.name
                        productCode = product.getCode();
                        productName = product.getName();
                    }
                    productNoCodeAlert = (android.text.TextUtils.isEmpty(productCode) || android.text.TextUtils.isEmpty(productName)) && !androidx.databinding.ViewDataBinding.safeUnbox(allowNoCode);
                    // read (selected || productNoCodeAlert) ? View.GONE : View.VISIBLE
                    uncheckedViewGONEViewVISIBLE = ((productSelectionProductsContainsProduct || productNoCodeAlert) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {
            // api target 1

            this.alert.setVisibility(productNoCodeAlertViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // api target 1

            this.checked.setVisibility(productSelectionProductsContainsProductViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productName);
            com.zalvario.wama.view.SelectProductActivity.loadImage(this.productPhoto, productPhoto);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.rootLayout.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // api target 1

            this.unchecked.setVisibility(uncheckedViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // product
        com.zalvario.wama.model.ProductDTO product = mProduct;
        // itemSelectListener
        com.zalvario.wama.view.ui.product.ProductClickListener itemSelectListener = mItemSelectListener;
        // itemSelectListener != null
        boolean itemSelectListenerJavaLangObjectNull = false;



        itemSelectListenerJavaLangObjectNull = (itemSelectListener) != (null);
        if (itemSelectListenerJavaLangObjectNull) {


            itemSelectListener.click(product);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productSelection.products
        flag 1 (0x2L): product
        flag 2 (0x4L): allowNoCode
        flag 3 (0x8L): itemSelectListener
        flag 4 (0x10L): productSelection
        flag 5 (0x20L): null
        flag 6 (0x40L): productNoCodeAlert ? View.VISIBLE : View.GONE
        flag 7 (0x80L): productNoCodeAlert ? View.VISIBLE : View.GONE
        flag 8 (0x100L): productSelection.products.getValue().contains(product) ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): productSelection.products.getValue().contains(product) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
    //end
}
