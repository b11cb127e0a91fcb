/*
 * Holds the order being edited and the country list for the address screen. Both LiveData objects
 * are made once, at construction, from the passed order and from the repository's getAll.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zalvario.wama.model.Country
import com.zalvario.wama.model.PurchaseOrder
import com.zalvario.wama.repository.CountryRepository

class PurchaseOrderDeliveryAddressViewModel(
    application: Application,
    countryRepository: CountryRepository,
    purchaseOrderEntity: PurchaseOrder
) : AndroidViewModel(application) {

    var purchaseOrder: MutableLiveData<PurchaseOrder> = MutableLiveData(purchaseOrderEntity)

    var countries: MutableLiveData<List<Country>> = countryRepository.getAll(getApplication())

}
