/*
 * One dated score record: the date, a total and a breakdown list of named totals, all as strings.
 */
package com.bravalio.school.model.qs_score.bean;

import java.util.List;

public class QsScorePersonList {

    private String createDate;
    /**
     * A string total; nothing here checks that it equals the sum of scoreList entries.
     */
    private String sumScore;
    private List<ScoreListBean> scoreList;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSumScore() {
        return sumScore;
    }

    public void setSumScore(String sumScore) {
        this.sumScore = sumScore;
    }

    public List<ScoreListBean> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreListBean> scoreList) {
        this.scoreList = scoreList;
    }

    /**
     * One named total within the breakdown; parse sumScore before adding entries, since "3" plus
     * "2" as strings gives "32", not 5.
     */
    public static class ScoreListBean {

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
}
