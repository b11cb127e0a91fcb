/*
 * Concrete binding for a product list item: it fills the photo, name, barcode, price and quantity
 * from the product, shows the delete button only when selected, and routes click and long click on
 * the root to two listeners. Each setter ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under a lock and updates only the view groups
 * whose mask they touch. The two callbacks read the listener and product fields at event time, so
 * changing a listener needs no rebind, and neither listener bit is tested in executeBindings.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

public class ProductItemLayoutBindingImpl extends ProductItemLayoutBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener, com.zalvario.wama.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are reached by id into slots 7 to 9. The remaining views fill slots 1 to 6
        // and the root fills slot 0, ten slots in all, as passed to mapBindings.
        sViewsWithIds.put(R.id.topContainer, 7);
        sViewsWithIds.put(R.id.categoriesContainer, 8);
        sViewsWithIds.put(R.id.category_label, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback18;

    public ProductItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the field order of the parent constructor: categoriesContainer
        // 8, categoryLabel 9, deleteButton 2, productBarCode 5, productName 3, productPhoto 1,
        // productPrice 6, productQuantity 4, topContainer 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.deleteButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productBarCode.setTag(null);
        this.productName.setTag(null);
        this.productPhoto.setTag(null);
        this.productPrice.setTag(null);
        this.productQuantity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.zalvario.wama.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 instead of ORing. That bit is part of every mask in
                // executeBindings, so it alone refreshes all views and attaches the listeners.
                mDirtyFlags = 0x10L;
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
        if (27 == variableId) {
            setProduct((com.zalvario.wama.model.ProductDTO) variable);
        }
        else if (14 == variableId) {
            setItemSelectListener((com.zalvario.wama.view.ui.product.ProductSelectListener) variable);
        }
        else if (13 == variableId) {
            setItemClickListener((com.zalvario.wama.view.ui.product.ProductClickListener) variable);
        }
        else if (35 == variableId) {
            // The value is unboxed into a primitive, so a null passed for this id throws
            // NullPointerException.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.zalvario.wama.model.ProductDTO Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setItemSelectListener(@Nullable com.zalvario.wama.view.ui.product.ProductSelectListener ItemSelectListener) {
        this.mItemSelectListener = ItemSelectListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.zalvario.wama.view.ui.product.ProductClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Unlike the object setters this takes a primitive, so selected is never null; before any call
     * it is false.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass leaves new bits for the next pass rather than having them wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvario.wama.model.ProductDTO product = mProduct;
        com.zalvario.wama.view.ui.product.ProductSelectListener itemSelectListener = mItemSelectListener;
        com.zalvario.wama.view.ui.product.ProductClickListener itemClickListener = mItemClickListener;
        boolean selected = mSelected;
        int deleteButtonVisibility = 0;
        java.lang.String productPhoto = null;
        java.lang.String productName = null;
        java.lang.String productBarcode = null;
        java.math.BigDecimal productQuantity = null;
        java.lang.String productFormattedPrice = null;
        int productUtilGetProductQuantityColorProductGetRootContext = 0;

        // Mask 0x11 is the product bit plus the full-rebind bit. A null product leaves every text
        // and photo value null, but ProductUtil.getProductQuantityColor is still called, with that
        // null product and the root's context.
        if ((dirtyFlags & 0x11L) != 0) {



                if (product != null) {
                    // read product.photo
                    productPhoto = product.getPhoto();
                    // read product.name
                    productName = product.getName();
                    // read product.barcode
                    productBarcode = product.getBarcode();
                    // read product.quantity
                    productQuantity = product.getQuantity();
                    // read product.formattedPrice
                    productFormattedPrice = product.getFormattedPrice();
                }


                // read ProductUtil.getProductQuantityColor(product, getRoot().getContext())
                productUtilGetProductQuantityColorProductGetRootContext = com.zalvario.wama.utility.ProductUtil.getProductQuantityColor(product, getRoot().getContext());
        }
        // Mask 0x18 is the selected bit plus the full-rebind bit. For example, setSelected(true)
        // alone leaves the flags at 0x8. 0x8 & 0x18 is 0x8, so the delete button becomes VISIBLE;
        // 0x8 & 0x11 is 0, so the product views are not rewritten.
        if ((dirtyFlags & 0x18L) != 0) {

                if((dirtyFlags & 0x18L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read selected ? View.VISIBLE : View.INVISIBLE
                deleteButtonVisibility = (selected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // The two listener objects never change after construction, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback17);
            this.mboundView0.setOnLongClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.deleteButton.setVisibility(deleteButtonVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productBarCode, productBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productName);
            // The photo view is given the product's photo string through bindImageFromUrl, and is
            // called with null when there is no product.
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.bindImageFromUrl(this.productPhoto, productPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, productFormattedPrice);
            // The text color comes from ProductUtil using the product and context. The quantity
            // text itself is formatted by ProductAdapterNew from the raw BigDecimal.
            this.productQuantity.setTextColor(productUtilGetProductQuantityColorProductGetRootContext);
            com.zalvario.wama.view.ProductAdapterNew.setQuantityFormatted(this.productQuantity, productQuantity);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // product
        com.zalvario.wama.model.ProductDTO product = mProduct;
        // itemClickListener
        com.zalvario.wama.view.ui.product.ProductClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // A click with no listener is ignored; the product passed may be null if none was set.
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.click(product);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // product
        com.zalvario.wama.model.ProductDTO product = mProduct;
        // itemSelectListener
        com.zalvario.wama.view.ui.product.ProductSelectListener itemSelectListener = mItemSelectListener;
        // itemSelectListener != null
        boolean itemSelectListenerJavaLangObjectNull = false;



        itemSelectListenerJavaLangObjectNull = (itemSelectListener) != (null);
        if (itemSelectListenerJavaLangObjectNull) {




            // The listener's answer becomes the long-click result. With no listener the method
            // returns false, so the long press is not consumed.
            return itemSelectListener.select(callbackArg_0, product);
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): itemSelectListener
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): selected
        flag 4 (0x10L): null
        flag 5 (0x20L): selected ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): selected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
