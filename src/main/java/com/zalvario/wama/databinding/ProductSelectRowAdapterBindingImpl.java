/*
 * Binds one selectable product row: it takes four bindable inputs (a ProductDTO, an allow-no-code
 * Boolean, a click listener and a selection view model) and the selection's observed LiveData set,
 * and turns them into texts, a photo, a quantity colour and the visibility of the checked,
 * unchecked and alert icons. Each setter, and the LiveData observer, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * recomputes only the values whose mask matches. While it runs, it ORs extra high bits into its
 * local copy to record which branch was taken, and later steps test those bits instead of the
 * booleans. A row click goes through mCallback31 to _internalCallbackOnClick, which hands the
 * current product to the listener.
 */
package com.zalvario.wama.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.model.Price;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.utility.CurrencyUtil;
import com.zalvario.wama.utility.ProductUtil;
import com.zalvario.wama.view.SelectProductActivity;
import com.zalvario.wama.view.adapter.CustomBindingAdapterKt;
import com.zalvario.wama.view.ui.product.ProductClickListener;
import com.zalvario.wama.viewModel.ProductSetPrimitiveViewModel;

import java.math.BigDecimal;
import java.util.Set;

public class ProductSelectRowAdapterBindingImpl extends ProductSelectRowAdapterBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found only by id, so mapBindings locates all nine views
        // through their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a nine-slot array with the row's views, and the private constructor casts
     * each slot to its field.
     */
    public ProductSelectRowAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductSelectRowAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only slot 0 is used, for the selection's
        // LiveData set; bindings[0] is the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags were only needed to find the views, so they are cleared once the fields hold them.
        this.alert.setTag(null);
        this.checked.setTag(null);
        this.code.setTag(null);
        this.price.setTag(null);
        this.productName.setTag(null);
        this.productPhoto.setTag(null);
        this.quantity.setTag(null);
        this.rootLayout.setTag(null);
        this.unchecked.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback31 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding; the click listener is attached only by that pass.
        invalidateAll();
    }

    /**
     * Writes 0x20 instead of ORing it, because 0x20 is part of every mask in executeBindings, so
     * one full pass covers any bits that were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including 0x8, which no binding step reads.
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
        // Routes each known variable id to its setter; any other id, or a value of the wrong type
        // (which throws on the cast), is not handled here, and an unknown id returns false.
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

    /**
     * Bit 0x2 matches masks 0x22, 0x26, 0x37 and 0x126, so a new product refreshes texts, price,
     * photo, quantity, alert and both check icons.
     */
    public void setProduct(@Nullable com.zalvario.wama.model.ProductDTO Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x4 only reaches masks 0x26, 0x37 and 0x126, so it affects the alert and unchecked icons
     * but no text.
     */
    public void setAllowNoCode(@Nullable java.lang.Boolean AllowNoCode) {
        this.mAllowNoCode = AllowNoCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no mask that executeBindings tests, so the rebind updates no view; the click
     * callback reads the new listener when the row is clicked.
     */
    public void setItemSelectListener(@Nullable com.zalvario.wama.view.ui.product.ProductClickListener ItemSelectListener) {
        this.mItemSelectListener = ItemSelectListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x10 reaches 0x33 and 0x37: the LiveData registration is switched to the new model's set
     * and the check icons are recomputed.
     */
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
        // Slot 0 is the only observed field; it is registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeProductSelectionProducts((androidx.lifecycle.MutableLiveData<java.util.Set<com.zalvario.wama.model.Product>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductSelectionProducts(androidx.lifecycle.MutableLiveData<java.util.Set<com.zalvario.wama.model.Product>> ProductSelectionProducts, int fieldId) {
        // A change of the LiveData value marks bit 0x1 and returns true so a rebind follows; any
        // other field id is ignored.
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
        // Taking and zeroing the flags in one locked step means a setter called during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // product
        ProductDTO product = mProduct;
        // allowNoCode
        Boolean allowNoCode = mAllowNoCode;
        // itemSelectListener
        ProductClickListener itemSelectListener = mItemSelectListener;
        // productSelection
        ProductSetPrimitiveViewModel productSelection = mProductSelection;
        // product.name
        String productName = null;
        // product.quantity
        BigDecimal productQuantity = null;
        // product.photo
        String productPhoto = null;
        // product.lastPurchasePrice
        Price productLastPurchasePrice = null;
        // product.lastPurchasePrice != null
        boolean hasLastPurchasePrice = false;
        // getProductQuantityColor(quantity, reorderThreshold, context)
        int productQuantityColor = 0;
        // product.code
        String productCode = null;
        // TextUtils.isEmpty(productCode)
        boolean isEmptyProductCode = false;
        // selectedProducts?.contains(product) ?: false
        boolean itemSelected = false;
        // itemSelected ? View.VISIBLE : View.INVISIBLE
        int checkedVisibility = 0;

        // 0x37 is every input bit except the listener's 0x8; for example, a lone
        // setItemSelectListener call leaves all of this block skipped.
        if ((dirtyFlags & 0x37L) != 0) {

            // Product-derived values are read only when the product changed (0x2) or on a full
            // pass (0x20); a null product yields null for each.
            if ((dirtyFlags & 0x22L) != 0) {
                    // product.reorderThreshold
                    BigDecimal productReorderThreshold = null;
                    // product == null ? null : product.getName()
                    productName = ((product) == null) ? null : product.getName();
                    // product == null ? null : product.getQuantity()
                    productQuantity = ((product) == null) ? null : product.getQuantity();
                    // product == null ? null : product.getPhoto()
                    productPhoto = ((product) == null) ? null : product.getPhoto();
                    // product.lastPurchasePrice
                    productLastPurchasePrice = (product == null) ? null : product.getLastPurchasePrice();
                    // product.reorderThreshold
                    productReorderThreshold = (product == null) ? null : product.getReorderThreshold();

                    hasLastPurchasePrice = productLastPurchasePrice != null;
                    // Quantity and reorder threshold may both be null here when the product is
                    // null.
                    productQuantityColor = ProductUtil.getProductQuantityColor(productQuantity, productReorderThreshold, getRoot().getContext());
                    // 0x20000 later selects the last purchase price text and 0x10000 the first
                    // price; for example, lastPurchasePrice null sets 0x10000, so the first price
                    // is formatted and shown.
                    if((dirtyFlags & 0x22L) != 0) {
                        if(hasLastPurchasePrice) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
            }
            // 0x26 adds allowNoCode changes, because the code's emptiness feeds the alert.
            if ((dirtyFlags & 0x26L) != 0) {

                    // product == null ? null : product.getCode()
                    productCode = ((product) == null) ? null : product.getCode();

                    // TextUtils.isEmpty(productCode)
                    isEmptyProductCode = TextUtils.isEmpty(productCode);
                // 0x80 marks an empty code and 0x40 a present one; only 0x40 causes the name to be
                // checked.
                if((dirtyFlags & 0x126L) != 0) {
                    if(isEmptyProductCode) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

            // productSelection != null ? productSelection.getProducts() : null
            MutableLiveData<Set<Product>> productSelectionProducts = ((productSelection) != null) ? productSelection.getProducts() : null;

            // Keeps slot 0 observing whatever set the current selection exposes, so a new value
            // comes back through onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, productSelectionProducts);

            // selectedProducts
            Set<Product> selectedProducts = (productSelectionProducts != null) ? productSelectionProducts.getValue() : null;
            // selectedProducts?.contains(product) ?: false
            itemSelected = (selectedProducts != null) ? selectedProducts.contains(product) : false;
            // 0x100 (not selected) is part of masks 0x10100 and 0x126, which lets the code and
            // alert checks run even when only the selection changed.
            if((dirtyFlags & 0x37L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x33L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // INVISIBLE rather than GONE, so the checked icon keeps its space in the layout.
            if((dirtyFlags & 0x33L) != 0) {
                    // itemSelected ? View.VISIBLE : View.INVISIBLE
                    checkedVisibility = itemSelected ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // CurrencyUtil.format(product.firstPrice)
        String productFirstPriceText = null;
        // Runs when the row is not selected or when the first price is needed.
        if ((dirtyFlags & 0x10100L) != 0) {
            // If only the selection changed, the product block was skipped and productCode is
            // still null, so the code is read again here for the no-code check.
            if ((dirtyFlags & 0x100L) != 0) {
                if (product != null) {
                    productCode = product.getCode();
                }
                isEmptyProductCode = TextUtils.isEmpty(productCode);
                if((dirtyFlags & 0x126L) != 0) {
                    if(isEmptyProductCode) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Only formatted when lastPurchasePrice is null; the chosen text goes to the price
            // view only on a product or full pass (0x22).
            if ((dirtyFlags & 0x10000L) != 0) {
                productFirstPriceText = CurrencyUtil.format(product != null ? product.getFirstPrice() : null);
            }
        }
        // CurrencyUtil.format(product.lastPurchasePrice)
        String productLastPurchasePriceText = ((dirtyFlags & 0x20000L) != 0) ? CurrencyUtil.format(productLastPurchasePrice) : null;
        // last purchase price if present, otherwise the first price
        String itemPrice = ((dirtyFlags & 0x22L) != 0) ? (hasLastPurchasePrice ? productLastPurchasePriceText : productFirstPriceText) : null;

        // TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productName)
        boolean isEmptyCodeOrName = false;
        // With a present code (0x40), emptiness now depends on the name alone.
        if ((dirtyFlags & 0x40L) != 0) {
            if (product != null) {
                productName = product.getName();
            }
            isEmptyCodeOrName = TextUtils.isEmpty(productName);
        }
        // An empty code forces the combined result true; 0x2000 then marks a missing code or name,
        // 0x1000 a complete one.
        if ((dirtyFlags & 0x126L) != 0) {
            if (isEmptyProductCode) {
                isEmptyCodeOrName = true;
            }
            if(isEmptyCodeOrName) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        else {
            isEmptyCodeOrName = false;
        }

        // missing code or name while that is not allowed
        boolean itemSelectedWithNoCode = false;
        // safeUnbox turns a null allowNoCode into false, so a missing flag counts as not allowed
        // and a row with, say, an empty code is flagged.
        if ((dirtyFlags & 0x2000L) != 0) {
            itemSelectedWithNoCode = !ViewDataBinding.safeUnbox(allowNoCode);
        }
        // itemSelectedWithNoCode ? View.VISIBLE : View.GONE
        int alertVisibility = 0;
        // The flag only stands when code or name is really missing; the else branch clears it when
        // neither the product, allowNoCode nor the unselected state changed.
        if ((dirtyFlags & 0x126L) != 0) {
            if (!isEmptyCodeOrName) {
                itemSelectedWithNoCode = false;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                dirtyFlags |= itemSelectedWithNoCode ? 0x80000L : 0x40000L;
            }
            // Example: allowNoCode null and code empty gives the flag true, so the alert is
            // VISIBLE; with a code and name present it is GONE.
            alertVisibility = ((dirtyFlags & 0x26L) != 0 && !itemSelectedWithNoCode) ? View.GONE : View.VISIBLE;
        }
        else {
            itemSelectedWithNoCode = false;
        }

        // itemSelected || itemSelectedWithNoCode ? View.GONE : View.VISIBLE
        int uncheckedVisibility = 0;
        // The unchecked icon is hidden when the row is selected or flagged as lacking a code, so
        // the alert can show instead.
        if ((dirtyFlags & 0x37L) != 0) {
            boolean hideUnchecked = itemSelected || itemSelectedWithNoCode;
            dirtyFlags |= hideUnchecked ? 0x8000L : 0x4000L;
            uncheckedVisibility = hideUnchecked ? View.GONE : View.VISIBLE;
        }

        // Each view is touched only when its inputs changed, which leaves the others as set by the
        // previous pass.
        if ((dirtyFlags & 0x26L) != 0) {
            this.alert.setVisibility(alertVisibility);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            this.checked.setVisibility(checkedVisibility);
        }
        // itemPrice and the other texts are null unless 0x22 is set, and they are only applied
        // under that same mask.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.code, productCode);
            TextViewBindingAdapter.setText(this.price, itemPrice);
            TextViewBindingAdapter.setText(this.productName, productName);
            SelectProductActivity.loadImage(this.productPhoto, productPhoto);
            CustomBindingAdapterKt.setBigDecimal(this.quantity, productQuantity);
            this.quantity.setTextColor(productQuantityColor);
        }
        // Attached only on a full pass; the callback reads the fields at click time, so no rebind
        // is needed when the listener or product changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            this.unchecked.setVisibility(uncheckedVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // product
        com.zalvario.wama.model.ProductDTO product = mProduct;
        // itemSelectListener != null
        boolean itemSelectListenerJavaLangObjectNull = false;
        // itemSelectListener
        com.zalvario.wama.view.ui.product.ProductClickListener itemSelectListener = mItemSelectListener;

        // The source id is ignored because this row has one callback; with no listener the click
        // does nothing, and a null product is passed as it is.
        itemSelectListenerJavaLangObjectNull = (itemSelectListener) != (null);
        if (itemSelectListenerJavaLangObjectNull) {
            itemSelectListener.click(product);
        }
    }
}
