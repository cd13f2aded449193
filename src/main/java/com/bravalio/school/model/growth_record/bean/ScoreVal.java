package com.bravalio.school.model.growth_record.bean;

import java.io.Serializable;

/**
 * One score of a subject: for one pupil in a class's batch list (stuId, stuName), or one
 * subject of a pupil's school record (name, grade labels, valType).
 */
public class ScoreVal implements Serializable {
    private String id;
    private String name;
    private String score;
    private String stuId;
    private String stuName;
    private String grade;
    private String valType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getValType() {
        return valType;
    }

    public void setValType(String valType) {
        this.valType = valType;
    }

}
