/*
 * Row model for a multi-type edit list. PIC holds one picture, MSG holds a text and an edit flag,
 * and ADDPIC carries only its type. Every row also carries spanSize, a column count that a grid
 * layout can read to size the cell. Each constructor fills only its own fields, leaving the rest
 * null or false.
 */
package com.bravalio.school.model.growth_record.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;

public class CZXCPicMsgEditMultipleItem implements MultiItemEntity {
    public static final int PIC = 1;
    public static final int MSG = 2;
    public static final int ADDPIC = 3;

    private int itemType;

    /**
     * Holds a single UpImageInfo, set only by the picture constructor or setPicsList.
     */
    private UpImageInfo picsList;

    private String msg;
    private int spanSize;

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public CZXCPicMsgEditMultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public CZXCPicMsgEditMultipleItem(int itemType, UpImageInfo picsList, int spanSize) {
        this.itemType = itemType;
        this.picsList = picsList;
        this.spanSize = spanSize;
    }

    public CZXCPicMsgEditMultipleItem(int itemType, String msg, int spanSize,boolean isEdit) {
        this.itemType = itemType;
        this.msg = msg;
        this.spanSize = spanSize;
        this.isEdit = isEdit;
    }
    /**
     * Declared after the constructors but set by the message constructor; it stays false for rows
     * built any other way.
     */
    private boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public UpImageInfo getPicsList() {
        return picsList;
    }

    public void setPicsList(UpImageInfo picsList) {
        this.picsList = picsList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
