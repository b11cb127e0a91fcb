/*
 * Callback with no arguments for a create action.
 */
package com.zalvario.wama.view.ui.product;

public interface ProductCreateListener {
    void create();
}
