/*
 * Supplies the endpoint paths for the teacher side of homework: listing, subjects, classes,
 * publishing, grading, feedback, reminders and a group of statistics and ranking queries. Each
 * static method returns a fixed literal under homework/teacher with no leading slash and no base
 * address. Unlike the classes here that prepend getAppServerUrl(), these values are relative paths
 * and not full addresses. The class holds no state, so the methods can be called in any order.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class HomeworkAppServerUrl extends BaseAppServerUrl {
    public static String getHomeworkList() {
        return "homework/teacher/list";
    }//作业列表
    public static String getHomeworkSubjectList() {
        return "homework/teacher/getTitles";
    }//作业科目标题

    public static String getHomeworkAdd() {
        return "homework/teacher/add";
    }//作业发布

    public static String getHomeworkClassList() {
        return "homework/teacher/getClassList";
    }//作业班级列表

    public static String getHomeworkUpdateGrade() {
        return "homework/teacher/updateGrade";
    }//评分

    public static String getHomeworkDetail() {
        return "homework/teacher/getInfo";
    }//作业详细信息

    public static String getHomeworkDoneDetail() {
        return "homework/teacher/getDetail";
    }//完成情况详细

    /**
     * The returned segment is updateDetail, which differs from the method name; the literal is
     * what reaches the server.
     */
    public static String getHomeworkFeedback() {
        return "homework/teacher/updateDetail";
    }//作业反馈

    public static String getHomeworkRemind() {
        return "homework/teacher/remind";
    }//提醒完成

    public static String getHomeworkStuList() {
        return "homework/teacher/getStuList";
    }//作业统计 学生明细

    public static String getHomeworkTypeCount() {
        return "homework/teacher/typeCount";
    }//作业统计 类别统计

    public static String getHomeworkTypeCountInfo() {
        return "homework/teacher/typeCountInfo";
    }//作业统计 x月学生明细 明细情况

    /**
     * The path segment is timesRankList even though the method says DoneRank.
     */
    public static String getHomeworkDoneRank() {
        return "homework/teacher/timesRankList";
    }//作业统计 学生明细 做作排行

    public static String getHomeworkGradeRank() {
        return "homework/teacher/gradeRankList";
    }//作业统计 学生明细 评分排行

    public static String getHomeworkStuCountInfo() {
        return "homework/teacher/stuCountInfo";
    }//作业统计 学生日明细 明细情况

    /**
     * Maps to typeCountList, an endpoint separate from the typeCount path that
     * getHomeworkTypeCount returns.
     */
    public static String getHomeworkRankTypeList() {
        return "homework/teacher/typeCountList";
    }//作业统计 类别统计列表

    public static String getHomeworkTimeList() {
        return "homework/teacher/timeList";
    }//老师作业统计 作业时间点集合

    public static String getHomeworkTimeCount() {
        return "homework/teacher/timeCount";
    }//老师作业统计 学生作业统计

    public static String getHomeworkTimeCountList() {
        return "homework/teacher/timeCountList";
    }//老师作业统计 类别统计详情（根据开始时间和结束时间）


}
