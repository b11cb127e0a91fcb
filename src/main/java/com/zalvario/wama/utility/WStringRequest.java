/*
 * A Volley string request that adds the OAuth2 headers from OAuth2Utils to each request and hands
 * its retries to a TokenRetryPolicy built for this request. The context passed in is kept both for
 * building the headers and by the retry policy.
 */
package com.zalvario.wama.utility;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalvario.wama.auth.TokenRetryPolicy;
import com.zalvario.wama.utility.network.OAuth2Utils;

import java.util.Map;

public class WStringRequest extends StringRequest {

    private Context context;

    private TokenRetryPolicy tokenRetryPolicy;

    public WStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener);
        this.context = context;
        // The policy is given this request, so it is created once per request instance.
        this.tokenRetryPolicy = new TokenRetryPolicy(context, this);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers are rebuilt from the context on each call rather than cached.
        return OAuth2Utils.buildAuthHeaders(context);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Passes the error on unchanged to StringRequest's handling.
        return super.parseNetworkError(volleyError);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Volley asks for the retry policy here, so this override takes the place of any policy
        // set on the request.
        return tokenRetryPolicy;
    }
}
