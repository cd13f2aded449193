package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * The sample key classCont has no field here, so its value is not kept.
 */
public class HomeworkStatisticsInfo implements Serializable {

    //count = 1 或者 0
    //className = 班级
    //classCont = ?
    //titleId = 1
    //titleName = 阅读
    //classId = e8210a72-e10a-46a3-87ef-6b54e0fb64d8

    public String count;
    public String className;
    public String titleId;
    public String titleName;
    public String classId;
}
