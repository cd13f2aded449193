package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

/**
 * Student leave paths, relative with no leading slash. All start with "stuleave/" except
 * checkReadRoomQueryStuLeaveCountByAreaId, which uses "check-read/room/".
 */
public class VacateAppServerUrl extends BaseAppServerUrl{

    public static String queryStuLeaveByTeacherId() {
        return "stuleave/queryStuLeaveByTeacherId";
    }//学生请假 查询请假列表（教师登录查询批次列表）

    public static String queryStuLeaveByStuId() {
        return "stuleave/queryStuLeaveByStuId";
    }//学生请假 查询某个学生的请假详情

    public static String queryStuLeaveById() {
        return "stuleave/queryStuLeaveById";
    }//学生请假 查询某个请假详情

    public static String updateStuLeave() {
        return "stuleave/updateStuLeave";
    }//学生请假 批准或驳回（某个学生） （前台判定是否全部 批准 （全部则刷新 请假列话））

    public static String addStuLeaveFromTeacher() {
        return "stuleave/addStuLeaveFromTeacher";
    }//学生请假 全部申请

    public static String updateBatchStuLeave() {
        return "stuleave/updateBatchStuLeave";
    }//学生请假 批量同意

    public static String queryStuSumNumLeaveByDate() {
        return "stuleave/queryStuSumNumLeaveByDate";
    }//学生请假 根据时间集合 查询每天的学生请假总人数(全校)

    public static String queryStuLeaveCountByAreaId() {
        return "stuleave/queryStuLeaveCountByAreaId";
    }//学生请假 根据AreaId 查询各个老师请假信息

    /**
     * This has the same final segment as queryStuLeaveCountByAreaId but sits under a different
     * prefix, so the two reach different routes.
     */
    public static String checkReadRoomQueryStuLeaveCountByAreaId() {
        return "check-read/room/queryStuLeaveCountByAreaId";
    }//学生请假 查询统计（某个时间点 年级 班级 情况）（宿舍）

    public static String queryStuLeaveByDate() {
        return "stuleave/queryStuLeaveByDate";
    }//学生请假 查询 某个时间点，是否有请假数据

    public static String queryStuLeaveByDataType() {
        return "stuleave/queryStuLeaveByDataType";
    }//学生请假 查询某个时间点的 某班级（或各个班级）请假信息



}
