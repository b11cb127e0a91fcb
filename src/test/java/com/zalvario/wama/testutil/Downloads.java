package com.zalvario.wama.testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Pair;

import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The download manager's part, which Robolectric leaves out: the requests the app enqueued, and
 * fetching one from the stand-in with its headers as the download manager would.
 */
public final class Downloads {

    private Downloads() {
    }

    /** The one request enqueued (the shadow numbers its requests from 0, or from 1 after the first). */
    public static ShadowRequest only(Context context) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        return shadowOf(downloads.getRequest(0) != null ? downloads.getRequest(0) : downloads.getRequest(1));
    }

    /** The request enqueued last. */
    public static ShadowRequest last(Context context) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request last = null;
        for (long id = 0; id < 100; id++) {
            if (downloads.getRequest(id) != null) last = downloads.getRequest(id);
        }
        assertNotNull("nothing was enqueued", last);
        return shadowOf(last);
    }

    /** The request's Authorization header, or null. */
    public static String authorization(ShadowRequest request) {
        for (Pair<String, String> header : request.getRequestHeaders()) {
            if ("Authorization".equals(header.first)) return header.second;
        }
        return null;
    }

    /** Opens the request's address with its headers; the stand-in must answer 200. */
    public static HttpURLConnection fetch(ShadowRequest request) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        for (Pair<String, String> header : request.getRequestHeaders()) http.setRequestProperty(header.first, header.second);
        assertEquals(200, http.getResponseCode());
        return http;
    }
}
