package com.zalvario.wama.view.ui.customer;

public interface CustomerNewListener {
    /**
     * Invoked when the user asks to add a new customer.
     */
    void add();
}
