/*
 * Shows a dialog where the user picks product filters through a data-bound layout backed by a view
 * model. On OK, it drops a chosen supplier or category that has no id and appends the product
 * filters stored in shared preferences. It then copies the three stock toggles onto those stored
 * filters and passes the view model's filter object to the listener. Cancel only dismisses.
 */
package com.zalvario.wama.view

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.zalvario.wama.databinding.ProductSelectFilterDialogBinding
import com.zalvario.wama.dto.ProductSelectFilter
import com.zalvario.wama.repository.CategoryRepository
import com.zalvario.wama.repository.SupplierRepository
import com.zalvario.wama.service.ServiceLocator
import com.zalvario.wama.utility.FilterUtils
import com.zalvario.wama.viewModel.ProductSelectFilterViewModel
import com.zalvario.wama.viewModel.ProductSelectFilterViewModelFactory
import com.zalvario.wama.R

class ProductSelectFilterDialog(var listener: ProductSelectFilterDialogListener? = null) :
    DialogFragment() {
    private lateinit var binding: ProductSelectFilterDialogBinding
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Built lazily on first access in onCreateDialog and scoped to this fragment, so the fresh
     * ProductSelectFilter only seeds a newly created view model.
     */
    private val productSelectFilterViewModel: ProductSelectFilterViewModel by viewModels {
        ProductSelectFilterViewModelFactory(
            requireActivity().application,
            ServiceLocator.getService("CategoryRepository") as CategoryRepository,
            ServiceLocator.getService("SupplierRepository") as SupplierRepository,
            ProductSelectFilter()
        )
    }

    interface ProductSelectFilterDialogListener {
       fun onFiltersSelected(productSelectFilter: ProductSelectFilter?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        // Inflated with a null parent because the AlertDialog attaches the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.product_select_filter_dialog, null, false)
        // A lifecycle owner is needed for LiveData expressions in the layout to refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = productSelectFilterViewModel

        val alertDialogBuilder = AlertDialog.Builder(requireContext()).setView(binding.root)
        binding.executePendingBindings()

        context?.let {
            // sendBackResult reads this lateinit field, so it throws if no context was available
            // here.
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
        }

        return alertDialogBuilder
            .setPositiveButton(R.string.button_ok) { _, _ -> sendBackResult() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> closeDialog() }
            .create()
    }

    private fun sendBackResult() {
        // Filter out selected categories/suppliers with invalid ids before forwarding the selection
        if (productSelectFilterViewModel.filterViewModel.value?.supplier != null && productSelectFilterViewModel.filterViewModel.value!!.supplier!!.id == null) {
            // A selection whose id is null is cleared, so the listener receives no supplier filter
            // instead of one it cannot match.
            productSelectFilterViewModel.filterViewModel.value?.supplier = null
        }
        if (productSelectFilterViewModel.filterViewModel.value?.category != null && productSelectFilterViewModel.filterViewModel.value!!.category!!.id == null) {
            productSelectFilterViewModel.filterViewModel.value?.category = null
        }
        // Add the stored product filters
        val generalFilters = FilterUtils.loadFiltersForProducts(requireContext(), sharedPreferences)
        // If the current filter value or its list is null, the stored filters are not added, but
        // the stock values below are still written to them.
        productSelectFilterViewModel.filterViewModel.value?.filters?.addAll(generalFilters)

        // Since isLowStock etc. are only LiveData, not propagated to filters
        generalFilters.findLast { it.key == "filterActivityLowStockProducts" }?.setProperty(productSelectFilterViewModel.lowStockFilter.value!!)
        generalFilters.findLast { it.key == "filterActivityOutOfStockProducts" }?.setProperty(productSelectFilterViewModel.outOfStockFilter.value!!)
        generalFilters.findLast { it.key == "filterActivityInStockProducts" }?.setProperty(productSelectFilterViewModel.inStockFilter.value!!)
        // Send results to the listener
        listener?.onFiltersSelected(productSelectFilterViewModel.filterViewModel.value)
        dismissAllowingStateLoss()
    }

    private fun closeDialog() {
        dismissAllowingStateLoss()
    }
}
