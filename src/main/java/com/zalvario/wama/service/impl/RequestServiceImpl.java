/*
 * Builds Volley requests of several kinds (JSON object, string, image, Gson-parsed, OAuth token,
 * file, multipart) and adds them to the app-wide queue from VolleySingleton. Each sender first
 * turns spaces in the URL into %20 and attaches a TokenRetryPolicy built from the context and the
 * request itself. The outcome goes to the given Callback: onSuccess with the parsed result, or
 * setNetworkResponse and setError followed by onFailure. Tagged requests can later be cancelled
 * together through clearRequestsByTag. The Gson variants also hand the raw NetworkResponse to the
 * callback during parsing, so its status and headers are available when onSuccess runs.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalvario.wama.auth.TokenRetryPolicy;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.utility.DataPart;
import com.zalvario.wama.utility.FileRequest;
import com.zalvario.wama.utility.GsonRequest;
import com.zalvario.wama.utility.MultipartRequest;
import com.zalvario.wama.utility.OauthRequest;
import com.zalvario.wama.utility.WStringRequest;
import com.zalvario.wama.utility.WamaImageRequest;
import com.zalvario.wama.utility.network.OAuth2Utils;
import com.zalvario.wama.utility.network.VolleySingleton;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.client.utils.URIBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestServiceImpl implements RequestService {

    @Override
    public void sendRequestJsonObject(final Context context, String jsonString, String url, int method, final Callback callback) {
        // If jsonString does not parse, the exception is logged and jsonObject stays null, so the
        // request is sent without a JSON body.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, encode(url), jsonObject,
            response -> callback.onSuccess(response), error -> {
                // The network response is recorded before the error, so the callback has both when
                // onFailure runs. A null error leaves the response null.
                callback.setNetworkResponse(error != null ? error.networkResponse : null);
                callback.setError(error);
                callback.onFailure();
            });
        jsonObjectRequest.setRetryPolicy(new TokenRetryPolicy(context, jsonObjectRequest));
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void sendStringRequest(final Context context, String url, final int typeRequest, final Map<String, String> params, final String body, final Callback callback) {
        // Falls back to the raw url if URIBuilder rejects it, and in that case no query parameters
        // are added.
        String encodedURL = url;
        try {
            URIBuilder builder = new URIBuilder(encode(url));
            // Only GET puts params into the query string. Other methods hand them to getParams
            // instead.
            if(typeRequest == Request.Method.GET){
                if(params != null && params.size() > 0) {
                    Set keys = params.keySet();
                    for (Iterator i = keys.iterator(); i.hasNext(); ) {
                        String key = (String) i.next();
                        builder.addParameter(key, params.get(key));
                    }
                }
            }
            encodedURL = builder.build().toString();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        WStringRequest stringRequest = new WStringRequest(typeRequest, encodedURL,
                response -> {
                    callback.onSuccess(response);
                }, error -> {
                    callback.setError(error);
                    callback.setNetworkResponse(error != null ? error.networkResponse : null);
                    callback.onFailure();
                }, context) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The Accept header is merged over whatever headers the base request supplies,
                // replacing any existing Accept value.
                final Map<String, String> headers = super.getHeaders();
                final Map<String, String> userHeaders = new HashMap<>();
                userHeaders.put("Accept", "application/json, text/plain, */*");
                headers.putAll(userHeaders);
                return headers;
            }

            @Override
            public byte[] getBody() {
                try {
                    // A null body sends no payload. Otherwise the text is sent as UTF-8 bytes with
                    // the text/plain content type declared below.
                    return body == null ? null : body.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Non-GET requests expose non-empty params here. GET requests and empty maps defer
                // to the base class.
                if(typeRequest != Request.Method.GET) {
                    if(params != null && params.size() > 0){
                        return params;
                    }
                }
                return super.getParams();
            }

            @Override
            public String getBodyContentType() {
                return "text/plain; charset=utf-8";
            }
        };
        stringRequest.setRetryPolicy(new TokenRetryPolicy(context, stringRequest));
        VolleySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    @Override
    public void sendImageRequest(final Context context, String url, String tag, final Callback callback) {
        WamaImageRequest imageRequest = new WamaImageRequest(context, encode(url),
                response -> callback.onSuccess(response), 0, 0, null, Bitmap.Config.RGB_565, error ->{
                    callback.setNetworkResponse(error != null ? error.networkResponse : null);
                    callback.setError(error);
                    callback.onFailure();
                }) ;
        imageRequest.setRetryPolicy(new TokenRetryPolicy(context, imageRequest));
        // Only tagged image requests can be cancelled by clearRequestsByTag.
        if(tag != null){
            imageRequest.setTag(tag);
        }
        VolleySingleton.getInstance(context).addToRequestQueue(imageRequest);
    }

    @Override
    public <T> void sendGsonRequest(final Context context, int typeRequest, String url, String tag, Class<T> tclass, String body, final Callback callback) {
        GsonRequest gsonRequest = new GsonRequest<T>(typeRequest, encode(url),
                tclass,body,
                t -> callback.onSuccess(t), error -> {
            callback.setNetworkResponse(error.networkResponse);
            callback.setError(error);
            callback.onFailure();
        }, context) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                final Map<String, String> headers = super.getHeaders();
                final Map<String, String> userHeaders = new HashMap<>();
                userHeaders.put("Accept", "application/json, text/plain, */*");
                headers.putAll(userHeaders);
                return headers;
            }
            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                // Parsing happens before the result is delivered, so the raw response with its
                // status and headers is already on the callback when onSuccess is called.
                Response<T> objectResponse = super.parseNetworkResponse(response);
                if(response != null){
                    callback.setNetworkResponse(response);
                }
                return objectResponse;
            }
        };
        if(tag != null) gsonRequest.setTag(tag);
        gsonRequest.setRetryPolicy(new TokenRetryPolicy(context, gsonRequest));
        VolleySingleton.getInstance(context).addToRequestQueue(gsonRequest);
    }

    @Override
    public <T> void sendGsonRequest(Context context, final int typeRequest, String url, String tag,
                                    Class<T> tclass, String body, Map<String, String> params, final Callback callback) {
        // Unlike sendStringRequest, params go into the query string for every method, and for
        // non-GET methods getParams below also returns them. For example, ".../api/products" with
        // page=0 becomes ".../api/products?page=0". A URISyntaxException leaves the unencoded url
        // without params.
        String encodedURL = url;
        try {
            URIBuilder builder = new URIBuilder(encode(url));
            if(params != null && params.size() > 0) {
                Set keys = params.keySet();
                for (Iterator i = keys.iterator(); i.hasNext(); ) {
                    String key = (String) i.next();
                    builder.addParameter(key, params.get(key));
                }
            }
            encodedURL = builder.build().toString();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        GsonRequest gsonRequest = new GsonRequest<T>(typeRequest, encodedURL,
                tclass,body,
                t -> callback.onSuccess(t), error -> {
            callback.setNetworkResponse(error.networkResponse);
            callback.setError(error);
            callback.onFailure();
        }, context) {
            @Override
            public RetryPolicy getRetryPolicy() {
                return super.getRetryPolicy();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                final Map<String, String> headers = super.getHeaders();
                final Map<String, String> userHeaders = new HashMap<>();
                userHeaders.put("Accept", "application/json, text/plain, */*");
                headers.putAll(userHeaders);
                return headers;
            }
            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                Response<T> objectResponse = super.parseNetworkResponse(response);
                if(response != null){
                    callback.setNetworkResponse(response);
                }
                return objectResponse;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Non-GET requests also expose the params here, in addition to the query string.
                if(typeRequest != Request.Method.GET) {
                    if(params != null && params.size() > 0){
                        return params;
                    }
                }
                return super.getParams();
            }
        };
        if(tag != null) gsonRequest.setTag(tag);
        gsonRequest.setRetryPolicy(new TokenRetryPolicy(context, gsonRequest));
        VolleySingleton.getInstance(context).addToRequestQueue(gsonRequest);
    }

    @Override
    public void sendOauthRequest(final Context context, int method, String url, String userName, String password, Callback callback) {
        OauthRequest request = new OauthRequest(method,encode(url),  response ->{
            // The token is saved to preferences before onSuccess, so it is already stored by the
            // time the callback runs.
            OAuth2Utils.saveTokenIntoPreference(context, response);
            callback.onSuccess(response);
        },error -> {
            callback.setNetworkResponse(error.networkResponse);
            callback.setError(error);
            callback.onFailure();
        }, context, userName, password);
        // Token responses are never served from Volley's cache.
        request.setShouldCache(false);
        request.setRetryPolicy(new TokenRetryPolicy(context, request));
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    @Override
    public void sendFileRequest(Context context, int typeRequest, String url, HashMap<String, String> params, Callback callback) {
        FileRequest request = new FileRequest(typeRequest, encode(url), response -> {
            callback.onSuccess(response);
        }, error -> {
            callback.setNetworkResponse(error.networkResponse);
            callback.setError(error);
            callback.onFailure();
        }, params, context);
        request.setRetryPolicy(new TokenRetryPolicy(context, request));
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    @Override
    public <T> void sendMultipartRequest(Context context, int method,String url, HashMap<String, String> params,
                                     HashMap<String, DataPart> file, final Class<T> tClass, final Callback callback) {
        // Form fields and file parts are supplied by returning the caller's maps directly, through
        // the getParams and getByteData overrides.
        MultipartRequest multipartRequest = new MultipartRequest(context, method, encode(url),
                tClass, data -> callback.onSuccess(data), error -> {
            callback.setNetworkResponse(error.networkResponse);
            callback.setError(error);
            callback.onFailure();
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
            @Override
            protected Map<String, DataPart> getByteData() {
                return file;
            }
        };
        multipartRequest.setRetryPolicy(new TokenRetryPolicy(context, multipartRequest));
        VolleySingleton.getInstance(context).addToRequestQueue(multipartRequest);
    }

    @Override
    public void clearRequestsByTag(Context context, String tag) {
        // Cancels every queued or in-flight request carrying this tag, and untagged requests are
        // unaffected. Volley rejects a null tag here.
        VolleySingleton.getInstance(context).getRequestQueue().cancelAll(tag);
    }

    /**
     * Only spaces are escaped, to %20. Other characters pass through unchanged and null stays
     * null. For example, "/api/a b" becomes "/api/a%20b".
     */
    private String encode(String url){
        if(url == null) return null;
        return url.replaceAll(" ", "%20");
    }
}
