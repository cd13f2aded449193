/*
 * Holds one pupil's name and three MjAttendInfoClazz values, one per check period, each with a
 * plain getter and setter. The periods are independent fields. A period that was never set reads
 * back as null, so callers must check each one before use.
 */
package com.bravalio.school.model.mj_attendance.bean;

/**
 * One pupil of a class with the in/out times of the morning, afternoon and night checks.
 */
public class MjAttendInfoClazzList {

    private String name;
    /**
     * All three periods share the MjAttendInfoClazz type.
     */
    private MjAttendInfoClazz morningInfo;
    private MjAttendInfoClazz afternoonInfo;
    private MjAttendInfoClazz nightInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MjAttendInfoClazz getMorningInfo() {
        return morningInfo;
    }

    public void setMorningInfo(MjAttendInfoClazz morningInfo) {
        this.morningInfo = morningInfo;
    }

    public MjAttendInfoClazz getAfternoonInfo() {
        return afternoonInfo;
    }

    public void setAfternoonInfo(MjAttendInfoClazz afternoonInfo) {
        this.afternoonInfo = afternoonInfo;
    }

    public MjAttendInfoClazz getNightInfo() {
        return nightInfo;
    }

    public void setNightInfo(MjAttendInfoClazz nightInfo) {
        this.nightInfo = nightInfo;
    }
}
