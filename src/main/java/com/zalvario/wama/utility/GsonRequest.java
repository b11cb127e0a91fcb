/*
 * Volley calls getHeaders, getBodyContentType and getBody to send the call, parseNetworkResponse
 * on a worker thread to turn the reply into T, and deliverResponse on the main thread to pass it
 * to the listener. The TokenRetryPolicy built in the constructor is tied to this request and is
 * the only policy getRetryPolicy returns.
 */
package com.zalvario.wama.utility;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zalvario.wama.auth.TokenRetryPolicy;
import com.zalvario.wama.utility.network.OAuth2Utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends an already serialized JSON body (or none) with the OAuth2 bearer header and parses the
 * reply into T with Gson. An empty reply gives null; a reply that is not JSON of T gives a
 * ParseError.
 */
public class GsonRequest<T> extends Request<T> {

    private static final String PROTOCOL_CONTENT_TYPE = "application/json; charset=utf-8";

    /**
     * Each request builds its own Gson; dates in replies must match this pattern, and Instant
     * fields go through the adapter JsonParserServiceImpl.INSTANT.
     */
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").registerTypeAdapter(java.time.Instant.class, com.zalvario.wama.service.impl.JsonParserServiceImpl.INSTANT).create();

    private final Class<T> clazz;

    private final String requestBody;

    private final Response.Listener<T> listener;

    private final Context context;

    private final TokenRetryPolicy tokenRetryPolicy;

    public GsonRequest(int method, String url, Class<T> clazz, String requestBody, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, Context context) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.requestBody = requestBody;
        this.listener = listener;
        this.context = context;
        // A new policy is made for each request, so none is shared between requests.
        this.tokenRetryPolicy = new TokenRetryPolicy(context, this);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return OAuth2Utils.buildAuthHeaders(context);
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null body sends no body at all, though the JSON content type is still declared.
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // JSON is UTF-8 unless the server names another charset.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            // An unknown charset name from the server and malformed JSON both reach the error
            // listener as a ParseError, not as a thrown exception.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Returns the constructor's policy whatever setRetryPolicy was given.
        return tokenRetryPolicy;
    }
}
