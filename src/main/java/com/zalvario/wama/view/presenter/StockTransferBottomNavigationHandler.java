/*
 * Stores a View at construction, rejecting null with a NullPointerException, and declares the View
 * interface whose single method receives a Customer to navigate with.
 */
package com.zalvario.wama.view.presenter;

import com.zalvario.wama.model.Customer;
import com.google.common.base.Preconditions;

public class StockTransferBottomNavigationHandler{

    View                    view;

    public StockTransferBottomNavigationHandler(View taskDetailView){
        view = Preconditions.checkNotNull(taskDetailView, "taskDetailView cannot be null!");
    }

    public interface View{

        void navigateToSelectCustomerActivity(Customer customer);

    }
}
