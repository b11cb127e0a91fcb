/*
 * Reads and creates taxes on the server's /api/taxes resource through the shared RequestService.
 * getTax parses the GET reply as a Tax array. saveTax serializes the Tax to a JSON body, POSTs it
 * to the same URL, and parses the reply as one Tax.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;

import com.android.volley.Request;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.TaxService;
import com.zalvario.wama.utility.ServerUtils;

import java.util.List;

public class TaxServiceImpl implements TaxService {

    @Override
    public void getTax(Context context, Callback callback) {
        RequestService request = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/taxes";
        // The request is untagged, so it cannot be cancelled through clearRequestsByTag.
        request.sendGsonRequest(context, Request.Method.GET, url,
                null, Tax[].class, null, callback);
    }

    @Override
    public void saveTax(Context context, Tax tax, Callback callback) {
        RequestService request = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/taxes";
        // The whole Tax object becomes the JSON request body.
        String body = new JsonParserServiceImpl().convertObjectToString(tax);
        request.sendGsonRequest(context, Request.Method.POST,url, null, Tax.class, body, callback);
    }

    @Override
    public List<Tax> getTaxFromDb(Context context) {
        return null;
    }
}
