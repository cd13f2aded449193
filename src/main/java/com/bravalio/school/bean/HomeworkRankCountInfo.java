package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * Adds willDo to the inherited fields such as titleId, done and nodo.
 */
public class HomeworkRankCountInfo extends HomeworkRankInfo implements Serializable {

    //titleId = 2
    //titleName = 数学
    //stuId = 36
    //stuName =
    //className = 班级1-2
    //done = 11
    //willDo = 2
    //nodo =

    public String willDo;
}
