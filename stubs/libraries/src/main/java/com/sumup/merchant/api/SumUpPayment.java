// Stand-in for the SumUp merchant SDK (card payments), which no registry here serves: a card
// payment request (amount, currency, title, where to send the receipt) and the currencies a
// payment can be made in.
package com.sumup.merchant.api;

import java.math.BigDecimal;

/**
 * Only stores the values given to its builder and checks none of them, so a payment built here may
 * have a null total or currency; whether the real SDK's build() rejects such a payment is not
 * shown.
 */
public final class SumUpPayment {

    public enum Currency {
        BGN, BRL, CHF, CLP, COP, CZK, DKK, EUR, GBP, HUF, NOK, PLN, RON, SEK, USD;

        public String getIsoCode() {
            return name();
        }
    }

    private final BigDecimal total;
    private final Currency currency;
    private final String title;
    private final String receiptEmail;
    private final String receiptSMS;
    private final boolean skipSuccessScreen;

    private SumUpPayment(Builder b) {
        total = b.total;
        currency = b.currency;
        title = b.title;
        receiptEmail = b.receiptEmail;
        receiptSMS = b.receiptSMS;
        skipSuccessScreen = b.skipSuccessScreen;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public Currency getCurrency() {
        return currency;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private BigDecimal total;
        private Currency currency;
        private String title;
        private String receiptEmail;
        private String receiptSMS;
        private boolean skipSuccessScreen;

        private Builder() {
        }

        public Builder total(BigDecimal total) {
            this.total = total;
            return this;
        }

        public Builder currency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder receiptEmail(String email) {
            this.receiptEmail = email;
            return this;
        }

        public Builder receiptSMS(String phoneNumber) {
            this.receiptSMS = phoneNumber;
            return this;
        }

        public Builder skipSuccessScreen() {
            this.skipSuccessScreen = true;
            return this;
        }

        public SumUpPayment build() {
            return new SumUpPayment(this);
        }
    }
}
