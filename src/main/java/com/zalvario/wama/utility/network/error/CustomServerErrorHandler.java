package com.zalvario.wama.utility.network.error;

import android.content.Context;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.google.android.material.snackbar.Snackbar;

/**
 * Returning null means the error was not handled, and GenericNetworkErrorHandler falls through to
 * its generic cases.
 */
public interface CustomServerErrorHandler {

    /**
     * Provides a method to handle custom callback network errors
     *
     * @param context         the context
     * @param networkResponse Network Response
     * @param view            the root view
     * @return the {@link Snackbar} to show respect the error handling or null if custom error management not found
     */
    Snackbar handleError(Context context, NetworkResponse networkResponse, final View view);
}
