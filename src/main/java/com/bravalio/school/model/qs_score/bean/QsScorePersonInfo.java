/*
 * A pupil's score summary in three parts: an overall total, per-item totals in details, and single
 * scoring entries in typeDetails.
 */
package com.bravalio.school.model.qs_score.bean;

import java.util.List;

public class QsScorePersonInfo {

    /**
     * A string total; nothing here checks that it matches the sum of the details or typeDetails
     * scores.
     */
    private String sumScoreNum;
    /**
     * Item-level totals, each a name with its summed score.
     */
    private List<DetailsBean> details;
    /**
     * Single scoring entries; each carries its own content, score and time, so a list can be shown
     * in time order after parsing createTime.
     */
    private List<TypeDetailsBean> typeDetails;

    public String getSumScoreNum() {
        return sumScoreNum;
    }

    public void setSumScoreNum(String sumScoreNum) {
        this.sumScoreNum = sumScoreNum;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public List<TypeDetailsBean> getTypeDetails() {
        return typeDetails;
    }

    public void setTypeDetails(List<TypeDetailsBean> typeDetails) {
        this.typeDetails = typeDetails;
    }

    /**
     * A name and a total as strings; the same shape as QsScorePersonList.ScoreListBean, but a
     * separate type, so a list of one cannot be assigned to a list of the other.
     */
    public static class DetailsBean {

        private String name;
        private String sumScore;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSumScore() {
            return sumScore;
        }

        public void setSumScore(String sumScore) {
            this.sumScore = sumScore;
        }

    }
    /**
     * One scoring entry; score and createTime are strings and must be parsed before any arithmetic
     * or date handling.
     */
    public static class TypeDetailsBean {

        private String content;
        private String score;
        private String createTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
