/*
 * Each time Volley sends this request it takes fresh headers from OAuth2Utils.buildAuthHeaders and
 * passes the reply body on untouched: parseNetworkResponse runs off the main thread, then
 * deliverResponse hands the bytes to the listener.
 */
package com.zalvario.wama.utility;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zalvario.wama.utility.network.OAuth2Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches a file with the OAuth2 bearer header; the listener receives its raw bytes. The params go
 * as form fields.
 */
public class FileRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> listener;

    private final HashMap<String, String> params;

    private final Context context;

    public FileRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener,
                       HashMap<String, String> params, Context context) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
        this.context = context;
        // Caching is off, so every request reaches the server and the cache headers parsed below
        // are never stored.
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        return OAuth2Utils.buildAuthHeaders(context);
    }

    @Override
    protected Map<String, String> getParams() {
        // The map passed in is returned as it is; Volley encodes it as the body only for methods
        // that carry one.
        return params;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }
}
