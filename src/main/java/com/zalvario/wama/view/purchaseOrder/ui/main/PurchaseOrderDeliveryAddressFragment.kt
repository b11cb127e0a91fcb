/*
 * Lets the user edit the delivery address of a purchase order that arrives in the fragment
 * arguments under "purchaseOrderItem". The view model is built from that order and the country
 * repository. When the view is created, the fragment binds the view model, sets up the toolbar,
 * and fills in the point of sale's address if the order has none. Saving, from the menu or the
 * binding callback, returns the current order as a fragment result under the same key and pops the
 * back stack.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import com.zalvario.wama.R
import com.zalvario.wama.databinding.PurchaseOrderDeliveryAddressFragmentBinding
import com.zalvario.wama.model.PurchaseOrder
import com.zalvario.wama.repository.CountryRepository
import com.zalvario.wama.repository.PointOfSaleRepository
import com.zalvario.wama.service.ServiceLocator
import com.zalvario.wama.utility.hardware.KeyboardUtil
import com.zalvario.wama.view.ui.product.SaveListener

class PurchaseOrderDeliveryAddressFragment : Fragment() {

    /**
     * Created lazily on first access in onCreateView, so the arguments and activity must already
     * be attached by then; the factory only runs when no view model exists yet for this fragment.
     */
    private val purchaseOrderDeliveryAddressViewModel: PurchaseOrderDeliveryAddressViewModel by viewModels {
        PurchaseOrderDeliveryAddressViewModelFactory(
            requireActivity().application,
            ServiceLocator.getService(CountryRepository::class.java.simpleName) as CountryRepository,
            getPurchaseOrderFromIntent()
        )
    }

    private fun getPurchaseOrderFromIntent(): PurchaseOrder {
        // requireArguments throws when no arguments were set, and the non-null cast fails if the
        // "purchaseOrderItem" entry is absent.
        return requireArguments().getParcelable<PurchaseOrder>("purchaseOrderItem") as PurchaseOrder
    }

    /**
     * The point of sale is looked up with id -1 and observed with viewLifecycleOwner, so this may
     * only be called once the view exists.
     */
    private fun getDefaultAddressFromCurrentPos() {
        (ServiceLocator.getService(PointOfSaleRepository::class.java.simpleName) as PointOfSaleRepository)
            .getPointOfSale(requireContext(), -1)
            .observe(viewLifecycleOwner) { pos ->
                if (purchaseOrderDeliveryAddressViewModel.purchaseOrder.value?.shippingAddress == null) {
                    purchaseOrderDeliveryAddressViewModel.purchaseOrder.value?.let {
                        // also() sets the id to null on the point of sale's own address object
                        // before that same object is attached to the order.
                        it.shippingAddress = pos.address.also { a -> a.id = null }
                    }
                    // The order was changed in place, so the same instance is re-posted to make
                    // the bound views refresh.
                    purchaseOrderDeliveryAddressViewModel.purchaseOrder.postValue(purchaseOrderDeliveryAddressViewModel.purchaseOrder.value)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val binding = DataBindingUtil.inflate<PurchaseOrderDeliveryAddressFragmentBinding>(
            inflater, R.layout.purchase_order_delivery_address_fragment, container, false
        ).apply {
            viewModel = purchaseOrderDeliveryAddressViewModel
            lifecycleOwner = viewLifecycleOwner
            callback = SaveListener { saveData() }
        }

        // Without this flag, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        getDefaultAddressFromCurrentPos()

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items added by the activity or other fragments, so that only the save menu shows.
        menu.clear()
        inflater.inflate(R.menu.menu_save, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> goBack()
            R.id.action_save -> saveData()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveData() {
        // The caller listens for this key, which matches the argument key, and reads the edited
        // order from the bundle.
        setFragmentResult("purchaseOrderItem", bundleOf("purchaseOrderItem" to purchaseOrderDeliveryAddressViewModel.purchaseOrder.value))
        parentFragmentManager.popBackStack()
    }

    private fun goBack() {
        KeyboardUtil.closeKeyboard(requireActivity())
        requireActivity().onBackPressed()
    }

    companion object {
        fun newInstance(args: Bundle) = PurchaseOrderDeliveryAddressFragment().apply { arguments = args }
    }

}
