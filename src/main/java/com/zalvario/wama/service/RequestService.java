/*
 * Declares request-sending operations for Gson-mapped, string, OAuth, JSON object, file, multipart
 * and image requests. Each sender takes a Context and reports through a Callback, and
 * clearRequestsByTag cancels requests by tag.
 */
package com.zalvario.wama.service;

import android.content.Context;

import com.android.volley.Request;
import com.zalvario.wama.utility.DataPart;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains methods for sending server requests.
 */
public interface RequestService {

    /**
     * Aliases for Volley's method codes, passed as the int method argument of the senders.
     */
    int GET = Request.Method.GET;
    int POST = Request.Method.POST;
    int PUT = Request.Method.PUT;
    int DELETE = Request.Method.DELETE;

    <T> void sendGsonRequest(Context context, int method, final String url, String requestBody, Class<T> clazz, String logType, Callback callback);

    <T> void sendGsonRequest(Context context, int method, final String url, String requestBody, Class<T> clazz, String logType, Map<String, String> headers, Callback callback);

    void sendStringRequest(Context context, String logType, int method, Map<String, String> headers, String requestBody, Callback callback);

    void sendOauthRequest(Context context, int method, final String url, String requestBody, String logType, Callback callback);

    /**
     * The argument order here is logType, url, method, unlike sendGsonRequest's method then url.
     */
    void sendRequestJsonObject(Context context, String logType, String url, int method, Callback callback);

    /**
     * Takes a HashMap of string params rather than a request body.
     */
    void sendFileRequest(Context context, int method, String url, HashMap<String, String> params, Callback callback);

    <T> void sendMultipartRequest(Context context, int method, String url, HashMap<String, String> params, HashMap<String, DataPart> dataParts, Class<T> clazz, Callback callback);

    void sendImageRequest(Context context, String url, String logType, Callback callback);

    void clearRequestsByTag(Context context, String tag);
}
