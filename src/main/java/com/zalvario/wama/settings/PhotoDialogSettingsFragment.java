/*
 * Shows a dialog listing camera, gallery and remove options with icons, handled by list position
 * 0, 1 and 2. Camera and gallery first check a runtime permission. If it is missing they only
 * request it, so the user must pick the option again. With permission they start the activity
 * through the fragment given to setFragment, so the result reaches that fragment with request code
 * 100 or 101. Remove works only when that fragment is a ProfilePreferenceFragment. Without
 * setFragment, no choice does anything beyond the permission request.
 */
package com.zalvario.wama.settings;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.zalvario.wama.R;
import com.zalvario.wama.utility.ArrayAdapterWithIcons;
import com.zalvario.wama.utility.MarshmallowPermission;

/**
 * Creates a dialog with select photo menu.
 * (e.g Take photo, Choose photo from gallery, Remove profile picture etc.)
 */

public class PhotoDialogSettingsFragment extends DialogFragment {

    // Indicates which fragment called for startActivityResult() on Profile photo
    private Fragment fragment;
    private Intent cameraIntent;
    private Intent galleryIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Intents are rebuilt each time the dialog is created.
        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        MarshmallowPermission marshmallowPermission = new MarshmallowPermission(getActivity());

        // Labels, icons and the switch indexes must stay in the same order: camera, gallery,
        // remove.
        final String[] items = getResources().getStringArray(R.array.select_photo_array);
        final Integer[] images = {
                R.drawable.ic_photo_camera_black_24px,
                R.drawable.ic_gallery_black_24dp,
                R.drawable.ic_broken_image_black_24dp
        };

        final ArrayAdapterWithIcons adapter = new ArrayAdapterWithIcons(getActivity(), items, images);

        builder.setTitle(R.string.select_photo)
                .setAdapter(adapter, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            // Camera selected
                            if (!marshmallowPermission.checkPermissionForCamera()) {
                                // Request code 3; the dialog does nothing further after the
                                // permission answer.
                                marshmallowPermission.requestPermissionForCamera(3);
                            } else if (fragment != null) {
                                // Open default camera
                                fragment.startActivityForResult(cameraIntent, 100);
                            }
                            break;
                        case 1:
                            // Gallery selected
                            if (!marshmallowPermission.checkPermissionForExternalStorage()) {
                                // Request code 2; as with the camera, the gallery is not opened
                                // automatically after the answer.
                                marshmallowPermission.requestPermissionForExternalStorage(2);
                            } else if (fragment != null) {
                                fragment.startActivityForResult(galleryIntent, 101);
                            }
                            break;
                        case 2:
                            // Remove image selected
                            if (fragment != null && fragment instanceof ProfilePreferenceFragment) {
                                ((ProfilePreferenceFragment) fragment).removeImage();
                            }
                            break;
                        default:
                            break;
                    }
                });

        // The list adapter drives the choice, so the dialog has no buttons.
        return builder.create();
    }

    /**
     * Sets its fragment as the one that called for onActivityResult() to handle the result
     *
     * @param fragment source of the dialog fragment
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
