/*
 * Sends company changes to the server through the RequestService from ServiceLocator. saveCompany
 * serializes a Company to JSON and PUTs it, expecting a Company back. deleteData sends a DELETE to
 * the company data endpoint.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;

import com.android.volley.Request;
import com.zalvario.wama.model.Company;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.CompanyService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

public class CompanyServiceImpl implements CompanyService {

    @Override
    public void saveCompany(Context context, Company company, Callback callback) {
        JsonParserServiceImpl parser = new JsonParserServiceImpl();
        // The body is serialized before the request is built, so the request carries JSON text
        // rather than the object.
        String bodyStr = parser.convertObjectToString(company);

        String url = ServerUtils.getServerUrl(context)+"/api/companies";
        RequestService requestService =(RequestService) ServiceLocator.
                getService("RequestService");

        // The PUT targets the collection URL without an id, so which company is updated depends
        // only on the body. The response is parsed as a Company.
        requestService.sendGsonRequest(context, Request.Method.PUT, url,
                null, Company.class, bodyStr, callback);
    }

    @Override
    public void deleteData(Context context, Callback callback) {
        String url = ServerUtils.getServerUrl(context)+"/api/companies/data";
        RequestService requestService =(RequestService) ServiceLocator.
                getService("RequestService");

        // No body is sent, and the response is parsed as a plain Object because no model type is
        // expected.
        requestService.sendGsonRequest(context, Request.Method.DELETE,
                url, null, Object.class, null, callback);
    }
}
