/*
 * Keeps OAuth2 tokens in the default shared preferences and talks to the token and logout
 * endpoints through the shared Volley queue. saveTokenIntoPreference writes the four token keys,
 * and refreshTokenTask calls it before reading them back through getAccessToken and
 * getTokenExpiration, so its callback sees the freshly stored values. buildAuthHeaders and
 * isLoggedIn read the same access_token key. logout takes its headers before
 * deleteLocalAccessToken removes the keys. isAccessTokenExpired works on a token passed in rather
 * than on stored state.
 */
package com.zalvario.wama.utility.network;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.zalvario.wama.R;
import com.zalvario.wama.auth.IRefreshTokenReturn;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.OauthRefreshRequest;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.WStringRequest;

import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OAuth2Utils {

    /**
     * Returns the stored refresh token, or null when none has been saved or logout has removed it.
     */
    public static String getRefreshToken(Activity context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String rt = preferences.getString("refresh_token", null);
        return rt;
    }

    /**
     Get access token from device's shared preference
     @return the saved access token */
    public static String getAccessToken(Context context) {
        // Get preference
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String at = preferences.getString("access_token", null);
        return at;
    }

    /**
     * Returns expires_in exactly as the server sent it, kept as a string; null when nothing is
     * stored.
     */
    public static String getTokenExpiration(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String te = preferences.getString("expires_in", null);
        return te;
    }

    /**
     * Tests only that an access token is stored; an expired token still counts as logged in.
     */
    public static boolean isLoggedIn(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String rt = preferences.getString("access_token", null);
        return  rt!= null;
    }

    public static void refreshTokenTask(Context context, IRefreshTokenReturn ref) {
        Log.v("WAMALOG","refresh token task called");
        // The refresh token is read when the request is built, not when it is sent.
        String refreshToken = PreferenceManager.getDefaultSharedPreferences(context).getString("refresh_token", null);
        OauthRefreshRequest oauthRefreshRequest= new OauthRefreshRequest(Request.Method.POST,
                ServerUtils.getServerUrl(context)+Constants.OAUTH2_TOKEN_URL,(response)->{
                    // commit in saveTokenIntoPreference writes synchronously, so the reads on the
                    // next line already see the new tokens; if the body fails to parse, nothing is
                    // written and the callback receives the tokens that were already stored.
                    saveTokenIntoPreference(context, response);

                    ref.onTokenRefreshComplete(getAccessToken(context),getTokenExpiration(context));

                },
                (error)-> {
                    Log.e("WAMALOG", "Error: " + error.getMessage());
                    // Two nulls signal failure to the caller; the stored tokens are left as they
                    // were.
                    ref.onTokenRefreshComplete(null,null);
                }, context,refreshToken);

        VolleySingleton.getInstance(context).addToRequestQueue(oauthRefreshRequest);
    }

    public static Map<String, String> buildAuthHeaders(Context context){
        // Capacity 1 for the single Authorization entry; the token is read at call time, so the
        // map holds whatever is stored at that moment.
        Map<String, String> headers = new LinkedHashMap<>(1);
        String accessToken = getAccessToken(context);
        String authHeaders = "Bearer "+accessToken;
        headers.put("Authorization", authHeaders);
        return headers;


    }

    /**
     * Reads all four fields before opening the editor: getString throws JSONException for any
     * missing field, so a partial response stores nothing and the exception is only logged.
     */
    public static void saveTokenIntoPreference(Context context,String responce){
        JSONObject obj;
        try {
            obj = new JSONObject(responce);
            String accessToken = obj.getString("access_token");
            String tokenType = obj.getString("token_type");
            String refreshToken = obj.getString("refresh_token");
            String expireTokenTime = obj.getString("expires_in");

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("access_token", accessToken);
            editor.putString("refresh_token", refreshToken);
            editor.putString("token_type", tokenType);
            editor.putString("expires_in", expireTokenTime);
            // commit rather than apply, so the values are written and visible to the next read
            // before this method returns.
            editor.commit();


        } catch (JSONException e) {
            Log.d("WAMALOG", e.getMessage());
        }
    }

    /**
     * Expects a dot-separated token with at least three parts; the middle part is Base64-decoded,
     * parsed as JSON, and its exp claim is compared with the current time.
     */
    public Boolean isAccessTokenExpired(String token) {

        String[] tokens = token.split("\\.");
        String header = tokens[0];
        String payload = tokens[1];
        String signature = tokens[2];
        String decodedPayload = payload;
        try {
            byte[] data = Base64.decode(payload, Base64.DEFAULT);
            decodedPayload = new String(data, "UTF-8");
        }
        catch (UnsupportedEncodingException e){
            e.printStackTrace();

        }
        // Starts true, so a payload that does not parse as JSON, or lacks exp, is reported as
        // expired.
        Boolean response=true;
        try{
            JSONObject decodedPayloadot=new JSONObject(decodedPayload);
            // The 1000L literal below makes the multiplication long; exp * 1000 in int would
            // overflow for any exp above 2147483 seconds. For exp = 100 the expiry is 100000 ms
            // after the epoch.
            int exp = decodedPayloadot.getInt("exp");
            // exp is in seconds, Timestamp expects milliseconds
            Timestamp exptimestamp = new Timestamp(exp * 1000L);
            long millis = System.currentTimeMillis();
            Timestamp nowtimestamp = new Timestamp(millis);
            // after is strict, so a token whose expiry equals the current millisecond still counts
            // as valid.
            response= nowtimestamp.after(exptimestamp);

        }catch (JSONException e) {
            e.printStackTrace();

        }

        return response;

    }

    /**
     Log out on the server and clear the local access token */
    public static void logout(Context context) {

        String logoutUrl = ServerUtils.getServerUrl(context) +  "/api/logout";

        // The request is only queued. Local tokens are deleted straight after without waiting for
        // the answer, so a failed server logout still logs the user out locally; its headers are
        // taken before that, while the user's token is still stored.
        final Map<String, String> headers = buildAuthHeaders(context);
        WStringRequest stringRequest = new WStringRequest(Request.Method.POST, logoutUrl,
                (response)->{
                },(error)-> {
            Log.d("WAMALOG", "Error: " + error.getMessage());
            Toast.makeText(context, R.string.logout_error, Toast.LENGTH_LONG).show();
        },context) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };

        // Access the RequestQueue through singleton class.
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(stringRequest);

        // Delete local access token
        deleteLocalAccessToken(context);
    }

    /**
     * Removes the token keys plus the stored first and last name, committed together in one edit.
     */
    private static void deleteLocalAccessToken(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("access_token");
        editor.remove("refresh_token");
        editor.remove("token_type");
        editor.remove("expires_in");
        editor.remove("firstName");
        editor.remove("lastName");
        editor.commit();
    }
}
