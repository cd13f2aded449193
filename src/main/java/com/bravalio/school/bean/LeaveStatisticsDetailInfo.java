/*
 * Groups per-type leave totals with individual leave records. Serializing it writes both lists,
 * which works because LeaveStatisticsInfo and LeaveInfo implement Serializable and the list
 * instances themselves are serializable.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

public class LeaveStatisticsDetailInfo implements Serializable {

//    typeList = [{"beginDate":"2016-08-08","days":"17","userName":"CESHI","endDate":"2016-08-17","leaveNum":"9","createTime":"2016-08-08 14:44:20","type":"病假","userId":"a2cc2e92e33a4375aef9f200c653957c","agree":0}]
//    leaveList = [{"days":0.5,"leaveNum":0,"createTime":"2016-08-08 17:28:27","beginTime":"2016-08-08 12:00:00","type":"事假","endTime":"2016-08-08 14:00:00","content":"232","id":18,"userName":"CESHI","agree":0}]

    public List<LeaveStatisticsInfo> typeList;
    public List<LeaveInfo> leaveList;
}
