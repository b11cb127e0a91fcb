/*
 * Declares category lookups, all or by id, whose results go through a Callback.
 */
package com.zalvario.wama.service;

import android.content.Context;

/**
 * Declaration of category service.
 */
public interface CategoryService {

    void findAll(Context context, Callback callback);
    void findById(Long id, Context context, Callback callback);
}
