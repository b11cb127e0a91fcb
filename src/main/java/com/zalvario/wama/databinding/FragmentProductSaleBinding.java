/*
 * Wraps the product-sale layout as a ViewBinding. inflate builds the tree from
 * R.layout.fragment_product_sale and passes the root to bind. bind looks up nine views by id: a
 * RelativeLayout and an AppCompatSpinner for categories, search and close-search image buttons, a
 * search EditText, a ProgressBar, a RecyclerView, a SwipeRefreshLayout and a CoordinatorLayout. It
 * stores them in final fields next to the RelativeLayout root. bind returns only when all nine
 * lookups succeed, so a built binding never holds a null view.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentProductSaleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout categoriesLayout;

    @NonNull
    public final AppCompatSpinner categoriesSpinner;

    @NonNull
    public final AppCompatImageButton closeSearch;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EditText productSearchText;

    @NonNull
    public final ProgressBar progressbarFragmentProductSale;

    @NonNull
    public final RecyclerView recyclerViewFragmentProductSale;

    @NonNull
    public final SwipeRefreshLayout saleProductFragmentSwipeRefreshLayout;

    @NonNull
    public final AppCompatImageButton search;

    /**
     * Private, so instances come only from bind, after each view has been found.
     */
    private FragmentProductSaleBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout categoriesLayout,
                                       @NonNull AppCompatSpinner categoriesSpinner,
                                       @NonNull AppCompatImageButton closeSearch,
                                       @NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull EditText productSearchText,
                                       @NonNull ProgressBar progressbarFragmentProductSale,
                                       @NonNull RecyclerView recyclerViewFragmentProductSale,
                                       @NonNull SwipeRefreshLayout saleProductFragmentSwipeRefreshLayout,
                                       @NonNull AppCompatImageButton search) {
        this.rootView = rootView;
        this.categoriesLayout = categoriesLayout;
        this.categoriesSpinner = categoriesSpinner;
        this.closeSearch = closeSearch;
        this.coordinatorLayout = coordinatorLayout;
        this.productSearchText = productSearchText;
        this.progressbarFragmentProductSale = progressbarFragmentProductSale;
        this.recyclerViewFragmentProductSale = recyclerViewFragmentProductSale;
        this.saleProductFragmentSwipeRefreshLayout = saleProductFragmentSwipeRefreshLayout;
        this.search = search;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater creates no layout params for the root, so whichever
        // container later receives it must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductSaleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is given only so its layout params are applied, and attach is false, so the
        // root is added below only on request. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_product_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductSaleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The lookups run in field order, and the first null breaks out to the error path with id
        // still naming that view. If closeSearch and search are both missing, closeSearch is
        // reported because it is checked first.
        missingId:
        {
            id = R.id.categoriesLayout;
            // findChildViewById searches only the views under rootView and returns null when
            // rootView is not a ViewGroup.
            RelativeLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoriesLayout == null) {
                break missingId;
            }

            id = R.id.categoriesSpinner;
            AppCompatSpinner categoriesSpinner = ViewBindings.findChildViewById(rootView, id);
            if (categoriesSpinner == null) {
                break missingId;
            }

            id = R.id.closeSearch;
            AppCompatImageButton closeSearch = ViewBindings.findChildViewById(rootView, id);
            if (closeSearch == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.productSearchText;
            EditText productSearchText = ViewBindings.findChildViewById(rootView, id);
            if (productSearchText == null) {
                break missingId;
            }

            id = R.id.progressbar_fragment_product_sale;
            ProgressBar progressbarFragmentProductSale = ViewBindings.findChildViewById(rootView, id);
            if (progressbarFragmentProductSale == null) {
                break missingId;
            }

            id = R.id.recycler_view_fragment_product_sale;
            RecyclerView recyclerViewFragmentProductSale = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFragmentProductSale == null) {
                break missingId;
            }

            id = R.id.sale_product_fragment_swipe_refresh_layout;
            SwipeRefreshLayout saleProductFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (saleProductFragmentSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.search;
            AppCompatImageButton search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            // The cast runs only after all nine lookups have passed. A root of another type still
            // throws ClassCastException here.
            return new FragmentProductSaleBinding((RelativeLayout) rootView, categoriesLayout,
                    categoriesSpinner, closeSearch, coordinatorLayout, productSearchText,
                    progressbarFragmentProductSale, recyclerViewFragmentProductSale,
                    saleProductFragmentSwipeRefreshLayout, search);
        }
        // getResourceName yields package:type/entry, so a missing search button gives "Missing
        // required view with ID: com.zalvario.wama:id/search".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
