/*
 * Shows a picker dialog for a product photo with the options take a picture, choose from the
 * gallery, remove, and, when downloadPhotoEnabled is set, download. The host activity, captured in
 * onAttach, must implement PhotoDialogListener, which is told about removals, downloads and the
 * path a new camera photo will be written to. Camera and gallery intents are started through the
 * ProductDetailInfoFragment set with setFragment when there is one, otherwise through the
 * activity, which decides where the results arrive. Camera permission is requested first if
 * missing, and onRequestPermissionsResult resumes the capture.
 */
package com.zalvario.wama;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.zalvario.wama.utility.ArrayAdapterWithIcons;
import com.zalvario.wama.utility.FileSystemUtil;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.view.ProductDetailInfoFragment;

import java.io.File;
import java.io.IOException;

public class PhotoDialogFragment extends DialogFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private PhotoDialogListener mListener;

    private Activity mActivity;

    private ProductDetailInfoFragment fragment;

    private Intent galleryIntent;

    private boolean downloadPhotoEnabled = false;


    /**
     * This method creates the modal dialog where the user selects the photo modality
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without an attached activity there is no context for the builder, so the dialog is
        // hidden and dismissed.
        if (mActivity == null) {
            Log.e("WAMALOG", "PhotoDialogFragment activity is null");
            setShowsDialog(false);
            dismiss();
            return null;
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        MarshmallowPermission marshmallowPermission = new MarshmallowPermission(mActivity);

        String[] menuItems;
        Integer[] images;
        // The icon arrays line up index by index with the string arrays, and the list index
        // chooses the action below.
        if (downloadPhotoEnabled) {
            menuItems = getResources().getStringArray(R.array.select_photo_plus_download_array);
            images = new Integer[]{R.drawable.ic_photo_camera_black_24px, R.drawable.ic_gallery_black_24dp, R.drawable.ic_broken_image_black_24dp, R.drawable.ic_file_download_black_24px};
        } else {
            menuItems = getResources().getStringArray(R.array.select_photo_array);
            images = new Integer[]{R.drawable.ic_photo_camera_black_24px, R.drawable.ic_gallery_black_24dp, R.drawable.ic_broken_image_black_24dp};
        }

        ArrayAdapterWithIcons adapter = new ArrayAdapterWithIcons(mActivity, menuItems, images);


        builder.setTitle(R.string.select_photo)
                .setAdapter(adapter, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            if (!marshmallowPermission.checkPermissionForCamera()) {
                                // Request code 3 is the one onRequestPermissionsResult checks to
                                // start the camera after the permission is granted.
                                marshmallowPermission.requestPermissionForCamera(3);
                            } else {
                                dispatchTakePictureIntent();
                            }
                            break;
                        case 1:
                            // Request code 101 marks a gallery pick in the receiver's
                            // onActivityResult.
                            startExternalActivity(galleryIntent, 101);
                            break;
                        case 2:
                            removePhoto();
                            break;
                        case 3:
                            // Index 3 exists only in the download menu, so the check guards
                            // against a shorter list.
                            if (downloadPhotoEnabled) {
                                if (!marshmallowPermission.checkPermissionForExternalStorage()) {
                                    // A grant for request code 8 is not handled in
                                    // onRequestPermissionsResult, so the user has to choose
                                    // download again.
                                    marshmallowPermission.requestPermissionForExternalStorage(8);
                                } else {
                                    mListener.onDownloadPhoto();
                                    dismiss();
                                }
                            }


                            break;

                    }
                });

        // Create the AlertDialog object and return it
        return builder.create();
    }


    private void startExternalActivity(Intent intent, int intent_trigger) {


        // Starting through the fragment sends the result to that fragment's onActivityResult
        // rather than the activity's.
        if (fragment != null) {
             fragment.startActivityForResult(intent,intent_trigger);

        } else if (mActivity != null) {
            mActivity.startActivityForResult(intent,intent_trigger);
        } else {
            Log.e("WAMALOG", "PhotoDialogFragment activity is null");
        }


    }


    /**
     * This method handles the "delete photo" command
     */
    private void removePhoto() {
        if (getTargetFragment() != null) {

            Intent data = new Intent();
            // A target fragment gets a RESULT_OK with an empty intent under its target request
            // code; otherwise the listener is told directly.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        } else {
            mListener.onRemovePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Only the camera request resumes its action here.
            if (requestCode == 3) {
                dispatchTakePictureIntent();
            }
        }
    }


    public interface PhotoDialogListener {

        public void onTakeCameraPhoto(String path);

        public void onRemovePhoto();

        public void onDownloadPhoto();
    }


    public static PhotoDialogFragment newInstance(String param1, String param2) {
        PhotoDialogFragment fragment = new PhotoDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PhotoDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_photo_dialog, container, false);
    }

    public void setFragment(ProductDetailInfoFragment fragment) {
        this.fragment = fragment;

    }

    /**
     * This method registers the listener with the dialog
     * @param activity the host activity, which must implement PhotoDialogListener
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored for building the dialog and starting intents, since onCreateDialog depends on it.
        mActivity = activity;
        // Verify that the host activity implements the callback interface
        try {
            // A host that does not implement the listener fails at attach time with a message
            // naming the activity.
            mListener = (PhotoDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement PhotoDialogListener");
        }
    }

    public boolean isDownloadPhotoEnabled() {
        return downloadPhotoEnabled;
    }

    public void setDownloadPhotoEnabled(boolean downloadPhotoEnabled) {
        // Must be set before the dialog is created, because onCreateDialog reads it to choose the
        // menu.
        this.downloadPhotoEnabled = downloadPhotoEnabled;
    }

    /**
     * This method triggers the camera using a photo provider. We use a try catch block for handling exceptions
     */

    private void dispatchTakePictureIntent() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can handle image capture.
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = FileSystemUtil.createImageFile(mActivity);
            } catch (IOException ex) {
                // Error occurred while creating the File
                Toast imageLoadError = Toast.makeText(getContext(), R.string.image_load_error, Toast.LENGTH_LONG);
                imageLoadError.show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(mActivity,
                        "com.zalvario.wama",
                        photoFile);
                // On API 21 and older, the URI is also placed in ClipData with read and write
                // grant flags so the camera app can write to it.
                if (Build.VERSION.SDK_INT <= 21) {
                    takePictureIntent.setClipData(ClipData.newRawUri("", photoURI));
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);


                // The listener gets the file path before the camera starts, so the host knows
                // where the image will be written when request code 100 returns.
                mListener.onTakeCameraPhoto(photoFile.getAbsolutePath());


                startExternalActivity(takePictureIntent, 100);

            }


        }
    }


}
