/*
 * Relative paths for attendance: abnormal records, history, late counts, grade, class and school
 * data, and dormitory-area checks. Versions v3, v4 and v5 coexist under "attend/". Several queries
 * also appear in a second form under "check-read/room/".
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class AttendAppServerUrl extends BaseAppServerUrl {

    /**
     * Same "queryAbnormal" endpoint as getStudentData, but at v5 instead of v3.
     */
    public static String getHomeData() {
        return "attend/v5/queryAbnormal";
    }
    /**
     * The v5 history; getAttendHistory requests the v3 version of the same name.
     */
    public static String queryHistoryAbnormal(){return "attend/v5/queryHistoryAbnormal";}
    public static String queryClazzHisLateCount(){return "attend/v5/queryClazzHisLateCount";}
    public static String queryClazzHisLateCountByDate(){return "attend/v5/queryClazzHisLateCountByDate";}



    public static String getStudentData() {
        return "attend/v3/queryAbnormal";
    }

    public static String getGradeData() {
        return "attend/v4/queryGrade";
    }

    public static String getClassData() {
        return "attend/v4/queryClazz";
    }

    public static String querySchoolData() {
        return "attend/v4/querySchoolData";
    }

    public static String getAttendHistory() {
        return "attend/v3/queryHistoryAbnormal";
    }

    public static String getAttendDetail() {
        return "attend/v5/queryAbnormalDetailCount";
    }

    public static String getAbnormalDetail() {
        return "attend/v5/queryAbnormalDetail";
    }



    public static String getAttendClassDetail() {
        return "attend/v5/queryClassDetail";
    }

    public static String getAttendStudentHistory() {
        return "attend/v3/queryStudentHistory";
    }

    /**
     * Paired with checkReadRoomQueryStuLeaveByAreaId; the two differ only in prefix, with
     * "stuleave/" here.
     */
    public static String queryStuLeaveByAreaId() {
        return "stuleave/queryStuLeaveByAreaId";
    }

    public static String queryAreaListByUserId() {
        return "room/queryAreaListByUserId";
    }

    /**
     * Sits under "attend/v5/", unlike the area-based history checks, which use "qscheck/" or
     * "check-read/room/".
     */
    public static String queryStuHisCheckByDate() {
        return "attend/v5/queryStuHisCheckByDate";
    }

    public static String queryQSHisLateByAreaDate() {
        return "qscheck/queryQSHisLateByAreaDate";
    }

    public static String queryQSHisLateListByAreaDate() {
        return "qscheck/queryQSHisLateListByAreaDate";
    }

    /**
     * This and the following check-read methods repeat the stuleave, room and qscheck queries
     * above with the "check-read/room/" prefix. Changing one form leaves the other untouched.
     */
    public static String checkReadRoomQueryStuLeaveByAreaId() {
        return "check-read/room/queryStuLeaveByAreaId";
    }

    public static String checkReadRoomQueryAreaListByUserId() {
        return "check-read/room/queryAreaListByUserId";
    }

    public static String checkReadRoomQueryQSHisLateListByAreaDate() {
        return "check-read/room/queryQSHisLateListByAreaDate";
    }

    public static String checkReadRoomQueryQSHisLateByAreaDate() {
        return "check-read/room/queryQSHisLateByAreaDate";
    }

    public static String checkReadRoomQueryStuHisCheckByArea() {
        return "check-read/room/queryStuHisCheckByArea";
    }

    public static String queryStuHisCheckByArea() {
        return "qscheck/queryStuHisCheckByArea";
    }

}
