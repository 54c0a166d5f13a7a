/*
 * Checks and requests camera and storage permissions for one activity. The check methods report
 * whether CAMERA or WRITE_EXTERNAL_STORAGE is granted right now, and the request methods ask the
 * user for one of them. The user's answer arrives later in that activity's
 * onRequestPermissionsResult, tagged with the matching request code.
 */
package com.calromex.Louca_Automotive.new_.extra.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and asks for the camera and storage permissions the photo and scanner screens need. The
 * answer comes back to the activity's onRequestPermissionsResult with the codes below.
 */
public class CameraPermission {

    /**
     * An activity compares these codes in onRequestPermissionsResult to tell which of the two
     * requests was answered, so they must differ from each other.
     */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 1;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;

    private final Activity mActivity;

    public CameraPermission(Activity activity) {
        mActivity = activity;
    }

    public boolean checkPermissionForCamera() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForExternalStorage() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForCamera() {
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }

    public void requestPermissionForExternalStorage() {
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
    }
}
