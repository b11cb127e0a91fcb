/*
 * Maps purchase-order statuses and entry quantities to drawable, string and color resource IDs,
 * and derives edit flags and a one-line shipping address for display. Every function sits on the
 * companion object with @JvmStatic, so Java callers reach them as static methods, and none keeps
 * state.
 */
package com.zalvario.wama.utility

import androidx.annotation.ColorRes
import com.zalvario.wama.R
import com.zalvario.wama.model.PurchaseOrder
import com.zalvario.wama.model.PurchaseOrderEntry
import com.zalvario.wama.model.PurchaseOrderStatus
import java.math.BigDecimal

class PurchaseOrderUtil {
    companion object {

        /**
         * Null, and any status without its own branch here such as CHANGE_ORDER, falls through to
         * label_danger, the drawable CANCELLED also uses.
         */
        @JvmStatic
        fun getStatusBackground(status: PurchaseOrderStatus?): Int {
            return when {
                status == Constants.PurchaseOrder.Status.NEW -> R.drawable.label_info
                status == Constants.PurchaseOrder.Status.RELEASED -> R.drawable.label_primary
                status == Constants.PurchaseOrder.Status.RECEIVED -> R.drawable.label_category
                status == Constants.PurchaseOrder.Status.CANCELLED -> R.drawable.label_danger
                status == Constants.PurchaseOrder.Status.CLOSED -> R.drawable.label_default
                else -> R.drawable.label_danger
            }
        }

        /**
         * Unlike the background mapping, CHANGE_ORDER has its own text here; null or any other
         * status yields the stock_transfer_draft string.
         */
        @JvmStatic
        fun getStatusText(code: PurchaseOrderStatus?): Int {
            return when {
                code == Constants.PurchaseOrder.Status.NEW -> R.string.purchase_order_status_new
                code == Constants.PurchaseOrder.Status.RELEASED -> R.string.purchase_order_status_released
                code == Constants.PurchaseOrder.Status.RECEIVED -> R.string.purchase_order_status_received
                code == Constants.PurchaseOrder.Status.CHANGE_ORDER -> R.string.purchase_order_status_change_order
                code == Constants.PurchaseOrder.Status.CANCELLED -> R.string.purchase_order_status_cancelled
                code == Constants.PurchaseOrder.Status.CLOSED -> R.string.purchase_order_status_closed
                else -> R.string.stock_transfer_draft
            }
        }

        @ColorRes
        @JvmStatic
        fun getQuantityOutstandingColor(entry: PurchaseOrderEntry?): Int {
            // A missing entry or outstanding quantity gets the neutral row color before any
            // comparison, so the branches below can use !! on quantityOutstanding.
            if (entry == null || entry.quantityOutstanding == null) return R.color.title_row_product

            // get the color according to the outstanding quantity
            return when {
                // compareTo rather than equals ignores BigDecimal scale, so 0.00 counts as zero.
                // With quantity 10: outstanding 0 gives success, 4 gives warning, 12 gives
                // offline.
                entry.quantityOutstanding!!.compareTo(BigDecimal.ZERO) == 0 -> R.color.success // zero
                entry.quantityOutstanding!!.compareTo(entry.quantity) <= 0 -> R.color.warning // up to the requested quantity
                entry.quantityOutstanding!!.compareTo(entry.quantity) > 0 -> R.color.offline // greater than requested quantity
                else -> R.color.title_row_product
            }
        }

        @JvmStatic
        fun isEditModeActive(purchaseOrder: PurchaseOrder?): Boolean? {
            // && binds tighter than ||, so this is true for an unsaved order (null id) whatever
            // its status, or for any order with a non-null status other than CLOSED; a saved
            // CLOSED order or null gives false.
            return purchaseOrder != null && (purchaseOrder.id == null)
                    || (purchaseOrder?.status != null
                    && purchaseOrder.status != Constants.PurchaseOrder.Status.CLOSED)
        }

        @JvmStatic
        fun isEditable(purchaseOrder: PurchaseOrder?): Boolean? {
            // A non-null order with a null status counts as editable.
            return purchaseOrder != null && purchaseOrder.status != Constants.PurchaseOrder.Status.CLOSED
                    && purchaseOrder.status != Constants.PurchaseOrder.Status.CANCELLED
        }

        @JvmStatic
        fun getShippingAddressString(purchaseOrder: PurchaseOrder?): String? {
            if (purchaseOrder == null || purchaseOrder.shippingAddress == null) return null
            // Null parts are dropped, so with line2 null the result is line1, postcode, city and
            // country joined by single spaces.
            return listOf(
                    purchaseOrder.shippingAddress.line1,
                    purchaseOrder.shippingAddress.line2,
                    purchaseOrder.shippingAddress.postcode,
                    purchaseOrder.shippingAddress.city,
                    purchaseOrder.shippingAddress.country)
                    .filterNotNull()
                    .joinToString(separator = " ")
        }
    }
}
