package com.zalvario.wama.view.ui.customer;

import com.zalvario.wama.model.Customer;

public interface CustomerSelectListener {
    /**
     * Invoked with the customer whose row the user long-pressed to select it; returns whether the
     * press was consumed.
     */
    boolean select(Customer customer);
}
