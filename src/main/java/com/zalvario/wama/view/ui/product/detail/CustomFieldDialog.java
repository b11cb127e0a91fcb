package com.zalvario.wama.view.ui.product.detail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalvario.wama.R;
import com.zalvario.wama.model.CustomField;

/**
 * Asks for a custom field name and value and hands the result to the target fragment or hosting
 * activity.
 */
public class CustomFieldDialog extends DialogFragment {

    private EditText name;
    private EditText value;

    /**
     * Stays null when neither the target fragment nor the activity implements the callback; the
     * dialog then closes without reporting anything.
     */
    private OnCustomFieldDialogInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // prefer the target fragment as listener, otherwise the hosting activity
        if (getTargetFragment() != null) {
            // Unchecked cast: a target fragment that does not implement the interface throws
            // ClassCastException here.
            listener = (OnCustomFieldDialogInteractionListener) getTargetFragment();
        } else if (getActivity() instanceof OnCustomFieldDialogInteractionListener) {
            listener = (OnCustomFieldDialogInteractionListener) getActivity();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View content = inflater.inflate(R.layout.fragment_custom_field_dialog, null);

        name = content.findViewById(R.id.customFieldName);
        value = content.findViewById(R.id.customFieldValue);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder
                .setView(content)
                .setTitle(getString(R.string.add_custom_field))
                // Add action buttons
                .setPositiveButton(R.string.button_ok, null)
                .setNegativeButton(R.string.button_cancel, (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(d -> alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> sendBackResult()));
        return alertDialog;
    }

    private void sendBackResult() {
        // name is mandatory
        if (name.getText().toString().trim().length() == 0) {
            Toast.makeText(getContext(), R.string.custom_field_name_mandatory, Toast.LENGTH_LONG)
                    .show();
        } else {
            // Without a listener the input is dropped, but the dialog still closes.
            if (listener != null) {
                CustomField cf = new CustomField();
                cf.setName(name.getText().toString().trim());
                // value can be empty
                cf.setValue(value.getText().toString().trim());

                listener.onCustomFieldDialogInteractionListener(cf);
            }

            // close dialog
            dismissAllowingStateLoss();
        }
    }

    public interface OnCustomFieldDialogInteractionListener {
        /**
         * Callback method to return a custom field from a parent activity or fragment
         * to the product detail form
         *
         * @param cf a custom field created on the fly by the user
         */
        void onCustomFieldDialogInteractionListener(CustomField cf);
    }
}
