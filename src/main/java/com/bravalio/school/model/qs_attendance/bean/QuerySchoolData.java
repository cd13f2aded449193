/*
 * Carries a school id, a type string and a list of GradeList entries; unlike its neighbours it is
 * not Serializable, so it cannot be put in a Bundle as a Serializable extra.
 */
package com.bravalio.school.model.qs_attendance.bean;

import java.util.List;

public class QuerySchoolData {

    private String schId;
    private String type;
    private List<GradeList> gradeList;

    public String getSchId() {
        return schId;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<GradeList> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeList> gradeList) {
        this.gradeList = gradeList;
    }
}
