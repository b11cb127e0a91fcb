/*
 * Lets the user edit a purchase order that arrives as a Parcelable in the fragment arguments under
 * "purchaseOrderItem", wrapped in a view model built with the supplier repository from the service
 * locator. onCreateView binds the view model, a listener that opens one of two date pickers, and a
 * save callback. A confirmed date is formatted into the order held by the view model's
 * purchaseOrder LiveData, and the order is then re-posted. When no supplier with an id is set, the
 * supplier observer picks a default. Saving, from the binding or the toolbar menu, returns the
 * order as a fragment result under the same key and pops the back stack.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import android.os.Bundle
import android.os.Parcelable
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
import com.zalvario.wama.databinding.PurchaseOrderDetailDataBinding
import com.zalvario.wama.model.PurchaseOrder
import com.zalvario.wama.repository.SupplierRepository
import com.zalvario.wama.service.ServiceLocator
import com.zalvario.wama.utility.DateTimeUtil
import com.zalvario.wama.utility.hardware.KeyboardUtil
import com.zalvario.wama.view.ui.product.SaveListener
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Fragment to show details of a purchase order
 */
class PurchaseOrderDetailDataFragment : Fragment() {

    /**
     * Both pickers stay null until onCreateView builds them, so the listener's safe calls do
     * nothing before that.
     */
    private var datePickerRequestedDelivery: MaterialDatePicker<Long>? = null
    private var datePickerExpectedDelivery: MaterialDatePicker<Long>? = null

    /**
     * Specifies the interface to connect a picker with the purchase order detail.
     */
    interface PurchaseOrderDetailDataListener {
        /**
         * Shows a date picker for the requested delivery date.
         */
        fun showRequestedDeliveryDatePicker()

        /**
         * Shows a date picker for the expected delivery date.
         */
        fun showExpectedDeliveryDatePicker()
    }

    /**
     * The view model is created lazily on first access, which is the binding assignment in
     * onCreateView. The cast throws if the arguments lack "purchaseOrderItem" or hold another type
     * there.
     */
    private val purchaseOrderDataViewModel: PurchaseOrderDataViewModel by viewModels {
        PurchaseOrderDataViewModelFactory(
            requireActivity().application,
            ServiceLocator.getService("SupplierRepository") as SupplierRepository,
            requireArguments().getParcelable<Parcelable>("purchaseOrderItem") as PurchaseOrder
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DataBindingUtil.inflate<PurchaseOrderDetailDataBinding>(
            inflater,
            R.layout.purchase_order_detail_data,
            container,
            false
        )

        view.viewModel = this.purchaseOrderDataViewModel
        view.lifecycleOwner = viewLifecycleOwner
        // Each picker is shown on the activity's fragment manager, using its own toString() as the
        // tag.
        view.listener = object : PurchaseOrderDetailDataListener {
            override fun showRequestedDeliveryDatePicker() {
                this@PurchaseOrderDetailDataFragment.datePickerRequestedDelivery?.show(
                    requireActivity().supportFragmentManager,
                    this@PurchaseOrderDetailDataFragment.datePickerRequestedDelivery.toString()
                )
            }

            override fun showExpectedDeliveryDatePicker() {
                this@PurchaseOrderDetailDataFragment.datePickerExpectedDelivery?.show(
                    requireActivity().supportFragmentManager,
                    this@PurchaseOrderDetailDataFragment.datePickerExpectedDelivery.toString()
                )
            }
        }
        // The binding's save action runs the same saveData as the toolbar save item.
        view.saveCallback = SaveListener(this::saveData)

        // Allow Fragment to access Options Menu
        setHasOptionsMenu(true)

        (requireActivity() as AppCompatActivity).setSupportActionBar(view.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set up calendar dialog
        val builder = MaterialDatePicker.Builder.datePicker()
        // Both pickers come from this one builder, so each opens on today's date, given in UTC
        // milliseconds.
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())

        this@PurchaseOrderDetailDataFragment.datePickerRequestedDelivery =
            builder.build()
        // The selection arrives as UTC milliseconds and is written into the order as a formatted
        // day string.
        this@PurchaseOrderDetailDataFragment.datePickerRequestedDelivery?.addOnPositiveButtonClickListener {
            this.onRequestedDeliveryDateSelected(it)
        }

        this@PurchaseOrderDetailDataFragment.datePickerExpectedDelivery =
            builder.build()
        this@PurchaseOrderDetailDataFragment.datePickerExpectedDelivery?.addOnPositiveButtonClickListener {
            this.onExpectedDeliveryDateSelected(it)
        }

        /*
        * Set the last supplier with priority 0 as default, if there is none selected.
         */
        this@PurchaseOrderDetailDataFragment.purchaseOrderDataViewModel.suppliers.observe(
            viewLifecycleOwner
        ) { list ->
            if (this@PurchaseOrderDetailDataFragment.purchaseOrderDataViewModel.purchaseOrder.value?.supplier == null || this@PurchaseOrderDetailDataFragment.purchaseOrderDataViewModel.purchaseOrder.value?.supplier?.id == null) {
                // The last priority-0 entry wins. For priorities [0, 1, 0] the third supplier is
                // chosen. If no entry has priority 0, the supplier becomes null. The value is
                // changed in place, without setValue.
                this@PurchaseOrderDetailDataFragment.purchaseOrderDataViewModel.purchaseOrder.value?.supplier =
                    list.lastOrNull {
                        it.priority == 0
                    }
            }
        }

        return view.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Items added by the activity or by other fragments are cleared, so only the save menu
        // remains.
        menu.clear()

        inflater.inflate(R.menu.menu_save, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                goBack()
            }
            R.id.action_save -> saveData()
        }
        // The superclass result is returned even when the item was handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes the current purchase order back as fragment result and closes this fragment.
     */
    private fun saveData() {
        // A supplier without an id, for example one never picked from the list, is cleared so the
        // result carries no supplier.
        if (this@PurchaseOrderDetailDataFragment.purchaseOrderDataViewModel.purchaseOrder.value?.supplier?.id == null) {
            this@PurchaseOrderDetailDataFragment.purchaseOrderDataViewModel.purchaseOrder.value?.supplier =
                null
        }
        // The receiver must listen on the same "purchaseOrderItem" key. The bundled value is null
        // if the LiveData holds nothing.
        setFragmentResult(
            "purchaseOrderItem", bundleOf(
                "purchaseOrderItem" to this@PurchaseOrderDetailDataFragment.purchaseOrderDataViewModel.purchaseOrder.value
            )
        )
        // Closes this fragment by popping the parent's back stack after the result is set.
        parentFragmentManager.popBackStack()
    }

    /**
     * Closes the keyboard and navigates back.
     */
    private fun goBack() {
        // The keyboard is closed first so it does not stay open over the previous screen.
        KeyboardUtil.closeKeyboard(requireActivity())

        requireActivity().onBackPressed()
    }
    /**
     * Sets selected requested delivery-date.
     */
    private fun onRequestedDeliveryDateSelected(date: Long) {
        // pickedDay turns the picked milliseconds into a day, which date2String then formats.
        // Nothing changes if the LiveData is empty.
        this.purchaseOrderDataViewModel.purchaseOrder.value?.timeRequestedDelivery =
            DateTimeUtil.date2String(DateTimeUtil.pickedDay(date))
        // Re-posting the same instance notifies observers, so bound views show the new date.
        // postValue delivers the value later on the main thread.
        this.purchaseOrderDataViewModel.purchaseOrder.postValue(this.purchaseOrderDataViewModel.purchaseOrder.value)
    }

    /**
     * Sets selected expected delivery-date.
     */
    private fun onExpectedDeliveryDateSelected(date: Long) {
        this.purchaseOrderDataViewModel.purchaseOrder.value?.timeExpectedDelivery =
            DateTimeUtil.date2String(DateTimeUtil.pickedDay(date))
        this.purchaseOrderDataViewModel.purchaseOrder.postValue(this.purchaseOrderDataViewModel.purchaseOrder.value)
    }

    companion object {
        /**
         * The args should contain the PurchaseOrder under "purchaseOrderItem", which the view
         * model factory reads.
         */
        fun newInstance(args: Bundle) =
            PurchaseOrderDetailDataFragment().apply {
                arguments = args
            }
    }
}
