package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * Every count is a String, so summing fourth "2" and fifth "3" to 5 needs parsing first, or
 * concatenation gives "23".
 */
public class HomeworkStatisticsSubjectInfo implements Serializable {
    //content = 7
    //createDate = 2016-06-27 23:12
    //done = 0
    //willDo = 5
    //nodo = 3
    //zero = 0
    //first = 0
    //second = 0
    //third = 0
    //fourth = 2
    //fifth = 3
    //id = line1

    public String content;
    public String createDate;
    public String done;
    public String willDo;
    public String nodo;
    public String zero;
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String id;

}
