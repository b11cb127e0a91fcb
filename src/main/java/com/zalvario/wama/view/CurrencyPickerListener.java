/*
 * Receives the currency tapped in CurrencyPickerDialogFragment, just before that dialog dismisses
 * itself.
 */
package com.zalvario.wama.view;

import com.zalvario.wama.model.Currency;

public interface CurrencyPickerListener {
    void selectCurrency(Currency currency);
}
