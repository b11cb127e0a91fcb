/*
 * Bluetooth print task: before delegating to the parent's doInBackground, it makes sure the
 * printer data has a connection. When none was supplied it builds new printer data around the
 * first paired Bluetooth printer, keeping the size settings and text. When one was supplied it
 * opens it first.
 */
package com.zalvario.wama.printer;

import android.content.Context;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

public class AsyncBluetoothEscPosPrint extends AsyncEscPosPrint {

    public AsyncBluetoothEscPosPrint(Context context) {
        super(context);
    }

    @Override
    protected Integer doInBackground(AsyncEscPosPrinter... printersData) {
        // With no printer data, 2 is returned without publishing progress or printing.
        if(printersData.length == 0){
            return 2;
        }

        AsyncEscPosPrinter printerData = printersData[0];
        DeviceConnection deviceConnection = printerData.getPrinterConnection();
        publishProgress(1);

        if (deviceConnection == null) {
            deviceConnection = BluetoothPrintersConnections.selectFirstPaired();
            // The array slot is replaced so that super.doInBackground sees the new connection,
            // because the connection field has no setter.
            printersData[0] = new AsyncEscPosPrinter(
                    deviceConnection,
                    printerData.getPrinterDpi(),
                    printerData.getPrinterWidthMM(),
                    printerData.getPrinterNbrCharactersPerLine()
            );
            printersData[0].setTextToPrint(printerData.getTextToPrint());
        } else {
            try {
                deviceConnection.connect();
            } catch (EscPosConnectionException e) {
                // A failed connect is only logged, and the parent's doInBackground still runs with
                // that connection.
                e.printStackTrace();
            }
        }


        return super.doInBackground(printersData);
    }
}
