/*
 * Models one group of a pupil's health record and its items. The group's own fields have getters
 * only. Each ChildSubBean item can have its score, self mark and teacher mark changed in place.
 * ChildSubBean is Serializable, so items can go through Java serialization; the outer HealthyUp is
 * not Serializable.
 */
package com.bravalio.school.model.growth_record.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a pupil's health record (growth/value/getHealthByStu): the star items, the
 * grade items, or the comment (score). self and teacher are the pupil's and the teacher's marks.
 */
public class HealthyUp {
    private String id;
    private String name;
    private String score;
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

    public List<ChildSubBean> getChildSub() {
        return childSub;
    }

    /**
     * Only score, self and teacher have setters. Id, name, grade and valType keep whatever value
     * they were given.
     */
    public static class ChildSubBean implements Serializable {
        private String id;
        private String name;
        private String score;
        private String self;
        private String teacher;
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

        public void setScore(String score) {
            this.score = score;
        }

        public String getSelf() {
            return self;
        }

        public void setSelf(String self) {
            this.self = self;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getGrade() {
            return grade;
        }

        public String getValType() {
            return valType;
        }

    }

}
