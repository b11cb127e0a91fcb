package com.zalvario.wama.utility;

import com.zalvario.wama.model.SaleOrder;
import com.sumup.merchant.api.SumUpPayment;

import java.util.Locale;

/**
 * SumUp helpers.
 */
public class SumUpUtil {

    /**
     * The SumUp currency matching the order's currency code, or null when the order has no
     * currency or SumUp cannot charge it.
     */
    public static SumUpPayment.Currency getSumUpCurrency(SaleOrder saleOrder) {
        if (saleOrder == null || saleOrder.getCurrency() == null || saleOrder.getCurrency().getCode() == null) {
            return null;
        }
        String code = saleOrder.getCurrency().getCode().trim().toUpperCase(Locale.ROOT);
        for (SumUpPayment.Currency currency : SumUpPayment.Currency.values()) {
            if (currency.getIsoCode().equals(code)) {
                return currency;
            }
        }
        return null;
    }
}
