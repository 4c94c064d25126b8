/*
 * One shared instance remembers the callback given to checkPermissions, and the activity must pass
 * its onRequestPermissionsResult on to this class. Only permissions not yet granted are requested.
 * If none are missing, the callback passes at once and no system dialog appears.
 */
package com.lordenor.lib_core.Utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and answers passPermissons when all are granted, forbitPermissons
 * otherwise. With showSystemSetting, a refusal also opens the app's system settings page.
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 100;
    public static boolean showSystemSetting = true;
    private static PermissionsUtils instance;
    /**
     * Replaced on each checkPermissions call, so a result always goes to the callback of the
     * latest check.
     */
    private IPermissionsResult permissionsResult;

    public static synchronized PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    public void checkPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        permissionsResult = result;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.passPermissons();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results with another request code, or results that arrive before any check, are ignored.
        if (requestCode != REQUEST_CODE || permissionsResult == null) {
            return;
        }
        // An empty grantResults array leaves this false, so it counts as a refusal; any single
        // denied permission also makes the whole request a refusal.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            permissionsResult.passPermissons();
        } else {
            // The settings page is opened before the refusal callback runs.
            if (showSystemSetting) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
            }
            permissionsResult.forbitPermissons();
        }
    }

    public interface IPermissionsResult {

        void passPermissons();

        void forbitPermissons();
    }
}
