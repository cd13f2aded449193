/*
 * Id and display name of one selected teacher, parent or class.
 */
package com.bravalio.school.bean;

public class ChoosePerson {
    //	选中县
    public String id;
    //	教师或家长OR班级名称
    public String name;


}
