/*
 * Row model with two kinds: PIC carries a list of UpImageInfo and MSG carries a text. The
 * one-argument constructor sets only the type and leaves both payloads null. Code calling
 * getPicsList or getMsg must check the row's type first.
 */
package com.bravalio.school.model.growth_record.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;

import java.util.List;

public class MsgMultipleItem implements MultiItemEntity {
    public static final int PIC = 1;
    public static final int MSG = 2;

    private int itemType;

    private List<UpImageInfo> picsList;

    private String msg;

    public MsgMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public MsgMultipleItem(int itemType, List<UpImageInfo> picsList) {
        this.itemType = itemType;
        this.picsList = picsList;
    }

    public MsgMultipleItem(int itemType, String msg) {
        this.itemType = itemType;
        this.msg = msg;
    }

    public List<UpImageInfo> getPicsList() {
        return picsList;
    }

    public void setPicsList(List<UpImageInfo> picsList) {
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
