/*
 * Reads products from the server's /api/products resource via the shared RequestService. Query
 * parameters go through the params-taking sendGsonRequest overload, which appends them to the URL.
 * Both requests carry the tag "fragment_product_request_data", so clearRequestsByTag with that tag
 * cancels whichever is pending.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;

import com.android.volley.Request;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ProductService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

import java.util.HashMap;
import java.util.Map;

public class ProductServiceImpl implements ProductService {

    @Override
    public void findAll(Context context, Callback<ProductDTO> callback) {
        RequestService request = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/products";
        Map<String, String> params = new HashMap<>();
        // Fetches one page of at most 5000 products sorted by name, so products beyond that first
        // page are not requested.
        params.put("page", "0");
        params.put("size", "5000");
        params.put("sort", "name");
        // The reply body is parsed as Product[].
        request.sendGsonRequest(context, Request.Method.GET, url,
                "fragment_product_request_data", Product[].class, null, params, callback);
    }

    @Override
    public void findById(Long id, boolean includeRelations, Context context, Callback<ProductDTO> callback) {
        RequestService request = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/products/" + id;
        Map<String, String> params = new HashMap<>();
        // The boolean becomes the query text "true" or "false", and stock entry info is always
        // requested.
        params.put("includeRelations", String.valueOf(includeRelations));
        params.put("stockEntryInfo", "true");
        request.sendGsonRequest(context, Request.Method.GET, url,
                "fragment_product_request_data", ProductDTO.class, null, params, callback);
    }
}
