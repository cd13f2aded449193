package com.bravalio.school.bean;

/**
 * uid carries the range code as a string, so compare it as text.
 */
public class DisposeFlowReceiverInfo {
    //接收部门范围是 1：正常，2：领导
    public String uid;
    //接收部门名称
    public String staffName;
}
