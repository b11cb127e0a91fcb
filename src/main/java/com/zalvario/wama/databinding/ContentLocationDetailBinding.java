/*
 * Wraps the content_location_detail layout in an object that exposes seventeen child views as
 * public final fields: nine TextInputEditTexts, four CardViews, a SwitchCompat, a TextView, a
 * RecyclerView and a SwipeRefreshLayout, under a RelativeLayout root. inflate builds the view tree
 * and passes it to bind, and bind can also be called directly on an existing tree. bind resolves
 * every id in turn and constructs the instance only once all seventeen are found. The binding
 * holds no other state, so callers read and configure the views directly through these fields.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("unused")
public final class ContentLocationDetailBinding implements ViewBinding {
    /**
     * bind casts the passed view to RelativeLayout, so a layout whose root is any other type fails
     * there with a ClassCastException before any field is assigned.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView auditCardView;

    @NonNull
    public final CardView infoCard;

    @NonNull
    public final TextInputEditText locationCodeEdit;

    @NonNull
    public final CardView locationDetailsCardView;

    @NonNull
    public final TextInputEditText locationLatitudeEdit;

    @NonNull
    public final TextInputEditText locationLongitudeEdit;

    @NonNull
    public final TextInputEditText locationNameEdit;

    @NonNull
    public final TextView locationNoProducts;

    /**
     * The field is typed as SwitchCompat, so the view with this id must be a SwitchCompat or a
     * subclass. findChildViewById returns a generic type that is assigned without a check, so any
     * other view type fails with a ClassCastException at the assignment in bind.
     */
    @NonNull
    public final SwitchCompat locationPriorityCheckbox;

    @NonNull
    public final TextInputEditText locationTimeCreatedEdit;

    @NonNull
    public final TextInputEditText locationTimeModifiedEdit;

    /**
     * This field is bound to R.id.number_products, the snake-case id written in camel case. The
     * other fields here match their ids exactly, so renaming that id in the layout means changing
     * the reference in bind as well.
     */
    @NonNull
    public final TextInputEditText numberProducts;

    @NonNull
    public final CardView productsCard;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextInputEditText totalPrice;

    @NonNull
    public final TextInputEditText totalQuantity;

    private ContentLocationDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView auditCardView, @NonNull CardView infoCard,
            @NonNull TextInputEditText locationCodeEdit,
            @NonNull CardView locationDetailsCardView,
            @NonNull TextInputEditText locationLatitudeEdit,
            @NonNull TextInputEditText locationLongitudeEdit,
            @NonNull TextInputEditText locationNameEdit, @NonNull TextView locationNoProducts,
            @NonNull SwitchCompat locationPriorityCheckbox,
            @NonNull TextInputEditText locationTimeCreatedEdit,
            @NonNull TextInputEditText locationTimeModifiedEdit,
            @NonNull TextInputEditText numberProducts, @NonNull CardView productsCard,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextInputEditText totalPrice, @NonNull TextInputEditText totalQuantity) {
        this.rootView = rootView;
        this.auditCardView = auditCardView;
        this.infoCard = infoCard;
        this.locationCodeEdit = locationCodeEdit;
        this.locationDetailsCardView = locationDetailsCardView;
        this.locationLatitudeEdit = locationLatitudeEdit;
        this.locationLongitudeEdit = locationLongitudeEdit;
        this.locationNameEdit = locationNameEdit;
        this.locationNoProducts = locationNoProducts;
        this.locationPriorityCheckbox = locationPriorityCheckbox;
        this.locationTimeCreatedEdit = locationTimeCreatedEdit;
        this.locationTimeModifiedEdit = locationTimeModifiedEdit;
        this.numberProducts = numberProducts;
        this.productsCard = productsCard;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.totalPrice = totalPrice;
        this.totalQuantity = totalQuantity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A shortcut for inflating with no parent and no attachment. With no container, the inflater
     * has nothing to build layout params from, so the layout_ attributes on the root element are
     * not applied until the caller adds the view somewhere.
     */
    @NonNull
    public static ContentLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. If it were true there, inflate would
        // return the parent, and bind would then search the wrong tree. Attaching with addView
        // below keeps the inflated root as the bound view. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.content_location_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in field order and stop at the first absent id, so the exception names only
     * that one. For example, a layout lacking both totalPrice and totalQuantity reports
     * totalPrice. getResourceName returns the package:type/entry form, so that message ends in
     * :id/totalPrice.
     */
    @NonNull
    public static ContentLocationDetailBinding bind(@NonNull View rootView) {
        // id and resourceName are reused across all seventeen lookups. resourceName is only filled
        // on a failure path, just before the throw.
        String resourceName;
        int id;
        id = R.id.auditCardView;
        CardView auditCardView = ViewBindings.findChildViewById(rootView, id);
        if (auditCardView == null) {
            // The resource name is resolved only after a lookup fails. The success path therefore
            // costs one findChildViewById per view and makes no name query.
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.infoCard;
        CardView infoCard = ViewBindings.findChildViewById(rootView, id);
        if (infoCard == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.locationCodeEdit;
        TextInputEditText locationCodeEdit = ViewBindings.findChildViewById(rootView, id);
        if (locationCodeEdit == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.locationDetailsCardView;
        CardView locationDetailsCardView = ViewBindings.findChildViewById(rootView, id);
        if (locationDetailsCardView == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.locationLatitudeEdit;
        TextInputEditText locationLatitudeEdit = ViewBindings.findChildViewById(rootView, id);
        if (locationLatitudeEdit == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.locationLongitudeEdit;
        TextInputEditText locationLongitudeEdit = ViewBindings.findChildViewById(rootView, id);
        if (locationLongitudeEdit == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.locationNameEdit;
        TextInputEditText locationNameEdit = ViewBindings.findChildViewById(rootView, id);
        if (locationNameEdit == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.locationNoProducts;
        TextView locationNoProducts = ViewBindings.findChildViewById(rootView, id);
        if (locationNoProducts == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.locationPriorityCheckbox;
        SwitchCompat locationPriorityCheckbox = ViewBindings.findChildViewById(rootView, id);
        if (locationPriorityCheckbox == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.locationTimeCreatedEdit;
        TextInputEditText locationTimeCreatedEdit = ViewBindings.findChildViewById(rootView, id);
        if (locationTimeCreatedEdit == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.locationTimeModifiedEdit;
        TextInputEditText locationTimeModifiedEdit = ViewBindings.findChildViewById(rootView, id);
        if (locationTimeModifiedEdit == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This is the only lookup in this method whose id differs in form from its field name. It
        // uses number_products, not numberProducts.
        id = R.id.number_products;
        TextInputEditText numberProducts = ViewBindings.findChildViewById(rootView, id);
        if (numberProducts == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.productsCard;
        CardView productsCard = ViewBindings.findChildViewById(rootView, id);
        if (productsCard == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Other layouts also use the recyclerView id. The search starts at this rootView, so only
        // a view inside this tree can match.
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.totalPrice;
        TextInputEditText totalPrice = ViewBindings.findChildViewById(rootView, id);
        if (totalPrice == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.totalQuantity;
        TextInputEditText totalQuantity = ViewBindings.findChildViewById(rootView, id);
        if (totalQuantity == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The arguments must follow the constructor's parameter order. Swapping two arguments of
        // the same type, such as totalPrice and totalQuantity or two of the CardViews, still
        // compiles but binds the wrong view to a field.
        return new ContentLocationDetailBinding((RelativeLayout) rootView, auditCardView, infoCard,
            locationCodeEdit, locationDetailsCardView, locationLatitudeEdit, locationLongitudeEdit,
            locationNameEdit, locationNoProducts, locationPriorityCheckbox, locationTimeCreatedEdit,
            locationTimeModifiedEdit, numberProducts, productsCard, recyclerView,
            swipeRefreshLayout, totalPrice, totalQuantity);
    }
}
