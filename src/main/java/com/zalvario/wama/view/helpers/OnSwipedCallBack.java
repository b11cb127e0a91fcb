package com.zalvario.wama.view.helpers;

import com.zalvario.wama.model.ProductDTO;

/**
 * CallBack interface for when a product is swiped in the
 * RecyclerView
 */
public interface OnSwipedCallBack {
    /**
     * Called with the product of the row the user swiped.
     */
    void onSwiped(ProductDTO productDTO);
}
