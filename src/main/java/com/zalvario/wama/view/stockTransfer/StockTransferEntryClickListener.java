/*
 * Single callback that passes one chosen StockTransferEntry to whatever implements it.
 */
package com.zalvario.wama.view.stockTransfer;

import com.zalvario.wama.model.StockTransferEntry;

public interface StockTransferEntryClickListener {
    void select(StockTransferEntry entry);
}
