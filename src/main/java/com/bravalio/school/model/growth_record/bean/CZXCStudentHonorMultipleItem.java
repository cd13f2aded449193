/*
 * Row model for a student-honour picture list with two kinds: PIC carries one UpImageInfo and
 * NODATA carries none. Each row also has a spanSize for grid layouts. getItemType returns the
 * constructor's type so a multi-type adapter can choose the layout.
 */
package com.bravalio.school.model.growth_record.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;

public class CZXCStudentHonorMultipleItem implements MultiItemEntity {
    public static final int PIC = 1;
    public static final int NODATA = 2;


    private int itemType;

    private UpImageInfo upImageInfo;

    private int spanSize;

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public CZXCStudentHonorMultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * The picsList argument is stored as upImageInfo; the two-argument constructor leaves it null,
     * which suits NODATA rows.
     */
    public CZXCStudentHonorMultipleItem(int itemType, UpImageInfo picsList, int spanSize) {
        this.itemType = itemType;
        this.upImageInfo = picsList;
        this.spanSize = spanSize;
    }

    public UpImageInfo getUpImageInfo() {
        return upImageInfo;
    }

    public void setUpImageInfo(UpImageInfo upImageInfo) {
        this.upImageInfo = upImageInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
