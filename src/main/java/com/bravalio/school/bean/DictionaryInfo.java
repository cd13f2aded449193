/*
 * Holds one data dictionary entry for the receiving module: value, remark, mark, priority, state,
 * class and school ids.
 */
package com.bravalio.school.bean;

/**
 *收件模块;数据字典返回信息
 */
public class DictionaryInfo {
    public String id;
    public String className;
    public String state;
    public String s_val;
    //优先级
    public String priority;
    public String s_remark;
    public String s_mark;
    //数据字典名称：数据登记
    public String classId;
    //数据字典标识：CSDJ
    public String type;
    //学校ID
    public String schId;
}
