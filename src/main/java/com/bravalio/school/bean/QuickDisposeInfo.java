package com.bravalio.school.bean;

/**
 * Quick reply entry; sort is a string, so numeric ordering needs parsing first.
 */
public class QuickDisposeInfo {

    /**
     * sort : 1
     * empId : abcd
     * remark : aa
     * content : aa
     */

    public String sort;
    public String empId;
    public String remark;
    public String content;
}
