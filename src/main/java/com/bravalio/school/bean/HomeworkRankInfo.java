package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * Base for the two rank beans, in which every count, including done and nodo, is a String.
 */
public class HomeworkRankInfo implements Serializable {

    //titleId = 1
    //titleName = 阅读
    //stuId = 462
    //stuName =
    //className = 班级1-1
    //done = 30
    //nodo = 0

    public String titleId;
    public String titleName;
    public String stuId;
    public String stuName;
    public String className;
    public String done;
    public String nodo;
}
