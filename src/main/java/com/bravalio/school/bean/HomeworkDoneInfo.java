/*
 * Public-field record of one student's homework completion, with texts, dates and picture lists.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

public class HomeworkDoneInfo implements Serializable{
    public String id;
    public String homeworkId;
    public String stuId;
    public String stuName;
    public String teacherDate;
    public String parentDate;
    public String doneStatus;
    public String homeworkGrade;
    public String parentText;
    public String teacherText;
    public String useTime;

    /**
     * Declared as List, so serialization succeeds only if the assigned list class is Serializable.
     */
    public List<String> parentPic;
    public List<String> teacherPic;
}
