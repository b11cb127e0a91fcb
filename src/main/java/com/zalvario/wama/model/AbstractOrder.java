/*
 * Shared order logic over a set of entries supplied by subclasses: counting items, finding entries
 * by product id and changing or adding quantities. Both mutators lock on the order and call
 * validateProduct first. They then match entries on product id only and call
 * validateProductAvailability before touching a quantity, so a thrown ValidateOrderException
 * leaves the entry unchanged.
 */
package com.zalvario.wama.model;

import android.util.Log;

import com.zalvario.wama.utility.exception.ValidateOrderException;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractOrder {

    public abstract BigDecimal getSubtotal();

    public abstract void setSubtotal(BigDecimal subtotal);

    public abstract BigDecimal getTaxValue();

    public abstract void setTaxValue(BigDecimal taxValue);

    public abstract BigDecimal getDiscount();

    public abstract void setDiscount(BigDecimal discount);

    public abstract Currency getCurrency();

    public abstract void setCurrency(Currency currency);

    public abstract BigDecimal getTotal();

    public abstract void setTotal(BigDecimal total);

    public abstract BigDecimal getDiscountPercentageValue();

    public abstract void setDiscountPercentageValue(BigDecimal discountPercentageValue);

    public abstract Boolean isDiscountPercentage();

    public abstract void setDiscountPercentage(Boolean discountPercentage);

    public abstract AbstractOrderEntry createOrderEntry(Product product, BigDecimal quantity);

    /**
     * Sums each entry's quantity truncated to an int, so fractions are cut per entry: quantities
     * 1.5 and 2 give 1 + 2 = 3.
     */
    public int getTotalItems() {
        int totalItems = 0;
        for (AbstractOrderEntry entry : getOrderEntries()) {
            totalItems += entry.getQuantity().intValue();
        }
        return totalItems;
    }

    public abstract Set<? extends AbstractOrderEntry> getOrderEntries();

    /**
     * Returns zero rather than null when no entry holds the product.
     */
    public BigDecimal getProductQuantity(Long id) {
        AbstractOrderEntry orderEntry = getOrderEntryByProduct(id);

        return (orderEntry == null ? BigDecimal.ZERO : orderEntry.getQuantity());
    }

    /**
     * Linear scan returning the first entry whose product id equals the given id, or null. Entries
     * without a product or id are skipped, and a null id never matches.
     */
    public AbstractOrderEntry getOrderEntryByProduct(Long id) {

        for (AbstractOrderEntry entry : getOrderEntries()) {
            Product product = entry.getProduct();

            if (product != null && product.getId() != null && product.getId().equals(id)) {
                return entry;
            }
        }

        return null;
    }

    public synchronized void changeQuantity(AbstractOrderEntry entryToAdd) throws ValidateOrderException {
        Product product = entryToAdd.getProduct();
        BigDecimal quantity = entryToAdd.getQuantity();

        // validateProduct runs before the null check, so implementations also receive a null
        // product.
        validateProduct(product);

        if (product == null) {
            Log.e("WAMALOG", "Product is null in changeQuantity " + this.getClass().getName());
            return;
        }

        Iterator entryFor = getOrderEntries().iterator();

        while (entryFor.hasNext()) {
            AbstractOrderEntry entry = (AbstractOrderEntry) entryFor.next();
            Product entryProduct = entry.getProduct();

            // This test does not depend on the entry, so a product with no id, barcode or code
            // logs once per entry and changes nothing.
            if (product.getId() == null && product.getBarcode() == null && product.getCode() == null) {
                Log.e("WAMALOG", "Id, barcode and code for product are null: " + product);

                continue;
            }

            // Only a non-negative quantity applies; a negative one matches nothing, and the call
            // then ends without effect, as it does when no entry holds the product.
            if (entryProduct.getId() != null && product.getId() != null
                    && entryProduct.getId().compareTo(product.getId()) == 0
                    && BigDecimal.ZERO.compareTo(quantity) <= 0) {

                validateProductAvailability(product, quantity);
                entry.setQuantity(quantity);

                // Zero removes the entry through the iterator rather than the set, which keeps the
                // ongoing scan valid.
                if (BigDecimal.ZERO.compareTo(quantity) == 0) {
                    entryFor.remove();
                }
                return;
            }
        }
    }

    /**
     * Hook for checking product availability for the given quantity; does nothing by default.
     *
     * @param product
     * @param quantity
     */
    public void validateProductAvailability(Product product, BigDecimal quantity) throws ValidateOrderException {

    }


    public synchronized void addItem(Product product, BigDecimal quantity) throws ValidateOrderException {

        validateProduct(product);

        if (product == null) {
            Log.e("WAMALOG", "Product is null in addProduct " + this.getClass().getName());
            return;
        }

        Iterator entryFor = getOrderEntries().iterator();

        while (entryFor.hasNext()) {
            AbstractOrderEntry entry = (AbstractOrderEntry) entryFor.next();
            Product entryProduct = entry.getProduct();

            if (product.getId() != null || product.getBarcode() != null || product.getCode() != null) {

                if (entryProduct.getId() != null && product.getId() != null) {
                    if (entryProduct.getId().compareTo(product.getId()) == 0) {
                        // An existing entry grows by exactly one whatever the quantity argument;
                        // availability is checked for the current quantity plus one, so 3 is
                        // checked as 4.
                        validateProductAvailability(product, entry.getQuantity().add(BigDecimal.ONE));
                        entry.addOne();
                        return;
                    }
                }
            } else {
                Log.e("WAMALOG", "Id, barcode and code for product are null: " + product);
            }
        }

        // add entry
        validateProductAvailability(product, quantity);
        // Reached when no entry has the same id, including every product that has only a barcode
        // or code.
        createOrderEntry(product, quantity);
    }

    public abstract void validateOrder() throws ValidateOrderException;

    public abstract void validateProduct(Product product) throws ValidateOrderException;
}
