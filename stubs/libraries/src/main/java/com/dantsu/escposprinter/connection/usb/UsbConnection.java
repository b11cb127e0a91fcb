// Stand-in for the DantSu ESC/POS thermal printer library, which no registry here serves: a
// USB printer. USB printing is not available here, so connecting always fails.
package com.dantsu.escposprinter.connection.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

public class UsbConnection extends DeviceConnection {

    private final UsbDevice device;

    public UsbConnection(UsbManager usbManager, UsbDevice device) {
        this.device = device;
    }

    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public UsbConnection connect() throws EscPosConnectionException {
        throw new EscPosConnectionException("USB printing is not available");
    }

    @Override
    public UsbConnection disconnect() {
        outputStream = null;
        return this;
    }
}
