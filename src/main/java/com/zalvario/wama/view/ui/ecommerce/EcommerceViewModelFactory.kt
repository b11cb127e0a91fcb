package com.zalvario.wama.view.ui.ecommerce

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalvario.wama.repository.PointOfSaleRepository
import com.zalvario.wama.repository.PreferencesRepository

/**
 * Factory class for instantiating [EcommerceViewModel]
 *
 * @param preferencesRepository [PreferencesRepository] class implementation.
 * It will be injected inside the viewModel
 */
class EcommerceViewModelFactory(private val application: Application, private val preferencesRepository: PreferencesRepository, private val pointOfSaleRepository: PointOfSaleRepository) :
  ViewModelProvider.Factory {
  /**
   * modelClass is never checked, so this only works when EcommerceViewModel is requested; the
   * unchecked cast always yields one with these repositories.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    EcommerceViewModel(application, preferencesRepository, pointOfSaleRepository) as T
}
