package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * One schedule entry; start and end stay yyyy-MM-dd HH:mm:ss strings and are never parsed here.
 */
public class PersonSchedubleInfo implements Serializable {
    public String id;// ":日程ID,
    public String title;// ":日程标题,
    public String start;//:YYYY-MM-dd HH:mm:ss, //':日程开始时间,
    public String end;//:YYYY-MM-dd HH:mm:ss, //':日程结束时间,
    public String content;//日程内容
    public String date;
    public String userId;
}
