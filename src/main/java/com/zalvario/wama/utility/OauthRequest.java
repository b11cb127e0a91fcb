package com.zalvario.wama.utility;

import android.content.Context;
import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * OAuth2 password grant: the user's login and password go as a form body to the token endpoint,
 * the app authenticates itself as the OAuth2 client with HTTP Basic. The listener receives the
 * token JSON as text.
 */
public class OauthRequest extends StringRequest {

    private final String userName;

    private final String password;

    public OauthRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                        Context context, String userName, String password) {
        super(method, url, listener, errorListener);
        this.userName = userName;
        this.password = password;
    }

    @Override
    public Map<String, String> getHeaders() {
        return clientAuthHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("grant_type", "password");
        params.put("username", userName);
        params.put("password", password);
        return params;
    }

    /**
     * "Authorization: Basic base64(client id:secret)", the client authentication of both token
     * grants.
     */
    static Map<String, String> clientAuthHeaders() {
        String credentials = Constants.OAUTH_USERNAME + Constants.CHAR_COLON + Constants.OAUTH_SECRET;
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Constants.BasicAuth.BASIC
                + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        headers.put("Accept", "application/json");
        return headers;
    }
}
