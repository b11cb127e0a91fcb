/*
 * Fetches subscriptions from /api/subscriptions/active through the shared RequestService and
 * parses the reply as a single Subscription. Both public methods go through one helper that tags
 * the request "activity_subscription_active", so it can be cancelled by that tag. Neither passes
 * any parameters, so findAll and findActive send the same GET request.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;

import com.android.volley.Request;
import com.zalvario.wama.model.Subscription;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.SubscriptionService;
import com.zalvario.wama.utility.ServerUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SubscriptionServiceImpl implements SubscriptionService {

    @Override
    public void findAll(Context context, Callback callback) {
        // An empty map adds no query parameters, exactly like the empty HashMap in findActive.
        getSubscriptions(context, callback, Collections.<String, String>emptyMap());
    }

    @Override
    public void findActive(Context context, Callback callback) {
        getSubscriptions(context, callback, new HashMap<>());
    }

    private void getSubscriptions(Context context, Callback callback, Map<String, String> params){
        RequestService request = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/subscriptions/active";
        request.sendGsonRequest(context, Request.Method.GET, url,
                "activity_subscription_active", Subscription.class, null, params, callback);
    }
}
