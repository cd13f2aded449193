package com.bravalio.school.bean;

import java.util.List;

/**
 * Duty plan detail; unLooked is an int while looked is a string, as in the sample values 0 and 3.
 */
public class WatchPlanDetailsInfo {


    /**
     * endTime : 2018-05-11
     * looked : 0
     * unLooked : 3
     * id : 0f31c3d932024c09b002a1d03f50ae19
     * uid : 201805114ds5a8ls
     * title : 夜值勤安排
     * content : 夜值勤安排
     * contributions :
     * allRecieve : 系统管理员
     * starTime : 2018-05-01
     * fileName :
     */

    public String endTime;
    public String looked;
    public int unLooked;
    public String id;
    public String uid;
    public String title;
    public String content;
    public String contributions;
    public String allRecieve;
    public String starTime;
    public String fileName;

    /**
     * One WatchInfo for each duty slot in the plan.
     */
    public List<WatchInfo> dutyList;
    public String attachment;
}
