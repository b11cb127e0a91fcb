/*
 * Callback taking a row view and its product, returning a boolean.
 */
package com.zalvario.wama.view.ui.product;

import android.view.View;

import com.zalvario.wama.model.ProductDTO;

public interface ProductSelectListener {
    boolean select(View row, ProductDTO item);
}
