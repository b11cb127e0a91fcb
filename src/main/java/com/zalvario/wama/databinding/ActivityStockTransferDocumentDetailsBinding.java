/*
 * Declares the typed view references and bound variables for the stock transfer document details
 * screen, plus static factories that inflate or bind its layout. Three bindable variables (a
 * currency list, a listener and a view model) live in protected fields and are read through plain
 * getters. Their setters are abstract, so a subclass decides how a change leads to a rebind. Every
 * inflate and bind path ends at the same layout resource,
 * activity_stock_transfer_document_details.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.view.stockTransfer.StockTransferDocumentDetailsListener;
import com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferDocumentDetailsViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public abstract class ActivityStockTransferDocumentDetailsBinding extends ViewDataBinding {

    /**
     * Null until the subclass's setter stores a value. The getters below return whatever was
     * stored last.
     */
    @Bindable
    protected List<Currency> mCurrencies;
    @Bindable
    protected StockTransferDocumentDetailsListener mListener;
    @Bindable
    protected StockTransferDocumentDetailsViewModel mViewModel;
    /**
     * Each view reference is final and is filled once by the constructor from the views the
     * subclass has mapped.
     */
    @NonNull
    public final TextInputEditText code;
    @NonNull
    public final CoordinatorLayout coordinatorLayoutSaleOrderItemDetail;
    @NonNull
    public final Spinner currencySpinner;
    @NonNull
    public final TextInputEditText documentDate;
    @NonNull
    public final TextInputEditText note;
    @NonNull
    public final TextInputLayout textInputLayout4;
    @NonNull
    public final TextInputLayout textInputLayout5;
    @NonNull
    public final TextInputLayout textInputLayout6;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityStockTransferDocumentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText code, CoordinatorLayout coordinatorLayoutSaleOrderItemDetail, Spinner currencySpinner, TextInputEditText documentDate, TextInputEditText note, TextInputLayout textInputLayout4, TextInputLayout textInputLayout5, TextInputLayout textInputLayout6, TextView textView6, Toolbar toolbar) {
        // _localFieldCount goes straight to ViewDataBinding and fixes how many observable fields a
        // subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.code = code;
        this.coordinatorLayoutSaleOrderItemDetail = coordinatorLayoutSaleOrderItemDetail;
        this.currencySpinner = currencySpinner;
        this.documentDate = documentDate;
        this.note = note;
        this.textInputLayout4 = textInputLayout4;
        this.textInputLayout5 = textInputLayout5;
        this.textInputLayout6 = textInputLayout6;
        this.textView6 = textView6;
        this.toolbar = toolbar;
    }

    @Nullable
    public List<Currency> getCurrencies() {
        return mCurrencies;
    }

    /**
     * Abstract so that a subclass can both store the list and mark the binding for a rebind.
     */
    public abstract void setCurrencies(@Nullable List<Currency> Currencies);

    @Nullable
    public StockTransferDocumentDetailsListener getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable StockTransferDocumentDetailsListener Listener);

    @Nullable
    public StockTransferDocumentDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable StockTransferDocumentDetailsViewModel ViewModel);

    @NonNull
    public static ActivityStockTransferDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStockTransferDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Kept only for callers that pass their own component. It resolves to the same layout as
        // the non-deprecated overloads.
        return ViewDataBinding.<ActivityStockTransferDocumentDetailsBinding>inflateInternal(inflater, R.layout.activity_stock_transfer_document_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStockTransferDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated view is not attached and no parent layout params
        // apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStockTransferDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityStockTransferDocumentDetailsBinding>inflateInternal(inflater, R.layout.activity_stock_transfer_document_details, null, false, component);
    }
    public static ActivityStockTransferDocumentDetailsBinding bind(@NonNull View view) {
        // Casts the binding that ViewDataBinding.bind returns for this layout id. The view is
        // expected to be the root of an inflated activity_stock_transfer_document_details layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStockTransferDocumentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStockTransferDocumentDetailsBinding)bind(component, view, R.layout.activity_stock_transfer_document_details);
    }
}
