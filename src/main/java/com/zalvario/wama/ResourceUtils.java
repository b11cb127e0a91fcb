/*
 * Reads a raw resource by id and returns its content as a string through IOUtil. The overload
 * without an encoding uses the UTF8 default.
 */
package com.zalvario.wama;

import android.content.Context;

import com.zalvario.wama.utility.IOUtil;

import java.io.IOException;

public class ResourceUtils {
    public static final String DEFAULT_ENCODING = "UTF8";

    public static String getRawAsString(Context context, String encoding, int resourceId) throws IOException {
        java.io.InputStream is = context.getResources().openRawResource(resourceId);
        return IOUtil.toString(is, encoding);
    }

    public static String getRawAsString(Context context, int resourceId) throws IOException {
        return getRawAsString(context, DEFAULT_ENCODING, resourceId);
    }
}
