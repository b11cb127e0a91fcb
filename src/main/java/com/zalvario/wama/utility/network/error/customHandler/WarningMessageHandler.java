/*
 * Shows a fixed string resource as a long warning for any failure and ignores the network
 * response. When passed as the custom handler, it always replaces the generic handling.
 */
package com.zalvario.wama.utility.network.error.customHandler;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import com.android.volley.NetworkResponse;
import com.zalvario.wama.R;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.CustomServerErrorHandler;
import com.google.android.material.snackbar.Snackbar;

/**
 * Handle a network error using a custom resource message
 */
public class WarningMessageHandler implements CustomServerErrorHandler {

    /**
     * Null when the no-argument constructor was used.
     */
    private Integer message;

    /**
     * Construct {@link WarningMessageHandler}
     *
     * @param message the {@link StringRes} to show
     */
    public WarningMessageHandler(@StringRes int message) {
        this.message = message;
    }

    /**
     * Construct {@link WarningMessageHandler}
     */
    public WarningMessageHandler() {

    }

    @Override
    public Snackbar handleError(Context context, NetworkResponse networkResponse, View view) {
        // Fills in the generic server error text and stores it in the field, so later calls reuse
        // it.
        if (message == null) {
            message = R.string.generic_server_error;
        }
        return SnackbarUtil.makeWarning(view, context, message,
                Snackbar.LENGTH_LONG, false, null);
    }
}
