/*
 * Callbacks for changing quantity, picking or adding lot numbers and reasons, toggling price
 * editing and showing an expiry date picker.
 */
package com.zalvario.wama.view.ui.product;

public interface ProductQuantityListener {

    void increaseQuantity();

    void decreaseQuantity();

    void userQuantityInput();

    void selectLotNumber();

    void addLotNumber();

    void selectReason();

    void addReason();

    void enablePriceEditMode();

    void disablePriceEditMode();

    void showExpiryDatePicker();
}
