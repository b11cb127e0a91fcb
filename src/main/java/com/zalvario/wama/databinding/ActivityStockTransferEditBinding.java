/*
 * Holds typed references to the views of the stock-transfer edit layout, along with four bindable
 * slots: a Presenter, a StockTransferBottomNavigationHandler, the selected Customer and a
 * StockTransferViewModel. Static factories inflate that layout or bind an existing view of it.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_stock_transfer_edit, and both bind overloads go through the base class, so
 * callers receive a concrete subclass typed as this class. The four setters are abstract, which
 * leaves dirty flags and view updates to that subclass, while the getters simply return the
 * protected fields.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.view.presenter.Presenter;
import com.zalvario.wama.view.presenter.StockTransferBottomNavigationHandler;
import com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferViewModel;

/**
 * Because it is abstract, this class cannot be created directly. A subclass must implement the
 * four setters and the binding pass, and it hands every view to the protected constructor.
 */
public abstract class ActivityStockTransferEditBinding extends ViewDataBinding {

    /**
     * Each view field is public and final. Callers may change a view's content or state, but the
     * references themselves are fixed once the constructor assigns them.
     */
    @NonNull

    public final com.google.android.material.appbar.AppBarLayout appBarLayout2;

    /**
     * Barrier is a ConstraintLayout helper whose position follows the outermost edge of the views
     * it references, so rows placed against it move when those views grow or shrink. This class
     * only stores the nine barriers.
     */
    @NonNull

    public final androidx.constraintlayout.widget.Barrier barrier2;

    @NonNull

    public final androidx.constraintlayout.widget.Barrier barrier3;

    @NonNull

    public final androidx.constraintlayout.widget.Barrier barrierCarrier;

    @NonNull

    public final androidx.constraintlayout.widget.Barrier barrierCarrierTracking;

    @NonNull

    public final androidx.constraintlayout.widget.Barrier barrierDocumentDate;

    @NonNull

    public final androidx.constraintlayout.widget.Barrier barrierNumberParcels;

    @NonNull

    public final androidx.constraintlayout.widget.Barrier barrierShippingDate;

    @NonNull

    public final androidx.constraintlayout.widget.Barrier barrierVolume;

    @NonNull

    public final androidx.constraintlayout.widget.Barrier barrierWeight;

    @NonNull

    public final android.widget.TextView carrier;

    @NonNull

    public final android.widget.ImageView carrierImage;

    @NonNull

    public final android.widget.TextView carrierLabel;

    @NonNull

    public final android.widget.TextView carrierTracking;

    @NonNull

    public final android.widget.ImageView carrierTrackingImage;

    @NonNull

    public final android.widget.TextView carrierTrackingLabel;

    @NonNull

    public final android.widget.TextView code;

    @NonNull

    public final android.widget.ImageView codeImage;

    @NonNull

    public final android.widget.TextView codeLabel;

    /**
     * This field is named coordinatorLayout, unlike coordinatorLayoutSaleOrderItemDetail in the
     * details binding. Code that reaches the root container must use the name of the binding in
     * hand.
     */
    @NonNull

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull

    public final android.widget.TextView currency;

    @NonNull

    public final android.widget.TextView customer;

    @NonNull

    public final android.widget.ImageView customerImage;

    @NonNull

    public final android.widget.ImageView dateDocumentImage;

    @NonNull

    public final android.widget.Button deliveryDetailsAdd;

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout deliveryDetailsFields;

    @NonNull

    public final android.widget.TextView deliveryDetailsLabel;

    @NonNull

    public final android.widget.Button destinationAdd;

    @NonNull

    public final android.widget.TextView destinationLabel;

    @NonNull

    public final android.widget.Button detailsAdd;

    @NonNull

    public final android.widget.TextView detailsLabel;

    @NonNull

    public final android.widget.TextView documentDate;

    @NonNull

    public final android.widget.TextView documentDateLabel;

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout documentDetailsFields;

    /**
     * This class sets neither an adapter nor a layout manager on the list. Both must be supplied
     * elsewhere before the RecyclerView can show rows.
     */
    @NonNull

    public final androidx.recyclerview.widget.RecyclerView entriesRecyclerView;

    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the group
     * references. Each group field therefore lets one call show or hide a whole set of views.
     */
    @NonNull

    public final androidx.constraintlayout.widget.Group group;

    @NonNull

    public final androidx.constraintlayout.widget.Group groupCarrier;

    @NonNull

    public final androidx.constraintlayout.widget.Group groupCarrierTracking;

    @NonNull

    public final androidx.constraintlayout.widget.Group groupDocumentDate;

    @NonNull

    public final androidx.constraintlayout.widget.Group groupNote;

    @NonNull

    public final androidx.constraintlayout.widget.Group groupNumberParcels;

    @NonNull

    public final androidx.constraintlayout.widget.Group groupShippingDate;

    @NonNull

    public final androidx.constraintlayout.widget.Group groupVolume;

    @NonNull

    public final androidx.constraintlayout.widget.Group groupWeight;

    @NonNull

    public final android.widget.TextView note;

    @NonNull

    public final android.widget.ImageView noteImage;

    @NonNull

    public final android.widget.TextView noteLabel;

    @NonNull

    public final android.widget.TextView numberParcels;

    @NonNull

    public final android.widget.ImageView numberParcelsImage;

    @NonNull

    public final android.widget.TextView numberParcelsLabel;

    @NonNull

    public final android.widget.TextView pointOfSale;

    @NonNull

    public final android.widget.ImageView pointOfSaleImage;

    @NonNull

    public final android.widget.Button productAdd;

    @NonNull

    public final android.widget.TextView productLabel;

    /**
     * progressBar and the save button are stored like the other views. Their visibility and click
     * handling are not set anywhere in this class.
     */
    @NonNull

    public final android.widget.ProgressBar progressBar;

    @NonNull

    public final com.google.android.material.floatingactionbutton.FloatingActionButton save;

    @NonNull

    public final android.widget.ScrollView scrollView3;

    @NonNull

    public final android.widget.TextView shippingDate;

    @NonNull

    public final android.widget.ImageView shippingDateImage;

    @NonNull

    public final android.widget.TextView shippingDateLabel;

    @NonNull

    public final android.widget.TextView state;

    @NonNull

    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull

    public final android.widget.TextView totalPrice;

    @NonNull

    public final android.widget.TextView totalPriceLabel;

    @NonNull

    public final android.widget.TextView viewAll;

    @NonNull

    public final android.widget.TextView volume;

    @NonNull

    public final android.widget.ImageView volumeImage;

    @NonNull

    public final android.widget.TextView volumeLabel;

    @NonNull

    public final android.widget.TextView weight;

    @NonNull

    public final android.widget.ImageView weightImage;

    @NonNull

    public final android.widget.TextView weightLabel;

    @Bindable

    protected Presenter mPresenter;

    @Bindable

    protected StockTransferBottomNavigationHandler mStockTransferBottomNavigationHandler;

    @Bindable

    protected Customer mSelectedCustomer;

    @Bindable

    protected StockTransferViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * The views arrive already cast, in the order the subclass pulls them from its mapped bindings
     * array, and are only stored here.
     */
    protected ActivityStockTransferEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout2
        , androidx.constraintlayout.widget.Barrier barrier2
        , androidx.constraintlayout.widget.Barrier barrier3
        , androidx.constraintlayout.widget.Barrier barrierCarrier
        , androidx.constraintlayout.widget.Barrier barrierCarrierTracking
        , androidx.constraintlayout.widget.Barrier barrierDocumentDate
        , androidx.constraintlayout.widget.Barrier barrierNumberParcels
        , androidx.constraintlayout.widget.Barrier barrierShippingDate
        , androidx.constraintlayout.widget.Barrier barrierVolume
        , androidx.constraintlayout.widget.Barrier barrierWeight
        , android.widget.TextView carrier
        , android.widget.ImageView carrierImage
        , android.widget.TextView carrierLabel
        , android.widget.TextView carrierTracking
        , android.widget.ImageView carrierTrackingImage
        , android.widget.TextView carrierTrackingLabel
        , android.widget.TextView code
        , android.widget.ImageView codeImage
        , android.widget.TextView codeLabel
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.TextView currency
        , android.widget.TextView customer
        , android.widget.ImageView customerImage
        , android.widget.ImageView dateDocumentImage
        , android.widget.Button deliveryDetailsAdd
        , androidx.constraintlayout.widget.ConstraintLayout deliveryDetailsFields
        , android.widget.TextView deliveryDetailsLabel
        , android.widget.Button destinationAdd
        , android.widget.TextView destinationLabel
        , android.widget.Button detailsAdd
        , android.widget.TextView detailsLabel
        , android.widget.TextView documentDate
        , android.widget.TextView documentDateLabel
        , androidx.constraintlayout.widget.ConstraintLayout documentDetailsFields
        , androidx.recyclerview.widget.RecyclerView entriesRecyclerView
        , androidx.constraintlayout.widget.Group group
        , androidx.constraintlayout.widget.Group groupCarrier
        , androidx.constraintlayout.widget.Group groupCarrierTracking
        , androidx.constraintlayout.widget.Group groupDocumentDate
        , androidx.constraintlayout.widget.Group groupNote
        , androidx.constraintlayout.widget.Group groupNumberParcels
        , androidx.constraintlayout.widget.Group groupShippingDate
        , androidx.constraintlayout.widget.Group groupVolume
        , androidx.constraintlayout.widget.Group groupWeight
        , android.widget.TextView note
        , android.widget.ImageView noteImage
        , android.widget.TextView noteLabel
        , android.widget.TextView numberParcels
        , android.widget.ImageView numberParcelsImage
        , android.widget.TextView numberParcelsLabel
        , android.widget.TextView pointOfSale
        , android.widget.ImageView pointOfSaleImage
        , android.widget.Button productAdd
        , android.widget.TextView productLabel
        , android.widget.ProgressBar progressBar
        , com.google.android.material.floatingactionbutton.FloatingActionButton save
        , android.widget.ScrollView scrollView3
        , android.widget.TextView shippingDate
        , android.widget.ImageView shippingDateImage
        , android.widget.TextView shippingDateLabel
        , android.widget.TextView state
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView totalPrice
        , android.widget.TextView totalPriceLabel
        , android.widget.TextView viewAll
        , android.widget.TextView volume
        , android.widget.ImageView volumeImage
        , android.widget.TextView volumeLabel
        , android.widget.TextView weight
        , android.widget.ImageView weightImage
        , android.widget.TextView weightLabel
    ) {
        // Java requires the super call first. It records the component and root and sizes the
        // observable-slot storage before any field is assigned, so each final field is set exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout2 = appBarLayout2;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.barrierCarrier = barrierCarrier;
        this.barrierCarrierTracking = barrierCarrierTracking;
        this.barrierDocumentDate = barrierDocumentDate;
        this.barrierNumberParcels = barrierNumberParcels;
        this.barrierShippingDate = barrierShippingDate;
        this.barrierVolume = barrierVolume;
        this.barrierWeight = barrierWeight;
        this.carrier = carrier;
        this.carrierImage = carrierImage;
        this.carrierLabel = carrierLabel;
        this.carrierTracking = carrierTracking;
        this.carrierTrackingImage = carrierTrackingImage;
        this.carrierTrackingLabel = carrierTrackingLabel;
        this.code = code;
        this.codeImage = codeImage;
        this.codeLabel = codeLabel;
        this.coordinatorLayout = coordinatorLayout;
        this.currency = currency;
        this.customer = customer;
        this.customerImage = customerImage;
        this.dateDocumentImage = dateDocumentImage;
        this.deliveryDetailsAdd = deliveryDetailsAdd;
        this.deliveryDetailsFields = deliveryDetailsFields;
        this.deliveryDetailsLabel = deliveryDetailsLabel;
        this.destinationAdd = destinationAdd;
        this.destinationLabel = destinationLabel;
        this.detailsAdd = detailsAdd;
        this.detailsLabel = detailsLabel;
        this.documentDate = documentDate;
        this.documentDateLabel = documentDateLabel;
        this.documentDetailsFields = documentDetailsFields;
        this.entriesRecyclerView = entriesRecyclerView;
        this.group = group;
        this.groupCarrier = groupCarrier;
        this.groupCarrierTracking = groupCarrierTracking;
        this.groupDocumentDate = groupDocumentDate;
        this.groupNote = groupNote;
        this.groupNumberParcels = groupNumberParcels;
        this.groupShippingDate = groupShippingDate;
        this.groupVolume = groupVolume;
        this.groupWeight = groupWeight;
        this.note = note;
        this.noteImage = noteImage;
        this.noteLabel = noteLabel;
        this.numberParcels = numberParcels;
        this.numberParcelsImage = numberParcelsImage;
        this.numberParcelsLabel = numberParcelsLabel;
        this.pointOfSale = pointOfSale;
        this.pointOfSaleImage = pointOfSaleImage;
        this.productAdd = productAdd;
        this.productLabel = productLabel;
        this.progressBar = progressBar;
        this.save = save;
        this.scrollView3 = scrollView3;
        this.shippingDate = shippingDate;
        this.shippingDateImage = shippingDateImage;
        this.shippingDateLabel = shippingDateLabel;
        this.state = state;
        this.toolbar = toolbar;
        this.totalPrice = totalPrice;
        this.totalPriceLabel = totalPriceLabel;
        this.viewAll = viewAll;
        this.volume = volume;
        this.volumeImage = volumeImage;
        this.volumeLabel = volumeLabel;
        this.weight = weight;
        this.weightImage = weightImage;
        this.weightLabel = weightLabel;
    }

    /**
     * The setter is abstract so the subclass can store the presenter, mark its own dirty bit and
     * request a rebind. getPresenter returns null until a presenter has been set.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * The same contract applies to the bottom-navigation handler: the subclass stores it, and the
     * getter returns whatever was last stored, or null.
     */
    public abstract void setStockTransferBottomNavigationHandler(@Nullable StockTransferBottomNavigationHandler StockTransferBottomNavigationHandler);
    @Nullable
    public StockTransferBottomNavigationHandler getStockTransferBottomNavigationHandler() {
        return mStockTransferBottomNavigationHandler;
    }

    /**
     * getSelectedCustomer returns the Customer from the most recent setSelectedCustomer call, or
     * null before the first call.
     */
    public abstract void setSelectedCustomer(@Nullable Customer SelectedCustomer);
    @Nullable
    public Customer getSelectedCustomer() {
        return mSelectedCustomer;
    }

    /**
     * getViewModel returns the StockTransferViewModel last passed to setViewModel, or null before
     * one is set.
     */
    public abstract void setViewModel(@Nullable StockTransferViewModel ViewModel);
    @Nullable
    public StockTransferViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Inflates the edit layout under the given parent with DataBindingUtil's default component. As
     * with LayoutInflater, attachToRoot true adds the inflated view to root.
     */
    @NonNull
    public static ActivityStockTransferEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload takes the binding component explicitly. Every inflate path ends in
     * inflateInternal with the same layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityStockTransferEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStockTransferEditBinding>inflateInternal(inflater, R.layout.activity_stock_transfer_edit, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root view,
     * for example through setContentView.
     */
    @NonNull
    public static ActivityStockTransferEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStockTransferEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false means the root's layout parameters have no
        // parent to resolve against during inflation.
        return ViewDataBinding.<ActivityStockTransferEditBinding>inflateInternal(inflater, R.layout.activity_stock_transfer_edit, null, false, component);
    }

    /**
     * For a view already inflated from activity_stock_transfer_edit, returns its binding using the
     * default component.
     */
    public static ActivityStockTransferEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStockTransferEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument call resolves to ViewDataBinding's static bind(Object, View, int),
        // not to these overloads, because of the int layout id. The result is then cast to this
        // type.
        return (ActivityStockTransferEditBinding)bind(component, view, R.layout.activity_stock_transfer_edit);
    }
}
