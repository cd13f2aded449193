/*
 * Data holder for a student score entry, extending the empty TeacherMsg. isChoose is a local
 * selection flag that starts false.
 */
package com.bravalio.school.model.growth_record.bean;

/**
 * 身长等内容
 */
public class HealthyMsg extends TeacherMsg {
    public String classId;
    public String sid;
    public String score;
    public String scoreType;
    public String sname;
    public String uid;
    //自定义内容
    public boolean isChoose = false;
    public String id;//选中的stuId
    public String stuId;
    public String stuName;

}
