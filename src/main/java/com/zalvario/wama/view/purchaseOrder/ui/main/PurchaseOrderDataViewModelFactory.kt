/*
 * Builds PurchaseOrderDataViewModel from the application, supplier repository and purchase order
 * given to this factory, because a default factory cannot supply those constructor arguments.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalvario.wama.model.PurchaseOrder
import com.zalvario.wama.repository.SupplierRepository

class PurchaseOrderDataViewModelFactory(private val application: Application, private val supplierRepository: SupplierRepository, private val purchaseOrder: PurchaseOrder) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked. This factory always returns a PurchaseOrderDataViewModel,
        // whatever class is requested.
        @Suppress("UNCHECKED_CAST")
        return PurchaseOrderDataViewModel(application, supplierRepository, purchaseOrder) as T
    }
}
