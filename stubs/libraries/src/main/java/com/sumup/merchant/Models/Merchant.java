// Stand-in for the SumUp merchant SDK (card payments), which no registry here serves: the
// merchant account a login opens: its code and currency.
package com.sumup.merchant.Models;

import com.sumup.merchant.api.SumUpPayment;

public class Merchant {

    private final String merchantCode;
    private final SumUpPayment.Currency currency;

    public Merchant(String merchantCode, SumUpPayment.Currency currency) {
        this.merchantCode = merchantCode;
        this.currency = currency;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public SumUpPayment.Currency getCurrency() {
        return currency;
    }
}
