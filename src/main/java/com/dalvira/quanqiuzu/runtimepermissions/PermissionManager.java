/*
 * Wraps Dexter runtime-permission requests in one-line helpers for common permissions. Each helper
 * hands a one-element array to check, which requests the permissions through Dexter and reports a
 * single boolean. checkMultiplePermissions forwards a caller-chosen array the same way.
 */
package com.dalvira.quanqiuzu.runtimepermissions;

import android.Manifest;
import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionManager {

    public static void checkMustStorage(Activity activity,PermissionListener listener) {
        check(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},listener);
    }

    public static void checkCamera(Activity activity,PermissionListener listener) {
        check(activity, new String[] {Manifest.permission.CAMERA},listener);
    }

    public static void checkLocation(Activity activity,PermissionListener listener) {
        check(activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},listener);
    }

    public static void checkRecording(Activity activity,PermissionListener listener) {
        check(activity, new String[] {Manifest.permission.RECORD_AUDIO},listener);
    }

    public static void checkCallPhone(Activity activity,PermissionListener listener) {
        check(activity, new String[] {Manifest.permission.CALL_PHONE},listener);
    }

    public static void checkReadContacts(Activity activity,PermissionListener listener) {
        check(activity, new String[] {Manifest.permission.READ_CONTACTS},listener);
    }

    public static void checkReadPhoneState(Activity activity,PermissionListener listener) {
        check(activity, new String[] {Manifest.permission.READ_PHONE_STATE},listener);
    }

    public static void checkMultiplePermissions(Activity activity, String[] permissions,PermissionListener listener) {
        check(activity, permissions,listener);
    }

    /**
     * The request is tied to the given activity. If listener is null the outcome is dropped.
     */
    public static void check(Activity activity, String[] permissions,PermissionListener listener) {

        Dexter.withActivity(activity).withPermissions(permissions).withListener(new MultiplePermissionsListener() {

            //请求权限结果通知
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // A partial grant counts as failure: if two permissions are requested and one is
                // denied, result receives false.
                if(listener != null)
                    listener.result(report.areAllPermissionsGranted());
            }

            //需要说明理由时，直接继续请求权限
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // No explanation is shown to the user. Continuing the token resumes the request,
                // and its outcome still arrives through onPermissionsChecked.
                token.continuePermissionRequest();
            }
        }).check();
    }

    public interface PermissionListener {
        void result(boolean state);
    }
}
