package com.bravalio.school.model.growth_record.bean;

import java.util.List;

/**
 * One subject of a pupil's school record for a term (growth/value/getStudyByStu) with its score,
 * and its sub-subjects (childSub). grade is a comma-separated list of grade labels.
 */
public class StudentSchoolRecord {
    private String id;
    private String name;
    private String score;
    private String grade;
    private String valType;
    private List<ChildSubBean> childSub;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getGrade() {
        return grade;
    }

    public String getValType() {
        return valType;
    }

    public List<ChildSubBean> getChildSub() {
        return childSub;
    }

    public static class ChildSubBean {
        private String id;
        private String name;
        private String score;
        private String grade;
        private String valType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public String getGrade() {
            return grade;
        }

        public String getValType() {
            return valType;
        }

    }

}
