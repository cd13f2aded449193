/*
 * Carries one student's check entry for a list: identity (stuId, name, className), the actual time
 * in two String forms (actualTime and actualTimeStr) and a situation text. It has no logic beyond
 * accessors and toString, so nothing keeps the two time forms consistent.
 */
package com.bravalio.school.model.mj_attendance.bean;

public class MjAttendInfoType {

    private String actualTime;
    private String name;
    private String actualTimeStr;
    private String className;
    private String situation;
    private String stuId;

    public String getActualTime() {
        return actualTime;
    }

    public void setActualTime(String actualTime) {
        this.actualTime = actualTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActualTimeStr() {
        return actualTimeStr;
    }

    public void setActualTimeStr(String actualTimeStr) {
        this.actualTimeStr = actualTimeStr;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSituation() {
        return situation;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public String getStuId() {
        return stuId;
    }

    /**
     * Quotes each String field in declaration order. A null field prints as 'null' inside quotes,
     * so the output cannot tell it apart from the literal text null.
     */
    @Override
    public String toString() {
        return "MjAttendInfoType{" +
                "actualTime='" + actualTime + '\'' +
                ", name='" + name + '\'' +
                ", actualTimeStr='" + actualTimeStr + '\'' +
                ", className='" + className + '\'' +
                ", situation='" + situation + '\'' +
                ", stuId='" + stuId + '\'' +
                '}';
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }
}
