/*
 * One scoring event: when it happened, which pupils it covered and which score items were applied.
 */
package com.bravalio.school.model.qs_score.bean;

import java.util.List;

public class RateInfo {

    private String createTime;
    /**
     * This list and scores are independent; nothing in the shape pairs a given score with a given
     * pupil.
     */
    private List<StuListBean> stuList;
    /**
     * The score items of this event, each a content text with a score string.
     */
    private List<ScoresBean> scores;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<StuListBean> getStuList() {
        return stuList;
    }

    public void setStuList(List<StuListBean> stuList) {
        this.stuList = stuList;
    }

    public List<ScoresBean> getScores() {
        return scores;
    }

    public void setScores(List<ScoresBean> scores) {
        this.scores = scores;
    }

    /**
     * Display names only, with no id, so pupils in this list cannot be matched to other records by
     * key.
     */
    public static class StuListBean {

        private String stuName;
        private String gradeName;
        private String clazzName;

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getClazzName() {
            return clazzName;
        }

        public void setClazzName(String clazzName) {
            this.clazzName = clazzName;
        }

    }
    /**
     * One applied item; score is a string, so totals need parsing, and null or non-numeric text
     * fails when parsed.
     */
    public static class ScoresBean {

        private String content;
        private String score;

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

    }
}
