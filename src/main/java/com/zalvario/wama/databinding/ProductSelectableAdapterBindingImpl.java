/*
 * Binds one selectable product row. It shows the product photo and a name that falls back to the
 * code when the name is null. It shows a checked or unchecked marker depending on whether the
 * product is in the selection view model's observed product set, shows an alert icon, and forwards
 * row clicks to an item listener. Setters store a variable, set its dirty bit and request a
 * rebind, and a change in the observed LiveData arrives through onFieldChange with its own bit.
 * executeBindings then takes and clears the bits under the lock and recomputes only the views
 * those bits touch, following the bit table at the end of the class.
 */
package com.zalvario.wama.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.generated.callback.OnClickListener;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.view.SelectProductActivity;
import com.zalvario.wama.view.ui.product.ProductClickListener;
import com.zalvario.wama.viewModel.ProductSetViewModel;

import java.util.Set;

/**
 * Implements OnClickListener.Listener so the single click callback built in the constructor routes
 * back into _internalCallbackOnClick with source id 1.
 */
public class ProductSelectableAdapterBindingImpl extends ProductSelectableAdapterBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings collects only the six tagged views, indexed 0 to 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor and attached to the root layout only on a full rebind (bit
     * 0x10); it is never replaced afterwards.
     */
    @Nullable
    private final View.OnClickListener mCallback26;

    public ProductSelectableAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views from the root; the array index order is the one the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductSelectableAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds the selection's products
        // LiveData, matching onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        // The tags were needed only by mapBindings to locate these views; they are cleared once
        // the views are held in fields.
        this.alert.setTag(null);
        this.checked.setTag(null);
        this.productName.setTag(null);
        this.productPhoto.setTag(null);
        this.rootLayout.setTag(null);
        this.unchecked.setTag(null);
        // Stores this binding on the root view so the binding for that view can be looked up
        // later.
        setRootTag(root);
        mCallback26 = new OnClickListener(this, 1);
        // Marks everything dirty (0x10) so the first executeBindings fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x10 alone satisfies the 0x17, 0x14 and 0x10
                // guards in executeBindings, so individually set bits are not needed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; the layout includes no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match the ones each setter passes to notifyPropertyChanged; any other id is left
        // unset and reported with false so the caller knows this layout lacks that variable.
        if (30 == variableId) {
            setProductSelection((ProductSetViewModel) variable);
        }
        else if (27 == variableId) {
            setProduct((ProductDTO) variable);
        }
        else if (14 == variableId) {
            setItemSelectListener((ProductClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductSelection(@Nullable ProductSetViewModel ProductSelection) {
        this.mProductSelection = ProductSelection;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the products LiveData and re-register it, since
            // a new view model brings a different LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable ProductDTO Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x4 recomputes both the text, photo and alert group and the markers, because
            // membership depends on the product too.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setItemSelectListener(@Nullable ProductClickListener ItemSelectListener) {
        this.mItemSelectListener = ItemSelectListener;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask, so it changes no view; the listener is read
            // only at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProductSelectionProducts((MutableLiveData<Set<ProductDTO>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductSelectionProducts(MutableLiveData<Set<ProductDTO>> ProductSelectionProducts, int fieldId) {
        // LiveData changes arrive with fieldId 0; setting bit 0x1 and returning true makes the
        // base class schedule a rebind.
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
        // Take and clear the bits in one locked step, so a setter running while views update sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot the variables once so the whole pass works on one consistent set, even if a
        // setter replaces a field meanwhile.
        ProductSetViewModel productSelection = mProductSelection;
        ProductDTO product = mProduct;
        ProductClickListener itemSelectListener = mItemSelectListener;
        MutableLiveData<Set<ProductDTO>> productSelectionProducts = null;
        Set<ProductDTO> productSelectionProductsValue = null;
        boolean productSelectionProductsValueContainsProduct = false;
        int productSelectionProductsValueContainsProductVISIBLEINVISIBLE = 0;
        String productProductPhoto = null;
        String productProductName = null;
        String productProductCode = null;
        boolean productProductNameJavaLangObjectNull = false;
        boolean productProductCodeUninitializedBlankDatabase = false;
        boolean productProductNameUninitializedBlankDatabase = false;
        boolean productCodeOrNameBlank = false;
        boolean alertShown = false;
        // Defaults to hidden, which is kept whenever the product is in the selection.
        boolean uncheckedHidden = true;
        String productNameText = null;
        int alertVisibility = 0;
        int uncheckedVisibility = 0;

        // Runs when the selection, its LiveData value, the product or everything changed, because
        // each of these can change whether the product is selected.
        if ((dirtyFlags & 0x17L) != 0) {
                if (productSelection != null) {
                    // read productSelection.products
                    productSelectionProducts = productSelection.getProducts();
                }
            // Re-registering on every such pass moves the observer to the current view model's
            // LiveData, and a null here drops the old observation.
            updateLiveDataRegistration(0, productSelectionProducts);

            if (productSelectionProducts != null) {
                // read productSelection.products.getValue()
                productSelectionProductsValue = productSelectionProducts.getValue();
            }

            // A missing view model, LiveData or value leaves contains false, so the row shows as
            // not selected.
            if (productSelectionProductsValue != null) {
                // read productSelection.products.getValue().contains(product)
                productSelectionProductsValueContainsProduct = productSelectionProductsValue.contains(product);
            }
            // Record which branch of the membership test was taken; 0x20000 (not contained) later
            // asks for the code and name blank checks used by the unchecked marker.
            if ((dirtyFlags & 0x17L) != 0) {
                if(productSelectionProductsValueContainsProduct) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }
            // read productSelection.products.getValue().contains(product) ? VISIBLE : INVISIBLE
            productSelectionProductsValueContainsProductVISIBLEINVISIBLE = ((productSelectionProductsValueContainsProduct) ? (View.VISIBLE) : (View.INVISIBLE));

            // Product fields are read here only when the product itself or everything changed.
            if ((dirtyFlags & 0x14L) != 0) {
                    if (product != null) {
                        // read product.photo
                        productProductPhoto = product.getPhoto();
                        // read product.name
                        productProductName = product.getName();
                        // read product.code
                        productProductCode = product.getCode();
                    }

                    // read product.name == null
                    productProductNameJavaLangObjectNull = (productProductName) == (null);
                    // read TextUtils.isEmpty(product.code)
                    productProductCodeUninitializedBlankDatabase = TextUtils.isEmpty(productProductCode);
                // 0x100 means the text falls back to the code, and 0x80 means the name is used and
                // read again below.
                if ((dirtyFlags & 0x14L) != 0) {
                    if(productProductNameJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Only when the product is not selected does the code check gate the name check
                // for the unchecked marker; 0x20 means the code is present, so the name must be
                // tested.
                if ((dirtyFlags & 0x20000L) != 0) {
                    if(productProductCodeUninitializedBlankDatabase) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // For the alert, a present code (0x2000) leaves the decision to the name, while an
                // empty code (0x4000) shows the alert without reading the name.
                if ((dirtyFlags & 0x14L) != 0) {
                    if(productProductCodeUninitializedBlankDatabase) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Runs when the name was tested or the product is not selected, so a pass where only the
        // selection changed, which skipped the product block, still reads the code here.
        if ((dirtyFlags & 0x20180L) != 0) {

                if ((dirtyFlags & 0x80L) != 0) {
                        if (product != null) {
                            // read product.name
                            productProductName = product.getName();
                        }
                }
                // The code is needed when the name is null (text fallback) or when the unchecked
                // marker must test it.
                if ((dirtyFlags & 0x20100L) != 0) {
                        if (product != null) {
                            // read product.code
                            productProductCode = product.getCode();
                        }
                    if ((dirtyFlags & 0x20000L) != 0) {
                        // read TextUtils.isEmpty(product.code)
                        productProductCodeUninitializedBlankDatabase = TextUtils.isEmpty(productProductCode);
                    if ((dirtyFlags & 0x20000L) != 0) {
                        if(productProductCodeUninitializedBlankDatabase) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        if(productProductCodeUninitializedBlankDatabase) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    }
        }
        }
        // Example: name null with code "A1" shows "A1"; name "Milk" shows "Milk" whatever the
        // code; a null product leaves both null and shows no text.
        if ((dirtyFlags & 0x14L) != 0) {
                // read product.name == null ? product.code : product.name
                if(productProductNameJavaLangObjectNull) {
                        productNameText = productProductCode;
                }
                else {
                        productNameText = productProductName;
                }
        }
        // The name is tested only when the code is present, since an empty code already decides
        // both the alert and the unchecked marker; reading through product covers passes where the
        // name was not read above.
        if ((dirtyFlags & 0x2020L) != 0) {
                // read TextUtils.isEmpty(product.name)
                productProductNameUninitializedBlankDatabase = TextUtils.isEmpty((product != null) ? (product.getName()) : (productProductName));
            // With a present code, the alert shows exactly when the name is non-empty.
            if ((dirtyFlags & 0x2000L) != 0) {
                alertShown = !productProductNameUninitializedBlankDatabase;
            }
        }
        // Example: not selected, code "A1" and name "" give true, so the unchecked marker is
        // hidden below.
        if ((dirtyFlags & 0x20000L) != 0) {
                // read TextUtils.isEmpty(product.code) || TextUtils.isEmpty(product.name)
                productCodeOrNameBlank = productProductCodeUninitializedBlankDatabase || productProductNameUninitializedBlankDatabase;
        }
        // Example: code "" shows the alert; code "A1" with name "Milk" shows it; code "A1" with
        // name "" hides it with GONE.
        if ((dirtyFlags & 0x14L) != 0) {
                // read TextUtils.isEmpty(product.code) || !TextUtils.isEmpty(product.name)
                if(productProductCodeUninitializedBlankDatabase) {
                        alertShown = true;
                }
            if ((dirtyFlags & 0x14L) != 0) {
                if(alertShown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                alertVisibility = ((alertShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Selected gives checked VISIBLE and unchecked GONE. Not selected gives checked INVISIBLE
        // and unchecked VISIBLE, unless the code or name is blank, which hides both markers.
        if ((dirtyFlags & 0x17L) != 0) {
            // read productSelection.products.getValue().contains(product) || TextUtils.isEmpty(product.code) || TextUtils.isEmpty(product.name)
            if(!productSelectionProductsValueContainsProduct) {
                    uncheckedHidden = productCodeOrNameBlank;
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if(uncheckedHidden) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            uncheckedVisibility = ((uncheckedHidden) ? (View.GONE) : (View.VISIBLE));
        }
        // Applied only for product or full changes, since the text, photo and alert depend on
        // nothing else.
        if ((dirtyFlags & 0x14L) != 0) {
            this.alert.setVisibility(alertVisibility);
            TextViewBindingAdapter.setText(this.productName, productNameText);
            // Photo loading is handed to SelectProductActivity.loadImage with the photo string,
            // which is null when the product is null.
            SelectProductActivity.loadImage(this.productPhoto, productProductPhoto);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.checked.setVisibility(productSelectionProductsValueContainsProductVISIBLEINVISIBLE);
            this.unchecked.setVisibility(uncheckedVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback26);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ProductDTO product = mProduct;
        ProductClickListener itemSelectListener = mItemSelectListener;
        boolean itemSelectListenerJavaLangObjectNull = false;

        // A null listener makes the click do nothing; a null product is still passed to click.
        itemSelectListenerJavaLangObjectNull = (itemSelectListener) != (null);
        if (itemSelectListenerJavaLangObjectNull) {
            itemSelectListener.click(product);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10. Only
     * bits 0x1 to 0x10 are ever stored here; the higher bits exist only in the local copy inside
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: productSelection.products
        0x2L: productSelection
        0x4L: product
        0x8L: itemSelectListener
        0x10L: null
        0x20L / 0x40L: TextUtils.isEmpty(product.code) false / true, when not contained
        0x80L / 0x100L: product.name == null false / true
        0x200L / 0x400L: alert shown false / true
        0x800L / 0x1000L: productSelection.products.getValue().contains(product) false / true
        0x2000L / 0x4000L: TextUtils.isEmpty(product.code) false / true
        0x8000L / 0x10000L: unchecked hidden false / true
        0x20000L / 0x40000L: productSelection.products.getValue().contains(product) false / true
    flag mapping end*/
}
