/*
 * Works out product and order prices with BigDecimal. calculatePrices derives gross, net and tax
 * from an entered price, a tax rate and a tax-included flag. updateCalculatedPrices reads the
 * form, fills a Price, calls calculatePrices and writes the three results back. The net, tax and
 * discount helpers take their decimal places from the currency through getDecimalPart, which falls
 * back to 2.
 */
package com.zalvario.wama.utility;

import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.Price;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.model.SaleOrderEntry;
import com.zalvario.wama.model.Tax;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class PriceUtils {

    private static final int DECIMAL_PART = 2;
    public static final BigDecimal ONE_HUNDRED = new BigDecimal("100");

    /**
     * Uses the first price in the collection's iteration order. No prices gives "".
     */
    public static String getPrice(Product product) {
        if (CollectionUtils.isEmpty(product.getPrices())) {
            return "";
        } else {
            return String.valueOf(product.getPrices().iterator().next().getPrice());
        }
    }

    /**
     * The prefix is the currency symbol, else its code, else nothing, so the result looks like "$
     * 9.99".
     */
    public static String getPriceWithCurrency(Product product) {
        if (CollectionUtils.isEmpty(product.getPrices())) {
            return "";
        } else {
            Price price = product.getPrices().iterator().next();
            String priceWithCurrency = "";

            if (price.getCurrency() != null) {
                if (price.getCurrency().getSymbol() != null) {
                    priceWithCurrency = price.getCurrency().getSymbol() + " ";
                } else {
                    priceWithCurrency = price.getCurrency().getCode() + " ";
                }
            }

            priceWithCurrency += price.getPrice();
            return priceWithCurrency;
        }
    }

    /**
     * Computes only when the price and tax value are present and the tax is a percentage;
     * otherwise all three values are zero. A null tax-included flag counts as included. Dividing
     * the rate by 100 always ends in a finite decimal, so no rounding mode is needed there.
     */
    public static Price calculatePrices(Price price) {
        // calculate prices
        BigDecimal grossValue = BigDecimal.ZERO;
        BigDecimal netValue = BigDecimal.ZERO;

        if (price.getPrice() != null && price.getTax() != null && price.getTax().getValue() != null
                && price.getTax() != null && price.getTax().getPercentage()) {

            if (price.getTaxIncluded() == null || price.getTaxIncluded()) {
                grossValue = price.getPrice();
                // The exact rate is used. 119 at 19% gives 119 / 1.19 = 100.00, and 100 gross at
                // 7.5% gives 100 / 1.075 = 93.02 net.
                netValue = price.getPrice()
                        .divide(BigDecimal.ONE.add(price.getTax().getValue().divide(ONE_HUNDRED)), DECIMAL_PART, RoundingMode.HALF_UP);
            } else {
                netValue = price.getPrice();
                // For example, 100 net at 19% gives 100 + 19 = 119. That value is rounded only
                // below.
                grossValue = price.getPrice()
                        .add(price.getPrice().multiply(price.getTax().getValue().divide(ONE_HUNDRED)));
            }

        }

        // Gross and net are rounded to 2 decimals with trailing zeros stripped. Tax is gross minus
        // net, rounded and kept at 2 decimals. For example, 100 gross at 7.5% gives net 93.02 and
        // tax 6.98.
        price.setGrossValue(grossValue.setScale(DECIMAL_PART, RoundingMode.HALF_UP).stripTrailingZeros());
        price.setNetValue(netValue.setScale(DECIMAL_PART, RoundingMode.HALF_UP).stripTrailingZeros());
        price.setTaxValue(grossValue.subtract(netValue).setScale(DECIMAL_PART, RoundingMode.HALF_UP));

        return price;
    }

    public static void updateCalculatedPrices(EditText editableField
            , EditText editableFieldNetTo, EditText editableFieldGrossTo
            , EditText editableFieldTaxTo, SwitchCompat taxIncludedSwitch
            , Spinner selectTax, Price price
    ) {

        // A disabled source field leaves all three output fields unchanged.
        if (!editableField.isEnabled()) {
            return;
        }

        BigDecimal priceValue = BigDecimal.ZERO;

        // A blank field or a lone "." keeps the price at zero. Unparsable text is logged and also
        // treated as zero.
        if (StringUtils.hasText(editableField.getText().toString().trim())
                && !editableField.getText().toString().trim().equals(".")) {
            try {
                priceValue = new BigDecimal(editableField.getText().toString().trim());
            } catch (Exception e) {
                Log.e("WAMALOG", "Error updateCalculatedPrices", e);
            }
        }

        // A new Price made here stays local, so the caller's reference does not see it.
        if (price == null) {
            price = new Price();
        }

        // Rounds toward positive infinity, so 10.001 becomes 10.01 before the tax is worked out.
        priceValue = priceValue.setScale(DECIMAL_PART, BigDecimal.ROUND_CEILING);
        price.setTaxIncluded(taxIncludedSwitch.isChecked());
        price.setPrice(priceValue);
        price.setTax((Tax) selectTax.getSelectedItem());
        calculatePrices(price);

        if (price.getNetValue() != null) {
            editableFieldNetTo.setText(price.getFormattedValue(price.getNetValue()));
        }
        if (price.getGrossValue() != null) {
            editableFieldGrossTo.setText(price.getFormattedValue(price.getGrossValue()));
        }
        if (price.getTaxValue() != null) {
            editableFieldTaxTo.setText(price.getFormattedValue(price.getTaxValue()));
        }
    }

    /**
     * Always shows two decimals, whatever the currency's own decimal count. For example, 5 with a
     * symbol gives that symbol, a space and "5.00".
     */
    public static String formatPriceWithCurrency(BigDecimal price, Currency currency) {

        if (price == null || currency == null) {
            return "";
        }

        DecimalFormat formatter = new DecimalFormat("0.00");
        return MessageFormat.format("{0} {1}", currency.getSymbol(), formatter.format(price));
    }

    /**
     * Returns zero and logs when the price, currency, tax or tax value is missing. A null
     * tax-included flag is set to false on the passed price itself, so the object is changed.
     */
    public static BigDecimal calculateNetPrice(Price price) {
        if (price == null || price.getCurrency() == null || price.getTax() == null || price.getTax().getValue() == null) {
            Log.e("WAMALOG", "Called calculateNetPrice with some wrong values");
            return BigDecimal.ZERO;
        }

        if (price.getTaxIncluded() == null) {
            price.setTaxIncluded(false);
        }

        int numDecimals = getDecimalPart(price.getCurrency());

        BigDecimal taxValue = price.getTax().getValue();

        // The exact rate is used before dividing. With 2 decimals, 110 at 10% included gives
        // 110 / 1.1 = 100.00.
        BigDecimal netPrice = price.getTaxIncluded() ?
                price.getPrice().divide(taxValue.divide(ONE_HUNDRED)
                        .add(BigDecimal.ONE), numDecimals, RoundingMode.HALF_UP) :
                price.getPrice();

        return netPrice;

    }

    /**
     * Tax is net times (1 + rate/100) minus net, at the currency's decimals. For example, 10.00 at
     * 19% gives 11.9 - 10.00 = 1.90.
     */
    public static BigDecimal calculateTaxOnNetPrice(BigDecimal netPrice, BigDecimal tax, Currency currency) {
        if (netPrice == null || tax == null) {
            Log.e("WAMALOG", "Called calculateTaxOnNetPrice with some wrong params");
            return BigDecimal.ZERO;
        }

        int numDecimals = getDecimalPart(currency);

        netPrice = netPrice.setScale(numDecimals, BigDecimal.ROUND_HALF_UP);
        return netPrice
                .multiply(tax.divide(ONE_HUNDRED).add(BigDecimal.ONE))
                .subtract(netPrice)
                .setScale(numDecimals, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * A missing or non-numeric numDecimals falls back to 2.
     */
    public static int getDecimalPart(Currency currency) {
        int decimalPart = DECIMAL_PART;

        if (currency != null && currency.getNumDecimals() != null) {
            try {
                decimalPart = Integer.parseInt(currency.getNumDecimals());
            } catch (NumberFormatException e) {
            }
        }
        return decimalPart;
    }

    /**
     * Base price times quantity times the order's percentage, divided by 100 and rounded half-down
     * to the currency's decimals. For example, 12.50 × 2 × 10 / 100 gives 2.50.
     */
    public static BigDecimal calculateDiscountValue(SaleOrderEntry orderEntry, SaleOrder order) {
        return orderEntry
                .getBasePrice()
                .multiply(orderEntry.getQuantity())
                .multiply(order.getDiscountPercentageValue())
                .divide(ONE_HUNDRED, PriceUtils.getDecimalPart(order.getCurrency()), RoundingMode.HALF_DOWN);
    }

    /**
     * The quotient has numDecimals + 2 decimals: with 2, 200.00 and 66.67 give 0.6666, so the
     * result is 66.66. A zero subtotal throws ArithmeticException.
     */
    public static BigDecimal calculateOrderDiscountPercentageValue(SaleOrder order, int numDecimals, BigDecimal value) {
        return order.getSubtotal().subtract(value)
                .divide(order.getSubtotal(), numDecimals + 2, RoundingMode.HALF_DOWN)
                .multiply(ONE_HUNDRED)
                .setScale(numDecimals, RoundingMode.HALF_UP);
    }

    /**
     * Removes percent-encoding, turns each ":" into a line break, and deletes every "null"
     * substring and every space. For example, "a%3A%20b" gives "a", a newline, then "b".
     */
    public static String decodeUrlEncodedPrice(String price) {
        return Uri.decode(price).replace(":", "\n").replace("null", "").replaceAll(" ", "");
    }
}
