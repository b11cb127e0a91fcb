package com.zalvario.wama.view.ui.customer;

import com.zalvario.wama.model.Customer;

public interface CustomerClickListener {
    /**
     * Invoked with the customer whose row the user tapped.
     */
    void select(Customer customer);
}
