/*
 * Holds the state behind the ecommerce screen: the point of sale, the preferences of the MODULES
 * section, and loading and error flags. Both repositories are public so the fragment can save
 * through them directly.
 */
package com.zalvario.wama.view.ui.ecommerce

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zalvario.wama.model.enumeration.PropertySection
import com.zalvario.wama.repository.PointOfSaleRepository
import com.zalvario.wama.repository.PreferencesRepository

/**
 * View Model for Ecommerce
 */
class EcommerceViewModel(application: Application,
                         val preferencesRepository: PreferencesRepository,
                         val pointOfSaleRepository: PointOfSaleRepository,
): AndroidViewModel(application) {
    /**
     * Starts true and is passed to getSection together with error.
     */
    val isLoading = MutableLiveData(true)
    val error = MutableLiveData<Boolean>()

    /**
     * Fetched once when the view model is built and kept across configuration changes.
     */
    var pointOfSale = pointOfSaleRepository.getPointOfSale(application, -1L)
    var modules = preferencesRepository.getSection(application, PropertySection.MODULES.name, isLoading, error)
}
