// Stand-in for the MPAndroidChart library, which no registry here serves: chart helper functions.
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
