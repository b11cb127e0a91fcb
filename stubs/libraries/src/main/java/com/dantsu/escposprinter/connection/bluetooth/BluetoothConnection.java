// Stand-in for the DantSu ESC/POS thermal printer library, which no registry here serves: a
// Bluetooth printer. Bluetooth printing is not available here, so connecting always fails.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

public class BluetoothConnection extends DeviceConnection {

    private final BluetoothDevice device;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    @Override
    public BluetoothConnection connect() throws EscPosConnectionException {
        throw new EscPosConnectionException("Bluetooth printing is not available");
    }

    @Override
    public BluetoothConnection disconnect() {
        outputStream = null;
        return this;
    }
}
