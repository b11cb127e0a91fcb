/*
 * Holds the state for a product filter screen: the filter it was given, category and supplier
 * lists requested from the repositories when it is created, and three stock toggles that start
 * off. Both requests share one loading holder and one error holder.
 */
package com.zalvario.wama.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zalvario.wama.dto.ProductSelectFilter
import com.zalvario.wama.model.Category
import com.zalvario.wama.model.Supplier
import com.zalvario.wama.repository.CategoryRepository
import com.zalvario.wama.repository.SupplierRepository

class ProductSelectFilterViewModel(
    application: Application,
    categoryRepository: CategoryRepository,
    supplierRepository: SupplierRepository,
    productSelectFilter: ProductSelectFilter,
) : AndroidViewModel(application) {

    /**
     * Set at declaration, so it already exists when the init block passes it to both repository
     * calls below.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var categories: MutableLiveData<List<Category>>
    var suppliers: MutableLiveData<List<Supplier>?>
    var error: MutableLiveData<Boolean>
    var filterViewModel: MutableLiveData<ProductSelectFilter?>
    var lowStockFilter: MutableLiveData<Boolean>
    var outOfStockFilter: MutableLiveData<Boolean>
    var inStockFilter: MutableLiveData<Boolean>

    init {

        filterViewModel = MutableLiveData<ProductSelectFilter?>(productSelectFilter)
        error = MutableLiveData<Boolean>()

        // Gets the category list from the repository, along with the shared isLoading and error
        // holders.
        categories = categoryRepository.getAll(
            getApplication<Application>(),
            isLoading,
            error
        )
        // Passes the same isLoading and error as the category request, so both requests report
        // into the same holders.
        suppliers = supplierRepository.getAll(
            application,
            0,
            1000,
            null,
            isLoading,
            error
        )
        lowStockFilter = MutableLiveData<Boolean>(false)
        outOfStockFilter = MutableLiveData<Boolean>(false)
        inStockFilter = MutableLiveData<Boolean>(false)
    }
}
