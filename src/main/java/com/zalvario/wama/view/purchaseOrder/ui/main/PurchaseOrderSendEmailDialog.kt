/*
 * Asks for a supplier address and a CC address for a purchase order, then hands both to a
 * listener. onCreateDialog inflates the bound layout, builds a view model from the order in the
 * arguments and prefills CC. OK reads both fields and calls the listener; Cancel only dismisses.
 * setListener must be called before OK is pressed.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.zalvario.wama.R
import com.zalvario.wama.databinding.PurchaseOrderSendEmailDialogBinding
import com.zalvario.wama.model.PurchaseOrder

import org.springframework.util.StringUtils

class PurchaseOrderSendEmailDialog: DialogFragment() {
    private lateinit var listener: PurchaseOrderSendEmailDialogListener
    private lateinit var binding: PurchaseOrderSendEmailDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.purchase_order_send_email_dialog,
            null,
            false
        )
        binding.lifecycleOwner = this

        val builder = AlertDialog.Builder(requireContext())
            .setView(binding.root)
        // If this argument is missing, the layout gets no view model.
        requireArguments().getParcelable<PurchaseOrder>("purchaseOrderItem")?.let {
            binding.viewModel = PurchaseOrderViewModel(it)
        }

        // Prefill the CC field with the stored login address
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val ccEmail = preferences.getString("login", null)
        // hasText is false for null, empty or whitespace-only strings, so "  " leaves the field
        // empty.
        if (StringUtils.hasText(ccEmail)) {
            binding.ccEmail.setText(ccEmail.toString().trim())
        }

        binding.executePendingBindings()
        return builder
            .setPositiveButton(R.string.button_ok) { _, _ ->
                sendBackResult()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                closeDialog()
            }
            .create()
    }

    fun setListener(listener: Fragment) {
        // Throws ClassCastException if the fragment does not implement the listener interface.
        this.listener = listener as PurchaseOrderSendEmailDialogListener
    }

    private fun sendBackResult() {
        val supplierEmail = binding.supplierEmail.text.toString().trim()
        val ccEmail = binding.ccEmail.text.toString().trim()
        listener.sendEmail(supplierEmail, ccEmail)
        dismissAllowingStateLoss()
    }

    private fun closeDialog(){
        dismissAllowingStateLoss()
    }

    interface PurchaseOrderSendEmailDialogListener {
        fun sendEmail(email: String, ccEmail: String)
    }

}
