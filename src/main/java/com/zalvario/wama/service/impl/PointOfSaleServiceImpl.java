/*
 * Talks to the server's point-of-sale REST resource through the shared RequestService taken from
 * ServiceLocator, sending Gson requests whose parsed result goes straight to the caller's
 * Callback. Each URL is the ServerUtils base plus /api/point-of-sales, with an id in the path for
 * single reads, deletes and user assignment. Create and update share one private helper that
 * serializes the object to JSON and differs only in HTTP method. The local-database save goes
 * through DatabaseHandler instead. None of these requests sets a tag, so clearRequestsByTag cannot
 * target them.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;

import com.android.volley.Request;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.PointOfSaleService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.ServerUtils;

public class PointOfSaleServiceImpl implements PointOfSaleService {

    @Override
    public void getPointOfSale(Context context, Callback<PointOfSale> callback) {
        // Requests id 0 in the path, and the response is parsed as one PointOfSale.
        RequestService request = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/point-of-sales/0";
        request.sendGsonRequest(context, Request.Method.GET, url,
                null, PointOfSale.class, null, callback);
    }

    @Override
    public void getPointOfSale(Long shopId, Context context, Callback<PointOfSale> callback) {
        RequestService request = (RequestService) ServiceLocator.getService("RequestService");
        // shopId is concatenated as-is, so a null id yields the path segment "null".
        String url = ServerUtils.getServerUrl(context) + "/api/point-of-sales/" + shopId;
        request.sendGsonRequest(context, Request.Method.GET, url,
                null, PointOfSale.class, null, callback);
    }

    @Override
    public void getPointOfSales(Context context, Callback<PointOfSale[]> callback) {
        RequestService request = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/point-of-sales";
        // The reply is parsed as an array, so the callback receives PointOfSale[].
        request.sendGsonRequest(context, Request.Method.GET, url,
                null, PointOfSale[].class, null, callback);
    }

    @Override
    public void changePointOfSale(Long shopId, Long userId, Context context, Callback<PointOfSale> callback) {
        RequestService request = (RequestService) ServiceLocator.getService("RequestService");
        // Sends a PUT with no body, so the shop and user ids travel only in the path. The reply is
        // parsed as a PointOfSale.
        String url = ServerUtils.getServerUrl(context) + "/api/point-of-sales/" + shopId + "/user/" + userId;
        request.sendGsonRequest(context, Request.Method.PUT, url, null, PointOfSale.class, null, callback);
    }

    @Override
    public PointOfSale getPointOfSaleFromDb(Context context) {
        return null;
    }

    @Override
    public void savePointOfSaleToDb(DatabaseHandler handler, PointOfSale pointOfSale) {
        // Persistence is delegated entirely to the given handler, and no network call is made.
        handler.savePointOfSale(pointOfSale);
    }

    @Override
    public void savePointOfSale(Context context, PointOfSale pointOfSale, Callback callback) {
        // The update sends PUT to the collection URL, not an id-specific one, so the serialized
        // body is the only place the id travels.
        save(context, pointOfSale, callback, Request.Method.PUT);
    }

    @Override
    public void createPointOfSale(Context context, PointOfSale pointOfSale, Callback callback) {
        save(context, pointOfSale, callback, Request.Method.POST);
    }

    @Override
    public void deletePointOfSale(Context context, PointOfSale pointOfSale, Callback callback) {
        RequestService request = (RequestService) ServiceLocator.getService("RequestService");
        // Only the object's id is used, and the response is parsed as a PointOfSale.
        String url = ServerUtils.getServerUrl(context) + "/api/point-of-sales/" + pointOfSale.getId();
        request.sendGsonRequest(context, Request.Method.DELETE, url, null, PointOfSale.class, null, callback);
    }

    private void save(Context context, PointOfSale pointOfSale, Callback callback, int method){
        RequestService request = (RequestService) ServiceLocator.getService("RequestService");
        String url = ServerUtils.getServerUrl(context) + "/api/point-of-sales";
        // The whole object is serialized to JSON and sent as the request body.
        String body = new JsonParserServiceImpl().convertObjectToString(pointOfSale);
        request.sendGsonRequest(context, method, url, null, PointOfSale.class, body, callback);
    }
}
