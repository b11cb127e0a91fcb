/*
 * Holds the print options for product labels, with defaults of ten labels showing the code, name
 * and price, not on offer and without borders. It is a plain mutable bean. The setters store
 * whatever they are given and do no validation.
 */
package com.zalvario.wama.dto;

public class ProductLabelDTO {

    /**
     * A value of zero or a negative count is accepted here, because nothing limits the range.
     */
    private int numberOfLabels = 10;

    private boolean showProductCode = true;

    private boolean showProductName = true;

    private boolean showProductPrice = true;

    /**
     * Starts false, so a label is shown as on offer only when a caller sets this.
     */
    private boolean onOffer = false;

    private boolean showBorders = false;

    public int getNumberOfLabels() {
        return numberOfLabels;
    }

    public void setNumberOfLabels(int numberOfLabels) {
        this.numberOfLabels = numberOfLabels;
    }

    public boolean isShowProductCode() {
        return showProductCode;
    }

    public void setShowProductCode(boolean showProductCode) {
        this.showProductCode = showProductCode;
    }

    public boolean isShowProductName() {
        return showProductName;
    }

    public void setShowProductName(boolean showProductName) {
        this.showProductName = showProductName;
    }

    public boolean isShowProductPrice() {
        return showProductPrice;
    }

    public void setShowProductPrice(boolean showProductPrice) {
        this.showProductPrice = showProductPrice;
    }

    public boolean isOnOffer() {
        return onOffer;
    }

    public void setOnOffer(boolean onOffer) {
        this.onOffer = onOffer;
    }

    public boolean isShowBorders() {
        return showBorders;
    }

    public void setShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
    }
}
