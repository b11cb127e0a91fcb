/*
 * Runs one print job off the main thread and reports it through dialogs. doInBackground does all
 * the printer work and returns a finish code, which onPostExecute turns into a message, while its
 * publishProgress calls reach onProgressUpdate on the main thread. AsyncTask calls onPreExecute,
 * onProgressUpdate and onPostExecute in that order on the main thread, and they share the dialog
 * field. That field stays null when no running activity existed at the start, and progress updates
 * are then dropped. The context is checked again at the end, so a closed screen gets no result
 * dialog.
 */
package com.zalvario.wama.printer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.zalvario.wama.R;

import java.lang.ref.WeakReference;

/**
 * Prints one job in the background: connects to the printer data's connection, prints its text
 * and cuts the paper. The progress (1 connecting, 2 connected, 3 printing, 4 printed) is shown in a
 * progress dialog and the outcome (1 printed, 2 no printer, 3 printer not reachable) in a dialog,
 * both only while the context is a running activity.
 */
public abstract class AsyncEscPosPrint extends AsyncTask<AsyncEscPosPrinter, Integer, Integer> {

    /**
     * Finish codes returned by doInBackground and switched on in onPostExecute; any value other
     * than the first two, FINISH_PRINTER_DISCONNECTED included, gets the connection-error dialog.
     */
    protected static final int FINISH_SUCCESS = 1;
    protected static final int FINISH_NO_PRINTER = 2;
    protected static final int FINISH_PRINTER_DISCONNECTED = 3;

    /**
     * Progress codes passed to publishProgress; onProgressUpdate shows the connecting message for
     * PROGRESS_CONNECTING and for any value it does not know.
     */
    protected static final int PROGRESS_CONNECTING = 1;
    protected static final int PROGRESS_CONNECTED = 2;
    protected static final int PROGRESS_PRINTING = 3;
    protected static final int PROGRESS_PRINTED = 4;

    /**
     * Held weakly so a job still running does not keep a closed activity in memory; it is read
     * again before each dialog is created.
     */
    private final WeakReference<Context> weakContext;
    /**
     * Created in onPreExecute only when a running activity exists; while it is null, progress
     * messages are skipped.
     */
    private ProgressDialog dialog;

    public AsyncEscPosPrint(Context context) {
        this.weakContext = new WeakReference<>(context);
    }

    @Override
    protected Integer doInBackground(AsyncEscPosPrinter... printersData) {
        // Started with no printer data, the task reports no printer without touching any
        // connection.
        if (printersData.length == 0) {
            return FINISH_NO_PRINTER;
        }
        publishProgress(PROGRESS_CONNECTING);

        // Only the first printer data is used; any further arguments are ignored.
        AsyncEscPosPrinter printerData = printersData[0];
        DeviceConnection deviceConnection = printerData.getPrinterConnection();
        // A missing connection ends the job with FINISH_NO_PRINTER, after the connecting message
        // has already been published.
        if (deviceConnection == null) {
            return FINISH_NO_PRINTER;
        }

        EscPosPrinter printer = new EscPosPrinter(
                deviceConnection,
                printerData.getPrinterDpi(),
                printerData.getPrinterWidthMM(),
                printerData.getPrinterNbrCharactersPerLine()
        );
        try {
            // A connection that is already open is reused rather than opened a second time.
            if (!deviceConnection.isConnected()) {
                deviceConnection.connect();
            }
            publishProgress(PROGRESS_CONNECTED);
            publishProgress(PROGRESS_PRINTING);
            printer.printFormattedTextAndCut(printerData.getTextToPrint());
            publishProgress(PROGRESS_PRINTED);
            return FINISH_SUCCESS;
        } catch (EscPosConnectionException e) {
            e.printStackTrace();
            return FINISH_PRINTER_DISCONNECTED;
        } finally {
            // Runs after the return value is chosen, on success and failure alike, so the printer
            // is released after each job.
            printer.disconnectPrinter();
        }
    }

    @Override
    protected void onPreExecute() {
        Context context = getRunningActivity();
        // With no running activity no dialog is made, and an existing dialog is not replaced.
        if (context == null || dialog != null) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setTitle(R.string.print_in_progress);
        dialog.setMessage(context.getString(R.string.print_connecting));
        // Not cancelable, so it stays until onPostExecute dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        if (dialog == null || progress.length == 0) {
            return;
        }
        int message;
        switch (progress[0]) {
            case PROGRESS_CONNECTED:
                message = R.string.print_connected;
                break;
            case PROGRESS_PRINTING:
                message = R.string.print_printing;
                break;
            case PROGRESS_PRINTED:
                message = R.string.print_completed;
                break;
            default:
                message = R.string.print_connecting;
                break;
        }
        // Uses the dialog's own context, so an update needs no lookup of the activity.
        dialog.setMessage(dialog.getContext().getString(message));
    }

    @Override
    protected void onPostExecute(Integer result) {
        // The dialog is closed before the activity check, so it goes away even when no result
        // dialog can be shown.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        Context context = getRunningActivity();
        // A null result shows nothing.
        if (context == null || result == null) {
            return;
        }
        switch (result) {
            case FINISH_SUCCESS:
                new AlertDialog.Builder(context)
                        .setTitle(R.string.print_success_title)
                        .setMessage(R.string.print_success_message)
                        .show();
                break;
            case FINISH_NO_PRINTER:
                new AlertDialog.Builder(context)
                        .setTitle(R.string.print_no_printer_title)
                        .setMessage(R.string.print_no_printer_message)
                        .show();
                break;
            default:
                new AlertDialog.Builder(context)
                        .setTitle(R.string.print_no_printer_title)
                        .setMessage(R.string.printer_connection_error)
                        .show();
                break;
        }
    }

    /**
     * The context when it is an activity that is still running, else null: a dialog needs one.
     */
    private Context getRunningActivity() {
        Context context = weakContext.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            return context;
        }
        return null;
    }
}
