/*
 * Shows a dialog listing currencies taken from its arguments and reports the tapped one to a
 * listener before dismissing itself. onCreateDialog inflates a data-bound layout, attaches an
 * empty CurrencyPickerDialogViewModel and fills the list with a CurrencyAdapter. An item click
 * goes through sendBackCurrencySelected, which asks getListener for the target fragment or,
 * failing that, the activity.
 */
package com.zalvario.wama.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.CurrencyPickerDialogFragmentBinding;
import com.zalvario.wama.model.Currency;

import java.util.ArrayList;

public class CurrencyPickerDialogFragment extends DialogFragment {

    private CurrencyPickerDialogViewModel mViewModel;

    private CurrencyPickerDialogFragmentBinding mBinding;

    /**
     * No arguments are set here, so the caller must put the currencies list and the selected
     * currency into a Bundle before the dialog is shown.
     */
    public static CurrencyPickerDialogFragment newInstance() {
        return new CurrencyPickerDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.currency_picker_dialog_fragment, null,false);
        mBinding.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(CurrencyPickerDialogViewModel.class);
        mBinding.setViewModel(mViewModel);
        mBinding.executePendingBindings();

        // The keys currencies and currency must match what the caller stored; a missing selected
        // currency leaves every row unmarked.
        ArrayList<Currency> currencies = getArguments().getParcelableArrayList("currencies");
        Currency selectedCurrency = getArguments().getParcelable("currency");
        CurrencyAdapter adapter = new CurrencyAdapter(getActivity(), currencies, selectedCurrency);
        mBinding.currencyList.setAdapter(adapter);
        mBinding.currencyList.setOnItemClickListener((parent, view, position, id) -> {
            Currency item = (Currency)adapter.getItem(position);
            sendBackCurrencySelected(item);
        });

        builder.setView(mBinding.getRoot());

        return builder.create();
    }

    public void sendBackCurrencySelected(Currency currency) {
        CurrencyPickerListener listener = getListener();
        if (listener != null) {
            listener.selectCurrency(currency);
        }

        // The dialog closes even when no listener is found.
        this.dismissAllowingStateLoss();
    }

    /**
     * @return PickerListener
     */
    private CurrencyPickerListener getListener() {
        // A target fragment takes precedence and is cast without a check, so it must implement
        // CurrencyPickerListener. The activity is used only when it implements the interface;
        // otherwise the result is null.
        return getTargetFragment() != null ? (CurrencyPickerListener) getTargetFragment()
                : (getActivity() instanceof CurrencyPickerListener) ? (CurrencyPickerListener) getActivity() : null;
    }
}
