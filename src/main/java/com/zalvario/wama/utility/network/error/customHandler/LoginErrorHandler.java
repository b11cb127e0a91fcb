/*
 * Handles two login failures from the JSON body read as a LoginError. The error code invalid_grant
 * is shown as a wrong-credentials warning, and the description wamaApp.login.error.maxAttempts as
 * a too-many-attempts warning. Anything else returns null.
 */
package com.zalvario.wama.utility.network.error.customHandler;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.zalvario.wama.R;
import com.zalvario.wama.model.LoginError;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.CustomServerErrorHandler;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;

/**
 * Handle the login error returned from the server
 */

public class LoginErrorHandler implements CustomServerErrorHandler {

    @Override
    public Snackbar handleError(final Context context, final NetworkResponse networkResponse, View view) {

        // Check if has generic error
        if (networkResponse != null) {
            try {
                // Handle error
                JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
                // Decoded as UTF-8; the comparisons below put the literal first, so a null field
                // is simply no match.
                String json = new String(networkResponse.data, "UTF-8");
                LoginError loginError = (LoginError) jsonParserService.convertJsonToObject(
                        json, LoginError.class);
                // invalid_grant is the standard OAuth2 error code for a rejected grant such as
                // wrong credentials; it is tested first, so a body carrying both values gets the
                // credentials message.
                if (loginError != null && "invalid_grant".equals(
                        loginError.getError())) {
                    return SnackbarUtil.makeWarning(view, context, R.string.error_login_credentials,
                            Snackbar.LENGTH_LONG, false, R.drawable.ic_lock_outline_white_24px);
                } else if (loginError != null && "wamaApp.login.error.maxAttempts".equals(loginError.getError_description())) {
                    // The max-attempts case is matched on error_description, not on error.
                    return SnackbarUtil.makeWarning(view, context, R.string.error_login_max_attempts,
                            Snackbar.LENGTH_LONG, false, R.drawable.ic_lock_outline_white_24px);
                }

            } catch (UnsupportedEncodingException e) {
                // Only logged; the method then returns null.
                Log.e("WAMALOG", "Login error", e);
            }
        }
        // The error is not managed from login handler
        return null;

    }
}
