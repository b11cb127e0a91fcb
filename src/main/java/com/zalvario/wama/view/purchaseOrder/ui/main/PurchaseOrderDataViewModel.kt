/*
 * Holds state for a purchase order data screen: the purchase order passed in, a supplier list from
 * the repository, and loading and error flags.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zalvario.wama.model.PurchaseOrder
import com.zalvario.wama.model.Supplier
import com.zalvario.wama.repository.SupplierRepository

class PurchaseOrderDataViewModel(application: Application, supplierRepository: SupplierRepository, purchaseOrder: PurchaseOrder) :
    AndroidViewModel(application) {

    val isLoading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    var purchaseOrder: MutableLiveData<PurchaseOrder> = MutableLiveData(purchaseOrder)
    /**
     * getAll runs once, while the object is being built, and receives isLoading and error. Kotlin
     * initializes properties in declaration order, so those two must stay declared above this
     * line.
     */
    var suppliers: MutableLiveData<List<Supplier>> = supplierRepository.getAll(application, 0, 1000, null, isLoading, error)
}
