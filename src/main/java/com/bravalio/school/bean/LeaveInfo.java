package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * days can be fractional, e.g. "0.5", so parse it as a decimal, not an int, while agree is an int.
 */
public class LeaveInfo implements Serializable {

//    days = 0.5
//    leaveNum = 0
//    createTime = 2016-08-08 17:28:27
//    beginTime = 2016-08-08 12:00:00
//    type = 事假
//    endTime = 2016-08-08 14:00:00
//    content = 232
//    id = 18
//    userName = CESHI
//    agree = 0

    public String days;
    public String beginTime;
    public String createTime;
    public String content;
    public String endTime;
    public String id;
    public String type;
    public String userName;
    public String leaveNum;
    public int agree;
}
