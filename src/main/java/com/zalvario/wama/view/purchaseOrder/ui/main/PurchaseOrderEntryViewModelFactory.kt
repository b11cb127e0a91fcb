package com.zalvario.wama.view.purchaseOrder.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalvario.wama.model.PurchaseOrderEntry

class PurchaseOrderEntryViewModelFactory(private val purchaseOrderEntry: PurchaseOrderEntry) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PurchaseOrderEntryViewModel(purchaseOrderEntry) as T
    }
}
