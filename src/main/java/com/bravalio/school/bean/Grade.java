/*
 * Serializable grade record with two id and name field pairs, a public list of Clazz entries, and
 * a selection flag starting false.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 年级班级信息
 */

public class Grade implements Serializable {
    public String id;
    public String name;
    public List<com.bravalio.school.bean.Clazz> Clazz;
    //选择班级和职工老师信息
    //年级id
    public String Id;
    //年级name
    public String Name;
    //	是否被选中
    public boolean isSelected=false;

}
