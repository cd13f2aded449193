package com.bravalio.school.model.growth_record.bean;

/**
 * One pupil of a class (growth/getStuList); myStatus "1" when the teacher has written for them.
 */
public class StuList {
    private String stuId;
    private String stuName;
    private String myStatus;

    public String getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getMyStatus() {
        return myStatus;
    }

}
