package com.bravalio.school.bean;

import java.io.Serializable;

public class HomeworkStudentInfo implements Serializable {
//    id = 14
//    homeworkId = 1
//    stuId = 1
//    stuName =
//    teacherDate =
//    parentDate =
//    remindDate =
//    doneStatus = 0
//    check = c,w
//    homeworkGrade = -1

    public String id;
    public String homeworkId;
    public String stuId;
    public String stuName;
    public String teacherDate;
    public String parentDate;
    public String remindDate;
    public String check;
    public String homeworkGrade;
    /**
     * This is an int here, while HomeworkDoneInfo keeps doneStatus as a String, so compare with 0
     * here and "0" there.
     */
    public int doneStatus;
}
