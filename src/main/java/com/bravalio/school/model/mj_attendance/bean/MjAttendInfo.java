/*
 * Holds one AttendCountInfo per period (morning, afternoon, night) behind getters and setters.
 * Unlike AttendAbnormalInfo it has no student count and is not Serializable, and any period left
 * unset returns null.
 */
package com.bravalio.school.model.mj_attendance.bean;

public class MjAttendInfo {

    private AttendCountInfo morningInfo;
    private AttendCountInfo afternoonInfo;

    private AttendCountInfo nightInfo;

    public AttendCountInfo getNightInfo() {
        return nightInfo;
    }

    public void setNightInfo(AttendCountInfo nightInfo) {
        this.nightInfo = nightInfo;
    }

    public AttendCountInfo getMorningInfo() {
        return morningInfo;
    }

    public void setMorningInfo(AttendCountInfo morningInfo) {
        this.morningInfo = morningInfo;
    }

    public AttendCountInfo getAfternoonInfo() {
        return afternoonInfo;
    }

    public void setAfternoonInfo(AttendCountInfo afternoonInfo) {
        this.afternoonInfo = afternoonInfo;
    }
}
