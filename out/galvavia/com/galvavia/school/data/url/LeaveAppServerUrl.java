/*
 * Relative paths for staff leave requests, all under "leave/": submitting, listing own, received
 * and all requests, statistics, leave types, approval processing and approval-flow lookups.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class LeaveAppServerUrl extends BaseAppServerUrl {
    public static String getLeaveAdd() {
        return "leave/insertLeave";
    }

    public static String getLeaveMyList() {
        return "leave/queryMyLeaveList";
    }

    public static String getLeaveReceiveList() {
        return "leave/queryReceivedLeaveList";
    }

    public static String getLeaveAllList() {
        return "leave/queryAllLeaveList";
    }

    public static String getLeaveStatis() {
        return "leave/queryLeaveStatis";
    }

    public static String getLeaveTypeList() {
        return "leave/queryLeaveType";
    }

    public static String getLeaveProcessList() {
        return "leave/queryProcessByLeaveId";
    }

    public static String getLeaveDispose() {
        return "leave/updateProcApp";
    }

    /**
     * The statistics drill-down uses "queryLeaveList", which is separate from getLeaveAllList's
     * "queryAllLeaveList".
     */
    public static String getLeaveStatisDetail() {
        return "leave/queryLeaveList";
    }

    /**
     * Looks up an approval flow by leave type and day, unlike getLeaveProcessList, which looks it
     * up by leave id.
     */
    public static String getProcessList() {
        return "leave/queryProcessByTypeAndDay";
    }
}
