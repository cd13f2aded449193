/*
 * Pairs a row type with an optional project entry so TypeRateAdapter can pick a layout. EMPTY rows
 * use the one-argument constructor and carry no item; LIST rows carry the project.
 */
package com.galvavia.school.model.qs_score.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * "查分"模块的"类型评分"页面对应的多布局实体
 */

public class TypeRateMultipleItem implements MultiItemEntity {

    /**
     * These values must match the keys that TypeRateAdapter passes to addItemType.
     */
    public static final int EMPTY = 1;
    public static final int LIST = 2;

    private int itemType;

    private TypeRateList.ProjectsBean item;

    public TypeRateList.ProjectsBean getItem() {
        return item;
    }

    public void setItem(TypeRateList.ProjectsBean item) {
        this.item = item;
    }

    public TypeRateMultipleItem(int itemType) {

        this.itemType = itemType;

    }

    public TypeRateMultipleItem(int itemType, TypeRateList.ProjectsBean item) {

        this.itemType = itemType;
        this.item = item;

    }

    @Override
    public int getItemType() {

        return itemType;

    }

}
