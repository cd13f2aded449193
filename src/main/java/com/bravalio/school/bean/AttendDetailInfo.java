/*
 * Pairs a home page attendance entry's name, id and numeric-string type code with its
 * AttendAbnormalInfo details.
 */
package com.bravalio.school.bean;

import com.bravalio.school.model.mj_attendance.bean.AttendAbnormalInfo;

import java.io.Serializable;

/**
 * 首页考勤详细记录
 */
public class AttendDetailInfo implements Serializable{
    public String name;
    public String id;
    //1:班级日统计，2：学科月统计，3：学科日统计
    public String type;
    //详细信息参数
    public AttendAbnormalInfo dataInfo;
}
