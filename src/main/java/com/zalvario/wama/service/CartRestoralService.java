package com.zalvario.wama.service;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalvario.wama.WAMAApplication;
import com.zalvario.wama.model.SaleOrder;

/**
 * Declaration of service to save and load cart.
 */
public interface CartRestoralService {

    /**
     * Saves a sale order
     */
    void saveCart(WAMAApplication wamaApplication, SaleOrder saleOrder);

    /**
     * Return a sale order (cart)
     */
    SaleOrder getSavedCart(WAMAApplication wamaApplication, SaleOrder saleOrder, Context context, CoordinatorLayout coordinatorLayout);

    /**
     * Takes only the application, unlike saveCart and getSavedCart, which also take the order.
     */
    void removeCart(WAMAApplication wamaApplication);
}
