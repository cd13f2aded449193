/*
 * A flat row of scoring data: grade, class and pupil each as an id and name pair, plus room name,
 * stuNum and a summed score, all strings.
 */
package com.bravalio.school.model.qs_score.bean;

public class RateList {

    /**
     * Each id is paired with a display name, so rows can be grouped by id and labelled by name
     * without further lookups.
     */
    private String gradeId;
    private String gradeName;
    private String clazzId;
    private String clazzName;
    private String stuId;
    private String stuName;
    private String roomName;
    /**
     * A string, not a number; any count or arithmetic on it needs parsing first.
     */
    private String stuNum;
    /**
     * Parse before sorting by score, since string order puts "10" before "9".
     */
    private String sumScore;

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

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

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

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getStuNum() {
        return stuNum;
    }

    public void setStuNum(String stuNum) {
        this.stuNum = stuNum;
    }

    public String getSumScore() {
        return sumScore;
    }

    public void setSumScore(String sumScore) {
        this.sumScore = sumScore;
    }

}
