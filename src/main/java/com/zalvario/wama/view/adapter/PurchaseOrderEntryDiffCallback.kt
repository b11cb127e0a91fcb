/*
 * An item callback whose two checks both return false. Every entry in a submitted list therefore
 * counts as a new item, and all rows are rebound on each submission.
 */
package com.zalvario.wama.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalvario.wama.model.PurchaseOrderEntry

class PurchaseOrderEntryDiffCallback : DiffUtil.ItemCallback<PurchaseOrderEntry>() {
    override fun areItemsTheSame(
        oldItem: PurchaseOrderEntry,
        newItem: PurchaseOrderEntry
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: PurchaseOrderEntry,
        newItem: PurchaseOrderEntry
    ): Boolean {
        return false
    }
}
