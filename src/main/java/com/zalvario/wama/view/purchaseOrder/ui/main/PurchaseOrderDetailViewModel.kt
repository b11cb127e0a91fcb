/*
 * Holds the state for one purchase order's detail screen. At construction it asks the repository
 * for the order with the given id and passes along its own loading and error live data, the same
 * objects the view observes.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalvario.wama.model.PurchaseOrder
import com.zalvario.wama.repository.PurchaseOrderRepository
import com.zalvario.wama.service.Callback

import kotlinx.coroutines.launch

class PurchaseOrderDetailViewModel(
    application: Application,
    val purchaseOrderRepository: PurchaseOrderRepository,
    id: Long
): AndroidViewModel(application) {
    val isLoading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Callback<*>>()
    val editMode = MutableLiveData<Boolean>()

    /**
     * The lookup runs once, when the view model is built, and the live data it returns is exposed
     * unchanged.
     */
    val purchaseOrder: MutableLiveData<PurchaseOrder> =
        purchaseOrderRepository.get(
            application,
            id,
            isLoading,
            error as MutableLiveData<Callback<Any>>
        )

    fun savePurchaseOrder() {
        viewModelScope.launch {

        }
    }
}
