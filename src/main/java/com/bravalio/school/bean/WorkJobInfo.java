package com.bravalio.school.bean;

import java.util.List;

/**
 * Work task payload; in the sample endDate falls before startDate, and nothing here checks the
 * order.
 */
public class WorkJobInfo {

    /**
     * startDate : 2018-08-16 00:00:00
     * title : dwqd
     * fileName :
     * remark : daqwd
     * choice_ids : [{"id":"d8ad021743634f13b12f2b58d20edab1","name":"内勤"}]
     * priority : 2
     * endDate : 2018-08-15 00:00:00
     */
    public String startDate;
    public String title;
    public String fileName;
    public String remark;
    public String priority; //非常重要 数据库存储的是0.  1: 普通    2: 重要    3: 加急
    public String endDate;

    public OfficeFileInfo accessory;
    /**
     * choice_ids and personIds both use ChooseReceiverInfo, as ReceivedInfo does.
     */
    public List<ChooseReceiverInfo> choice_ids;
    public List<ChooseReceiverInfo> personIds;
}
