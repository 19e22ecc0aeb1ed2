package com.melvaria.rlcopro.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Runtime-permission checks made before a report file is written.
 */
public class PermissionChecker {

    /**
     * The storage permissions that writing a report needs. Only up to Android 9, where
     * FileUtils writes to the shared Documents directory; later the reports go to the app's own
     * directory, which needs no permission (and WRITE_EXTERNAL_STORAGE is no longer granted from
     * Android 13 on), so the list is empty there.
     */
    public static final String[] REQUIRED_PERMISSION = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
            : new String[0];

    private final Context mContext;

    public PermissionChecker(Context context) {
        mContext = context.getApplicationContext();
    }

    /** True when at least one of the permissions is not granted. */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
