/*
 * Gives relative room/ paths for room scoring: the scoring items a room may use, school dates, the
 * scores for one data entry, and statistics for a date in summary and detailed form. No base
 * address is added.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class QsKouFenUrl extends BaseAppServerUrl {
    public static String queryScoreProjectListByRoomId() {
        return "room/queryScoreProjectListByRoomId";
    }// 获取教室可用评分项信息

    public static String querySchoolData() {
        return "room/querySchoolData";
    }// 学校日期

    public static String queryStuScoreByDataId() {
        // Keyed by a data id in its path, whereas the two statistics paths below are keyed by
        // date.
        return "room/queryStuScoreByDataId";
    }// 获取某一天的评分数据

    public static String queryStuScoreStatisDetailsByDate() {
        return "room/queryStuScoreStatisDetailsByDate";
    }// 某一天的评分详细统计

    public static String queryStuScoreStatisByDate() {
        return "room/queryStuScoreStatisByDate";
    }// 某一天的评分统计

}
