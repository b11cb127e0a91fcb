package com.zalvario.wama.utility;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * OAuth2 refresh grant: trades the stored refresh token for new tokens at the token endpoint, with
 * the same Basic client authentication as the login. The listener receives the token JSON as text.
 */
public class OauthRefreshRequest extends StringRequest {

    private final String refreshToken;

    public OauthRefreshRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                               Context context, String refreshToken) {
        super(method, url, listener, errorListener);
        this.refreshToken = refreshToken;
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        return OauthRequest.clientAuthHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("grant_type", "refresh_token");
        // Without a stored token the server refuses the grant, and the refresh reports failure.
        params.put("refresh_token", refreshToken == null ? "" : refreshToken);
        return params;
    }
}
