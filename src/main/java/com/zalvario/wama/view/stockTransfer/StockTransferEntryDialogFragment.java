/*
 * Shows a dialog for editing one stock transfer entry's quantity and tax, then hands the edited
 * entry back to a listener when OK or Remove is pressed. onCreateDialog reads the entry and the
 * tax list from the arguments, puts them into a StockTransferEntryDialogViewModel and binds the
 * layout to it. Every later edit, from plus/minus taps, held buttons or the tax spinner, changes
 * the entry held by the view model. sendBackResult and deleteEntry pass that entry to the target
 * fragment, or else to a host activity that implements StockTransferEntryDialogListener, and then
 * close the dialog.
 */
package com.zalvario.wama.view.stockTransfer;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.FragmentStockTransferEntryDialogBinding;
import com.zalvario.wama.model.StockTransferEntry;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.view.ui.stocktransfer.viewmodel.StockTransferEntryDialogViewModel;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class StockTransferEntryDialogFragment extends DialogFragment implements QuantityDialogClickListener{
    private Toast toast;
    private StockTransferEntryDialogViewModel viewModel;
    private List<Tax> taxes;
    private FragmentStockTransferEntryDialogBinding binding;
    /**
     * Main-thread handler that drives the repeated quantity steps while a plus or minus button is
     * held down.
     */
    private Handler repeatUpdateHandler;
    /**
     * These flags are set by a long click and cleared when the finger lifts or the gesture is
     * cancelled; LongPressQuantityUpdated keeps rescheduling itself only while one of them is
     * true.
     */
    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;
    /**
     * Milliseconds between repeated steps, so holding a button changes the quantity about 20 times
     * a second.
     */
    private static final long REP_DELAY = 50;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        repeatUpdateHandler = new Handler();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_stock_transfer_entry_dialog, null, false);
        binding.setLifecycleOwner(this);
        // getArguments() must not be null here, so the dialog has to be created with a Bundle that
        // carries "stockTransferEntry" and "taxes".
        StockTransferEntry entry = getArguments().getParcelable("stockTransferEntry");
        taxes = getArguments().getParcelableArrayList("taxes");
        // Without an entry there is nothing to edit, so the user sees an error toast, the dialog
        // is dismissed and an empty dialog is returned to satisfy the method's contract.
        if(entry==null){
            showToast(R.string.error_network_get_product, Toast.LENGTH_LONG);
            dismissAllowingStateLoss();
            return alertDialog.create();
        }
        binding.setClickListener(this);
        viewModel = new ViewModelProvider(this).get(StockTransferEntryDialogViewModel.class);
        viewModel.setStockTransferEntry(entry);
        viewModel.setTaxes(taxes);
        // Each time the view model publishes an entry, the spinner position is synced again to
        // match that entry's tax value.
        viewModel.getStockTransferEntry().observe(this, new Observer<StockTransferEntry>() {
            @Override
            public void onChanged(StockTransferEntry stockTransferEntry) {
                if (stockTransferEntry != null) {
                    setSelectedTax();
                }
            }
        });
        binding.setViewModel(viewModel);
        binding.decreaseBtn.setOnLongClickListener(v -> {
            mAutoDecrement = true;
            repeatUpdateHandler.post(new LongPressQuantityUpdated());
            return true;
        });
        // Returning false leaves the event unconsumed, so the long-click detection still runs;
        // only lifting or cancelling the touch stops the repeat.
        binding.decreaseBtn.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrement) {
                mAutoDecrement = false;
            }
            return false;
        });

        binding.increaseBtn.setOnLongClickListener(v -> {
            mAutoIncrement = true;
            repeatUpdateHandler.post(new LongPressQuantityUpdated());
            return true;
        });
        binding.increaseBtn.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrement) {
                mAutoIncrement = false;
            }
            return false;
        });
        binding.executePendingBindings();
        alertDialog.setView(binding.getRoot())
                .setPositiveButton(R.string.button_ok, (dialog, which) -> sendBackResult())
                .setNegativeButton(R.string.action_remove, (dialog, which) -> {
                    deleteEntry();
                });
        return alertDialog.create();
    }
    private void setSelectedTax(){
        Tax selectedTax = new Tax();
        selectedTax.setId(-1L);
        // Matching is done with compareTo, so tax values such as 20 and 20.00 count as equal. When
        // more than one tax matches, the last one in the list wins. When no tax matches, the index
        // of the placeholder with id -1 is passed on.
        if(!CollectionUtils.isEmpty(taxes) && viewModel.getStockTransferEntry().getValue().getTaxValue()!=null){
            for(Tax tax: taxes){
                if(tax.getValue().compareTo(viewModel.getStockTransferEntry().getValue().getTaxValue())==0){
                    selectedTax=tax;
                }
            }
            viewModel.setSelectedTaxPosition(taxes.indexOf(selectedTax));
        }
    }
    private void decrementQuantity(){
        BigDecimal current = viewModel.getStockTransferEntry().getValue().getQuantity();
        // A null quantity counts as zero. A step that would give zero or less is dropped, so the
        // quantity stays at 1 or above: 1 - 1 = 0, compareTo gives 0, which is below 1, so the
        // method returns early.
        BigDecimal quantity = (current != null ? current : BigDecimal.ZERO).subtract(BigDecimal.ONE);
            if(quantity.compareTo(BigDecimal.ZERO)<1){
                return;
            }
        // The entry is changed in place and then passed back through setStockTransferEntry so the
        // view model can publish it again and the observer and bindings refresh.
        viewModel.getStockTransferEntry().getValue().setQuantity(quantity);
        viewModel.setStockTransferEntry(viewModel.getStockTransferEntry().getValue());
    }
    private void incrementQuantity(){
        BigDecimal current = viewModel.getStockTransferEntry().getValue().getQuantity();
        // A null quantity counts as zero, so the first increment sets it to 1.
        viewModel.getStockTransferEntry().getValue().setQuantity((current != null ? current : BigDecimal.ZERO).add(BigDecimal.ONE));
        viewModel.setStockTransferEntry(viewModel.getStockTransferEntry().getValue());
    }

    public interface StockTransferEntryDialogListener {
        void onStockTransferEntrySave(StockTransferEntry stockTransferEntry);
        void onStockTransferEntryDelete(StockTransferEntry stockTransferEntry);
    }

    // Keeps changing the quantity while a button is held down.
    class LongPressQuantityUpdated implements Runnable {
        @Override
        public void run() {
            if(mAutoIncrement){
                incrementQuantity();
                // Posts a new runnable each step rather than looping, so the main thread stays
                // free to deliver the ACTION_UP that clears the flag.
                repeatUpdateHandler.postDelayed( new LongPressQuantityUpdated(), REP_DELAY);
            } else if(mAutoDecrement){
                decrementQuantity();
                repeatUpdateHandler.postDelayed( new LongPressQuantityUpdated(), REP_DELAY);
            }
        }
    }

    @Override
    public void increaseQuantity() {
        incrementQuantity();
    }

    @Override
    public void decreaseQuantity() {
        decrementQuantity();
    }

    @Override
    public void onTaxSelected() {
        Tax selectedTax = (Tax) binding.taxSpinner.getSelectedItem();
        if(selectedTax!=null){
            // Only the tax value is copied onto the entry; it is not published again, so it is
            // read later when the entry is sent back.
            viewModel.getStockTransferEntry().getValue().setTaxValue(selectedTax.getValue());
        }
    }
    private void showToast(int messageId, int duration) {
        // Reuses a single Toast so messages replace each other instead of stacking up; the
        // duration is applied only when the toast is first created.
        if (toast != null) {
            toast.setText(messageId);
        } else {
            toast = Toast.makeText(getContext(), messageId, duration);
        }
        toast.show();
    }
    /**
     * Sends the view model's current entry, with all edits made in the dialog, and dismisses even
     * when no listener is found.
     */
    public void sendBackResult() {
        StockTransferEntryDialogListener listener = getListener();
        if (listener != null) {
            listener.onStockTransferEntrySave(viewModel.getStockTransferEntry().getValue());
        }
        dismissAllowingStateLoss();
    }
    public void deleteEntry() {
        StockTransferEntryDialogListener listener = getListener();
        if (listener != null) {
            listener.onStockTransferEntryDelete(viewModel.getStockTransferEntry().getValue());
        }
        dismissAllowingStateLoss();
    }

    private StockTransferEntryDialogListener getListener() {
        // A target fragment takes priority and is cast without a type check; a host activity is
        // used only if it implements the interface, and null means no one is notified.
        if (getTargetFragment() != null) {
            return (StockTransferEntryDialogListener) getTargetFragment();
        } else if (getActivity() instanceof StockTransferEntryDialogListener) {
            return (StockTransferEntryDialogListener) getActivity();
        }
        return null;
    }
}
