/*
 * Loads categories from the server's /api/categories endpoint through the RequestService found in
 * ServiceLocator. Results arrive in the caller's callback, parsed as a Category array for the list
 * or as a single Category by id.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;

import com.android.volley.Request;
import com.zalvario.wama.model.Category;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.CategoryService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

import java.util.HashMap;
import java.util.Map;

public class CategoryServiceImpl implements CategoryService {

    @Override
    public void findAll(Context context, Callback callback) {
        // Both lookups send their requests under this same tag.
        String dataRequestTag = "fragment_category_request_data";

        Map<String,String> params = new HashMap<>();
        // One page of up to 5000 categories sorted by name is requested, so any categories beyond
        // 5000 are not returned.
        params.put("page","0");
        params.put("size", "5000");
        params.put("sort","name");

        RequestService requestService = (RequestService) ServiceLocator.
                getService("RequestService");

        requestService.sendGsonRequest(context, Request.Method.GET, ServerUtils.getServerUrl(context)+"/api/categories",
                dataRequestTag, Category[].class, null, params, callback);
    }

    @Override
    public void findById(Long id, Context context, Callback callback) {
        String dataRequestTag = "fragment_category_request_data";

        RequestService requestService = (RequestService) ServiceLocator.
                getService("RequestService");

        // The id is appended as text, so a null id produces the path "/api/categories/null".
        requestService.sendGsonRequest(context, Request.Method.GET, ServerUtils.getServerUrl(context)+"/api/categories/"+id,
                dataRequestTag, Category.class, null, null, callback);

    }
}
