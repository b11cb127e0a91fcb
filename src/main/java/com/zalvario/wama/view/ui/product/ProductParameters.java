/*
 * Carries a product id plus a flag for showing other points of sale info, which starts false and
 * can be set later.
 */
package com.zalvario.wama.view.ui.product;

public class ProductParameters {

    private Long id;

    private boolean otherPointOfSalesInfo;

    public ProductParameters(Long id) {
        this.id = id;
        this.otherPointOfSalesInfo = false;
    }

    public Long getId() {
        return id;
    }

    public boolean isOtherPointOfSalesInfo() {
        return otherPointOfSalesInfo;
    }

    public void setOtherPointOfSalesInfo(boolean otherPointOfSalesInfo) {
        this.otherPointOfSalesInfo = otherPointOfSalesInfo;
    }
}
