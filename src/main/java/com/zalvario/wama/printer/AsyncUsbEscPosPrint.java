/*
 * Print task used for USB connections; all behaviour comes from AsyncEscPosPrint.
 */
package com.zalvario.wama.printer;

import android.content.Context;

public class AsyncUsbEscPosPrint extends AsyncEscPosPrint {

    public AsyncUsbEscPosPrint(Context context) {
        super(context);
    }
}
