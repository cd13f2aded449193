/*
 * Wraps one TypeRateList.ProjectsBean with a view-type code, so that a multi-type list adapter can
 * mix data rows with placeholder rows.
 */
package com.bravalio.school.model.qs_score.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TypeRateMultipleItem implements MultiItemEntity {
    private int itemType;
    private TypeRateList.ProjectsBean Item;

    public TypeRateList.ProjectsBean getItem() {
        return Item;
    }

    public void setItem(TypeRateList.ProjectsBean item) {
        Item = item;
    }

    /**
     * Item stays null here, so getItem returns null for rows built this way.
     */
    public TypeRateMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * These are the codes that getItemType returns for the adapter to choose a layout: EMPTY and
     * LIST.
     */
    public static final int EMPTY = 1;
    public static final int LIST = 2;

    public TypeRateMultipleItem(int itemType, TypeRateList.ProjectsBean item) {
        this.itemType = itemType;
        this.Item = item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
