package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * id/name and Id/Name are distinct Java fields and are filled separately.
 */
public class Clazz implements Serializable {
    //	班级id
    public String id;
    //	班级名称
    public String name;

//	选择班级和职工老师信息
    //班级id
    public String Id;
    //	班级名称name
    public String Name;
    //	是否被选中
    public boolean isSelected=false;
}
