/*
 * Exposes one purchase order entry as live data, starting from the entry passed in, for a bound
 * layout.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalvario.wama.model.PurchaseOrderEntry

class PurchaseOrderEntryViewModel(purchaseOrderEntry: PurchaseOrderEntry): ViewModel(){
    val purchaseOrderEntry = MutableLiveData(purchaseOrderEntry)
}
