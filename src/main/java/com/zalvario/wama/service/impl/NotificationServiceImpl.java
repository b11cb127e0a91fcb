/*
 * Reads and saves the user's notification preferences at /api/notifications through the
 * RequestService from ServiceLocator. getAll GETs them as a NotificationPreference array. save
 * PUTs one preference serialized to JSON and parses the reply as a NotificationPreference. Both
 * hand the outcome to the caller's callback.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;

import com.android.volley.Request;
import com.zalvario.wama.model.NotificationPreference;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.NotificationService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

public class NotificationServiceImpl implements NotificationService {

    @Override
    public void getAll(Context context, Callback callback) {
        String url = ServerUtils.getServerUrl(context)+"/api/notifications";

        RequestService requestService = (RequestService) ServiceLocator.
                getService("RequestService");

        // The request carries no tag and no body.
        requestService.sendGsonRequest(context, Request.Method.GET,
                url, null, NotificationPreference[].class, null, callback);
    }

    @Override
    public void save(NotificationPreference notificationPreference, Context context, Callback callback) {
        JsonParserServiceImpl parser = new JsonParserServiceImpl();
        // The preference is turned into JSON text before the request is built.
        String bodyStr = parser.convertObjectToString(notificationPreference);

        String url = ServerUtils.getServerUrl(context)+"/api/notifications";
        RequestService requestService =(RequestService) ServiceLocator.
                getService("RequestService");

        // It uses the same URL as getAll, but with PUT and a body, so the server tells reading and
        // saving apart by method.
        requestService.sendGsonRequest(context, Request.Method.PUT, url,
                null, NotificationPreference.class, bodyStr, callback);
    }
}
