package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * Both values are text, so compare grade with equals, e.g. "3", not with ==.
 */
public class HomeworkStatisticsDetailInfo implements Serializable {

    //grade = 1或者 2或者3或者4或者5或者6
    //gradeNum = 1或者2或者...

    public String grade;
    public String gradeNum;
}
