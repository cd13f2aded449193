// Stand-in for com.zyq.easypermission.EasyPermissionResult (EasyPermission): the callbacks of one
// permission request; each does nothing unless overridden.
package com.zyq.easypermission;

import java.util.List;

public abstract class EasyPermissionResult {
    /** Every asked permission is granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** Some permissions were refused; they are listed. */
    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }

    /**
     * Some permissions were refused with "don't ask again". Returning true means the caller has
     * handled it, so the request does not go on to open the app's settings itself.
     */
    public boolean onDismissAsk(int requestCode, List<String> permissions) {
        return false;
    }
}
