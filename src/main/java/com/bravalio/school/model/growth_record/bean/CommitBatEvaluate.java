package com.bravalio.school.model.growth_record.bean;

/**
 * One pupil's score in a class's batch evaluation (growth/value/batValueHealthy, batValueStudy).
 * id is the pupil's earlier record, if any; sid and sname the subject item.
 */
public class CommitBatEvaluate {
    private String id;
    private String score;
    private String stuId;
    private String stuName;
    private String sid;
    private String sname;
    private String uid;
    private String classId;
    private String scoreType;

    public void setId(String id) {
        this.id = id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

}
