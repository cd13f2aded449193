/*
 * Pairs one rule time string with the list of MjClazzInfoBean records under it; KqClazzInfoBean
 * holds one of these per slot, and both fields stay null until set.
 */
package com.bravalio.school.model.mj_attendance.bean;

import java.util.List;

public class KqClazzInfoChildBean {

    private String ruleTime;
    private List<MjClazzInfoBean> list;

    public String getRuleTime() {
        return ruleTime;
    }

    public void setRuleTime(String ruleTime) {
        this.ruleTime = ruleTime;
    }

    public List<MjClazzInfoBean> getList() {
        return list;
    }

    public void setList(List<MjClazzInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "KqClazzInfoChildBean{" +
                "ruleTime='" + ruleTime + '\'' +
                ", list=" + list +
                '}';
    }
}
