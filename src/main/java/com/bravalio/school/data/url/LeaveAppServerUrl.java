/*
 * Lists relative paths for staff leave: leave types, the approval process, submitting, handling,
 * the mine, received and all list views, the process steps of one leave, and statistics with a
 * detail list. Each method returns a leave/ literal with no base address.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class LeaveAppServerUrl extends BaseAppServerUrl {



    //请假类别列表
    public static String getLeaveTypeList() {
        return "leave/queryLeaveType";
    }

    public static String getProcessList() {
        return "leave/queryProcessByTypeAndDay";
    }

    public static String getLeaveDispose() {
        return "leave/updateProcApp";
    }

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

    /**
     * Looks up process steps by a leave id, unlike getProcessList, whose path queries by type and
     * day.
     */
    public static String getLeaveProcessList() {
        return "leave/queryProcessByLeaveId";
    }

    public static String getLeaveStatis() {
        return "leave/queryLeaveStatis";
    }

    /**
     * The statistics detail maps to the general queryLeaveList endpoint, not to a path with Statis
     * in its name.
     */
    public static String getLeaveStatisDetail() {
        return "leave/queryLeaveList";
    }





}
