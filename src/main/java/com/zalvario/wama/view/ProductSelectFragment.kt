/*
 * Lets the user pick products from a list and hands the picks back to the calling activity as its
 * result. onCreateView binds the layout to ProductListViewModel, builds a ProductSelectAdapter in
 * grid or list mode from shared preferences, and observes the view model's product list. Every
 * list the adapter receives, whether from the view model, a text search or a barcode scan, is
 * followed by marking again the products the launching intent passed under "productList". Filter
 * choices flow from ProductSelectFilterDialog through filterListener into the view model's filters
 * and onRefresh. Saving writes the adapter's selection to the result intent and finishes the
 * activity.
 */
package com.zalvario.wama.view

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvario.wama.R
import com.zalvario.wama.databinding.ProductSelectFragmentBinding
import com.zalvario.wama.dto.ProductSelectFilter
import com.zalvario.wama.model.Product
import com.zalvario.wama.utility.FilterUtils
import com.zalvario.wama.utility.MarshmallowPermission
import com.zalvario.wama.utility.hardware.KeyboardUtil
import com.zalvario.wama.view.adapter.ProductSelectAdapter
import com.zalvario.wama.view.search.ScanSearchActivity
import com.zalvario.wama.viewModel.ProductListViewModel
import com.zalvario.wama.viewModel.ProductListViewModelFactory
import com.zalvario.wama.viewModel.ProductSearchPagedViewModel
import com.zalvario.wama.viewModel.ProductSearchViewModelFactory
import com.zalvario.wama.viewModel.ProductSetPrimitiveViewModel
import java.util.HashMap

class ProductSelectFragment(val products: ArrayList<Product>? = null, lastPurchasePrice: Boolean? = null) : Fragment() {
    /**
     * A new instance replaces this one on every layout toggle, so read the adapter through this
     * field rather than keeping a reference to it.
     */
    private lateinit var adapter: ProductSelectAdapter
    private lateinit var binding: ProductSelectFragmentBinding
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Read from the launching intent's "allow_no_code" extra (default true) in initAdapter, and
     * reused each time changeLayout builds a new adapter.
     */
    private var allowNoCode: Boolean = true;

    /**
     * Shared by the data binding, which reads its filters and gridViewMode, and by the refresh and
     * filter calls below.
     */
    private val productListViewModel by viewModels<ProductListViewModel> {
        // A fragment the system recreates has no arguments; the flag is on the activity's intent.
        ProductListViewModelFactory(requireActivity().application, lastPurchasePrice ?: requireActivity().intent.getBooleanExtra("last_purchase_price", false))
    }

    companion object {

        fun newInstance(selectedEntries: java.util.ArrayList<Product>?, lastPurchasePrice: Boolean?): ProductSelectFragment {
            return ProductSelectFragment(selectedEntries, lastPurchasePrice)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        this.binding = ProductSelectFragmentBinding.inflate(inflater, container, false)
        this.binding.lifecycleOwner = this.viewLifecycleOwner
        this.binding.viewModel = productListViewModel
        // The layout invokes these handlers through this binding variable.
        this.binding.listener = object : ClickListener {
            override fun save() {
                saveSelectedProducts()
            }

            override fun layoutChange() {
                changeLayout()
            }

            override fun startFilters() {
                val args = Bundle()
                val productSelectFilterDialog = ProductSelectFilterDialog(filterListener)
                productSelectFilterDialog.arguments = args
                productSelectFilterDialog.show(requireActivity().supportFragmentManager, "product_select_filters")
            }

            override fun removeSupplierFilter() {
                // The filters object is changed in place and the same object is posted again, so
                // observers of filters see the supplier gone. The reload keeps the category and
                // passes no supplier or extra filter parameters.
                val filters = productListViewModel.filters.value
                filters?.supplier = null
                productListViewModel.filters.postValue(productListViewModel.filters.value)
                productListViewModel.onRefresh(null, productListViewModel.filters.value?.category, null, null)
            }

            override fun removeCategoryFilter() {
                // Mirror of removeSupplierFilter: the category is cleared and only the supplier is
                // kept for the reload.
                val filters = productListViewModel.filters.value
                filters?.category = null
                productListViewModel.filters.postValue(productListViewModel.filters.value)
                productListViewModel.onRefresh(null, null, productListViewModel.filters.value?.supplier, null)
            }
        }

        // Must run before initAdapter, which reads the layout mode from these preferences.
        context?.let {
            this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
        }

        initAdapter()

        // Runs after initAdapter because the observer submits lists to the adapter.
        observeLiveData()

        // A filter dialog the system recreated is handed this screen's listener again.
        (requireActivity().supportFragmentManager.findFragmentByTag("product_select_filters") as? ProductSelectFilterDialog)?.listener = filterListener

        // Any editor action, not only a search key, starts a search with the trimmed text.
        // Returning true consumes the event.
        this.binding.searchEdit.setOnEditorActionListener { _, _, _ ->
            searchProducts(this.binding.searchEdit.text.toString().trim())
            true
        }

        this.binding.scanButton.setOnClickListener{
            scanBarcodeActivity()
        }

        return binding.root
    }

    private fun initAdapter() {
        // The default of true means a three-column grid on first use.
        val layoutMode = this.sharedPreferences.getBoolean("productSelectGridViewModel", true)
        allowNoCode = requireActivity().intent.getBooleanExtra("allow_no_code",true);
        adapter = ProductSelectAdapter(requireActivity(), layoutMode, allowNoCode)
        // Published so the binding and changeLayout can read the current mode.
        productListViewModel.gridViewMode.postValue(layoutMode)
        val manager = if (layoutMode) {
            GridLayoutManager(requireContext(), 3)
        } else {
            LinearLayoutManager(requireContext())
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = manager
    }

    private fun changeLayout() {
        // A missing value counts as grid, which matches initAdapter's default. For example, grid
        // (true) becomes false, so false is saved and a LinearLayoutManager is set.
        val current = productListViewModel.gridViewMode.value ?: true
        val newLayoutMode = !current
        sharedPreferences.edit().putBoolean("productSelectGridViewModel", newLayoutMode).apply()
        productListViewModel.gridViewMode.postValue(newLayoutMode)

        val manager = if (newLayoutMode) {
            GridLayoutManager(requireContext(), 3)
        } else {
            LinearLayoutManager(requireContext())
        }
        binding.recyclerView.layoutManager = manager
        // The layout mode is fixed when the adapter is created, so a new adapter is needed, and
        // onRefresh reloads the products into it. The new adapter posts an empty selection to the
        // activity's view model; posting the selection made so far after it keeps that selection.
        val selected = adapter.selected
        adapter = ProductSelectAdapter(requireActivity(), newLayoutMode, allowNoCode)
        ViewModelProvider(requireActivity()).get(ProductSetPrimitiveViewModel::class.java).setProducts(HashSet(selected))
        binding.recyclerView.adapter = adapter
        productListViewModel.onRefresh()
    }

    private fun saveSelectedProducts() {
        val resultIntent = Intent()
        // The selected set is copied into an ArrayList for the parcelable extra. The same
        // "productList" key carries the preselected products in on the launching intent.
        resultIntent.putParcelableArrayListExtra("productList", adapter.selected.toCollection(ArrayList()))
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    private fun observeLiveData() {
        // Every new list, including those after a refresh or a filter change, is followed by
        // applying the intent's preselection again so those products stay marked.
        productListViewModel.products.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            getSelectedProductsFromIntent()
        }
    }

    private fun searchProducts(keyword: String) {
        val productSearchPagedViewModel by viewModels<ProductSearchPagedViewModel> {
            ProductSearchViewModelFactory(requireActivity().application, keyword)
        }
        // Results replace the adapter's current list; the keyboard is closed and the intent's
        // preselection is applied again.
        productSearchPagedViewModel.search(requireContext(), keyword).observe(viewLifecycleOwner, {
            KeyboardUtil.closeKeyboard(requireActivity())
            adapter.submitList(it)
            getSelectedProductsFromIntent()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 125 is the request code shared by the camera permission request and the scanner launch.
        // A scan that reports the literal "NULL" is shown as a toast; any other barcode becomes a
        // search keyword.
        if (requestCode == 125 && data != null) {
            val barcode = data.getStringExtra("searchBarcode")
            if (barcode == "NULL") {
                val toast = Toast.makeText(requireContext(), R.string.search_error_scanner, Toast.LENGTH_LONG)
                toast.show()
            } else {
                searchProducts(barcode!!)
                KeyboardUtil.closeKeyboard(requireActivity())
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. On a grant, the scanner starts with the same
        // code so that onActivityResult receives its barcode.
        if (requestCode == 125 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(Intent(requireContext(), ScanSearchActivity::class.java), 125)
        }
    }

    interface ClickListener {
        fun save()

        fun layoutChange()

        fun startFilters()

        fun removeSupplierFilter()

        fun removeCategoryFilter()
    }

    private fun getSelectedProductsFromIntent() {
        // When the extra is absent this is null and nothing is marked; toSet drops duplicates
        // before addSelected.
        val productList = requireActivity().intent.getParcelableArrayListExtra<Product>("productList")
        productList?.toSet()?.let { adapter.addSelected(it) }
    }

    private fun scanBarcodeActivity() {
        val permission = MarshmallowPermission(requireActivity())
        // Without camera permission, the request is made with code 125, and the scanner opens only
        // later from onRequestPermissionsResult after a grant.
        if (!permission.checkPermissionForCamera()) {
            permission.requestPermissionForCamera(125)
        } else {
            startActivityForResult(Intent(requireContext(), ScanSearchActivity::class.java), 125)
        }
    }

    /**
     * Public so that onCreateView can hand it to a filter dialog the system recreated. It turns
     * the dialog's filter parameters into a string map through FilterUtils, reloads with the
     * category, supplier and that map, then posts the selection so the remove handlers can later
     * read and clear it.
     */
    val filterListener: ProductSelectFilterDialog.ProductSelectFilterDialogListener = object : ProductSelectFilterDialog.ProductSelectFilterDialogListener {
        override fun onFiltersSelected(productSelectFilter: ProductSelectFilter?) {
            val filters = HashMap<String, String>()
            FilterUtils.addFilterParams(filters, productSelectFilter?.filters)
            productListViewModel.onRefresh(null, productSelectFilter?.category, productSelectFilter?.supplier, filters)
            productListViewModel.filters.postValue(productSelectFilter)
        }
    }
}
