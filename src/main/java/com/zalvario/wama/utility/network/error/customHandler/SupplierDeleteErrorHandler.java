/*
 * Handles a supplier-delete failure only when the JSON body, read as a
 * CustomParametrizedException, lists the parameter wama.error.supplier.mandatory, and shows a long
 * warning for it. A null response, missing params, no matching value or a decoding failure returns
 * null, leaving the error to the generic handling.
 */
package com.zalvario.wama.utility.network.error.customHandler;

import android.content.Context;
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

public class SupplierDeleteErrorHandler implements CustomServerErrorHandler {
    @Override
    public Snackbar handleError(Context context, NetworkResponse networkResponse, View view) {
        if(networkResponse != null) {
            // The parser is fetched before the try, outside the encoding catch.
            JsonParserService jsonParserService= (JsonParserService) ServiceLocator.getService("JsonParserService");
            String json;
            try {
                // The body bytes are decoded as UTF-8 before parsing.
                json = new String(networkResponse.data, "UTF-8");
                CustomParametrizedException exception= (CustomParametrizedException) jsonParserService.convertJsonToObject(json,CustomParametrizedException.class);

                // Each param is compared exactly; the first match returns.
                if(exception != null && exception.getParams() != null && exception.getParams().length >0){
                    for(String parameter: exception.getParams()){
                        if (parameter.equals("wama.error.supplier.mandatory")){
                            return SnackbarUtil.makeWarning(view, context,
                                    R.string.error_supplier_remove_mandatory, Snackbar.LENGTH_LONG,
                                    false, null);
                        }
                    }
                }

            } catch (UnsupportedEncodingException e) {
                // Printed only; the method then returns null.
                e.printStackTrace();
            }
        }
        return null;
    }
}
