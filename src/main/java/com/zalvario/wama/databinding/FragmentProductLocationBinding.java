/*
 * Wraps the product-location layout as a ViewBinding. inflate builds the view tree from
 * R.layout.fragment_product_location and passes its root to bind. bind finds the message TextView
 * and the RecyclerView by id and stores them in final fields next to the RelativeLayout root. If
 * either id is absent, bind throws, so every binding that gets built holds all three references.
 * Callers reach the views through these fields and getRoot instead of calling findViewById.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentProductLocationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noItemsMessage;

    @NonNull
    public final RecyclerView productLocationRecycleView;

    private FragmentProductLocationBinding(@NonNull RelativeLayout rootView,
                                           @NonNull TextView noItemsMessage,
                                           @NonNull RecyclerView productLocationRecycleView) {
        this.rootView = rootView;
        this.noItemsMessage = noItemsMessage;
        this.productLocationRecycleView = productLocationRecycleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater creates no layout params for the root, so the container
        // that later receives it must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is given only so its layout params are applied, and attach is false, so the
        // root is added below only on request. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_product_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductLocationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The lookups run in order, and the first null breaks out to the error path with id still
        // naming that view. If both views are missing, no_items_message is the one reported.
        missingId:
        {
            id = R.id.no_items_message;
            TextView noItemsMessage = ViewBindings.findChildViewById(rootView, id);
            if (noItemsMessage == null) {
                break missingId;
            }

            id = R.id.productLocationRecycleView;
            RecyclerView productLocationRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (productLocationRecycleView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout. findChildViewById searches
            // only the views under rootView and never matches rootView itself.
            return new FragmentProductLocationBinding((RelativeLayout) rootView, noItemsMessage,
                    productLocationRecycleView);
        }
        // getResourceName yields package:type/entry, so a missing list gives "Missing required
        // view with ID: com.zalvario.wama:id/productLocationRecycleView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
