/*
 * Implements the point-of-sale row binding with a bit mask of pending changes. Each setter stores
 * its value, sets one dirty bit and asks for a rebind. executeBindings later reads and clears the
 * mask under the object's lock and updates only the views whose inputs changed. invalidateAll sets
 * a separate bit that every mask test also matches, so the first pass fills every view.
 */
package com.zalvario.wama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProductOtherPosListRowBindingImpl extends ProductOtherPosListRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * plain id; all four views come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProductOtherPosListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into an array indexed 0 to 3, and the private
        // constructor picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductOtherPosListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers the layout placed on the views, leaving
        // the tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.posName.setTag(null);
        this.quantity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full refresh covers every individual change,
                // so the earlier bits are not needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a view is out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are the same variable ids each setter passes to notifyPropertyChanged. A
        // value of the wrong type throws ClassCastException, and null for id 7 throws
        // NullPointerException when unboxed to boolean.
        if (32 == variableId) {
            setQuantityColor((Integer) variable);
        }
        else if (27 == variableId) {
            setProduct((com.zalvario.wama.model.Product) variable);
        }
        else if (7 == variableId) {
            setCurrentPointOfSale((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantityColor(@Nullable Integer QuantityColor) {
        this.mQuantityColor = QuantityColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        // requestRebind schedules executeBindings rather than touching views here, so several
        // setters called in a row lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.zalvario.wama.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setCurrentPointOfSale(boolean CurrentPointOfSale) {
        this.mCurrentPointOfSale = CurrentPointOfSale;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter racing with this pass sets its bit
        // again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer quantityColor = mQuantityColor;
        com.zalvario.wama.model.Product product = mProduct;
        java.lang.String productPointOfSaleName = null;
        boolean currentPointOfSale = mCurrentPointOfSale;
        int androidxDatabindingViewDataBindingSafeUnboxQuantityColor = 0;
        java.math.BigDecimal productQuantity = null;
        int currentPointOfSaleViewVISIBLEViewGONE = 0;
        com.zalvario.wama.model.PointOfSale productPointOfSale = null;

        // 0x9 matches a colour change or a full refresh. safeUnbox turns a null colour into 0,
        // which is a fully transparent colour.
        if ((dirtyFlags & 0x9L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(quantityColor)
                androidxDatabindingViewDataBindingSafeUnboxQuantityColor = androidx.databinding.ViewDataBinding.safeUnbox(quantityColor);
        }
        // 0xa matches a product change or a full refresh. A null product or point of sale leaves
        // the name and quantity null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (product != null) {
                    // read product.getQuantity()
                    productQuantity = product.getQuantity();
                    // read product.getPointOfSale()
                    productPointOfSale = product.getPointOfSale();
                }


                if (productPointOfSale != null) {
                    // read product.pointOfSale.getName()
                    productPointOfSaleName = productPointOfSale.getName();
                }
        }
        // 0xc matches a change of currentPointOfSale or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {



                if((dirtyFlags & 0xcL) != 0) {
                    if(currentPointOfSale) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read currentPointOfSale ? View.VISIBLE : View.GONE
                currentPointOfSaleViewVISIBLEViewGONE = ((currentPointOfSale) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The extra view is shown only for the current point of sale; GONE also frees its
            // space in the layout.
            this.mboundView2.setVisibility(currentPointOfSaleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both views are written under the same mask because both values come from the
            // product; after only setProduct, with flags 0x2, these are the only views updated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.posName, productPointOfSaleName);
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.setBigDecimal(this.quantity, productQuantity);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.quantity.setTextColor(androidxDatabindingViewDataBindingSafeUnboxQuantityColor);
        }
    }
}
