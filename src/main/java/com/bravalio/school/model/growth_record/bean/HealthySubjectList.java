/*
 * Models a subject group and its sub-subjects. Fields are exposed only through getters, and
 * nothing in these classes sets them. The group and each nested SubjectsBean carry the same id,
 * name, valType and grade fields.
 */
package com.bravalio.school.model.growth_record.bean;

import java.util.List;

/**
 * One subject group of the school's growth settings (growth/setting/subject/getHealthySubjectList,
 * getStudySubjectList) with its sub-subjects. grade is a comma-separated list of grade labels.
 */
public class HealthySubjectList {
    private String id;
    private String name;
    private String valType;
    private String grade;
    private List<SubjectsBean> subjects;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValType() {
        return valType;
    }

    public String getGrade() {
        return grade;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    /**
     * A sub-subject has no list of its own, so nesting stops at two levels.
     */
    public static class SubjectsBean {
        private String id;
        private String name;
        private String valType;
        private String grade;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValType() {
            return valType;
        }

        public String getGrade() {
            return grade;
        }

    }

}
