/*
 * Lets ViewModelProvider create ProductSelectFilterViewModel by passing along the application,
 * both repositories and the starting filter that this factory was built with.
 */
package com.zalvario.wama.viewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalvario.wama.dto.ProductSelectFilter
import com.zalvario.wama.repository.CategoryRepository
import com.zalvario.wama.repository.SupplierRepository

class ProductSelectFilterViewModelFactory(
    private val application: Application,
    private val categoryRepository: CategoryRepository,
    private val supplierRepository: SupplierRepository,
    private val productSelectFilter: ProductSelectFilter,
) :
    ViewModelProvider.Factory {
    /**
     * modelClass is not checked; a new ProductSelectFilterViewModel is always built and cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProductSelectFilterViewModel(application,
            categoryRepository,
            supplierRepository, productSelectFilter) as T
    }
}
