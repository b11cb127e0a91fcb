/*
 * Dismisses a progress dialog only when it exists and is showing, so callers may pass null.
 */
package com.zalvario.wama.utility;

import android.app.ProgressDialog;

public class ProgressDialogUtils {

    public static void dismiss(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
