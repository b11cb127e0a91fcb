/*
 * Shows a dialog for picking a tax from a list and for toggling whether tax is included. The list,
 * the current tax and the included flag are read from the fragment arguments. Tapping a tax or
 * changing the switch reports that result to a TaxPickerListener and closes the dialog at once, so
 * each dialog delivers one answer. The listener is the target fragment when one is set, otherwise
 * the hosting activity if it implements the interface.
 */
package com.zalvario.wama.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.TaxPickerDialogFragmentBinding;
import com.zalvario.wama.model.Tax;

import java.util.ArrayList;

public class TaxPickerDialogFragment extends DialogFragment {
    private TaxPickerDialogViewModel viewModel;
    private TaxPickerDialogFragmentBinding mBinding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.tax_picker_dialog_fragment, null, false);

        mBinding.setLifecycleOwner(this);

        // ViewModel scoped to this dialog fragment
        viewModel = new ViewModelProvider(this).get(TaxPickerDialogViewModel.class);
        mBinding.setViewModel(viewModel);

        mBinding.executePendingBindings();

        // The arguments bundle must be set before the dialog is created; if "taxes" is absent, the
        // adapter shows an empty list.
        ArrayList<Tax> taxes = getArguments().getParcelableArrayList("taxes");
        boolean taxIncluded = getArguments().getBoolean("taxIncluded");
        Tax tax = getArguments().getParcelable("tax");

        TaxAdapter taxAdapter = new TaxAdapter(getActivity(), taxes, tax);
        mBinding.taxList.setAdapter(taxAdapter);

        mBinding.isTaxIncluded.setChecked(taxIncluded);
        // The listener is attached after the initial state is set, so restoring the flag neither
        // reports a change nor dismisses the dialog.
        mBinding.isTaxIncluded.setOnCheckedChangeListener((buttonView, isChecked) -> sendBackTaxIncluded(isChecked));

        mBinding.taxList.setOnItemClickListener((parent, view, position, id) -> {
            Tax selectedTax = (Tax)taxAdapter.getItem(position);
            sendBackTaxSelected(selectedTax);
        });

        builder.setView(mBinding.getRoot());

        return builder.create();
    }

    public void sendBackTaxIncluded(boolean taxIncluded) {
        TaxPickerListener listener = getListener();
        if (listener != null) {
            listener.selectIsTaxIncluded(taxIncluded);
        }
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    public void sendBackTaxSelected(Tax selectedTax) {
        TaxPickerListener listener = getListener();
        if (listener != null) {
            listener.selectTax(selectedTax);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Gets the listener either from the target fragment or the parent activity, depending on which one is set.
     */
    private TaxPickerListener getListener() {
        if (getTargetFragment() != null) {
            // A target fragment that does not implement TaxPickerListener makes this cast throw.
            return (TaxPickerListener) getTargetFragment();
        }
        if (getActivity() instanceof TaxPickerListener) {
            return (TaxPickerListener) getActivity();
        }
        return null;
    }
}
