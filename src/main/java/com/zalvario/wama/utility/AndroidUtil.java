package com.zalvario.wama.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Facts about the installed app, as the feedback and contact messages report them.
 */
public class AndroidUtil {

    /**
     * The installed version name, e.g. "3.4.2", or an empty string if the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * The installed version code, or -1 if the package cannot be read.
     */
    public static long getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? PackageInfoCompat.getLongVersionCode(info) : -1;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("WAMALOG", "Package info not found", e);
            return null;
        }
    }
}
