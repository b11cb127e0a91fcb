/*
 * Exposes one purchase order as live data, starting from the order passed in, for a bound layout
 * such as the send-email dialog.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalvario.wama.model.PurchaseOrder

class PurchaseOrderViewModel(purchaseOrder: PurchaseOrder): ViewModel() {
    val purchaseOrder = MutableLiveData(purchaseOrder)
}
