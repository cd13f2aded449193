package com.bravalio.school.model.qs_attendance.bean;

/**
 * A day's dorm check summary: pupil count, the day's check counts and the rule times.
 */
public class QsAttendHomes {

    private String stuNum;
    private CheckData checkData;
    private RuleTimeMap ruleTimeMap;

    public String getStuNum() {
        return stuNum;
    }

    public void setStuNum(String stuNum) {
        this.stuNum = stuNum;
    }

    public CheckData getCheckData() {
        return checkData;
    }

    public void setCheckData(CheckData checkData) {
        this.checkData = checkData;
    }

    public RuleTimeMap getRuleTimeMap() {
        return ruleTimeMap;
    }

    public void setRuleTimeMap(RuleTimeMap ruleTimeMap) {
        this.ruleTimeMap = ruleTimeMap;
    }
}
