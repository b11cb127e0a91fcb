/*
 * Concrete binding for a point-of-sale list item: it shows the item's name and turns a click on
 * the root layout into a call to the listener's select with the current point of sale. Each setter
 * records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose mask they hit. The click handler reads the
 * fields at click time, so a new listener takes effect with no rebind.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

public class PointOfSaleItemLayoutBindingImpl extends PointOfSaleItemLayoutBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The status and description views are reached by id into slots 2 and 3. The name view in
        // slot 1 is not listed and is located through its layout tag, which the constructor then
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.description, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public PointOfSaleItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: 0 is the root, 1 is name, 2 is status, 3 is description, matching the
        // casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PointOfSaleItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 is in every mask checked by executeBindings, so
                // it alone forces a full rebind.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, telling the caller the variable does not belong to this
        // layout. The setters pass the same ids to notifyPropertyChanged.
        if (25 == variableId) {
            setPointOfSale((com.zalvario.wama.model.PointOfSale) variable);
        }
        else if (13 == variableId) {
            setItemClickListener((com.zalvario.wama.view.ui.pointofsale.PointOfSaleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPointOfSale(@Nullable com.zalvario.wama.model.PointOfSale PointOfSale) {
        this.mPointOfSale = PointOfSale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.zalvario.wama.view.ui.pointofsale.PointOfSaleClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter running during this pass sets
        // fresh bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointOfSaleName = null;
        com.zalvario.wama.model.PointOfSale pointOfSale = mPointOfSale;
        com.zalvario.wama.view.ui.pointofsale.PointOfSaleClickListener itemClickListener = mItemClickListener;

        // Mask 0x5 is the point-of-sale bit plus the full-rebind bit. After setPointOfSale alone,
        // the flags are 0x1. 0x1 & 0x5 is nonzero, so the name text is refreshed; 0x1 & 0x4 is
        // zero, so the click listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (pointOfSale != null) {
                    // read pointOfSale.name
                    pointOfSaleName = pointOfSale.getName();
                }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, pointOfSaleName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // pointOfSale
        com.zalvario.wama.model.PointOfSale pointOfSale = mPointOfSale;
        // itemClickListener
        com.zalvario.wama.view.ui.pointofsale.PointOfSaleClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // With no listener a click does nothing. sourceId is not checked, since this layout has a
        // single click callback.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {



            itemClickListener.select(pointOfSale);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointOfSale
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
