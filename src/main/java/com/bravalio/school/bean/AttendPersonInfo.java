/*
 * Holds one student's attendance for a date, with separate lists of AttendPersonTimeInfo entries
 * for morning, afternoon and evening.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 签到考勤查询学生个人考勤详情
 */
public class AttendPersonInfo implements Serializable{
    public String name;
    //班级ID
    public String id;
    //时间
    public String date;
    //上午
    public List<AttendPersonTimeInfo> morningInfo;
    //下午
    public List<AttendPersonTimeInfo> afternoonInfo;
    //晚上
    public List<AttendPersonTimeInfo> nightInfo;
}
