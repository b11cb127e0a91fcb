package com.zalvario.wama.view.ui.lotnumber;

import com.zalvario.wama.dto.LotNumberDTO;

public interface LotNumberClickListener {
    /**
     * Invoked with the lot number whose row the user tapped, to open it for editing.
     */
    void editLotNumber(LotNumberDTO lotNumber);
}
