package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * Also inherits done and nodo, but the sample omits them, so they stay null.
 */
public class HomeworkRankGradeInfo extends HomeworkRankInfo implements Serializable {

//    titleId = 2
//    titleName = 数学
//    stuId = 2150
//    stuName =
//    className = 班级3-1
//    zero = 0
//    first = 0
//    second = 0
//    third = 0
//    fourth = 0
//    fifth = 0

    public String zero;
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
}
