package com.zalvario.wama.view.ui.lotnumber;

import com.zalvario.wama.dto.LotNumberDTO;

public interface LotNumberDetailListener {
    /**
     * Invoked when the user switches the lot number detail to edit mode.
     */
    void edit();

    /**
     * Invoked with the edited lot number when the user saves it.
     */
    void save(LotNumberDTO lotNumber);
}
