/*
 * Shows a dialog that collects a tax's name, description and percentage, builds a Tax from them
 * and saves it through the TaxService found in ServiceLocator. Input is checked when the positive
 * button is pressed, and the dialog stays open while a check fails. A valid entry starts an
 * asynchronous save under a progress overlay and closes the dialog at once. The save's callback
 * later hands the saved Tax, or null on failure, to the hosting activity through
 * DataFromDialogInterface.
 */
package com.zalvario.wama.settings;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.TaxService;

import java.math.BigDecimal;

public class CreateTaxesDialogFragment extends DialogFragment {

    private EditText taxNameEditText;
    private EditText taxDescriptionEditText;
    private EditText taxPercentageEditText;

    private DataFromDialogInterface<Tax> dataFromDialogInterface;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View v = inflater.inflate(R.layout.fragment_taxes_dialog, null);

        builder.setView(v);

        taxNameEditText = v.findViewById(R.id.name_tax_edit);
        taxDescriptionEditText = v.findViewById(R.id.description_tax_edit);
        taxPercentageEditText = v.findViewById(R.id.percentage_tax_edit);

        // The cast is unchecked, so the host activity must implement DataFromDialogInterface for
        // Tax or creating the dialog throws ClassCastException.
        dataFromDialogInterface = (DataFromDialogInterface<Tax>) getActivity();

        // Set on show below, so a validation message keeps the dialog open.
        DialogInterface.OnClickListener positiveListener = (dialog, id) -> {
            // The name is trimmed only for the emptiness check below, so it is stored with any
            // surrounding spaces, while description and percentage are stored trimmed.
            String taxName = taxNameEditText.getText() != null ? taxNameEditText.getText().toString() : null;
            String taxDescription = taxDescriptionEditText.getText() != null ? taxDescriptionEditText.getText().toString().trim() : null;
            String taxPercentage = taxPercentageEditText.getText() != null ? taxPercentageEditText.getText().toString().trim() : null;

            // This is null only when the field has no Editable; empty or blank text is also
            // rejected.
            if (taxName == null || taxName.trim().isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.error_create_taxes_empty_name), Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty percentage passes this check but fails to parse below, so it ends in the
            // same message.
            if (taxPercentage == null) {
                Toast.makeText(getActivity(), getString(R.string.error_create_taxes_empty_tax), Toast.LENGTH_SHORT).show();
                return;
            }
            BigDecimal taxPercentageDouble;
            try {
                // Text such as "NaN" or "Infinity" parses as a double, but BigDecimal rejects its
                // string form with NumberFormatException, so the catch below handles it too.
                Double percentage = Double.parseDouble(taxPercentage);
                // Going through Double.toString keeps the decimal digits as typed before rounding
                // to two places half up: "7.125" becomes 7.125, then 7.13, and "1e1" becomes
                // 10.00.
                taxPercentageDouble = new BigDecimal(percentage.toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
            } catch (NumberFormatException ex) {
                Toast.makeText(getActivity(), getString(R.string.error_create_taxes_empty_tax), Toast.LENGTH_SHORT).show();
                return;
            }

            //create new tax
            final Tax tax = new Tax();
            tax.setName(taxName);
            tax.setDescription(taxDescription);
            tax.setValue(taxPercentageDouble);

            final TransparentProgressDialog progressDialog = new TransparentProgressDialog(getActivity());
            progressDialog.show();

            //save the tax
            TaxService taxService = (TaxService) ServiceLocator.getService("TaxService");
            // The save finishes asynchronously. The dialog is closed below once the save starts, so
            // it is already gone when the callback runs.
            taxService.saveTax(getActivity(), tax, new Callback() {
                @Override
                public void onSuccess(Object o) {
                    progressDialog.dismiss();
                    // The host gets the locally built tax on success and null on failure, so it
                    // must treat null as a failed save.
                    dataFromDialogInterface.setData(tax);
                }

                @Override
                public void onFailure() {
                    progressDialog.dismiss();
                    dataFromDialogInterface.setData(null);
                }
            });
            dialog.dismiss();
        };
        // No listener is passed here, because AlertDialog would close the dialog after any click,
        // including one that fails validation; the real handler is attached when the dialog is
        // shown.
        builder.setPositiveButton(R.string.fragment_taxes_add, null)
                .setNegativeButton(R.string.fragment_taxes_cancel, (dialog, id) -> CreateTaxesDialogFragment.this.getDialog().dismiss());
        AlertDialog dialog = builder.create();
        // getButton only returns the button once the dialog is showing, so the click handler has
        // to be attached in the on-show listener.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(button -> positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)));
        // Back presses and outside touches are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


}
