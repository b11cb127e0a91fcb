/*
 * Offers two separate download paths. As an AsyncTask it fetches an image from the first URL
 * passed to execute on a background thread, then sets it on the button on the main thread. If
 * fetching or decoding fails, it sets a null bitmap. downloadData instead hands a file URL to the
 * system DownloadManager with the user's bearer token and saves the file in the public Downloads
 * folder, named after the title. It then logs the status of the first download row the manager
 * reports.
 */
package com.zalvario.wama.utility;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalvario.wama.R;
import com.zalvario.wama.utility.network.OAuth2Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;

/**
 * Async task helper class to download file from web server.
 */
public class DownloadUtil extends AsyncTask<String, Void, Bitmap> {

    ImageView bmImage;

    /**
     * Accepts an ImageButton and stores it as its ImageView superclass.
     */
    public DownloadUtil(ImageButton bmImage) {
        this.bmImage = bmImage;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only the first URL is used, so execute needs at least one argument.
        String imageUrl = urls[0];
        Bitmap bitmapIcon = null;
        // try-with-resources closes the stream even when decoding fails; the Firebase Performance
        // wrapper records the request's network timing.
        try (InputStream in = FirebasePerfUrlConnection.openStream(new URL(imageUrl))) {
            bitmapIcon = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // String.valueOf keeps the log call working when the exception has no message.
            Log.e("Error", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return bitmapIcon;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // Runs on the main thread; a null result clears the image.
        bmImage.setImageBitmap(result);
    }

    public static void downloadData(final CoordinatorLayout coordinatorLayout, final String title, final String description, final String stringUrl) {
        // The layout's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) coordinatorLayout.getContext();

        if (coordinatorLayout.getRootView() != null || !coordinatorLayout.getRootView().isFocused()) {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.export_download_in_progress, Snackbar.LENGTH_LONG);
            snackbar.show();
        }

        Uri uri = Uri.parse(stringUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription(description);
        request.setTitle(title);
        request.allowScanningByMediaScanner();
        // Sends the current access token from OAuth2Utils as a bearer header so the server accepts
        // the request.
        request.addRequestHeader("Authorization", "Bearer " + OAuth2Utils.getAccessToken(activity));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The title is also the file name under Downloads, so it must be a valid file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);

        DownloadManager.Query q = new DownloadManager.Query();
        // The status flags are OR'ed together so the query matches downloads in any of these five
        // states.
        q.setFilterByStatus(DownloadManager.STATUS_PAUSED|DownloadManager.STATUS_PENDING|DownloadManager.STATUS_RUNNING|DownloadManager.STATUS_SUCCESSFUL|DownloadManager.STATUS_FAILED);
        Cursor c = manager.query(q);
        // With no id filter the query covers every matching download; only the first row's status
        // is logged, and an empty result logs nothing.
        if(c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.i("WAMALOG", "paused");
                    break;
                case DownloadManager.STATUS_PENDING:
                    Log.i("WAMALOG", "pending");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    Log.i("WAMALOG", "running");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Log.i("WAMALOG", "success");
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.i("WAMALOG", "failed");
                    break;
            }
        }
        // The cursor is closed whether or not a row was read.
        c.close();
    }
}
