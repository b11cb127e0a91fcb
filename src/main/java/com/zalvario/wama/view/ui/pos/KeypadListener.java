package com.zalvario.wama.view.ui.pos;

public interface KeypadListener {
    /**
     * Receives each pressed key as text; doubleZero supplies the text for the double-zero key.
     */
    void keypress(String key);

    void backspace();

    /**
     * String sent when the double-zero key is pressed.
     */
    default String doubleZero() {
        return "00";
    }

    void addToCart();

    void changeCurrency();

    void changeTax();

}
