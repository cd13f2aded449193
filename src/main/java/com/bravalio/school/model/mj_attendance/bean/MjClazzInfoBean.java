/*
 * Describes one student's check at a rule time: who (stuId, stuName, gradeClazzName), when
 * (checkTime, checkFmTime, ruleTime), and status codes for arrival, leaving, lateness and day
 * state. KqClazzInfoChildBean and MjClazzInfoMultipleItemBean hold lists of these. type and
 * walkstate are Strings, so their codes arrive as text, while isLate and inOrOut are ints. inOrOut
 * starts at -1, outside the 0–2 codes listed for it, so a record whose leaving status was never
 * set can be told apart from 0. No code here checks any value against the codes the field comments
 * list.
 */
package com.bravalio.school.model.mj_attendance.bean;

public class MjClazzInfoBean {
    private String stuId;
    private String stuName;
    //打卡时间
    private String checkTime;
    private String checkFmTime;
    /**
     * Primitive int that defaults to 0 when never set; no code here ties it to type.
     */
    private int isLate;
    /**班级名称，组合：年级名称+班级名称*/
    private String gradeClazzName;
    /**
     * Per-record rule time; the surrounding KqClazzInfoChildBean carries one too, and nothing
     * keeps the two equal.
     */
    private String ruleTime;
    /** 早上时间段的签到情况，0表示未签到，1表示正常，2表示迟到 */
    private String type;
    /**晚上签退 0表示未签退，1表示正常，2表示早退 */
    private int inOrOut = -1;

    /** 0正常 1休息日放假 2节假日放假 5启用周六打卡 6号停用周六打卡 */
    private String walkstate;

    /**
     * Includes every field; inOrOut prints -1 when it was never set.
     */
    @Override
    public String toString() {
        return "MjClazzInfoBean{" +
                "stuId='" + stuId + '\'' +
                ", stuName='" + stuName + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", checkFmTime='" + checkFmTime + '\'' +
                ", isLate=" + isLate +
                ", gradeClazzName='" + gradeClazzName + '\'' +
                ", ruleTime='" + ruleTime + '\'' +
                ", type='" + type + '\'' +
                ", inOrOut=" + inOrOut +
                ", walkstate='" + walkstate + '\'' +
                '}';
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

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckFmTime() {
        return checkFmTime;
    }

    public void setCheckFmTime(String checkFmTime) {
        this.checkFmTime = checkFmTime;
    }

    public int getIsLate() {
        return isLate;
    }

    public void setIsLate(int isLate) {
        this.isLate = isLate;
    }

    public String getGradeClazzName() {
        return gradeClazzName;
    }

    public void setGradeClazzName(String gradeClazzName) {
        this.gradeClazzName = gradeClazzName;
    }

    public String getRuleTime() {
        return ruleTime;
    }

    public void setRuleTime(String ruleTime) {
        this.ruleTime = ruleTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getInOrOut() {
        return inOrOut;
    }

    public void setInOrOut(int inOrOut) {
        this.inOrOut = inOrOut;
    }

    public String getWalkstate() {
        return walkstate;
    }

    public void setWalkstate(String walkstate) {
        this.walkstate = walkstate;
    }
}
