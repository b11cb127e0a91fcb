/*
 * Pairs one Product with one StockEntry so both travel as one value; it does no checks, and the
 * no-argument constructor leaves both null until the setters run.
 */
package com.zalvario.wama.model;

public class ProductStockEntryWrapper {

    private Product product;
    private StockEntry stockEntry;

    public ProductStockEntryWrapper(Product product, StockEntry stockEntry) {
        this.product = product;
        this.stockEntry = stockEntry;
    }

    public ProductStockEntryWrapper() {
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public StockEntry getStockEntry() {
        return stockEntry;
    }

    public void setStockEntry(StockEntry stockEntry) {
        this.stockEntry = stockEntry;
    }
}
