/*
 * Shows an alert dialog for editing one purchase order entry, read from the arguments
 * "purchaseOrderItem" and "purchaseOrderStatus" and bound to a view model built from that entry.
 * The layout's quantity controls call back into increaseQuantity and decreaseQuantity, which
 * change the quantity held in the view model's live data. OK runs cleanUpInvalidData and hands the
 * entry to saveEntry, while Remove hands it to removeEntry. setListener must be called before
 * either button is pressed, because the listener is lateinit.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalvario.wama.R
import com.zalvario.wama.databinding.PurchaseOrderEntryDialogBinding
import com.zalvario.wama.model.Price
import com.zalvario.wama.model.PurchaseOrderEntry
import com.zalvario.wama.model.PurchaseOrderStatus
import com.zalvario.wama.view.stockTransfer.QuantityDialogClickListener
import java.math.BigDecimal

class PurchaseOrderEntryDialog: DialogFragment(), QuantityDialogClickListener {
    private lateinit var binding: PurchaseOrderEntryDialogBinding
    private lateinit var listener: PurchaseOrderEntryDialogListener
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate<PurchaseOrderEntryDialogBinding>(
            LayoutInflater.from(context),
            R.layout.purchase_order_entry_dialog,
            null,
            false
        )

        binding.lifecycleOwner = this

        val builder = AlertDialog.Builder(requireContext())
            .setView(binding.root)

        // A missing entry dismisses the dialog at once and returns an empty dialog with no view
        // model bound, so the button handlers are never attached.
        val purchaseOrderItem = requireArguments().getParcelable<PurchaseOrderEntry>("purchaseOrderItem")
        val status = requireArguments().getParcelable<PurchaseOrderStatus>("purchaseOrderStatus")

        if (purchaseOrderItem == null) {
            dismissAllowingStateLoss()
            return builder.create()
        }

        if (purchaseOrderItem.price == null) {
            purchaseOrderItem.price = Price()
        }

        // The view model is created lazily through the factory, which receives this entry;
        // assigning it to the binding forces that creation.
        val viewModel by viewModels<PurchaseOrderEntryViewModel> { PurchaseOrderEntryViewModelFactory(purchaseOrderItem) }
        binding.viewModel = viewModel
        binding.status = status
        binding.clickListener = this
        binding.executePendingBindings()

        return builder.setPositiveButton(R.string.button_ok) { _, _ -> sendBackResult() }
            .setNegativeButton(R.string.action_remove) { _, _ -> deleteEntry() }
            .create()
    }

    private fun sendBackResult() {
        cleanUpInvalidData()
        val purchaseOrderEntry = binding.viewModel?.purchaseOrderEntry?.value
        // Throws if setListener was never called or the live data holds no entry.
        listener.saveEntry(purchaseOrderEntry!!)
        dismissAllowingStateLoss()
    }

    // Brings the quantities back into a valid range before the entry is saved
    private fun cleanUpInvalidData() {
        val purchaseOrderEntry = binding.viewModel?.purchaseOrderEntry?.value ?: return

        if (purchaseOrderEntry.quantityOutstanding == null || purchaseOrderEntry.quantityOutstanding!! < BigDecimal.ZERO) {
            purchaseOrderEntry.quantityOutstanding = BigDecimal.ZERO
        }

        if (purchaseOrderEntry.quantity == null || purchaseOrderEntry.quantity!! <= BigDecimal.ZERO ) {
            purchaseOrderEntry.quantity = BigDecimal.ONE
        }

        // For example, quantity 0 and outstanding 5 become quantity 1 and outstanding 1: the first
        // two checks fix nulls and low values, then outstanding is capped at quantity.
        if (purchaseOrderEntry.quantity != null && purchaseOrderEntry.quantityOutstanding != null && purchaseOrderEntry.quantityOutstanding!! > purchaseOrderEntry.quantity) {
            purchaseOrderEntry.quantityOutstanding = purchaseOrderEntry.quantity
        }
    }

    private fun deleteEntry() {
        val purchaseOrderEntry = binding.viewModel?.purchaseOrderEntry?.value
        listener.removeEntry(purchaseOrderEntry!!)
        dismissAllowingStateLoss()
    }

    fun setListener(listener: Fragment) {
        // Throws ClassCastException if the fragment does not implement
        // PurchaseOrderEntryDialogListener.
        this.listener = listener as PurchaseOrderEntryDialogListener
    }

    override fun decreaseQuantity() {
        binding.viewModel?.purchaseOrderEntry?.value?.let {
            // A null quantity counts as zero, so the first press gives -1; values at or below zero
            // are only corrected on OK.
            it.quantity = (it.quantity ?: BigDecimal.ZERO).subtract(BigDecimal.ONE)
            // Re-posting the same object lets observers of the live data see the changed quantity.
            binding.viewModel!!.purchaseOrderEntry.postValue(it)
        }
    }

    override fun increaseQuantity() {
        binding.viewModel?.purchaseOrderEntry?.value?.let {
            it.quantity = (it.quantity ?: BigDecimal.ZERO).add(BigDecimal.ONE)

            binding.viewModel!!.purchaseOrderEntry.postValue(it)
        }
    }

    override fun onTaxSelected() {

    }

    interface PurchaseOrderEntryDialogListener {
        fun saveEntry(purchaseOrderEntry: PurchaseOrderEntry)
        fun removeEntry(purchaseOrderEntry: PurchaseOrderEntry)
    }
}
