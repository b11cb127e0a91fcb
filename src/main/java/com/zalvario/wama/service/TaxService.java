/*
 * Declares tax access: getTaxFromDb returns a List directly, whereas getTax and saveTax report
 * their outcome through a Callback.
 */
package com.zalvario.wama.service;

import android.content.Context;

import com.zalvario.wama.model.Tax;

import java.util.List;

/**
 * Declaration of company tax service.
 */
public interface TaxService {

    List<Tax> getTaxFromDb(Context context);

    void getTax(Context context, Callback callback);

    void saveTax(Context context, Tax tax, Callback callback);
}
