/*
 * Callback with no arguments for a save action.
 */
package com.zalvario.wama.view.ui.product;

public interface SaveListener {
    void save();
}
