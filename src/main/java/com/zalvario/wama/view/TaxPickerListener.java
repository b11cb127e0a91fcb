/*
 * Callbacks through which the tax picker dialog returns either the chosen tax or the tax-included
 * flag to its host.
 */
package com.zalvario.wama.view;

import com.zalvario.wama.model.Tax;

public interface TaxPickerListener {
    void selectTax(Tax tax);
    void selectIsTaxIncluded(boolean taxIncluded);
}
