/*
 * Print task used for TCP connections; all behaviour comes from AsyncEscPosPrint.
 */
package com.zalvario.wama.printer;

import android.content.Context;

public class AsyncTcpEscPosPrint extends AsyncEscPosPrint {

    public AsyncTcpEscPosPrint(Context context) {
        super(context);
    }
}
