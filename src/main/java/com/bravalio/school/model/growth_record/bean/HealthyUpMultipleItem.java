/*
 * Row model for the health-upload list, with four row types: HEAD and ITEM1 through ITEM3. Each
 * constructor fills one set of fields: only the type, a header with title and visibility flag, or
 * a HealthyUp.ChildSubBean. Fields left out stay null or false. Every field has a setter, so rows
 * can be changed after they are created, and getItemType returns the constructor's type for the
 * adapter's layout choice.
 */
package com.bravalio.school.model.growth_record.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 上传健康信息
 */
public class HealthyUpMultipleItem implements MultiItemEntity {
    public static final int HEAD = 1;
    public static final int ITEM1 = 2;
    public static final int ITEM2 = 3;
    public static final int ITEM3 = 4;

    private int itemType;

    private String headStr;

    private String titleStr;
    /**
     * Stored exactly as given; nothing in this class reads it except the getter.
     */
    private boolean isVisibility;

    private HealthyUp.ChildSubBean bean;

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public HealthyUp.ChildSubBean getBean() {
        return bean;
    }

    public void setBean(HealthyUp.ChildSubBean bean) {
        this.bean = bean;
    }

    public String getHeadStr() {
        return headStr;
    }

    public void setHeadStr(String headStr) {
        this.headStr = headStr;
    }

    public boolean isVisibility() {
        return isVisibility;
    }

    public void setVisibility(boolean visibility) {
        this.isVisibility = visibility;
    }

    public HealthyUpMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public HealthyUpMultipleItem(int itemType, String head, String titleStr, boolean isVisibility) {
        this.itemType = itemType;
        this.headStr = head;
        this.isVisibility = isVisibility;
        this.titleStr = titleStr;
    }

    public HealthyUpMultipleItem(int itemType, HealthyUp.ChildSubBean bean) {
        this.itemType = itemType;
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
