/*
 * Holds one pupil's evaluation as a body filled only through setters. It has no getters, so
 * nothing in this class reads the values back. The outer fields name the writer, the pupil and the
 * class term, and the data list carries one DataBean per subject item.
 */
package com.bravalio.school.model.growth_record.bean;

import java.util.List;

/**
 * Body of one pupil's evaluation (growth/value/valHealthByStu, valStudyByStu): who writes it, for
 * which pupil and class term, and one DataBean per subject item.
 */
public class CommitEvaluate {
    private String uid;
    private String stuId;
    private String stuName;
    private String ctId;
    private List<DataBean> data;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry pairs a subject item, by sid and sname, with its score and score type. Like the
     * outer class, it has setters only.
     */
    public static class DataBean {
        private String sid;
        private String sname;
        private String score;
        private String scoreType;

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setScoreType(String scoreType) {
            this.scoreType = scoreType;
        }

    }

}
