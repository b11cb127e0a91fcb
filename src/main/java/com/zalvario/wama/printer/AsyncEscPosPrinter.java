/*
 * Bundles a printer connection with the size settings kept by the EscPosPrinterSize base (dpi,
 * width in millimetres, characters per line) and the text to print. The connection is fixed at
 * construction. Text starts empty, and setTextToPrint returns this so calls can be chained.
 */
package com.zalvario.wama.printer;

import com.dantsu.escposprinter.EscPosPrinterSize;
import com.dantsu.escposprinter.connection.DeviceConnection;

public class AsyncEscPosPrinter extends EscPosPrinterSize {

    private String textToPrint;

    private final DeviceConnection printerConnection;

    public AsyncEscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        this.printerConnection = printerConnection;
        this.textToPrint = "";
    }

    public DeviceConnection getPrinterConnection() {
        return printerConnection;
    }

    public AsyncEscPosPrinter setTextToPrint(String textToPrint) {
        this.textToPrint = textToPrint;
        return this;
    }

    public String getTextToPrint() {
        return textToPrint;
    }
}
