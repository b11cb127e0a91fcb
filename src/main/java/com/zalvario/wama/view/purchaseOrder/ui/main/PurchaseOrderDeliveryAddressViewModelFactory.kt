/*
 * Passes the same application, repository and order to every PurchaseOrderDeliveryAddressViewModel
 * it creates. create never inspects modelClass and casts the result unconditionally, so the
 * unchecked-cast warning is suppressed.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalvario.wama.model.PurchaseOrder
import com.zalvario.wama.repository.CountryRepository

@Suppress("UNCHECKED_CAST")
class PurchaseOrderDeliveryAddressViewModelFactory(
    private val application: Application,
    private val countryRepository: CountryRepository,
    private val purchaseOrder: PurchaseOrder
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PurchaseOrderDeliveryAddressViewModel(application, countryRepository, purchaseOrder) as T
    }

}
