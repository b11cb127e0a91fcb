/*
 * Lets the user change the quantity of a sale order entry passed in the fragment arguments under
 * "order_entry", then on OK writes that quantity into the entry and hands the entry to a listener.
 * The quantity text view holds the working value: each button step reads it, adds or subtracts one
 * and writes it back. Only sendBackResult copies the value into the entry. A long press sets an
 * auto flag and posts a runnable that re-posts itself every REP_DELAY ms while the flag stays set,
 * and releasing the button clears the flag so the chain stops.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalvario.wama.R;
import com.zalvario.wama.model.AbstractOrderEntry;
import com.zalvario.wama.model.SaleOrderEntry;

import java.math.BigDecimal;

import org.springframework.util.StringUtils;

public class PosQuantityDialogFragment extends DialogFragment {

    private TextView quantity;
    /**
     * Set only when the attached context is an Activity; onCreateDialog gives up while it is null,
     * so onAttach must have run first.
     */
    private Activity mActivity;
    /**
     * Kept so that later messages reuse one toast instead of stacking new ones.
     */
    private Toast toast;
    private SaleOrderEntry orderEntry;
    private Handler repeatUpdateHandler;
    /**
     * While either flag is true, each LongPressQuantityUpdated run steps the quantity once and
     * schedules the next run; the touch listeners clear the flags on release.
     */
    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;
    /**
     * Delay in milliseconds between repeated steps, about twenty steps a second while a button is
     * held.
     */
    private static final long REP_DELAY = 50;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without an activity no builder can be made, so the fragment stops acting as a dialog,
        // dismisses itself and returns no dialog.
        if (null == mActivity) {
            Log.e("WAMALOG", "PosQuantityDialogFragment activity is null");
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        // Get the layout inflater
        LayoutInflater inflater = mActivity.getLayoutInflater();

        // Inflate and set the layout for the dialog
        View view = inflater.inflate(R.layout.fragment_pos_quantity_dialog, null);


        orderEntry = getArguments().getParcelable("order_entry");

        // A missing entry shows an error toast and dismisses the fragment, but an empty dialog is
        // still built and returned.
        if (null == orderEntry) {
            showToast(R.string.error_network_get_product, Toast.LENGTH_LONG);
            dismissAllowingStateLoss();
            return builder.create();
        }

        quantity = view.findViewById(R.id.quantity_dialog_quantity_added);
        // toPlainString keeps the text out of exponent form, so 1E+3 shows as 1000 and
        // getQuantityFromText can parse it back.
        quantity.setText(orderEntry.getQuantity().toPlainString());
        repeatUpdateHandler = new Handler();
        Button btnDecrease = (Button) view.findViewById(R.id.quantity_dialog_btn_decrease);
        Button btnIncrease = (Button) view.findViewById(R.id.quantity_dialog_btn_increase);


        btnDecrease.setOnClickListener(view1 -> decrementQuantity());

        // Sets the flag, then starts the repeating runnable. Returning true consumes the long press
        // so no click follows on release.
        btnDecrease.setOnLongClickListener(view1 -> {
            mAutoDecrement = true;
            repeatUpdateHandler.post(new PosQuantityDialogFragment.LongPressQuantityUpdated());
            return true;
        });

        // Returning false leaves the event to click and long-click handling; this listener only
        // ends the repeat when the finger lifts or the gesture is cancelled.
        btnDecrease.setOnTouchListener((view1, motionEvent) -> {
            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrement) {
                mAutoDecrement = false;
            }
            return false;
        });

        btnIncrease.setOnClickListener(view1 -> incrementQuantity());

        btnIncrease.setOnLongClickListener(view1 -> {
            mAutoIncrement = true;
            repeatUpdateHandler.post(new PosQuantityDialogFragment.LongPressQuantityUpdated());

            return true;
        });
        btnIncrease.setOnTouchListener((view1, motionEvent) -> {
            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrement) {
                mAutoIncrement = false;
            }
            return false;
        });


        builder.setView(view)
                .setPositiveButton(R.string.button_ok, (dialog, id) -> sendBackResult())
                .setNegativeButton(R.string.button_cancel, (dialog, id) -> PosQuantityDialogFragment.this.getDialog().cancel());

        return builder.create();
    }

    /**
     * Any step below zero is dropped. From 0 the result -1 is discarded, and from 0.5 the result
     * -0.5 is discarded too, so a fractional amount under one stays as it is.
     */
    private void decrementQuantity() {
        BigDecimal quantityAmount = getQuantityFromText();
        BigDecimal result = quantityAmount.subtract(BigDecimal.ONE);
        if (result.compareTo(BigDecimal.ZERO) < 0) {
            return;
        }
        quantity.setText(result.toPlainString());
    }


    private void incrementQuantity() {
        BigDecimal quantityAmount = getQuantityFromText();
        BigDecimal result = quantityAmount.add(BigDecimal.ONE);
        quantity.setText(result.toPlainString());
    }


    /**
     * Empty or blank text reads as zero; any other text must parse as a decimal, or the BigDecimal
     * constructor throws NumberFormatException.
     */
    private BigDecimal getQuantityFromText() {
        BigDecimal quantityAmount;
        if (!StringUtils.hasText(quantity.getText().toString())) {
            quantityAmount = BigDecimal.ZERO;
        } else {
            quantityAmount = new BigDecimal(quantity.getText().toString());
        }
        return quantityAmount;
    }

    /**
     * The first call fixes the toast's duration; later calls only swap the text and show the same
     * toast again.
     */
    private void showToast(int message, int time) {
        if (null != toast) {
            toast.setText(message);
        } else {
            toast = Toast.makeText(mActivity, message, time);
        }
        toast.show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * The hosting activity is used if it implements the listener, otherwise the target fragment,
     * which must then implement it for the cast to succeed.
     */
    public void sendBackResult() {
        PosQuantityDialogListener listener;


        if (getActivity() instanceof PosQuantityDialogListener) {
            listener = (PosQuantityDialogListener) getActivity();
        } else {
            listener = (PosQuantityDialogListener) getTargetFragment();
        }

        // The entry is changed in place before it is passed to the listener. An emptied field
        // counts as zero, as for the buttons.
        orderEntry.setQuantity(getQuantityFromText());


        listener.onFinishEditDialog(orderEntry);

        dismissAllowingStateLoss();


    }

    public interface PosQuantityDialogListener {
        void onFinishEditDialog(AbstractOrderEntry orderEntry);
    }

    /**
     * Does nothing when neither flag is set, which is how a released button ends the chain; the
     * increment flag is checked first.
     */
    class LongPressQuantityUpdated implements Runnable {
        @Override
        public void run() {
            if (mAutoIncrement) {
                incrementQuantity();
                repeatUpdateHandler.postDelayed(new PosQuantityDialogFragment.LongPressQuantityUpdated(), REP_DELAY);
            } else if (mAutoDecrement) {
                decrementQuantity();
                repeatUpdateHandler.postDelayed(new PosQuantityDialogFragment.LongPressQuantityUpdated(), REP_DELAY);
            }
        }
    }
}
