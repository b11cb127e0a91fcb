package com.zalvario.wama.auth;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.network.OAuth2Utils;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Retry policy of every app request. Timeouts and connection errors are retried as Volley's
 * DefaultRetryPolicy does (Constants.VolleyConstants). When the server refuses the bearer token
 * (401, e.g. expired), the tokens are refreshed once through OAuth2Utils.refreshTokenTask and the
 * request is sent again; its getHeaders reads the new access token from the preferences. Any other
 * auth error, or a failed refresh, is delivered as it is.
 *
 * Volley calls retry on its network thread, which waits here for the refresh; the refresh
 * request runs on another network thread and answers on the main thread.
 */
public class TokenRetryPolicy extends DefaultRetryPolicy {

    private final Context context;

    private final Request<?> request;

    private boolean tokenRefreshed;

    public TokenRetryPolicy(Context context, Request<?> request) {
        super(Constants.VolleyConstants.INITIAL_TIMEOUT_MS, Constants.VolleyConstants.MAX_NUM_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        this.context = context;
        this.request = request;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (!(error instanceof AuthFailureError)) {
            super.retry(error);
            return;
        }
        // Only a refused bearer token is worth a refresh, and only once per request. Requests with
        // Basic client authentication (the token requests) are never refreshed.
        if (tokenRefreshed || error.networkResponse == null || error.networkResponse.statusCode != 401
                || !sendsBearerToken() || !hasRefreshToken()) {
            throw error;
        }
        tokenRefreshed = true;
        if (refreshToken() == null) {
            throw error;
        }
    }

    private boolean sendsBearerToken() {
        try {
            Map<String, String> headers = request.getHeaders();
            String authorization = headers != null ? headers.get("Authorization") : null;
            return authorization != null && authorization.startsWith("Bearer ");
        } catch (AuthFailureError e) {
            return false;
        }
    }

    private boolean hasRefreshToken() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("refresh_token", null) != null;
    }

    /**
     * Waits (at most the current timeout) for the refresh; gives the new access token, or null.
     */
    private String refreshToken() {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<String> newToken = new AtomicReference<>();
        OAuth2Utils.refreshTokenTask(context, (accessToken, expiresIn) -> {
            newToken.set(accessToken);
            done.countDown();
        });
        try {
            if (!done.await(getCurrentTimeout(), TimeUnit.MILLISECONDS)) {
                Log.e("WAMALOG", "Token refresh timed out");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return newToken.get();
    }
}
