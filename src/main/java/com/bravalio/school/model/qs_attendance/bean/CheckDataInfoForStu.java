/*
 * Mutable, serializable record of one student's dorm check. It holds who the student is, the room
 * name, their grade and class names, and when the check happened. All six fields are strings with
 * plain getters and setters. None of them is checked or derived.
 */
package com.bravalio.school.model.qs_attendance.bean;

import java.io.Serializable;

/**
 * One student's dorm check row in QsAttendInfoForStu.checkData; checkTime is "<date> <time>".
 */
public class CheckDataInfoForStu implements Serializable {

    private String stuId;
    private String stuName;
    private String roomName;
    private String gradeName;
    private String clazzName;
    /**
     * Date and time share one string, so a caller wanting just one part splits it at the space.
     */
    private String checkTime;

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}
