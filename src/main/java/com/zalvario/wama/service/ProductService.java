/*
 * Declares product lookups, all or by id with a loadAllLevels flag, delivering ProductDTO through
 * a typed Callback.
 */
package com.zalvario.wama.service;

import android.content.Context;

import com.zalvario.wama.model.ProductDTO;

/**
 * Declaration of product service.
 */
public interface ProductService {

    void findAll(Context context, Callback<ProductDTO> callback);
    void findById(Long id, boolean loadAllLevels, Context context, Callback<ProductDTO> callback);
}
