/*
 * Callback that receives a product item the user clicked.
 */
package com.zalvario.wama.view.ui.product;

import com.zalvario.wama.model.ProductDTO;

public interface ProductClickListener {

    void click(ProductDTO item);
}
