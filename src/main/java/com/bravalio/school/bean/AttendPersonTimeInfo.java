package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 签到考勤查询学生个人考勤详情
 */
public class AttendPersonTimeInfo implements Serializable{
    //实际时间
    public String actualTime;
    //规定时间
    public String ruleTime;
    //1,早，2，迟，3旷
    public Integer abnormalType;
}
