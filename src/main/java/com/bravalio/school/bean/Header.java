/*
 * Holds a section header's text with edit and shuffle flags, usable anywhere a BaseModel is
 * expected.
 */
package com.bravalio.school.bean;

public class Header implements BaseModel {
    /**
     * Fixed at construction, since there is no setter.
     */
    private String headerInfo;
    private boolean isShuffleEnabled;
    private boolean isEditEnabled;
    private boolean isEditing;

    /**
     * Edit stays disabled with this constructor; every flag starts false.
     */
    public Header(String headerInfo) {
        this.headerInfo = headerInfo;
    }

    public Header(String headerInfo, boolean isEditEnabled) {
        this.headerInfo = headerInfo;
        this.isEditEnabled = isEditEnabled;
    }

    public String getHeaderInfo() {
        return headerInfo;
    }

    public boolean isShuffleEnabled() {
        return isShuffleEnabled;
    }

    public boolean isEditEnabled() {
        return isEditEnabled;
    }

    public void setEditEnabled(boolean isEditEnabled) {
        this.isEditEnabled = isEditEnabled;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }
}
