/*
 * Turns Currency and Price models into display text, falling back step by step when fields are
 * null.
 */
package com.zalvario.wama.utility;

import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.Price;

import java.text.NumberFormat;

public class CurrencyUtil {

    /**
     * Prefers the symbol, then the code; a null currency or both fields null gives an empty
     * string.
     */
    public static String getCurrencyString(Currency currency) {
        if (currency == null) {
            return "";
        } else if (currency.getSymbol() != null) {
            return currency.getSymbol();
        } else if (currency.getCode() != null) {
            return currency.getCode();
        }
        return "";
    }

    public static int getNumDecimals(Currency currency) {
        if (currency == null || currency.getNumDecimals() == null) {
            // Two decimals is the default when no currency or count is known.
            return 2;
        } else {
            return Integer.valueOf(currency.getNumDecimals());
        }
    }

    public static String format(Price price) {
        if (price != null && price.getCurrency() != null && price.getCurrency().getCode() != null && price.getPrice() != null) { // prioritize currency code
            // Uses the device locale's currency pattern with the ISO code's currency; an unknown
            // code makes Currency.getInstance throw IllegalArgumentException.
            NumberFormat formatter = NumberFormat.getCurrencyInstance();
            formatter.setCurrency(java.util.Currency.getInstance(price.getCurrency().getCode()));
            return formatter.format(price.getPrice());
        } else if (price != null && price.getPrice() != null) { // try non-formatted price
            // Without a code, toPlainString prints the amount without exponent notation, e.g. 1E+3
            // becomes 1000.
            return price.getPrice().toPlainString();
        } else {
            return "";
        }
    }
}
