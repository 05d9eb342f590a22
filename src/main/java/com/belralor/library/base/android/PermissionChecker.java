/*
 * Asks the package manager whether this app holds every permission in a given group. Three fixed
 * groups are provided for callers to pass in.
 */
package com.belralor.library.base.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {
    public static final String[] phoneStatePermission = {Manifest.permission.READ_PHONE_STATE};
    public static final String[] locationPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    public static final String[] photoPermission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns true only when every entry is granted, and stops at the first denied one. An empty
     * array returns true because the loop never runs.
     */
    public static boolean hasPermission(Context context, String[] permissions) {
        boolean flag = true;
        PackageManager packageManager = context.getPackageManager();
        for (String p : permissions) {
            if (packageManager.checkPermission(p, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                flag = false;
                break;
            }
        }
        return flag;
    }
}
