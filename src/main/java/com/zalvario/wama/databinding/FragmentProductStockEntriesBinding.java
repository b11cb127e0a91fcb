/*
 * Wraps the product stock-entries layout as a ViewBinding. inflate builds the tree from
 * R.layout.fragment_product_stock_entries and passes the root to bind. bind looks up a message
 * TextView, a CoordinatorLayout, a RecyclerView and a SwipeRefreshLayout by id. It stores them in
 * final fields next to the RelativeLayout root. If any of the four is absent, bind throws, so a
 * built binding holds every reference non-null.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentProductStockEntriesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noItemsMessage;

    @NonNull
    public final CoordinatorLayout productStockEntriesCoordinatorLayout;

    @NonNull
    public final RecyclerView stockEntriesRecycleView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so instances come only from bind, after all four views have been found.
     */
    private FragmentProductStockEntriesBinding(@NonNull RelativeLayout rootView,
                                               @NonNull TextView noItemsMessage,
                                               @NonNull CoordinatorLayout productStockEntriesCoordinatorLayout,
                                               @NonNull RecyclerView stockEntriesRecycleView,
                                               @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.noItemsMessage = noItemsMessage;
        this.productStockEntriesCoordinatorLayout = productStockEntriesCoordinatorLayout;
        this.stockEntriesRecycleView = stockEntriesRecycleView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductStockEntriesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater creates no layout params for the root, so the container
        // that later adds it must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductStockEntriesBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The parent is given only so its layout params are applied, and attach is false, so the
        // root is added below only on request. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_product_stock_entries, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductStockEntriesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The four lookups run in field order, and the first null breaks out to the error path
        // with id still naming that view. If stockEntriesRecycleView and swipeRefreshLayout are
        // both missing, stockEntriesRecycleView is reported.
        missingId:
        {
            id = R.id.no_items_message;
            // findChildViewById searches only the views under rootView, so an id placed on the
            // root itself is never found.
            TextView noItemsMessage = ViewBindings.findChildViewById(rootView, id);
            if (noItemsMessage == null) {
                break missingId;
            }

            id = R.id.productStockEntriesCoordinatorLayout;
            CoordinatorLayout productStockEntriesCoordinatorLayout = ViewBindings
                    .findChildViewById(rootView, id);
            if (productStockEntriesCoordinatorLayout == null) {
                break missingId;
            }

            id = R.id.stockEntriesRecycleView;
            RecyclerView stockEntriesRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (stockEntriesRecycleView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout, or this cast throws ClassCastException
            // even though every lookup succeeded.
            return new FragmentProductStockEntriesBinding((RelativeLayout) rootView, noItemsMessage,
                    productStockEntriesCoordinatorLayout, stockEntriesRecycleView,
                    swipeRefreshLayout);
        }
        // getResourceName yields package:type/entry, so a missing swipe container gives "Missing
        // required view with ID: com.zalvario.wama:id/swipeRefreshLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
