/*
 * Plain data holder for one leave record, written through its setters and read through its
 * getters; it has no logic, so every field starts null and nothing here checks the values it is
 * given.
 */
package com.bravalio.school.model.qs_attendance.bean;

/**
 * A pupil on leave in the life teacher's area; times are "yyyy-MM-dd HH:mm:ss".
 */
public class VacateStudentList {

    private String stuName;
    private String roomName;
    private String qtype;
    /**
     * Both times stay as strings, so comparing or ordering leave periods means parsing them first;
     * nothing here checks that beginTime comes before endTime or that either string follows the
     * stated pattern.
     */
    private String beginTime;
    private String endTime;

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

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
