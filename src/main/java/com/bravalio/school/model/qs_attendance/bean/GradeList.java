/*
 * Mutable model of a grade: its id, its name and the classes in it. The classes are held as
 * ClazzList entries from the qs_score bean package. Each field has a plain getter and setter, with
 * no checks on the values.
 */
package com.bravalio.school.model.qs_attendance.bean;

import com.bravalio.school.model.qs_score.bean.ClazzList;

import java.util.List;

public class GradeList {

    private String gradeId;
    private String gradeName;
    private List<ClazzList> clazzList;

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public List<ClazzList> getClazzList() {
        return clazzList;
    }

    public void setClazzList(List<ClazzList> clazzList) {
        this.clazzList = clazzList;
    }

}
