/*
 * Data holder that adds only a title to the empty TeacherMsg base.
 */
package com.bravalio.school.model.growth_record.bean;

public class StudentHeaderMsg extends TeacherMsg {
    public String title;
}
