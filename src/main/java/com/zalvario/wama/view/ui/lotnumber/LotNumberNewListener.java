package com.zalvario.wama.view.ui.lotnumber;

public interface LotNumberNewListener {
    /**
     * Invoked when the user asks to create a new lot number.
     */
    void show();
}
