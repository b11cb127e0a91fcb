package com.zalvario.wama.auth;

/**
 * Called when a token refresh ends: the access token and expires_in now stored, or two nulls when
 * the refresh failed.
 */
public interface IRefreshTokenReturn {

    void onTokenRefreshComplete(String accessToken, String expiresIn);
}
