/*
 * Row model for StudentShowMultipleItemQuickAdapter. SPECIAL rows carry Special tags plus a type
 * string that the adapter compares with "special" and "hobby". PIC rows carry a list of
 * StudentShow.PicsBean, and NODATA rows carry only the type. Fields a constructor does not set
 * stay null, yet the adapter calls type.equals and specialList.size on SPECIAL rows and
 * getPicsList().size on PIC rows, so those fields must be set for their rows.
 */
package com.bravalio.school.model.growth_record.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StudentShowMultipleItem implements MultiItemEntity {
    public static final int SPECIAL = 1;
    public static final int PIC = 2;
    public static final int NODATA = 3;

    private int itemType;

    private List<Special> specialList;

    private List<StudentShow.PicsBean> picsList;

    private String type;

    public StudentShowMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public StudentShowMultipleItem(int itemType, List<Special> specialList,String type) {
        this.itemType = itemType;
        this.specialList = specialList;
        this.type = type;
    }

    public StudentShowMultipleItem(int itemType, List<StudentShow.PicsBean> picsList) {
        this.itemType = itemType;
        this.picsList = picsList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Special> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<Special> specialList) {
        this.specialList = specialList;
    }

    public List<StudentShow.PicsBean> getPicsList() {
        return picsList;
    }

    public void setPicsList(List<StudentShow.PicsBean> picsList) {
        this.picsList = picsList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
