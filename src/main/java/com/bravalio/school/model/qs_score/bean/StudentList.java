/*
 * One pupil row for selection lists: id, name, grade and class names, and a choose flag held on
 * the row.
 */
package com.bravalio.school.model.qs_score.bean;

public class StudentList {

    private String stuId;
    private String stuName;
    private String gradeName;
    private String clazzName;
    /**
     * A primitive boolean, so it starts false; tools that use accessors see isChoose/setChoose as
     * a property named choose, while field-based tools see isChoose.
     */
    private boolean isChoose;

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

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

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

}
