package com.bravalio.school.bean;

/**
 * Duty plan list row; the flags below are strings, so compare them as text rather than as numbers.
 */
public class WatchPlanInfo {

    /**
     * startTime : 2018-05-01
     * endTime : 2018-05-11
     * content : 夜值勤安排
     * uid : 201805114ds5a8ls
     * id : 0f31c3d932024c09b002a1d03f50ae19
     * count : 0
     * title : 夜值勤安排
     * name : 系统管理员
     * dataTime : 2018-05-11
     */

    public String startTime;
    public String endTime;
    public String content;
    public String uid;
    public String id;
    public String count;
    public String title;
    public String name;
    public String dataTime;

    /**
     * isLooked : 1
     * btn:1能被修改
     * isHasFile:有无统计
     * isHasMine:是否在值班表上有姓名
     */
    public String per_name;//人员名字
    public String isLooked;
    public String btn;
    public String isHasFile;
    public String isHasMine;

}
