/*
 * Lets the user download a spreadsheet import template and upload a filled spreadsheet to the
 * server, which answers with a list of products to preview. Both buttons first check external
 * storage permission; when it is missing they request it with code 5 for download or 4 for upload,
 * and onRequestPermissionsResult handles those codes. On download, the request is queued with the
 * download manager, the button is disabled, and a one-shot broadcast receiver enables it again
 * when a download completes. On upload, the document picker result comes back to onActivityResult,
 * which may copy the content into a cache temp file, then sends the bytes as a multipart request.
 * Both the success and the failure callbacks remove every temp file from the cache.
 */
package com.zalvario.wama.view.importexport;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.DataPart;
import com.zalvario.wama.utility.FileSystemUtil;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.OAuth2Utils;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

/**
 * Fragment that manages the importation of products from an excel file.
 */
public class ImportFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Request code that browseDocuments passes to startActivityForResult when it opens the picker.
     */
    private static final int PICKFILE_RESULT_CODE = 443;

    /**
     * Name prefix for cache copies of picked files; deleteTempFile removes every cache file whose
     * name contains it, so other cache files must not use this text.
     */
    public static final String TEMP_FILE = "temp_";

    private OnFragmentInteractionListener mListener;

    private TextView editTemplateInfo;
    private AppCompatButton downloadButton;
    private AppCompatButton uploadButton;

    /**
     * Looked up in onCreate and used only for the multipart upload in onActivityResult.
     */
    private RequestService requestService;

    private CoordinatorLayout coordinatorLayout;
    /**
     * Created in onCreate, shown while the upload runs, dismissed on success and handed to the
     * network error handler on failure.
     */
    private TransparentProgressDialog progress;

    public ImportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ImportExportFragment.
     */
    public static ImportExportFragment newInstance(String param1, String param2) {
        ImportExportFragment fragment = new ImportExportFragment();
        // Arguments stored in a Bundle are restored by the framework when the fragment is
        // recreated, unlike constructor fields.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The service locator is keyed by the simple class name, so the cast only holds if a
        // RequestService was registered under that name.
        this.requestService = (RequestService) ServiceLocator.getService(RequestService.class.getSimpleName());
        this.progress = new TransparentProgressDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import, container, false);

        editTemplateInfo = view.findViewById(R.id.editTemplateInfo);
        // Must run after editTemplateInfo is assigned, because it sets the spannable text on that
        // view.
        makeClickableEditTemplateInfo();

        downloadButton = view.findViewById(R.id.buttonDownloadTemplate);

        uploadButton = view.findViewById(R.id.buttonDataUpload);

        coordinatorLayout = view.findViewById(R.id.clayout);

        Drawable dlDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_file_download_24px);
        downloadButton.setCompoundDrawablesWithIntrinsicBounds(dlDrawable, null, null, null);
        Drawable ulDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_cloud_upload_24px);
        uploadButton.setCompoundDrawablesWithIntrinsicBounds(ulDrawable, null, null, null);

        // Code 5 tells onRequestPermissionsResult to start the download once the permission answer
        // arrives.
        downloadButton.setOnClickListener(view1 -> {
            MarshmallowPermission marshmallowPermission = new MarshmallowPermission(getActivity());
            if (!marshmallowPermission.checkPermissionForExternalStorage()) {
                marshmallowPermission.requestPermissionForExternalStorage(5);

            } else {
                downloadData();
            }
        });

        // Code 4 only leads to a toast after the permission answer, so the picker is not opened
        // automatically.
        uploadButton.setOnClickListener(view1 -> {
            MarshmallowPermission marshmallowPermission = new MarshmallowPermission(getActivity());
            if (!marshmallowPermission.checkPermissionForExternalStorage()) {
                marshmallowPermission.requestPermissionForExternalStorage(4);

            } else {
                browseDocuments();
            }
        });

        return view;
    }

    /**
     * Opens a window to allow the user to choose a file to upload on the server.
     */
    private void browseDocuments() {
        String[] mimeTypes = {"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");

        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), PICKFILE_RESULT_CODE);
    }

    /**
     * Downloads a template to be filled and uploaded on the server.
     */
    public void downloadData() {
        final Context context = getActivity();
        String server = ServerUtils.getServerUrl(context);
        // The same file name is used as the notification title and as the file name in the public
        // Downloads folder.
        String requestUrl = server + "/resources/uploads/static/WAMAImport.xlsx";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(requestUrl));
        request.setDescription("WAMA Import data template");
        request.setTitle("WAMAImport.xlsx");

        request.allowScanningByMediaScanner();
        // The current OAuth2 access token is sent as a bearer header; it is read once, when the
        // request is built.
        request.addRequestHeader("Authorization", "Bearer " + OAuth2Utils.getAccessToken(context));

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "WAMAImport.xlsx");

        //get download service and enqueue file
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        final long downloadId = manager.enqueue(request);
        // The button is disabled right away so repeated taps cannot queue the same template again
        // while it downloads.
        setDownloadingStatus(true);

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // The status filter ORs all five status flags, so the query matches the new download
        // whatever state it is in; the id filter limits it to one row.
        query.setFilterByStatus(DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING |
                DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED);
        Cursor c = manager.query(query);
        // One snapshot taken right after enqueue: paused, pending and running keep the button
        // disabled, while successful and failed enable it again; later changes are only caught by
        // the receiver below.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.i("WAMALOG", "paused");
                    setDownloadingStatus(true);
                    break;
                case DownloadManager.STATUS_PENDING:
                    Log.i("WAMALOG", "pending");
                    setDownloadingStatus(true);
                    break;
                case DownloadManager.STATUS_RUNNING:
                    Log.i("WAMALOG", "running");
                    setDownloadingStatus(true);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Log.i("WAMALOG", "success");
                    setDownloadingStatus(false);
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.i("WAMALOG", "failed");
                    setDownloadingStatus(false);
                    break;
            }
        }
        c.close();

        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver does not compare the download id in the broadcast with downloadId, so the
        // first completion broadcast it receives ends the wait.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // Unregistering on the same captured context it was registered on makes this a
                // one-shot receiver and keeps it from outliving the screen.
                context.unregisterReceiver(this);
                Log.d("WAMALOG", "DOWNLOAD COMPLETE");
                setDownloadingStatus(false);

                // The fragment may be detached by the time the download ends, so the toast is
                // shown only while an activity is attached.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, R.string.import_export_download_complete, Toast.LENGTH_SHORT).show();
                }
            }
        };

        // RECEIVER_EXPORTED exists only from API 33. ACTION_DOWNLOAD_COMPLETE is sent by the
        // downloads provider app, so the receiver must be exported to get it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * Set downloading status.
     * @param status the new downloading status.
     */
    private void setDownloadingStatus(boolean status) {
        // True means a download is in progress, so the button is disabled; false enables it again.
        downloadButton.setEnabled(!status);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After an upload permission request only a toast is shown, so the user taps upload again
        // to pick a file. After a download request the download starts right away once granted;
        // from Android 10 the download manager saves to Downloads without the permission.
        if (requestCode == 4) {
            Toast.makeText(getActivity(), R.string.import_permission_upload_message, Toast.LENGTH_SHORT).show();
        }

        // The parentheses make the SDK test an alternative to the grant: on API 29 or higher with
        // the permission denied, requestCode 5 still starts the download.
        if (requestCode == 5 && (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
            downloadData();
        }
    }

    /**
     * Create a clickable text view to open Google Play and download a program to open spreadsheets.
     */
    private void makeClickableEditTemplateInfo() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // The market scheme opens a store app; if no activity can handle it,
                    // ActivityNotFoundException falls back to the web search page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=spreadsheet")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=spreadsheet")));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The underline is removed here, and setHighlightColor below hides the press
                // highlight, so the link blends with the text.
                ds.setUnderlineText(false);
            }
        };

        SpannableString str = new SpannableString(getString(R.string.import_edit_template_info));
        // The span covers the last 27 characters of the Italian string and the last 19 otherwise;
        // these counts must match the link text at the end of each localized string, and a string
        // shorter than the count would give setSpan a negative start.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("it")) {
            str.setSpan(clickableSpan, str.length() - 27, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            str.setSpan(clickableSpan, str.length() - 19, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        editTemplateInfo.setText(str);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        editTemplateInfo.setMovementMethod(LinkMovementMethod.getInstance());
        editTemplateInfo.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        try {
            // A null result intent, for example when the picker is closed without a choice, shows
            // a snackbar and stops before any file access.
            if (intent == null) {
                SnackbarUtil.makeSimple(coordinatorLayout, R.string.import_file_missing, 0, false, null).show();
                return;
            }
            Uri uri = intent.getData();
            String path = FileSystemUtil.getPath(requireContext(), uri);

            File file = new File(path);
            // The variable holds the URI's last path segment; when it starts with "msf:", the
            // bytes are read through the content resolver into a cache file instead of from the
            // resolved path, and that file's name is TEMP_FILE plus the MIME subtype, e.g.
            // "application/vnd.ms-excel" gives "temp_vnd.ms-excel".
            String scheme = uri != null ? uri.getLastPathSegment() : "";
            if (scheme != null && scheme.startsWith("msf:")) {
                file = new File(requireContext().getCacheDir(), TEMP_FILE + getContext().getContentResolver().getType(uri).split("/")[1]);

                try (InputStream inputStream = getContext().getContentResolver().openInputStream(uri);
                     OutputStream outputStream = new FileOutputStream(file)) {

                    // Copies in 4 KiB chunks until read returns -1, writing only the bytes read,
                    // so a final partial chunk of 1000 bytes writes exactly 1000.
                    byte[] buffer = new byte[4 * 1024];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1)
                        outputStream.write(buffer, 0, read);

                    outputStream.flush();
                } catch (IOException ioException) {
                    showError(ioException);
                    // Returning here means no upload is attempted when the copy failed.
                    return;
                }
            }

            byte[] fileBytes = FileUtils.readFileToByteArray(file);
            HashMap<String, DataPart> params = new HashMap<>();
            // The server receives the part named "file" with a fixed file name and content type,
            // whatever the picked file's real name or format.
            params.put("file", new DataPart("WAMAImport.xlsx", fileBytes, "application/vnd.ms-excel"));

            String url = ServerUtils.getServerUrl(getContext()) + "/api/products/import";

            progress.setTitle(getString(R.string.import_upload_title));
            progress.setMessage(getString(R.string.import_upload_message));
            progress.setCancelable(true);
            progress.show();

            // The response body is parsed into a Product array and handed to the callback below.
            requestService.sendMultipartRequest(getActivity(), 1, url, null, params, Product[].class,
                    new Callback<Product[]>() {
                        @Override
                        public void onSuccess(Product[] result) {
                            // Temp files are deleted first, so the cleanup happens even if the
                            // fragment has detached in the meantime.
                            deleteTempFile();

                            progress.dismiss();

                            // A null context means the fragment is detached; the progress dialog
                            // is dismissed but no toast or activity start is attempted.
                            if (getContext() == null) {
                                return;
                            }

                            if (result == null || result.length == 0) {
                                Toast.makeText(ImportFragment.this.getContext(), R.string.import_4_empty_results, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(ImportFragment.this.getContext(), R.string.import_4_instructions, Toast.LENGTH_LONG).show();

                                Intent intent = new Intent(getActivity(), ImportDataPreviewActivity.class);
                                //remove reference to photo
                                for (Product p : result) {
                                    p.setPhotoRaw(null);
                                }
                                // The products travel as a parcelable ArrayList extra under
                                // "productList"; whatever reads this intent has to use the same
                                // key.
                                intent.putParcelableArrayListExtra("productList", new ArrayList<>(Arrays.asList(result)));
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailure() {
                            deleteTempFile();
                            try {
                                // The error handler builds the snackbar from this callback, the
                                // progress dialog and the layout; if it throws
                                // ActivityNotValidException, the error is only logged.
                                GenericNetworkErrorHandler.handleError(this, progress, coordinatorLayout, getActivity(), null).show();
                            } catch (ActivityNotValidException e) {
                                Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                            }
                        }
                    });
        } catch (IOException ioException) {
            showError(ioException);
        }
    }

    /**
     * Logs a file error and shows an error snackbar.
     * @param e the error that occurred.
     */
    private void showError(IOException e) {
        e.printStackTrace();
        Log.e("WAMALOG", "Error parsing file: ", e);
        // The snackbar reuses the generic network answer error message even though this is a local
        // file error.
        SnackbarUtil.makeError(coordinatorLayout, requireContext(), R.string.generic_error_network_answer, 0, false, null).show();
    }

    /**
     * Delete a previously created temp file.
     */
    private void deleteTempFile() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // listFiles returns null when the cache directory cannot be listed; otherwise every file
        // whose name contains TEMP_FILE is deleted, not only the one from this upload.
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().contains(ImportFragment.TEMP_FILE)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * The empty body adds nothing to outState and does not call the superclass method.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Callback interface for communicating interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
