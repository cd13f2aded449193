/*
 * Serializable plain holder for one work-plan summary; callers read and write its public fields
 * directly, and state defaults to 0.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * @Description : 工作计划
 */
public class WorkPlanInfo implements Serializable {

    public String id;
    public String title;
    public String workplanIntro;
    public String viewState;
    public int state;
    public String priority;
    public String createEmp;
    public String createTime;
    public String uid;
    public String checkId;
}
