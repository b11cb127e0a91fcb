/*
 * Wraps an Activity to check and request four runtime permissions: record audio, write external
 * storage, camera and read contacts. Each check method returns true only when that permission is
 * granted. Each request method either shows a rationale toast or opens the system permission
 * dialog. Results of a request arrive in the Activity's onRequestPermissionsResult under the given
 * request code. With a null activity, every check returns false and every request does nothing.
 */
package com.zalvario.wama.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvario.wama.R;

public class MarshmallowPermission {

    /**
     * May be null. Every method tests it first instead of failing.
     */
    Activity activity;

    public MarshmallowPermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns false both when the permission is denied and when there is no activity, so a caller
     * cannot tell these two cases apart.
     */
    public boolean checkPermissionForRecord() {
        if (activity == null) {
            return false;
        }
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public boolean checkPermissionForExternalStorage() {
        if (activity == null) {
            return false;
        }
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public boolean checkPermissionForCamera() {
        if (activity == null) {
            return false;
        }
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public boolean checkPermissionForContacts() {
        if (activity == null) {
            return false;
        }
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike the other request methods, this one always uses request code 1, so the result handler
     * for audio must match on 1.
     */
    public void requestPermissionForRecord() {
        if (activity == null) {
            return;
        }
        // When a rationale is due, this call only shows the toast and sends no request. The caller
        // has to call again to reach the system dialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            Toast.makeText(activity, R.string.permissions_mic, Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    public void requestPermissionForExternalStorage(int requestCode) {
        if (activity == null) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(activity, R.string.permissions_storage, Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    public void requestPermissionForCamera(int requestCode) {
        if (activity == null) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            Toast.makeText(activity, R.string.permissions_camera, Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
        }
    }

    public void requestPermissionForContacts(int requestCode) {
        if (activity == null) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
            Toast.makeText(activity, R.string.permissions_contacts, Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
        }
    }
}
