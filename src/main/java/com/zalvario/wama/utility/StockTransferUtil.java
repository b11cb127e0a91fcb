/*
 * Maps stock transfer status codes to label backgrounds and text resources. Also colors entry
 * quantities against product stock and decides whether a transfer can still be edited.
 */
package com.zalvario.wama.utility;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zalvario.wama.R;
import com.zalvario.wama.model.StockTransfer;
import com.zalvario.wama.model.StockTransferEntry;

public class StockTransferUtil {

    /**
     * Matching is case-sensitive. Null, CANCELLED and any unknown code all get the danger label.
     */
    public static int getStatusBackground(String status) {
        if(status == null) {
            return R.drawable.label_danger;
        }
        switch (status) {
            case "COMPLETED":
                return R.drawable.label;
            case "IN_TRANSIT":
                return R.drawable.label_warning;
            case "DRAFT":
                return R.drawable.label_info;
        }
        return R.drawable.label_danger;
    }

    /**
     * Null and unknown codes read as draft here, even though their background is the danger label.
     */
    public static int getStatusText(String status) {
        if(status == null) {
            return R.string.stock_transfer_draft;
        }
        switch (status) {
            case "COMPLETED":
                return R.string.stock_transfer_completed;
            case "IN_TRANSIT":
                return R.string.stock_transfer_in_transit;
            case "CANCELLED":
                return R.string.stock_transfer_cancelled;
        }
        return R.string.stock_transfer_draft;
    }

    public static int getEntryQuantityColor(StockTransferEntry stockTransferEntry, Context context) {
        // The warning color applies only when the entry quantity is strictly greater than the
        // product's stock. An equal amount keeps the secondary color.
        if(stockTransferEntry.getQuantity() != null && stockTransferEntry.getProduct() != null && stockTransferEntry.getQuantity().compareTo(stockTransferEntry.getProduct().getQuantity()) > 0) {
            return ContextCompat.getColor(context, R.color.offline); // transferred quantity exceeds product stock
        } else {
            return ContextCompat.getColor(context, R.color.text_secondary);
        }
    }

    public static Boolean isEditModeActive(StockTransfer stockTransfer) {
        // A transfer is editable when it has no ID yet, or when its status code is DRAFT in any
        // letter case.
        return stockTransfer != null && (stockTransfer.getId() == null || (stockTransfer.getStatus() != null && stockTransfer.getStatus().getCode().equalsIgnoreCase("DRAFT")));
    }

}
