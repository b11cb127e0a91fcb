// Stand-in for the DantSu ESC/POS thermal printer library, which no registry here serves: the
// list of paired Bluetooth printers. Bluetooth printing is not available here, so it finds none.
package com.dantsu.escposprinter.connection.bluetooth;

public class BluetoothPrintersConnections {

    /** The first paired printer: none here. */
    public static BluetoothConnection selectFirstPaired() {
        return null;
    }

    /** The paired printers: none here. */
    public BluetoothConnection[] getList() {
        return new BluetoothConnection[0];
    }
}
