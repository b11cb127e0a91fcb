/*
 * Prices a SaleOrder in place. Each entry gets a net base price, a line total and a tax from its
 * product's first price, and the order gets a subtotal, tax and total rounded to its currency's
 * decimal places. After pricing, calculateSaleOrder normalizes the order discount. Only when that
 * discount is positive does it spread the discount over the entries, correct the rounding
 * remainder and rebuild tax and subtotal from the discounted lines. PriceUtils supplies net
 * prices, taxes, decimal places and discount shares.
 */
package com.zalvario.wama.service;

import com.zalvario.wama.model.Price;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.model.SaleOrderEntry;
import com.zalvario.wama.utility.PriceUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OrderCalculationService {

    /**
     * Turned into a BigDecimal for the percentage checks and the division, so 100 stays exact.
     */
    public static final String HUNDRED = "100";

    /**
     * Totals are recomputed from the entries on every call, so the method can run again after the
     * cart changes. The order's discount inputs are read and may be rewritten.
     */
    public void calculateSaleOrder(SaleOrder saleOrder, boolean priceWithVat) {
        if (saleOrder == null) {
            return;
        }

        resetCalculationOnSaleOrder(saleOrder);

        // An order without entries keeps the zeros just set, and its discount fields are left
        // untouched.
        if (saleOrder.getOrderEntries() == null || saleOrder.getOrderEntries().size() == 0) {
            return;
        }

        saleOrder.setTaxValue(BigDecimal.ZERO);
        saleOrder.setSubtotal(BigDecimal.ZERO);

        for (SaleOrderEntry saleOrderEntry : saleOrder.getOrderEntries()) {
            Price selectedPrice = getProductSellingPrice(saleOrder, saleOrderEntry.getProduct(), priceWithVat);
            BigDecimal basePrice = PriceUtils.calculateNetPrice(selectedPrice);
            saleOrderEntry.setBasePrice(basePrice);
            int decimalPart = PriceUtils.getDecimalPart(selectedPrice.getCurrency());
            // The line total is rounded HALF_UP to the currency's decimals: a base price of 3.335
            // with quantity 2 gives 6.670, stored as 6.67.
            saleOrderEntry.setTotalPrice(basePrice.multiply(saleOrderEntry.getQuantity()).setScale(decimalPart, RoundingMode.HALF_UP));

            saleOrderEntry.setTaxValue(PriceUtils.calculateTaxOnNetPrice(saleOrderEntry.getTotalPrice(), selectedPrice.getTax().getValue(), selectedPrice.getCurrency()));
            saleOrderEntry.setCurrency(selectedPrice.getCurrency());

            // This runs before calculateTotalDiscount, so it sees the discount values as the
            // caller left them; a positive incoming discount skips the tax-included rounding fix.
            adjustEntryTax(saleOrder, saleOrderEntry, priceWithVat);

            saleOrder.setTaxValue(saleOrder.getTaxValue().add(saleOrderEntry.getTaxValue())); //add entry tax value to tax total
            saleOrder.setSubtotal(saleOrder.getSubtotal().add(saleOrderEntry.getTotalPrice())); //add entry total to subtotal

            // The first entry's currency becomes the order currency when none is set; later
            // entries do not change it.
            if (saleOrder.getCurrency() == null) {
                saleOrder.setCurrency(saleOrderEntry.getCurrency());
            }
        }

        //round values
        int decimalPart = PriceUtils.getDecimalPart(saleOrder.getCurrency());
        saleOrder.setTaxValue(saleOrder.getTaxValue().setScale(decimalPart, RoundingMode.HALF_UP));
        saleOrder.setSubtotal(saleOrder.getSubtotal().setScale(decimalPart, RoundingMode.HALF_UP));
        saleOrder.setTotal(saleOrder.getSubtotal().add(saleOrder.getTaxValue()));

        calculateTotalDiscount(saleOrder, decimalPart);

        // Entry discounts are only distributed for a positive order discount. A zero or reset
        // discount leaves the first-pass line totals as they are.
        if (saleOrder.getDiscount() != null && saleOrder.getDiscount().compareTo(BigDecimal.ZERO) > 0) {
            calculateEntriesDiscount(saleOrder, decimalPart);
            adjustDiscountOnOrderEntries(saleOrder, decimalPart);
            recalculateAfterDiscount(saleOrder, priceWithVat);
        }

        saleOrder.setTotal(saleOrder.getSubtotal().add(saleOrder.getTaxValue()));
    }

    /**
     * Rebuilds the order tax and subtotal from the discounted line totals, recomputing each line's
     * tax on its reduced net amount. Entries with a null discount value are left out of both sums.
     */
    private void recalculateAfterDiscount(SaleOrder saleOrder, boolean priceWithVat) {
        BigDecimal taxValue = BigDecimal.ZERO;
        BigDecimal subTotal = BigDecimal.ZERO;

        for (SaleOrderEntry saleOrderEntry : saleOrder.getOrderEntries()) {
            if (saleOrderEntry.getDiscountValue() != null) {
                Price selectedPrice = getProductSellingPrice(saleOrder, saleOrderEntry.getProduct(), priceWithVat);
                saleOrderEntry.setTaxValue(PriceUtils.calculateTaxOnNetPrice(saleOrderEntry.getTotalPrice(), selectedPrice.getTax().getValue(), selectedPrice.getCurrency()));
                adjustEntryTax(saleOrder, saleOrderEntry, priceWithVat);
                taxValue = taxValue.add(saleOrderEntry.getTaxValue());
                subTotal = subTotal.add(saleOrderEntry.getTotalPrice());
            }
        }

        saleOrder.setTaxValue(taxValue);
        saleOrder.setSubtotal(subTotal);
        saleOrder.setTotal(subTotal.add(saleOrder.getTaxValue()));
    }


    /**
     * A percentage in (0, 100] sets the amount from the subtotal, rounded half down: 10% of 45.55
     * = 4.555 becomes 4.55. Otherwise a positive amount is lowered to the subtotal when above it,
     * and fills in the matching percentage unless the subtotal is zero. Other values are left
     * unchanged.
     */
    private void calculateTotalDiscount(SaleOrder saleOrder, int decimalPart) {
        // A missing percentage flag, or neither a percentage nor an amount, counts as no discount:
        // the amount and percentage become zero, so the distribution step is skipped.
        if (saleOrder.isDiscountPercentage() == null || (saleOrder.getDiscountPercentageValue() == null && saleOrder.getDiscount() == null)) {
            saleOrder.setDiscountPercentage(null);
            saleOrder.setDiscount(BigDecimal.ZERO);
            saleOrder.setDiscountPercentageValue(BigDecimal.ZERO);
            return;
        }

        // Outside (0, 100], a percentage order falls through to the amount branch and uses
        // whatever amount is already stored.
        if (saleOrder.isDiscountPercentage() && saleOrder.getDiscountPercentageValue() != null && saleOrder.getDiscountPercentageValue().compareTo(BigDecimal.ZERO) > 0 && saleOrder.getDiscountPercentageValue().compareTo(new BigDecimal(HUNDRED)) <= 0) {
            saleOrder.setDiscount(saleOrder.getSubtotal().multiply(saleOrder.getDiscountPercentageValue()).divide(new BigDecimal(HUNDRED), decimalPart, RoundingMode.HALF_DOWN));
        } else if (saleOrder.getDiscount() != null && saleOrder.getDiscount().compareTo(BigDecimal.ZERO) > 0) {
            saleOrder.setDiscount(saleOrder.getDiscount().min(saleOrder.getSubtotal()));
            if (saleOrder.getSubtotal().compareTo(BigDecimal.ZERO) > 0) {
                saleOrder.setDiscountPercentageValue(PriceUtils.calculateOrderDiscountPercentageValue(saleOrder, decimalPart, saleOrder.getSubtotal().subtract(saleOrder.getDiscount())));
            }
        }
    }

    /**
     * Every entry's discount is recorded as an amount from PriceUtils. The line total drops by
     * that amount rounded HALF_UP, while the stored discount value keeps its own scale.
     */
    private void calculateEntriesDiscount(SaleOrder saleOrder, int decimalPart) {
        for (SaleOrderEntry saleOrderEntry : saleOrder.getOrderEntries()) {
            saleOrderEntry.setDiscountPercentage(false);
            saleOrderEntry.setDiscountValue(PriceUtils.calculateDiscountValue(saleOrderEntry, saleOrder));
            saleOrderEntry.setTotalPrice(saleOrderEntry.getTotalPrice().subtract(saleOrderEntry.getDiscountValue().setScale(decimalPart, RoundingMode.HALF_UP)));
        }
    }

    /**
     * This applies only to amount discounts, where the flag is exactly FALSE. The entry discounts
     * are summed and compared by value, so 10.0 equals 10.00. Any gap to the order discount is
     * added to the first entry whose discount value is set: three entries of 3.33 against 10.00
     * leave 0.01, so that entry becomes 3.34.
     */
    private void adjustDiscountOnOrderEntries(SaleOrder saleOrder, int decimalPart) {
        if (Boolean.FALSE.equals(saleOrder.isDiscountPercentage())) {
            if (saleOrder.getDiscount() != null) {
                BigDecimal sum = BigDecimal.ZERO;
                for (SaleOrderEntry saleOrderEntry : saleOrder.getOrderEntries()) {
                    sum = sum.add(saleOrderEntry.getDiscountValue());
                }
                if (sum.compareTo(saleOrder.getDiscount()) != 0) {
                    for (SaleOrderEntry saleOrderEntry : saleOrder.getOrderEntries()) {
                        if (saleOrderEntry.getDiscountValue() == null) {
                            continue;
                        }
                        saleOrderEntry.setDiscountValue(saleOrderEntry.getDiscountValue().add(saleOrder.getDiscount().subtract(sum)));
                        // The line total is rebuilt from base price times quantity, not from the
                        // current total, so the earlier discount is not subtracted twice.
                        saleOrderEntry.setTotalPrice(saleOrderEntry.getBasePrice().multiply(saleOrderEntry.getQuantity()).setScale(decimalPart, RoundingMode.HALF_UP).subtract(saleOrderEntry.getDiscountValue().setScale(decimalPart, RoundingMode.HALF_UP)));
                        break;
                    }
                }
            }
        }
    }

    /**
     * This applies only to tax-included prices on an order without a discount. It compares the net
     * line total plus tax against the gross price times quantity, and pushes any rounding gap into
     * one side so the two match.
     */
    private void adjustEntryTax(SaleOrder saleOrder, SaleOrderEntry saleOrderEntry, boolean priceWithVat) {
        Price selectedPrice = getProductSellingPrice(saleOrder, saleOrderEntry.getProduct(), priceWithVat);

        if (selectedPrice.getTaxIncluded()) {
            if (saleOrder.getDiscountPercentageValue() == null || saleOrder.getDiscountPercentageValue().compareTo(BigDecimal.ZERO) == 0) {
                if (saleOrder.getDiscount() == null || saleOrder.getDiscount().compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal entryPriceWithTaxes = saleOrderEntry.getTaxValue().add(saleOrderEntry.getTotalPrice());
                    BigDecimal basePriceWithTaxes = selectedPrice.getPrice().multiply(saleOrderEntry.getQuantity());

                    //check if price with tax calculated on net price is the same as base price with taxes
                    int compare = entryPriceWithTaxes.compareTo(basePriceWithTaxes);
                    // With a gross of 3.00 and a net total of 2.52 plus tax of 0.50, the sum 3.02
                    // is too high, so the tax becomes 0.48. A sum that is too low raises the net
                    // total instead.
                    if (compare > 0) {
                        saleOrderEntry.setTaxValue(basePriceWithTaxes.subtract(saleOrderEntry.getTotalPrice()));
                    } else if (compare < 0) {
                        //fix any rounding errors from the net price calculation
                        saleOrderEntry.setTotalPrice(basePriceWithTaxes.subtract(saleOrderEntry.getTaxValue()));
                    }
                }
            }
        }
    }

    /**
     * The result depends only on the product's first price; the order and VAT flag passed in do
     * not affect it.
     */
    private Price getProductSellingPrice(SaleOrder saleOrder, Product product, boolean priceWithVat) {
        return product.getFirstPrice().build();
    }

    /**
     * Zeroes the totals before recalculation so values from an earlier run cannot leak into the
     * new sums.
     */
    private void resetCalculationOnSaleOrder(SaleOrder saleOrder) {
        saleOrder.setTotal(BigDecimal.ZERO);
        saleOrder.setSubtotal(BigDecimal.ZERO);
        saleOrder.setTaxValue(BigDecimal.ZERO);
    }
}
