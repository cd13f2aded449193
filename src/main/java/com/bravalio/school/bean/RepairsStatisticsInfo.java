package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * Count for one repair status; count is a string and type runs from 1 to 4.
 */
public class RepairsStatisticsInfo implements Serializable {

//    "name": "进行中",
//            "count": "负责人数"

    public String name;
    public String count;
    public String type;// 1.待受理 2.进行中 3.已完成 4.已评价
    public String evaluation;
}
