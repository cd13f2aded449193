// Stand-in for com.zyq.easypermission.bean.PermissionAlertInfo (EasyPermission): the title and
// reason shown to the user while permissions are asked for.
package com.zyq.easypermission.bean;

public class PermissionAlertInfo {
    private final String title;
    private final String content;

    public PermissionAlertInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
