/*
 * Binds one stock transfer entry to a list row. The three setters store the entry, the click
 * listener and the currency, set a dirty bit and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and writes only the views whose inputs changed. When
 * the entry has a product, code, name, photo and available quantity come from that product and the
 * state view is hidden; without one, the entry's own code and name are shown, the
 * available-quantity view is hidden and the state view is shown. A click on the root view reaches
 * the listener's select with the current entry.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.utility.StockTransferUtil;

import java.math.BigDecimal;

/**
 * Implementing Listener lets the shared click callback object call back into
 * _internalCallbackOnClick here, passing the source id it was built with.
 */
public class StockTransferEntryItemLayoutBindingImpl extends StockTransferEntryItemLayoutBinding implements com.zalvario.wama.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings is given no included layouts and no views to find by id
     * alone.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public StockTransferEntryItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 8 views into array slots 0 to 7; slot 0 is the root
        // ConstraintLayout, and the private constructor casts the other slots to the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StockTransferEntryItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Each bound view's tag is reset to null, and setRootTag then links the root view to this
        // binding.
        this.basePrice.setTag(null);
        this.code.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.productPhoto.setTag(null);
        this.quantity.setTag(null);
        this.quantityAvailable.setTag(null);
        this.state.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new com.zalvario.wama.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8, which lies in every mask executeBindings tests, so the first pass
        // computes and writes every view and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; nothing is lost
                // because 0x8 alone opens both the 0x9 and 0xd blocks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter call or an invalidation has not yet been applied to
            // the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, while a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (39 == variableId) {
            setStockTransferEntry((com.zalvario.wama.model.StockTransferEntry) variable);
        }
        else if (13 == variableId) {
            setItemClickListener((com.zalvario.wama.view.stockTransfer.StockTransferEntryClickListener) variable);
        }
        else if (6 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies in both masks 0x9 and 0xd, so a new entry recomputes every text, color, photo
     * and visibility.
     */
    public void setStockTransferEntry(@Nullable com.zalvario.wama.model.StockTransferEntry StockTransferEntry) {
        this.mStockTransferEntry = StockTransferEntry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in no mask that executeBindings tests, so a new listener redraws nothing;
     * the click callback reads mItemClickListener only when a click arrives.
     */
    public void setItemClickListener(@Nullable com.zalvario.wama.view.stockTransfer.StockTransferEntryClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies only in mask 0xd, so a new currency rebuilds just the base price text.
     */
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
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
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit for the next pass, instead of having it wiped after it was read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvario.wama.model.StockTransferEntry stockTransferEntry = mStockTransferEntry;
        com.zalvario.wama.view.stockTransfer.StockTransferEntryClickListener itemClickListener = mItemClickListener;
        java.lang.String currency = mCurrency;
        BigDecimal stockTransferEntryQuantity = null;
        BigDecimal stockTransferEntryQuantityStripTrailingZeros = null;
        String stockTransferEntryQuantityStripTrailingZerosToPlainString = null;
        Product stockTransferEntryProduct = null;
        String stockTransferEntryProductPhoto = null;
        BigDecimal stockTransferEntryProductQuantityAvailable = null;
        String stockTransferEntryProductQuantityAvailableToPlainString = null;
        String quantityAvailableText = null;
        int stockTransferEntryQuantityColor = 0;
        boolean stockTransferEntryProductJavaLangObjectNull = false;
        boolean stockTransferEntryProductJavaLangObjectNotNull = false;
        int quantityAvailableVisibility = 0;
        int stateVisibility = 0;
        java.lang.Object stockTransferEntryBasePrice = null;
        boolean stockTransferEntryBasePriceJavaLangObjectNotNull = false;
        String currencyJavaLangString = null;
        String basePriceText = null;
        String stockTransferEntryProductCode = null;
        String stockTransferEntryProductProductCode = null;
        String stockTransferEntryProductName = null;
        String stockTransferEntryProductProductName = null;
        String codeText = null;
        String nameText = null;

        // Mask 0xd combines entry, currency and full invalidation, and the inner 0x9 leaves out
        // currency. For example, a call to setCurrency alone gives 0x4: 0x4 & 0xd is nonzero but
        // 0x4 & 0x9 is zero, so only the base price part below runs.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // With a null entry, quantity and product stay null and the rest of the block
                // takes the no-product visibilities.
                if (stockTransferEntry != null) {
                    // read stockTransferEntry.quantity
                    stockTransferEntryQuantity = stockTransferEntry.getQuantity();
                    // read stockTransferEntry.product
                    stockTransferEntryProduct = stockTransferEntry.getProduct();
                }

                // read StockTransferUtil.getEntryQuantityColor(stockTransferEntry, getRoot().getContext())
                stockTransferEntryQuantityColor = StockTransferUtil.getEntryQuantityColor(stockTransferEntry, getRoot().getContext());

                // stripTrailingZeros drops trailing zeros, so 5.500 becomes 5.5. toPlainString
                // below still prints 100 as "100", although stripping turns it into 1E+2.
                if (stockTransferEntryQuantity != null) {
                    // read stockTransferEntry.quantity.stripTrailingZeros()
                    stockTransferEntryQuantityStripTrailingZeros = stockTransferEntryQuantity.stripTrailingZeros();
                }
                if (stockTransferEntryProduct != null) {
                    // read stockTransferEntry.product.photo
                    stockTransferEntryProductPhoto = stockTransferEntryProduct.getPhoto();
                    // read stockTransferEntry.product.quantityAvailable
                    stockTransferEntryProductQuantityAvailable = stockTransferEntryProduct.getQuantityAvailable();
                }

                // read stockTransferEntry.product == null
                stockTransferEntryProductJavaLangObjectNull = (stockTransferEntryProduct) == (null);
                // read stockTransferEntry.product != null
                stockTransferEntryProductJavaLangObjectNotNull = (stockTransferEntryProduct) != (null);
                // These branch bits go only into the local copy of the flags and record which side
                // of each product test this pass took.
                if((dirtyFlags & 0x9L) != 0) {
                    if(stockTransferEntryProductJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // With a product, 0x20 and 0x80 cause the product's name and code to be read
                // below; without one, 0x10 and 0x40 select the entry's own name and code, so only
                // the side that will be shown is read.
                if((dirtyFlags & 0x9L) != 0) {
                    if(stockTransferEntryProductJavaLangObjectNotNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                if (stockTransferEntryQuantityStripTrailingZeros != null) {
                    // read stockTransferEntry.quantity.stripTrailingZeros().toPlainString()
                    stockTransferEntryQuantityStripTrailingZerosToPlainString = stockTransferEntryQuantityStripTrailingZeros.toPlainString();
                }
                // A missing available quantity leaves its plain string null, and that null is
                // still passed to the format call.
                if (stockTransferEntryProductQuantityAvailable != null) {
                    // read stockTransferEntry.product.quantityAvailable.toPlainString()
                    stockTransferEntryProductQuantityAvailableToPlainString = stockTransferEntryProductQuantityAvailable.toPlainString();
                }
                // read (stockTransferEntry.product != null) ? View.VISIBLE : View.GONE
                quantityAvailableVisibility = ((stockTransferEntryProductJavaLangObjectNotNull) ? (View.VISIBLE) : (View.GONE));
                // read (stockTransferEntry.product == null) ? View.VISIBLE : View.GONE
                stateVisibility = ((stockTransferEntryProductJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // read String.format(quantityAvailable.getResources().getString(R.string.quantity_available), stockTransferEntry.product.quantityAvailable.toPlainString())
                quantityAvailableText = String.format(this.quantityAvailable.getResources().getString(R.string.quantity_available), stockTransferEntryProductQuantityAvailableToPlainString);
            }

                // This part runs under mask 0xd, so a currency change alone also rereads the base
                // price from the entry.
                if (stockTransferEntry != null) {
                    // read stockTransferEntry.basePrice
                    stockTransferEntryBasePrice = stockTransferEntry.getBasePrice();
                }

                // read currency + " "
                currencyJavaLangString = currency + " ";
                // read stockTransferEntry.basePrice != null
                stockTransferEntryBasePriceJavaLangObjectNotNull = (stockTransferEntryBasePrice) != (null);
            // The base price branch bits are recorded the same way as the product ones, in the
            // local copy only.
            if((dirtyFlags & 0xdL) != 0) {
                if(stockTransferEntryBasePriceJavaLangObjectNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Flag 0x40 is set only when the entry has no product.
        if ((dirtyFlags & 0x40L) != 0) {

                if (stockTransferEntry != null) {
                    // read stockTransferEntry.productCode
                    stockTransferEntryProductCode = stockTransferEntry.getProductCode();
                }
        }
        // Flag 0x80 is set only when the entry has a product, so the code is read from that
        // product.
        if ((dirtyFlags & 0x80L) != 0) {

                if (stockTransferEntryProduct != null) {
                    // read stockTransferEntry.product.code
                    stockTransferEntryProductProductCode = stockTransferEntryProduct.getCode();
                }
        }
        // Joins the currency, a space and the price. Currency "EUR" with a price that prints as
        // 12.5 gives "EUR 12.5"; a null price gives "EUR" followed by two spaces; a null currency
        // becomes the text "null" through string concatenation.
        if ((dirtyFlags & 0xdL) != 0) {

                // read currency + " " + ((stockTransferEntry.basePrice != null) ? stockTransferEntry.basePrice : ' ')
                basePriceText = currencyJavaLangString + ((stockTransferEntryBasePriceJavaLangObjectNotNull) ? (stockTransferEntryBasePrice) : (' '));
        }
        // The entry's own name is read only on the no-product branch.
        if ((dirtyFlags & 0x10L) != 0) {

                if (stockTransferEntry != null) {
                    // read stockTransferEntry.productName
                    stockTransferEntryProductName = stockTransferEntry.getProductName();
                }
        }
        // The product's name is read only on the product branch.
        if ((dirtyFlags & 0x20L) != 0) {

                if (stockTransferEntryProduct != null) {
                    // read stockTransferEntry.product.name
                    stockTransferEntryProductProductName = stockTransferEntryProduct.getName();
                }
        }

        // Each ternary picks the value that was read under the matching branch bit, so the side
        // that was not read is never shown.
        if ((dirtyFlags & 0x9L) != 0) {

                // read (stockTransferEntry.product != null) ? stockTransferEntry.product.code : stockTransferEntry.productCode
                codeText = ((stockTransferEntryProductJavaLangObjectNotNull) ? (stockTransferEntryProductProductCode) : (stockTransferEntryProductCode));
                // read (stockTransferEntry.product != null) ? stockTransferEntry.product.name : stockTransferEntry.productName
                nameText = ((stockTransferEntryProductJavaLangObjectNotNull) ? (stockTransferEntryProductProductName) : (stockTransferEntryProductName));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Written whenever the entry, the currency or a full invalidation is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basePrice, basePriceText);
        }

        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, codeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameText);
            // The photo is null when there is no product, and it is still handed to
            // bindImageFromUrl.
            com.zalvario.wama.view.adapter.CustomBindingAdapterKt.bindImageFromUrl(this.productPhoto, stockTransferEntryProductPhoto);
            // The quantity's color and text both come from the entry, so they are refreshed
            // together.
            this.quantity.setTextColor(stockTransferEntryQuantityColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, stockTransferEntryQuantityStripTrailingZerosToPlainString);
            this.quantityAvailable.setVisibility(quantityAvailableVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityAvailable, quantityAvailableText);
            this.state.setVisibility(stateVisibility);
        }
        // The root's click callback is attached only on full invalidation, because the callback
        // object never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback80);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        com.zalvario.wama.view.stockTransfer.StockTransferEntryClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // stockTransferEntry
        com.zalvario.wama.model.StockTransferEntry stockTransferEntry = mStockTransferEntry;



        // Without a listener the click is ignored.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            // The entry is read at click time, so it is the latest one set, and it may be null.
            itemClickListener.select(stockTransferEntry);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stockTransferEntry
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): currency
        flag 3 (0x8L): null
        flag 4 (0x10L): (stockTransferEntry.product != null) ? stockTransferEntry.product.name : stockTransferEntry.productName
        flag 5 (0x20L): (stockTransferEntry.product != null) ? stockTransferEntry.product.name : stockTransferEntry.productName
        flag 6 (0x40L): (stockTransferEntry.product != null) ? stockTransferEntry.product.code : stockTransferEntry.productCode
        flag 7 (0x80L): (stockTransferEntry.product != null) ? stockTransferEntry.product.code : stockTransferEntry.productCode
        flag 8 (0x100L): (stockTransferEntry.product == null) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (stockTransferEntry.product == null) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (stockTransferEntry.basePrice != null) ? stockTransferEntry.basePrice : ' '
        flag 11 (0x800L): (stockTransferEntry.basePrice != null) ? stockTransferEntry.basePrice : ' '
        flag 12 (0x1000L): (stockTransferEntry.product != null) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): (stockTransferEntry.product != null) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
