/*
 * Sends text to an ESC/POS printer over the connection type saved in the default
 * SharedPreferences. print builds an AsyncEscPosPrinter with fixed size settings, then dispatches
 * on "pref_printer_connection" to a Bluetooth, USB or TCP path. Each path resolves a
 * DeviceConnection, rebuilds the printer around it, copying size and text from asyncEscPosPrinter,
 * and starts the matching async print task. The USB path takes two steps: printUsb asks for device
 * permission and returns, and usbReceiver prints once the system broadcasts the answer.
 * printerConnection and asyncEscPosPrinter carry this state between the steps.
 */
package com.zalvario.wama.printer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.dantsu.escposprinter.connection.tcp.TcpConnection;
import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.dantsu.escposprinter.connection.usb.UsbPrintersConnections;
import com.zalvario.wama.R;

import java.util.Arrays;

public class PrinterService {

    private final Activity activity;
    public static final int PERMISSION_BLUETOOTH = 1;
    public static final int PERMISSION_BLUETOOTH_ADMIN = 2;
    public static final int PERMISSION_BLUETOOTH_CONNECT = 3;
    public static final int PERMISSION_BLUETOOTH_SCAN = 4;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    private final SharedPreferences sharedPreferences;
    private DeviceConnection printerConnection = null;
    private AsyncEscPosPrinter asyncEscPosPrinter;

    public PrinterService(Activity activity) {
        this.activity = activity;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);

    }

    public void print(String textToPrint) {

        // Fixed printer geometry applied to every connection type: 203 dpi, 48 mm wide, 32
        // characters per line.
        int printerDpi = 203;
        float printerWidthMM = 48f;
        int printerNbrCharactersPerLine = 32;

        // printerConnection may still hold the connection from an earlier call, but every printing
        // path replaces this printer before use.
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        printer.setTextToPrint(textToPrint);
        asyncEscPosPrinter = printer;


        // An empty or unrecognised value falls to the default branch, which only shows the
        // no-connection dialog.
        String type = sharedPreferences.getString("pref_printer_connection", "");
        if (type == null) {
            return;
        }

        switch (type) {
            case "pref_bluetooth":
                printBluetooth();
                break;
            case "pref_usb":
                printUsb();
                break;
            case "pref_ip":
                printTcpIP();
                break;
            default:
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.printer_error_no_conection_selected))
                        .setMessage(R.string.printer_error_no_conection_message)
                        .show();
                break;
        }
    }

    private void printBluetooth() {
        // The permission request is asynchronous, so printing carries on here without waiting for
        // the user's answer.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH}, PERMISSION_BLUETOOTH);

        }

        // Reset so that when the saved address matches no paired printer, the connection stays
        // null and AsyncBluetoothEscPosPrint falls back to the first paired printer.
        printerConnection = null;
        getSelectedBluetoothPrinter();
        asyncEscPosPrinter = new AsyncEscPosPrinter(printerConnection, asyncEscPosPrinter.getPrinterDpi(), asyncEscPosPrinter.getPrinterWidthMM(), asyncEscPosPrinter.getPrinterNbrCharactersPerLine()).setTextToPrint(asyncEscPosPrinter.getTextToPrint());
        new AsyncBluetoothEscPosPrint(activity).execute(this.asyncEscPosPrinter);
    }




    /**
     * Works by side effect on printerConnection and leaves it untouched when no address is saved
     * or none matches.
     */
    private void getSelectedBluetoothPrinter() {
        String address = sharedPreferences.getString("pref_bluetooth_device", "");

        if ("".equals(address)) {
            return;
        }

        BluetoothConnection[] bluetoothPrinters = (new BluetoothPrintersConnections()).getList();
        if (bluetoothPrinters != null) {
            // Printers are matched by hardware address, and the first match wins.
            Arrays.stream(bluetoothPrinters).filter(value -> value.getDevice().getAddress().equals(address)).findFirst().ifPresent(printerConnection -> {
                this.printerConnection = printerConnection;
            });
        }
    }

    private void printTcpIP() {
        String ip = this.sharedPreferences.getString("pref_printer_ip_address", "");
        String port = this.sharedPreferences.getString("pref_printer_ip_port", "");

        // Both values must be non-empty; a port such as "abc" then fails parseInt and shows the
        // invalid-port dialog instead.
        if (!"".equals(ip) && !"".equals(port)) {
            try {
                printerConnection = new TcpConnection(ip, Integer.parseInt(port));
                asyncEscPosPrinter = new AsyncEscPosPrinter(printerConnection, asyncEscPosPrinter.getPrinterDpi(), asyncEscPosPrinter.getPrinterWidthMM(), asyncEscPosPrinter.getPrinterNbrCharactersPerLine()).setTextToPrint(asyncEscPosPrinter.getTextToPrint());
                new AsyncTcpEscPosPrint(activity).execute(this.asyncEscPosPrinter);
            } catch (NumberFormatException e) {
                new AlertDialog.Builder(activity)
                        .setTitle("Invalid TCP port address")
                        .setMessage("Port field must be a number.")
                        .show();
            }
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.printer_tcp_error_ip_or_port)
                    .setMessage(R.string.printer_tcp_error_ip_or_port_msg)
                    .show();
        }
    }


    public void printUsb() {

        // Only the first connected USB printer is considered.
        UsbConnection usbConnection = UsbPrintersConnections.selectFirstConnected(this.activity);
        UsbManager usbManager = (UsbManager) this.activity.getSystemService(Context.USB_SERVICE);

        if (usbConnection != null && usbManager != null) {

            // From Android 12 the intent must be mutable so the system can add the device and
            // grant extras; setting the package limits the broadcast to this app.
            PendingIntent permissionIntent = PendingIntent.getBroadcast(this.activity, 0, new Intent(PrinterService.ACTION_USB_PERMISSION).setPackage(this.activity.getPackageName()), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            IntentFilter filter = new IntentFilter(PrinterService.ACTION_USB_PERMISSION);

            // From Android 13 the receiver is registered as not exported, so other apps cannot
            // send it the permission action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.activity.registerReceiver(this.usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }else{
                this.activity.registerReceiver(this.usbReceiver, filter);
            }

            // The receiver is registered before this request so it is already listening when the
            // answer arrives, and printing continues there.
            usbManager.requestPermission(usbConnection.getDevice(), permissionIntent);

            return;
        }


        new AlertDialog.Builder(this.activity)
                .setTitle("USB Connection")
                .setMessage("No USB printer found.")
                .show();
    }

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (PrinterService.ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    // A denied permission or a missing device skips printing without any message,
                    // and the receiver is still unregistered below.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbManager != null && usbDevice != null) {
                            printerConnection = new UsbConnection(usbManager, usbDevice);
                            // The new printer reuses the size settings and text that print stored
                            // earlier.
                            asyncEscPosPrinter = new AsyncEscPosPrinter(printerConnection, asyncEscPosPrinter.getPrinterDpi(), asyncEscPosPrinter.getPrinterWidthMM(), asyncEscPosPrinter.getPrinterNbrCharactersPerLine()).setTextToPrint(asyncEscPosPrinter.getTextToPrint());
                            new AsyncUsbEscPosPrint(context).execute(asyncEscPosPrinter);
                        }
                    }

                }
                // Unregisters after each permission answer, pairing every registration made in
                // printUsb with one removal.
                PrinterService.this.activity.unregisterReceiver(this);
            }
        }
    };
}
