/*
 * Relative endpoint paths for teacher-side homework: creating, listing, detail, feedback, grading,
 * reminders, and count and rank statistics. Each getter returns a fixed literal under
 * "homework/teacher/" with no host, no leading slash and no base prefix. Unlike
 * HomeAppCloudServerUrl.getHomeSlide, nothing here joins a server address, so changing a literal
 * changes the path every caller of that getter receives.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class HomeworkAppServerUrl extends BaseAppServerUrl {
    public static String getHomeworkAdd() {
        return "homework/teacher/add";
    }

    public static String getHomeworkList() {
        return "homework/teacher/list";
    }

    public static String getHomeworkSubjectList() {
        return "homework/teacher/getTitles";
    }

    public static String getHomeworkClassList() {
        return "homework/teacher/getClassList";
    }

    public static String getHomeworkStuList() {
        return "homework/teacher/getStuList";
    }

    public static String getHomeworkStuCountInfo() {
        return "homework/teacher/stuCountInfo";
    }

    public static String getHomeworkTimeList() {
        return "homework/teacher/timeList";
    }

    public static String getHomeworkDetail() {
        return "homework/teacher/getInfo";
    }

    /**
     * The method name and the path differ: feedback maps to the "updateDetail" path.
     */
    public static String getHomeworkFeedback() {
        return "homework/teacher/updateDetail";
    }

    /**
     * Returns "getDetail", which is separate from getHomeworkDetail's "getInfo"; keep the two
     * apart when editing.
     */
    public static String getHomeworkDoneDetail() {
        return "homework/teacher/getDetail";
    }

    public static String getHomeworkUpdateGrade() {
        return "homework/teacher/updateGrade";
    }

    public static String getHomeworkRemind() {
        return "homework/teacher/remind";
    }

    /**
     * The rank-type list maps to "typeCountList", not to a path containing "rank".
     */
    public static String getHomeworkRankTypeList() {
        return "homework/teacher/typeCountList";
    }

    public static String getHomeworkTimeCount() {
        return "homework/teacher/timeCount";
    }

    public static String getHomeworkTypeCount() {
        return "homework/teacher/typeCount";
    }

    public static String getHomeworkTypeCountInfo() {
        return "homework/teacher/typeCountInfo";
    }

    public static String getHomeworkGradeRank() {
        return "homework/teacher/gradeRankList";
    }

    public static String getHomeworkTimeCountList() {
        return "homework/teacher/timeCountList";
    }

    public static String getHomeworkDoneRank() {
        return "homework/teacher/timesRankList";
    }

}
