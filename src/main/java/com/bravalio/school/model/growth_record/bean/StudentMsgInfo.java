/*
 * Data holder for a student's message; isChoose is a local selection flag that starts false.
 */
package com.bravalio.school.model.growth_record.bean;

/**
 * 姓名
 */
public class StudentMsgInfo  extends TeacherMsg {
    public String stuId;
    public String message;
    public String stuName;
    public String id;//选中的stuId

    //自定义内容
    public boolean isChoose = false;
}
