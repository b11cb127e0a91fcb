/*
 * Chooses the server base URL from a company ID kept in the default shared preferences under
 * "companyIdUrl". When an ID is present, it is formatted into the private URL pattern with
 * MessageFormat; otherwise the shared server URL is used. The save and remove helpers write that
 * same key with a synchronous commit.
 */
package com.zalvario.wama.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.MessageFormat;

import org.springframework.util.StringUtils;

public class ServerUtils {

    public static String getServerUrl(Context context) {
        String companyId = getSavedCompanyId(context);
        // hasText treats null, empty and whitespace-only IDs alike, and all of them fall back to
        // Constants.SERVER_URL.
        return StringUtils.hasText(companyId) ? MessageFormat.format(Constants.PRIVATE_SERVER_URL, companyId) : Constants.SERVER_URL;
    }

    public static String getServerUrl(String companyId){
        return StringUtils.hasText(companyId) ? MessageFormat.format(Constants.PRIVATE_SERVER_URL, companyId) : Constants.SERVER_URL;
    }

    public static void addCompanyIDToPreferences(Context context, String companyId) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPrefs.edit().putString("companyIdUrl", companyId).commit();
    }

    public static void removeCompanyIDFromPreferences(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Putting null has the same effect as removing the key, so getSavedCompanyId then returns
        // null.
        editor.putString("companyIdUrl", null);
        editor.commit();
    }

    public static String getSavedCompanyId(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("companyIdUrl", null);
    }
}
