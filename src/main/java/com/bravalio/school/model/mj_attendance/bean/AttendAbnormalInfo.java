/*
 * Serializable holder of three public per-period AttendCountInfo fields (morning, afternoon,
 * night) plus a String student count.
 */
package com.bravalio.school.model.mj_attendance.bean;

import java.io.Serializable;

public class AttendAbnormalInfo implements Serializable {

    public AttendCountInfo morningInfo;
    public AttendCountInfo afternoonInfo;

    public AttendCountInfo nightInfo;

    public String studentCount;
}
