/*
 * Pairs a date with the AttendAbnormalInfo attendance details recorded for it on the home page.
 */
package com.bravalio.school.bean;

import com.bravalio.school.model.mj_attendance.bean.AttendAbnormalInfo;

import java.io.Serializable;

/**
 * 首页考勤信息
 */
public class AttendHistoryInfo implements Serializable{
    public String date;
    //详细信息参数
    public AttendAbnormalInfo dataInfo;
}
