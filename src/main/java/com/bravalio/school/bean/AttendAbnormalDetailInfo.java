package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 考勤异常的详情
 */
public class AttendAbnormalDetailInfo implements Serializable{
    //到校时间，离校时间
    public String actualTime;
    //班级，年级
    public String className;
    //学生名称
    public String name;
}
