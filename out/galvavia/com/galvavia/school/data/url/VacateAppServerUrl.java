/*
 * Relative paths for student leave handled by teachers. They cover queries by data type, date, id,
 * teacher, student and area, batch and single updates, teacher-added leave and per-date totals.
 * All sit under "stuleave/" except the last.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

/**
 * 调假接口
 */
public class VacateAppServerUrl extends BaseAppServerUrl {

    public static String queryStuLeaveByDataType(){return "stuleave/queryStuLeaveByDataType";}
    public static String queryStuLeaveByDate(){return "stuleave/queryStuLeaveByDate";}
    public static String queryStuLeaveById(){return "stuleave/queryStuLeaveById";}
    public static String queryStuLeaveByTeacherId(){return "stuleave/queryStuLeaveByTeacherId";}
    public static String updateBatchStuLeave(){return "stuleave/updateBatchStuLeave";}
    public static String queryStuSumNumLeaveByDate(){return "stuleave/queryStuSumNumLeaveByDate";}
    public static String queryStuLeaveByStuId(){return "stuleave/queryStuLeaveByStuId";}
    public static String updateStuLeave(){return "stuleave/updateStuLeave";}
    public static String addStuLeaveFromTeacher(){return "stuleave/addStuLeaveFromTeacher";}
    public static String queryStuLeaveCountByAreaId(){return "stuleave/queryStuLeaveCountByAreaId";}
    /**
     * Uses the same query name as queryStuLeaveCountByAreaId but under the "check-read/room/"
     * prefix instead of "stuleave/".
     */
    public static String checkReadRoomQueryStuLeaveCountByAreaId(){return "check-read/room/queryStuLeaveCountByAreaId";}

}
