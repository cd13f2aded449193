/*
 * Four text fields for one timing record; numeric-looking useTime and homeworkGrade stay Strings.
 */
package com.bravalio.school.bean;

public class HomeworkUseTimeInfo {
    //createDate = 2016-06-27 23:23:35
    //useTime = 32
    //doneStatus = 0
    //homeworkGrade = 10

    public String createDate;
    public String useTime;
    public String doneStatus;
    public String homeworkGrade;
}
