package com.bravalio.school.bean;

public class LeaveProcessItemInfo {

//    id = 1
//    updateTime = 2014-05-27
//    userId = 34
//    leaveId = 1
//    userName =
//    deptName = 系统管理员
//    content = 看
//    steps = 3
//    agree = -1

    public String id;
    public String updateTime;
    public String userId;
    public String leaveId;
    public String userName;
    public String deptName;
    public String content;
    public String steps;
    /**
     * agree is an int and the sample holds -1, while steps, e.g. 3, is text.
     */
    public int agree;
}
