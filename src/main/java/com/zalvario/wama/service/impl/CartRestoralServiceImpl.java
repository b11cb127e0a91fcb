/*
 * Keeps the shopping cart in the sale order slot held by WAMAApplication; each method is
 * synchronized on this service instance.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalvario.wama.WAMAApplication;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.service.CartRestoralService;

public class CartRestoralServiceImpl implements CartRestoralService {

    @Override
    public synchronized void removeCart(WAMAApplication application) {
        application.setSaleOrder(null);
    }

    @Override
    public synchronized SaleOrder getSavedCart(WAMAApplication application, SaleOrder saleOrder, Context context, CoordinatorLayout coordinatorLayout) {
        // The saleOrder, context and coordinatorLayout arguments are not used; the stored order is
        // returned as is, possibly null.
        SaleOrder cart = application.getSaleOrder();
        return cart;
    }

    @Override
    public synchronized void saveCart(WAMAApplication application, SaleOrder saleOrder) {
        // Only an order without an id is stored; passing one with an id leaves the previous cart
        // unchanged.
        if(saleOrder.getId() == null)
        application.setSaleOrder(saleOrder);
    }
}
