package com.bravalio.school.model.mj_attendance.bean;

/**
 * One row of the door-access counts: a grade or class (id, name) or a day (date), with its
 * morning, afternoon and night counts in dataInfo.
 */
public class MjAttendInfoList {

    private String id;
    private String name;
    private String date;
    private MjAttendInfo dataInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public MjAttendInfo getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(MjAttendInfo dataInfo) {
        this.dataInfo = dataInfo;
    }
}
