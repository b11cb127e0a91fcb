/*
 * A list adapter that shows purchase order entries. Each row is bound to a fresh
 * PurchaseOrderEntryViewModel for its entry and to the shared PurchaseOrderDetailViewModel. Each
 * holder wires three things once, at creation: the outstanding button's visibility, a row click
 * that opens PurchaseOrderEntryDialog in edit mode with results sent to the calling fragment, and
 * a received callback that zeroes the entry's outstanding quantity.
 */
package com.zalvario.wama.view.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvario.wama.databinding.PurchaseOrderEntryRowBinding
import com.zalvario.wama.model.PurchaseOrderEntry
import com.zalvario.wama.model.PurchaseOrderStatus
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailFragment
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderDetailViewModel
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryDialog
import com.zalvario.wama.view.purchaseOrder.ui.main.PurchaseOrderEntryViewModel
import java.math.BigDecimal

/**
 * viewModel is handed to holders when they are created, so assigning a new one affects only
 * holders created afterwards.
 */
class PurchaseOrderEntryAdapter(
    private val callingFragment: PurchaseOrderDetailFragment,
    var viewModel: PurchaseOrderDetailViewModel
) : ListAdapter<PurchaseOrderEntry, PurchaseOrderEntryAdapter.ViewHolder>(
    PurchaseOrderEntryDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PurchaseOrderEntryRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, callingFragment, viewModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(
        private val binding: PurchaseOrderEntryRowBinding,
        private val callingFragment: PurchaseOrderDetailFragment,
        private val viewModel: PurchaseOrderDetailViewModel
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Edit mode is read only here, when the holder is created. Null or false hides the button,
         * and a later change of edit mode does not update existing rows.
         */
        init { // Hide the outstanding button unless edit mode is on
            if (viewModel.editMode.value != null) {
                if (!viewModel.editMode.value!!)
                    binding.buttonOutstanding.visibility = View.GONE
            } else binding.buttonOutstanding.visibility = View.GONE
            // Unlike the visibility check, this check runs on every click. The dialog opens only
            // when the row's entry view model holds an entry.
            binding.clickListener = View.OnClickListener { v: View? ->
                if (viewModel.editMode.value != null && viewModel.editMode.value!!) run {
                    if (binding.viewModel?.purchaseOrderEntry?.value != null)
                        openDialog(
                            binding.viewModel!!.purchaseOrderEntry.value!!,
                            viewModel.purchaseOrder.value?.status
                        )
                }
            }
            // received writes zero into the outstanding quantity of the bound entry object itself,
            // and invalidateAll makes the binding re-read every value.
            binding.callback = object : PurchaseOrderEntryCallback {
                override fun received() {
                    binding.viewModel?.purchaseOrderEntry?.value?.quantityOutstanding = BigDecimal.ZERO
                    binding.invalidateAll()
                }
            }
            binding.purchaseOrderViewModel = viewModel
        }

        private fun openDialog(
            purchaseOrderEntry: PurchaseOrderEntry,
            orderStatus: PurchaseOrderStatus?
        ) {
            val dialogArgs = Bundle()
            // The dialog receives the entry and the order status under these keys; the status may
            // be null.
            dialogArgs.putParcelable("purchaseOrderItem", purchaseOrderEntry)
            dialogArgs.putParcelable("purchaseOrderStatus", orderStatus)
            val dialog = PurchaseOrderEntryDialog()
            dialog.arguments = dialogArgs
            // The calling fragment receives the dialog's result.
            dialog.setListener(callingFragment)
            dialog.show(
                callingFragment.requireActivity().supportFragmentManager,
                "fragment_purchase_order_entry"
            )
        }

        fun bind(item: PurchaseOrderEntry) {
            // A new entry view model is created on each bind, so nothing from a recycled row's
            // previous entry carries over.
            binding.viewModel = PurchaseOrderEntryViewModel(item)
            binding.executePendingBindings()
        }
    }

    interface PurchaseOrderEntryCallback {
        fun received()
    }
}
