/*
 * Holds the attendance figures for one period, with an arrival side (in…) and a leaving side
 * (out…), each having a time and several counts. Every value, counts included, is kept as a
 * String, so callers must parse it before doing arithmetic, and every field stays null until set.
 * AttendAbnormalInfo and MjAttendInfo each hold one instance per period.
 */
package com.bravalio.school.model.mj_attendance.bean;

import java.io.Serializable;

public class AttendCountInfo implements Serializable {

    /**
     * Time for the arrival side; it is plain text and no format is checked here.
     */
    private String inTime;
    //早退人数
    private String outLeaveEarlyCount;
    //未打卡人数
    private String outNoClockCount;
    //迟到人数
    private String inLateCount;
    //未打卡人员
    private String inNoClockCount;
    //正常上学人数
    private String inNormalCount;
    //正常放学人数
    private String outNormalCount;
    /**
     * Time for the leaving side, stored as unchecked text like inTime.
     */
    private String outTime;


    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutLeaveEarlyCount() {
        return outLeaveEarlyCount;
    }

    public void setOutLeaveEarlyCount(String outLeaveEarlyCount) {
        this.outLeaveEarlyCount = outLeaveEarlyCount;
    }

    public String getOutNoClockCount() {
        return outNoClockCount;
    }

    public void setOutNoClockCount(String outNoClockCount) {
        this.outNoClockCount = outNoClockCount;
    }

    public String getInLateCount() {
        return inLateCount;
    }

    public void setInLateCount(String inLateCount) {
        this.inLateCount = inLateCount;
    }

    public String getInNoClockCount() {
        return inNoClockCount;
    }

    public void setInNoClockCount(String inNoClockCount) {
        this.inNoClockCount = inNoClockCount;
    }

    public String getInNormalCount() {
        return inNormalCount;
    }

    public void setInNormalCount(String inNormalCount) {
        this.inNormalCount = inNormalCount;
    }

    public String getOutNormalCount() {
        return outNormalCount;
    }

    public void setOutNormalCount(String outNormalCount) {
        this.outNormalCount = outNormalCount;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
