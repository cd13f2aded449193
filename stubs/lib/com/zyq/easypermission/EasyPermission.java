// Stand-in for com.zyq.easypermission.EasyPermission (EasyPermission): one runtime permission
// request, made through the current Activity's requestPermissions. The answer arrives through
// EasyPermissionHelper.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions through the top Activity that EasyPermissionHelper gives. If none
 * is missing, requestPermission reports access at once; otherwise it registers this object with
 * the helper through await and then asks. deliver and settingsResult turn the answer into calls on
 * result, rechecking denied() where needed. A refused permission without a rationale goes first to
 * onDismissAsk, then to the settings dialog when autoOpenAppDetails is set.
 */
public class EasyPermission {
    /** Request code used when the app's settings page is opened. */
    static final int SETTINGS_REQUEST_CODE = 0x5E7;

    int requestCode;
    String[] perms = new String[0];
    EasyPermissionResult result;
    private PermissionAlertInfo alertInfo;
    private boolean autoOpenAppDetails;
    Activity activity;
    /** Waiting for the user to come back from the app's settings page. */
    boolean atSettings;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        this.perms = perms;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission setAutoOpenAppDetails(boolean autoOpenAppDetails) {
        this.autoOpenAppDetails = autoOpenAppDetails;
        return this;
    }

    /** Asks for the permissions not yet granted; with none missing it reports access at once. */
    public void requestPermission() {
        activity = EasyPermissionHelper.getInstance().getTopActivity();
        if (activity == null) return;
        List<String> missing = denied();
        if (missing.isEmpty()) {
            if (result != null) result.onPermissionsAccess(requestCode);
            return;
        }
        if (alertInfo != null) {
            Toast.makeText(activity, alertInfo.getTitle() + "\n" + alertInfo.getContent(),
                    Toast.LENGTH_LONG).show();
        }
        atSettings = false;
        EasyPermissionHelper.getInstance().await(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    /** Explains why with message and offers to open this app's settings page. */
    public void openAppDetails(String message) {
        Activity target = activity != null ? activity : EasyPermissionHelper.getInstance().getTopActivity();
        if (target == null) return;
        new AlertDialog.Builder(target)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (d, w) -> {
                    activity = target;
                    atSettings = true;
                    EasyPermissionHelper.getInstance().await(this);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", target.getPackageName(), null));
                    target.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                })
                .show();
    }

    List<String> denied() {
        List<String> missing = new ArrayList<>();
        for (String p : perms) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing;
    }

    void settingsResult() {
        atSettings = false;
        if (result == null) return;
        List<String> missing = denied();
        if (missing.isEmpty()) {
            result.onPermissionsAccess(requestCode);
        } else {
            result.onPermissionsDismiss(requestCode, missing);
        }
    }

    /** Reports the outcome once the user has answered. */
    void deliver(String[] permissions, int[] grantResults) {
        List<String> refused = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
            refused.add(permissions[i]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                neverAsk.add(permissions[i]);
            }
        }
        // Permissions granted earlier are not in the request, so recheck all of them.
        if (refused.isEmpty()) refused = denied();
        if (result == null) return;
        if (refused.isEmpty()) {
            result.onPermissionsAccess(requestCode);
            return;
        }
        if (!neverAsk.isEmpty()) {
            if (result.onDismissAsk(requestCode, neverAsk)) return;
            if (autoOpenAppDetails) {
                openAppDetails("需要权限 " + Arrays.toString(neverAsk.toArray()) + " 才能使用此功能");
                return;
            }
        }
        result.onPermissionsDismiss(requestCode, refused);
    }
}
