/*
 * Turns a Tax and a selected flag into a tax row. setTax and setSelected set bits 0x1 and 0x2 and
 * request a rebind. executeBindings takes and clears the bits under the lock, then rebuilds the
 * name and value text when the tax changed and the colors and marker visibility when the selection
 * changed, writing only those views. Bit 0x4 from invalidateAll lies in both masks, so a full pass
 * refreshes all of them.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Tax;

import java.math.BigDecimal;

public class TaxListRowBindingImpl extends TaxListRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TaxListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views: slot 0 is the RelativeLayout root, slot 1 is posName, slot
        // 2 is the marker text and slot 3 is quantity.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TaxListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This text view has no public field; only its visibility is bound, and it is shown when
        // the row is selected.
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
                // 0x4 falls in both masks, 0x5 for the tax texts and 0x6 for the selection
                // visuals, so the first pass writes every view.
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
        // The ids are the ones the setters pass to notifyPropertyChanged; an unknown id returns
        // false and changes nothing.
        if (40 == variableId) {
            setTax((com.zalvario.wama.model.Tax) variable);
        }
        else if (35 == variableId) {
            // A null value throws NullPointerException when the Boolean is unboxed into
            // setSelected's boolean parameter.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies only in mask 0x5, so a new tax rewrites the texts but not the colors.
     */
    public void setTax(@Nullable com.zalvario.wama.model.Tax Tax) {
        this.mTax = Tax;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies only in mask 0x6, so toggling the selection changes the colors and marker
     * visibility but leaves the texts as they are.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets bits that a setter sets during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Tax tax = mTax;
        boolean selected = mSelected;
        String taxName = null;
        Boolean taxPercentage = null;
        BigDecimal taxValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxTaxPercentage = false;
        BigDecimal taxValueStripTrailingZeros = null;
        String taxValueStripTrailingZerosToPlainString = null;
        char taxUnit = ' ';
        String taxValueText = null;
        int mboundView2AndroidVISIBLEViewGONE = 0;
        int posNameTextColor = 0;
        int quantityTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null tax leaves name, percentage and value null.
                if (tax != null) {
                    // read tax.name
                    taxName = tax.getName();
                    // read tax.percentage
                    taxPercentage = tax.getPercentage();
                    // read tax.value
                    taxValue = tax.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(tax.percentage)
                androidxDatabindingViewDataBindingSafeUnboxTaxPercentage = ViewDataBinding.safeUnbox(taxPercentage);
            // safeUnbox turns a null percentage into false, so such a tax is shown as a fixed
            // amount; the branch bits go only into the local copy of the flags.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTaxPercentage) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if (taxValue != null) {
                    // read tax.value.stripTrailingZeros()
                    taxValueStripTrailingZeros = taxValue.stripTrailingZeros();
                }
                // percentage taxes are suffixed with '%', fixed amounts with a blank
                taxUnit = ((androidxDatabindingViewDataBindingSafeUnboxTaxPercentage) ? ('%') : (' '));
                // A value of 7.50 with percentage true gives "7.5%". A fixed amount of 10.00
                // strips to 1E+1, prints as "10" and gets a trailing space. A null value gives the
                // text "null" followed by the unit, through string concatenation.
                if (taxValueStripTrailingZeros != null) {
                    // read tax.value.stripTrailingZeros().toPlainString()
                    taxValueStripTrailingZerosToPlainString = taxValueStripTrailingZeros.toPlainString();
                }

                // read tax.value.stripTrailingZeros().toPlainString() + unit
                taxValueText = taxValueStripTrailingZerosToPlainString + taxUnit;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                    // These selection branch bits are recorded in the local flags only.
                    if(selected) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
            }

                // read (selected)?(getColorFromResource(quantity, R.color.success)):(getColorFromResource(quantity, R.color.text_primary))
                quantityTextColor = ((selected) ? (getColorFromResource(this.quantity, R.color.success)) : (getColorFromResource(this.quantity, R.color.text_primary)));
                // read (selected)?(View.VISIBLE):(View.GONE)
                mboundView2AndroidVISIBLEViewGONE = ((selected) ? (View.VISIBLE) : (View.GONE));
                // read (selected)?(getColorFromResource(posName, R.color.success)):(getColorFromResource(posName, R.color.text_primary))
                posNameTextColor = ((selected) ? (getColorFromResource(this.posName, R.color.success)) : (getColorFromResource(this.posName, R.color.text_primary)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Marker visibility and both text colors depend only on selected, so they are written
            // together when bit 0x2 or 0x4 is pending.
            this.mboundView2.setVisibility(mboundView2AndroidVISIBLEViewGONE);
            // Colors come from R.color.success when the row is selected and from
            // R.color.text_primary otherwise, resolved through each view's own resources.
            this.posName.setTextColor(posNameTextColor);
            this.quantity.setTextColor(quantityTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Name and value texts are written only when the tax or a full invalidation is
            // pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.posName, taxName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, taxValueText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
