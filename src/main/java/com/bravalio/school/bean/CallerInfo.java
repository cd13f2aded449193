package com.bravalio.school.bean;

/**
 * A visitor's detail from guest/getDetail. status: "0" no reply yet, "1" refused, "2" agreed.
 */
public class CallerInfo {
    public String guestName;
    //证件号
    public String identify;
    public String imgUrl;
    public String guestType;
    //拜访人员
    public String empName;
    //拜访理由
    public String guestRemarks;
    public String visitingTime;
    public String status;
    //回复
    public String remarks;
}
