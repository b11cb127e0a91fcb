// Stand-in for the DantSu ESC/POS thermal printer library, which no registry here serves: the
// list of connected USB printers. USB printing is not available here, so it finds none.
package com.dantsu.escposprinter.connection.usb;

import android.content.Context;

public class UsbPrintersConnections {

    /** The first connected printer: none here. */
    public static UsbConnection selectFirstConnected(Context context) {
        return null;
    }
}
