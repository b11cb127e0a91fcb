/*
 * Fetches a warehouse spreadsheet or a PDF product catalogue from the server, either into local
 * downloads or onward to Google Drive. Each button first sets the two Drive flags, then either
 * checks storage permission and starts a server download, or starts Google sign-in; a successful
 * sign-in builds the Drive clients and then starts the same download. A download-complete receiver
 * registered on the hosting activity reads the flags, and when one is set it finds the finished
 * file through DownloadManager, copies it into new Drive contents and opens Drive's create-file
 * screen, whose result updates the matching button.
 */
package com.zalvario.wama.view.importexport;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.zalvario.wama.R;
import com.zalvario.wama.utility.DownloadUtil;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.CreateFileActivityOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class ExportFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // Request code for the Google Drive create file activity.
    private static final int REQUEST_CODE_CREATOR = 263;
    private static final int REQUEST_CODE_RESOLUTION = 302;
    /**
     * Sign-in result code, handled in onActivityResult next to REQUEST_CODE_CREATOR.
     */
    private static final int REQUEST_CODE_SIGN_IN = 0;
    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private ImportFragment.OnFragmentInteractionListener mListener;
    private Button exportButton;
    private Button exportGoogleDriveButton;
    private Button productCatalogButton;
    private Button btnProductCatalogExportGoogleDrive;
    private SwitchCompat visiblePhotoSwitch;
    private SwitchCompat visibleDescriptionSwitch;
    private SwitchCompat visibleQuantitySwitch;
    private SwitchCompat visiblePriceSwitch;
    private SwitchCompat visibleCodeSwitch;
    private SwitchCompat visibleBarcodeSwitch;
    private CoordinatorLayout coordinatorLayout;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * These flags carry which Drive export is in progress across the round trips through sign-in
     * and the download, so onActivityResult and the download receiver know what to do; both false
     * means a plain local download.
     */
    private boolean exportExcelToGoogleDriveFlag = false;
    private boolean exportProductCatalogToGoogleDriveFlag = false;
    /**
     * Null until sign-in returns RESULT_OK, and saveFileToDrive declines to upload while the
     * resource client is still null.
     */
    private DriveClient mDriveClient;
    private DriveResourceClient mDriveResourceClient;
    /**
     * Kept so onDestroyView can unregister the same instance that onCreateView registered.
     */
    private BroadcastReceiver downloadCompletedReceiver;

    public ExportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * the fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ImportExportFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static ImportExportFragment newInstance(String param1, String param2) {
        ImportExportFragment fragment = new ImportExportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the empty constructor, leaving
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_export, container, false);
        exportButton = rootView.findViewById(R.id.buttonExport);
        exportGoogleDriveButton = rootView.findViewById(R.id.btnExportGoogleDrive);
        btnProductCatalogExportGoogleDrive = rootView.findViewById(R.id.btnProductCatalogExportGoogleDrive);
        productCatalogButton = rootView.findViewById(R.id.btnProductCatalog);
        visiblePhotoSwitch = rootView.findViewById(R.id.visiblePhoto);
        visibleCodeSwitch = rootView.findViewById(R.id.visibleCode);
        visibleBarcodeSwitch = rootView.findViewById(R.id.visibleBarcode);
        visibleQuantitySwitch = rootView.findViewById(R.id.visibleQuantity);
        visiblePriceSwitch = rootView.findViewById(R.id.visiblePrice);
        visibleDescriptionSwitch = rootView.findViewById(R.id.visibleDescription);
        coordinatorLayout = rootView.findViewById(R.id.clayout);

        // Both download methods log an analytics event through this instance before starting their
        // download.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        Drawable downloadIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_file_download_24px);
        exportButton.setCompoundDrawablesWithIntrinsicBounds(downloadIcon, null, null, null);

        Drawable googleDriveIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_google_drive);
        exportGoogleDriveButton.setCompoundDrawablesWithIntrinsicBounds(googleDriveIcon, null, null, null);
        btnProductCatalogExportGoogleDrive.setCompoundDrawablesWithIntrinsicBounds(googleDriveIcon, null, null, null);
        productCatalogButton.setCompoundDrawablesWithIntrinsicBounds(downloadIcon, null, null, null);
        /**
         * Handler of event when Export button clicked
         */
        exportButton.setOnClickListener(v -> {
            // Clearing both flags keeps the download receiver from sending this local export on to
            // Drive.
            setExportExcelFlag(false);
            setExportProductCatalogFlag(false);
            checkPermissionsAndExportData();
        });

        exportGoogleDriveButton.setOnClickListener(v -> {
            // Only the flag is set here; the download itself starts from onActivityResult after
            // sign-in returns RESULT_OK, so a cancelled sign-in downloads nothing.
            setExportExcelFlag(true);
            setExportProductCatalogFlag(false);
            GoogleSignInClient signInClient = buildGoogleSignInClient();
            startActivityForResult(signInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
        });

        productCatalogButton.setOnClickListener(v -> {
            setExportExcelFlag(false);
            setExportProductCatalogFlag(false);
            checkPermissionsAndDownloadProductCatalog();
        });

        btnProductCatalogExportGoogleDrive.setOnClickListener(v -> {
            setExportExcelFlag(false);
            setExportProductCatalogFlag(true);
            GoogleSignInClient signInClient = buildGoogleSignInClient();
            startActivityForResult(signInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
        });

        // The receiver is attached to the hosting activity, not the fragment, and is removed again
        // in onDestroyView, giving one registration per view lifetime.
        registerDownloadFileBroadcastReceiver();

        return rootView;
    }

    /**
     * Registers a receiver that is notified when a download completes and,
     * if requested, saves the downloaded file to Google Drive.
     */
    private void registerDownloadFileBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadCompletedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("WAMALOG", "DOWNLOAD COMPLETE");
                // The snackbar shows only while the layout's root view has focus; the Drive step
                // below runs either way.
                if (coordinatorLayout.getRootView() != null && coordinatorLayout.getRootView().isFocused()) {
                    Snackbar.make(coordinatorLayout, R.string.download_complete, Snackbar.LENGTH_LONG).show();
                }
                // The id picks out the finished download, whose row is looked up again in
                // saveDownloadedFileToGoogleDrive.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // The flags still hold the value set by the button that began the flow, so only
                // Drive exports go past this point.
                if (exportExcelToGoogleDriveFlag || exportProductCatalogToGoogleDriveFlag) {
                    saveDownloadedFileToGoogleDrive(context, downloadId);
                }
            }
        };

        // From Android 13 a receiver registered at runtime is given an explicit exported flag;
        // earlier versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivityFromContext().registerReceiver(downloadCompletedReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            getActivityFromContext().registerReceiver(downloadCompletedReceiver, intentFilter);
        }
    }

    /**
     * Save downloaded file (from the server) to Google Drive
     */
    private void saveDownloadedFileToGoogleDrive(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // The filter names one id, so only the first row is read; an empty cursor skips the upload
        // without any message.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String mimeString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            // Failed or unfinished downloads, and rows without a local file URI, are passed over.
            if (status == DownloadManager.STATUS_SUCCESSFUL && uriString != null) {
                saveDownloadedFileToGoogleDrive(Uri.parse(uriString), mimeString);
            }
        }
        c.close();
    }

    private void saveDownloadedFileToGoogleDrive(Uri uri, String mimeString) {
        // Only file: URIs go on, because the path is turned straight into a java.io.File; any
        // other scheme is dropped without notice.
        if (uri != null && "file".equals(uri.getScheme())) {
            saveFileToDrive(new File(uri.getPath()), mimeString);
        }
    }

    /**
     * Saves a file in the user's Google Drive account
     */
    private void saveFileToDrive(File file, String mimeType) {
        // Start by creating a new contents, and setting a callback.
        if (file == null || mDriveResourceClient == null) {
            // Reached when there is no file or sign-in has not yet produced a resource client.
            Snackbar.make(coordinatorLayout, R.string.drive_file_not_available, Snackbar.LENGTH_LONG).show();
            return;
        }
        final File finalFile = file;
        // createContents runs asynchronously; the continuation fills the new contents, and a
        // failure while creating them, reading the file or building the intent sender ends in the
        // failure listener's snackbar.
        final Task<DriveContents> driveContentsTask = mDriveResourceClient.createContents();
        driveContentsTask.continueWithTask(task -> {
            DriveContents driveContents = task.getResult();
            return createFileIntentSender(driveContents, finalFile, mimeType);
        }).addOnFailureListener(e -> SnackbarUtil.make(coordinatorLayout, getActivityFromContext(), R.string.drive_cannot_upload, Snackbar.LENGTH_LONG, false, null).show());
    }

    /**
     * The returned task completes once the create-file screen has been launched, not once the file
     * is saved; the save result arrives later in onActivityResult under REQUEST_CODE_CREATOR.
     */
    private Task<Void> createFileIntentSender(DriveContents driveContents, File file, String mimeType) {
        // The whole file is read into memory before the create-file screen opens. A read error is
        // logged and ends the flow with a failed task.
        OutputStream outputStream = driveContents.getOutputStream();

        try {
            outputStream.write(FileUtils.readFileToByteArray(file));
        } catch (IOException e) {
            Log.i("WAMALOG", "Unable to write file contents.");
            return Tasks.forException(e);
        }

        // Create the initial metadata - MIME type and title.
        // Note that the user will be able to change the title later.
        MetadataChangeSet metadataChangeSet =
                new MetadataChangeSet.Builder()
                        .setMimeType(mimeType)
                        .setTitle(file.getName())
                        .build();
        // Set up options to configure and display the create file activity.
        CreateFileActivityOptions createFileActivityOptions =
                new CreateFileActivityOptions.Builder()
                        .setInitialMetadata(metadataChangeSet)
                        .setInitialDriveContents(driveContents)
                        .build();

        // mDriveClient is assigned together with mDriveResourceClient after sign-in, so the null
        // check in saveFileToDrive covers it as well.
        return mDriveClient
                .newCreateFileActivityIntentSender(createFileActivityOptions)
                .continueWith(task -> {
                    // Launching through the fragment sends the result back to this fragment's
                    // onActivityResult.
                    startIntentSenderForResult(task.getResult(), REQUEST_CODE_CREATOR, null, 0, 0, 0, null);
                    return null;
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 7 comes from the catalog request and any other code, such as 2 from the spreadsheet
        // request, re-runs the spreadsheet export; grantResults is not read, so the outcome
        // depends on the permission state checked again inside each method.
        if (requestCode == 7) {
            checkPermissionsAndDownloadProductCatalog();
        } else {
            checkPermissionsAndExportData();
        }
    }

    private void checkPermissionsAndExportData() {
        MarshmallowPermission permission = new MarshmallowPermission(getActivityFromContext());
        if (permission.checkPermissionForExternalStorage()) {
            // The pattern names files down to the second, so two exports started within the same
            // second get the same name.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HHmmss");
            String strDate = sdf.format(new Date());
            String fileName = "WAMAExport_" + strDate + ".xlsx";
            String title = "WAMA Data Export";
            String url = ServerUtils.getServerUrl(getContext()) + "/api/products/export";

            // logging to Firebase
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "xls");
            mFirebaseAnalytics.logEvent("export_warehouse_data", bundle);

            // Nothing here waits for the file; any Drive upload happens later in the
            // download-complete receiver.
            DownloadUtil.downloadData(coordinatorLayout, fileName, title, url);
        } else {
            // Request code 2 leads onRequestPermissionsResult back into this method.
            permission.requestPermissionForExternalStorage(2);
        }
    }

    /**
     * Returns null when there is no context or the context is not an Activity.
     */
    private Activity getActivityFromContext() {
        Context ctx = getContext();
        if (ctx != null && ctx instanceof Activity) {
            return (Activity) getContext();
        }
        return null;
    }

    private void checkPermissionsAndDownloadProductCatalog() {
        MarshmallowPermission permission = new MarshmallowPermission(getActivityFromContext());
        if (permission.checkPermissionForExternalStorage()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HHmmss");
            String strDate = sdf.format(new Date());
            String fileName = "WAMAProductCatalog_" + strDate + ".pdf";
            String title = "WAMA Data Export";

            // add params
            String params = "code=" + visibleCodeSwitch.isChecked() +
                    "&photo=" + visiblePhotoSwitch.isChecked() +
                    "&barcode=" + visibleBarcodeSwitch.isChecked() +
                    "&quantity=" + visibleQuantitySwitch.isChecked() +
                    "&description=" + visibleDescriptionSwitch.isChecked() +
                    "&price=" + visiblePriceSwitch.isChecked();

            // logging to Firebase
            Bundle bundle = new Bundle();
            // The same query string goes to analytics and onto the URL, for example
            // code=true&photo=false&barcode=true&quantity=true&description=false&price=true.
            bundle.putString("params", params);
            mFirebaseAnalytics.logEvent("export_product_catalog", bundle);

            String url = ServerUtils.getServerUrl(getContext()) + "/api/products/catalog?" + params;

            DownloadUtil.downloadData(coordinatorLayout, fileName, title, url);
        } else {
            // Code 7 is matched in onRequestPermissionsResult to resume the catalog download.
            permission.requestPermissionForExternalStorage(7);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtil.closeKeyboard(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Nulling the field after unregistering keeps a later onDestroyView from unregistering the
        // same receiver again.
        if (downloadCompletedReceiver != null && getActivityFromContext() != null) {
            getActivityFromContext().unregisterReceiver(downloadCompletedReceiver);
            downloadCompletedReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Build a Google SignIn client.
     */
    private GoogleSignInClient buildGoogleSignInClient() {
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestScopes(Drive.SCOPE_FILE)
                        .build();
        return GoogleSignIn.getClient(getContext(), signInOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SIGN_IN:
                if (resultCode == Activity.RESULT_OK) {
                    // Both Drive clients are built from the last signed-in account, which the
                    // sign-in that just finished has set.
                    mDriveClient = Drive.getDriveClient(getActivityFromContext(),
                            GoogleSignIn.getLastSignedInAccount(getActivityFromContext()));
                    mDriveResourceClient = Drive.getDriveResourceClient(getActivityFromContext(),
                            GoogleSignIn.getLastSignedInAccount(getActivityFromContext()));

                    // The flag set by the button that began sign-in decides which download runs
                    // next; each button leaves at most one flag true.
                    if (exportExcelToGoogleDriveFlag) {
                        checkPermissionsAndExportData();
                    }
                    if (exportProductCatalogToGoogleDriveFlag) {
                        checkPermissionsAndDownloadProductCatalog();
                    }

                }
                break;
            case REQUEST_CODE_CREATOR:
                if (resultCode == Activity.RESULT_OK) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.export_gdrive_success, Toast.LENGTH_SHORT).show();
                    }
                    // Disabling the finished button blocks a second upload of the same export from
                    // this view.
                    if (exportExcelToGoogleDriveFlag) {
                        exportGoogleDriveButton.setText(R.string.export_google_drive_completed);
                        exportGoogleDriveButton.setEnabled(false);
                    }
                    if (exportProductCatalogToGoogleDriveFlag) {
                        btnProductCatalogExportGoogleDrive.setText(R.string.export_google_drive_completed);
                        btnProductCatalogExportGoogleDrive.setEnabled(false);
                    }
                }
                break;
        }
    }

    private void setExportExcelFlag(boolean value) {
        this.exportExcelToGoogleDriveFlag = value;
    }

    private void setExportProductCatalogFlag(boolean value) {
        this.exportProductCatalogToGoogleDriveFlag = value;
    }

    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }
}
