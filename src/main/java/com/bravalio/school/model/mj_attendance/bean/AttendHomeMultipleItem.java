/*
 * Wraps one row of a BaseRecyclerViewAdapterHelper multi-type list, where getItemType returns HEAD
 * or CONTENT so the adapter can pick a layout. Depending on which constructor built it, the row
 * carries either a student count or one AttendCountInfo.
 */
package com.bravalio.school.model.mj_attendance.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AttendHomeMultipleItem implements MultiItemEntity {

    public static final int HEAD = 1;
    public static final int CONTENT = 2;

    /**
     * Set only by the constructors and never by a setter, so a row cannot switch between HEAD and
     * CONTENT after creation.
     */
    private int itemType;
    //1代表未到 2表示迟到
    private int dataType;

    //课程人数
    private String studentCount;

    private AttendCountInfo attendCountInfo;

    /**
     * Count-only row; attendCountInfo stays null until setAttendCountInfo is called.
     */
    public AttendHomeMultipleItem(int itemType, int dataType, String studentCount) {
        this.itemType = itemType;
        this.dataType = dataType;
        this.studentCount = studentCount;
    }

    public AttendHomeMultipleItem(int itemType, int dataType, AttendCountInfo attendCountInfo) {
        this.itemType = itemType;
        this.dataType = dataType;
        this.attendCountInfo = attendCountInfo;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public AttendCountInfo getAttendCountInfo() {
        return attendCountInfo;
    }

    public void setAttendCountInfo(AttendCountInfo attendCountInfo) {
        this.attendCountInfo = attendCountInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
