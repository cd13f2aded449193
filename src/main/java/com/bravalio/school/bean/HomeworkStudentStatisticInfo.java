package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * Has the same fields as HomeworkRankGradeInfo plus willDo, but does not extend HomeworkRankInfo.
 * The sample omits done, willDo and nodo, leaving them null.
 */
public class HomeworkStudentStatisticInfo implements Serializable {

    //titleId = 1
    //titleName = 阅读
    //stuId = 1
    //stuName =
    //className = 班级1-1
    //zero = 9
    //first = 11
    //second = 0
    //third = 0
    //fourth = 0
    //fifth = 0

    public String titleId;
    public String titleName;
    public String stuId;
    public String stuName;
    public String className;
    public String zero;
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String done;
    public String willDo;
    public String nodo;
}
