/*
 * Declares the six views and three bindable inputs of the product_selectable_adapter row, and
 * leaves the setters to a subclass that writes the protected fields and schedules binding. The
 * static inflate and bind methods obtain an instance from the data binding library for that layout
 * and cast it to this type. The overloads without a component use the default component. Getters
 * return the protected fields directly.
 */
package com.zalvario.wama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View fields are final and assigned once in the constructor, so they stay fixed to one inflated
 * layout for the binding's life.
 */
public abstract class ProductSelectableAdapterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView alert;
    @NonNull
    public final android.widget.ImageView checked;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.ImageView productPhoto;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView unchecked;
    /**
     * Protected so that the subclass setters can store new values before they request a rebind.
     */
    @Bindable
    protected com.zalvario.wama.view.ui.product.ProductClickListener mItemSelectListener;
    @Bindable
    protected com.zalvario.wama.model.ProductDTO mProduct;
    @Bindable
    protected com.zalvario.wama.viewModel.ProductSetViewModel mProductSelection;

    /**
     * _localFieldCount tells the base class how many observable slots a subclass may register for
     * change callbacks.
     */
    protected ProductSelectableAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView alert
        , android.widget.ImageView checked
        , android.widget.TextView productName
        , android.widget.ImageView productPhoto
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView unchecked
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alert = alert;
        this.checked = checked;
        this.productName = productName;
        this.productPhoto = productPhoto;
        this.rootLayout = rootLayout;
        this.unchecked = unchecked;
    }

    /**
     * The subclass decides how storing the listener marks the binding for rebinding.
     */
    public abstract void setItemSelectListener(@Nullable com.zalvario.wama.view.ui.product.ProductClickListener itemSelectListener);
    @Nullable
    public com.zalvario.wama.view.ui.product.ProductClickListener getItemSelectListener() {
        return mItemSelectListener;
    }

    public abstract void setProduct(@Nullable com.zalvario.wama.model.ProductDTO product);
    @Nullable
    public com.zalvario.wama.model.ProductDTO getProduct() {
        return mProduct;
    }

    public abstract void setProductSelection(@Nullable com.zalvario.wama.viewModel.ProductSetViewModel productSelection);
    @Nullable
    public com.zalvario.wama.viewModel.ProductSetViewModel getProductSelection() {
        return mProductSelection;
    }

        
    /**
     * The parent is used for layout parameters, and the row is added to it only if attachToRoot is
     * true.
     */
    public static com.zalvario.wama.databinding.ProductSelectableAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        
    @Deprecated
    public static com.zalvario.wama.databinding.ProductSelectableAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout maps to a binding of another type.
        return (com.zalvario.wama.databinding.ProductSelectableAdapterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zalvario.wama.R.layout.product_selectable_adapter, root, attachToRoot, component);
    }
        
    /**
     * Inflates without a parent, so the row is returned detached.
     */
    public static com.zalvario.wama.databinding.ProductSelectableAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        
    @Deprecated
    public static com.zalvario.wama.databinding.ProductSelectableAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false keeps the new view out of any hierarchy.
        return (com.zalvario.wama.databinding.ProductSelectableAdapterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zalvario.wama.R.layout.product_selectable_adapter, null, false, component);
    }
        
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static com.zalvario.wama.databinding.ProductSelectableAdapterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        
    @Deprecated
    public static com.zalvario.wama.databinding.ProductSelectableAdapterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (com.zalvario.wama.databinding.ProductSelectableAdapterBinding)bind(component, view, com.zalvario.wama.R.layout.product_selectable_adapter);
    }
        
}
