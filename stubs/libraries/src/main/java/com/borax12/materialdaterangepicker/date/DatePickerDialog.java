// Stand-in for the Material date range picker library (borax12), which no registry here serves:
// a small date range dialog built on Android's own date picker. The user picks the start date,
// then the end date (not before the start, not after the maximum date), and the listener gets
// both, with months counted from 0 as in Calendar.
package com.borax12.materialdaterangepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private Calendar maxDate;

    private boolean pickingEnd;
    private int startYear;
    private int startMonth;
    private int startDay;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setMaxDate(Calendar calendar) {
        this.maxDate = calendar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        pickingEnd = false;
        android.app.DatePickerDialog dialog =
                new android.app.DatePickerDialog(getActivity(), null, year, month, day);
        dialog.setTitle("Start date");
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) getDialog();
        if (dialog == null) {
            return;
        }
        // The confirm button first takes the start date and keeps the dialog open for the end date.
        Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        confirm.setOnClickListener(v -> onConfirm(dialog));
    }

    private void onConfirm(android.app.DatePickerDialog dialog) {
        DatePicker picker = dialog.getDatePicker();
        picker.clearFocus();
        if (!pickingEnd) {
            pickingEnd = true;
            startYear = picker.getYear();
            startMonth = picker.getMonth();
            startDay = picker.getDayOfMonth();
            Calendar start = Calendar.getInstance();
            start.clear();
            start.set(startYear, startMonth, startDay);
            picker.setMinDate(start.getTimeInMillis());
            dialog.setTitle("End date");
            return;
        }
        if (listener != null) {
            listener.onDateSet(this, startYear, startMonth, startDay,
                    picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        }
        dismiss();
    }
}
