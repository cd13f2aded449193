/*
 * Records one arrival check and one leaving check side by side, each with a rule time, an actual
 * time and an int abnormal type. The times are Strings kept as given, with no parsing or
 * comparison here. Nothing derives the abnormal type from the times; it is stored exactly as set.
 */
package com.bravalio.school.model.mj_attendance.bean;

public class MjAttendInfoClazz {

    /**
     * Primitive int, so an unset type reads as 0 rather than null; the same holds for
     * outAbnormalType.
     */
    private int inAbnormalType;
    private String outActualTime;
    private String inRuleTime;
    private int outAbnormalType;
    private String inActualTime;
    private String outRuleTime;

    public int getInAbnormalType() {
        return inAbnormalType;
    }

    public void setInAbnormalType(int inAbnormalType) {
        this.inAbnormalType = inAbnormalType;
    }

    public String getOutActualTime() {
        return outActualTime;
    }

    public void setOutActualTime(String outActualTime) {
        this.outActualTime = outActualTime;
    }

    public String getInRuleTime() {
        return inRuleTime;
    }

    public void setInRuleTime(String inRuleTime) {
        this.inRuleTime = inRuleTime;
    }

    public int getOutAbnormalType() {
        return outAbnormalType;
    }

    public void setOutAbnormalType(int outAbnormalType) {
        this.outAbnormalType = outAbnormalType;
    }

    public String getInActualTime() {
        return inActualTime;
    }

    public void setInActualTime(String inActualTime) {
        this.inActualTime = inActualTime;
    }

    public String getOutRuleTime() {
        return outRuleTime;
    }

    public void setOutRuleTime(String outRuleTime) {
        this.outRuleTime = outRuleTime;
    }
}
