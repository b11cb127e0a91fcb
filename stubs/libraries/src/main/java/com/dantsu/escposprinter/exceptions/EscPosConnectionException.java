// Stand-in for the DantSu ESC/POS thermal printer library, which no registry here serves:
// thrown when the printer cannot be reached or written to.
package com.dantsu.escposprinter.exceptions;

public class EscPosConnectionException extends Exception {

    public EscPosConnectionException(String message) {
        super(message);
    }
}
