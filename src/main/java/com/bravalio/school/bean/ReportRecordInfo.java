package com.bravalio.school.bean;

/**
 * Report notice whose fill-in window is given by startWriteDate and endWriteDate.
 */
public class ReportRecordInfo {

    public String id;// 主键id
    public String uid;// 编号
    public String uuid;// uuid
    public String title;// 标题
    public String content;// 内容
    public String date;// 时间
    public String startWriteDate;//志愿填报开始日期
    public String endWriteDate;//志愿填报结束截至日期
    public String userUidByWriteName;//权限人填报名字
    public String image;//图片
    public String btn;// 志愿填报



}
