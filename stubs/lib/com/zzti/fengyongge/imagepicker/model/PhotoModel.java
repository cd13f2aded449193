// Stand-in for com.zzti.fengyongge.imagepicker.model.PhotoModel (fengyongge imagepicker): one
// image path with its checked state.
package com.zzti.fengyongge.imagepicker.model;

import java.io.Serializable;

public class PhotoModel implements Serializable {
    private String originalPath;
    private boolean checked;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
