/*
 * Handles a location-delete failure only when the JSON body, read as a
 * CustomParametrizedException, lists the parameter wama.error.location.mandatory, and shows a long
 * warning for it. A null response, a body without params or without that value, or a decoding
 * failure returns null so the generic handling continues.
 */
package com.zalvario.wama.utility.network.error.customHandler;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.zalvario.wama.R;
import com.zalvario.wama.model.CustomParametrizedException;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.CustomServerErrorHandler;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;

public class LocationDeleteErrorHandler implements CustomServerErrorHandler {

    @Override
    public Snackbar handleError(final Context context, final NetworkResponse networkResponse, View view) {
        // Check if has generic error
        if (networkResponse != null) {
            try {
                // handle error
                JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
                // The body bytes are decoded as UTF-8 before parsing.
                String json = new String(networkResponse.data, "UTF-8");
                CustomParametrizedException exception = (CustomParametrizedException) jsonParserService.convertJsonToObject(
                        json, CustomParametrizedException.class);
                // Each param is compared exactly; the first match returns and the rest are not
                // checked.
                if (exception != null && exception.getParams() != null && exception.getParams().length > 0) {
                    for(String parameter : exception.getParams()){
                        if (parameter.equals("wama.error.location.mandatory")){
                            return SnackbarUtil.makeWarning(view, context, R.string.error_location_remove_mandatory,
                                    Snackbar.LENGTH_LONG, false, null);
                        }
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // Only logged; the method then returns null.
                Log.e("WAMALOG", "Location delete error", e);
            }
        }
        return null;
    }
}
