package com.melvaria.rlcopro.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.PermissionChecker;

/**
 * A screen without content that asks for the runtime permissions it is given, hands the outcome
 * to the activity that started it (resultCode PERMISSIONS_GRANTED or PERMISSIONS_DENIED, for the
 * caller's request code) and finishes. The report screens start it before they write a file and
 * do nothing else on that tap, so the user taps again once the permissions are granted.
 */
public class PermissionsActivity extends Activity {

    /** Result code when every requested permission is granted. */
    public static final int PERMISSIONS_GRANTED = 0;
    /** Result code when at least one requested permission is refused. */
    public static final int PERMISSIONS_DENIED = 1;

    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "com.melvaria.rlcopro.permission.extra_permission";

    private PermissionChecker mChecker;
    /**
     * The system dialog pauses this activity. Without this flag the onResume that follows the
     * answer would ask again before onRequestPermissionsResult has finished the screen.
     */
    private boolean isRequireCheck;

    /**
     * Starts this screen for a result. The result reaches activity.onActivityResult with the
     * given request code.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChecker = new PermissionChecker(this);
        isRequireCheck = true;
        // Only startActivityForResult above starts this screen. Without the extra there is
        // nothing to ask for, and finishing here skips onResume.
        if (getPermissions() == null) {
            setResult(PERMISSIONS_DENIED);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheck) {
            String[] permissions = getPermissions();
            if (mChecker.lacksPermissions(permissions)) {
                askPermissions(permissions);
            } else {
                allPermissionsGranted();
            }
        } else {
            isRequireCheck = true;
        }
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    private void askPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            isRequireCheck = false;
            Toast.makeText(this, R.string.storage_permission_denied, Toast.LENGTH_SHORT).show();
            setResult(PERMISSIONS_DENIED);
            finish();
        }
    }

    /**
     * An empty result array means the request was interrupted, which counts as not granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
