package com.zalvario.wama.view.purchaseOrder.ui.main

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalvario.wama.repository.PurchaseOrderRepository

class PurchaseOrderDetailViewModelFactory(private val application: Application, private val purchaseOrderRepository: PurchaseOrderRepository, private val id: Long) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PurchaseOrderDetailViewModel(application, purchaseOrderRepository, id) as T
    }
}
