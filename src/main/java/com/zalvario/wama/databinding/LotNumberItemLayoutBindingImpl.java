/*
 * Fills one lot number row from a LotNumberDTO and forwards row clicks. Setting the lot number, or
 * invalidating, sets a dirty bit and requests a rebind. executeBindings then reads the name,
 * description, closed flag and product quantity, derives the quantity text and a status text and
 * colour, and writes them to the views. The click listener is installed once and, when fired,
 * passes the lot number held at that moment to the current item click listener.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvario.wama.R;

public class LotNumberItemLayoutBindingImpl extends LotNumberItemLayoutBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only topContainer is located by id, in slot 6; slots 0 to 5 hold the root and the views
        // bound by tag.
        sViewsWithIds.put(R.id.topContainer, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    private final android.view.View.OnClickListener mCallback1;

    public LotNumberItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots: the root LinearLayout at 0, then coordinatorLayout,
        // name, status, description and quantity at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LotNumberItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tags used to find the views. topContainer is skipped because it was found by
        // id.
        this.coordinatorLayout.setTag(null);
        this.description.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.name.setTag(null);
        this.quantity.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        mCallback1 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        // Sets only 0x4, which both 0x4 and 0x5 cover, so the first pass attaches the click
        // listener and fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids other than 18 and 13 are rejected with false.
        if (18 == variableId) {
            setLotNumber((com.zalvario.wama.dto.LotNumberDTO) variable);
        }
        else if (13 == variableId) {
            setItemClickListener((com.zalvario.wama.view.ui.lotnumber.LotNumberClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLotNumber(@Nullable com.zalvario.wama.dto.LotNumberDTO LotNumber) {
        this.mLotNumber = LotNumber;
        synchronized(this) {
            // 0x1 lies inside 0x5, so the next pass rewrites all four texts and the status colour.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.zalvario.wama.view.ui.lotnumber.LotNumberClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No binding step tests 0x2. The new listener is still used because the click callback
            // reads mItemClickListener on each tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are tracked, so field changes never trigger a rebind. A
        // changed DTO must be set again to refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.zalvario.wama.dto.LotNumberDTO lotNumber = mLotNumber;
            java.lang.String productQuantityString = null;
            java.lang.String statusValue = null;
            java.lang.Boolean lotNumberClosed = null;
            int statusColor = 0;
            boolean lotNumberClosedSafeUnbox = false;
            java.math.BigDecimal productQuantity = null;
            java.math.BigDecimal productQuantityStripped = null;
            java.lang.String lotNumberDescription = null;
            java.lang.String lotNumberName = null;
            com.zalvario.wama.view.ui.lotnumber.LotNumberClickListener itemClickListener = mItemClickListener;

            // 0x5 is 0x1|0x4: a new lot number or a full invalidation.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null lot number every value stays null and closed unboxes to false. The
                // row then shows empty texts with the open status in the success colour.
                if (lotNumber != null) {
                    // read LotNumber.description
                    lotNumberDescription = lotNumber.getDescription();
                    // read LotNumber.name
                    lotNumberName = lotNumber.getName();
                    // read LotNumber.closed
                    lotNumberClosed = lotNumber.isClosed();
                    // read LotNumber.productQuantity
                    productQuantity = lotNumber.getProductQuantity();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(LotNumber.closed)
                lotNumberClosedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(lotNumberClosed);
                if((dirtyFlags & 0x5L) != 0) {
                    if(lotNumberClosedSafeUnbox) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // stripTrailingZeros drops trailing zeros from the scale, so 12.500 becomes 12.5.
                // A null quantity leaves the quantity text null.
                if (productQuantity != null) {
                    // read LotNumber.productQuantity.stripTrailingZeros()
                    productQuantityStripped = productQuantity.stripTrailingZeros();
                }

                // read (androidx.databinding.ViewDataBinding.safeUnbox(LotNumber.closed))? (@color/offline):(@color/success)
                statusColor = getColorFromResource(status, lotNumberClosedSafeUnbox ? R.color.offline : R.color.success);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(LotNumber.closed))? (status.getResources().getString(R.string.lotNumberClosed)):(status.getResources().getString(R.string.lotNumberOpen))
                statusValue = ((lotNumberClosedSafeUnbox) ? (status.getResources().getString(R.string.lotNumberClosed)) : (status.getResources().getString(R.string.lotNumberOpen)));

                // toPlainString avoids the exponent form that stripping can produce: 100 strips to
                // 1E+2 but prints as 100.
                if (productQuantityStripped != null) {
                    // read LotNumber.productQuantity.stripTrailingZeros().toPlainString()
                    productQuantityString = productQuantityStripped.toPlainString();
                }
            }
        // The row's click listener is attached once per full invalidation and reads the variables
        // only when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.coordinatorLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four texts and the colour are rewritten together whenever the lot number
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, lotNumberDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, lotNumberName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, productQuantityString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusValue);
            this.status.setTextColor(statusColor);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        com.zalvario.wama.view.ui.lotnumber.LotNumberClickListener itemClickListener = mItemClickListener;
        // Both values are read at click time, so a tap after setLotNumber passes the newer lot,
        // which may be null.
        com.zalvario.wama.dto.LotNumberDTO lotNumber = mLotNumber;

        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // A null listener makes the click do nothing.
        if (itemClickListenerJavaLangObjectNull) {

            itemClickListener.editLotNumber(lotNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lotNumber
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): LotNumber.closed
        flag 4 (0x10L): LotNumber.closed
        flag 5 (0x20L): LotNumber.closed
        flag 6 (0x40L): LotNumber.closed
    flag mapping end*/
}
