package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * beginDate and endDate carry a date only, unlike LeaveInfo's beginTime and endTime, which include
 * a time.
 */
public class LeaveStatisticsInfo implements Serializable {

//    beginDate = 2016-08-08
//    days = 17
//    userName = CESHI
//    endDate = 2016-08-17
//    leaveNum = 9
//    createTime = 2016-08-08 14:44:20
//    type = 病假
//    userId = a2cc2e92e33a4375aef9f200c653957c
//    agree = 0

    public String beginDate;
    public String days;
    public String userId;
    public String endDate;
    public String leaveNum;
    public String createTime;
    public String type;
    public String userName;
    public int agree;
}
