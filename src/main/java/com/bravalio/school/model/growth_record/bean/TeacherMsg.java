/*
 * Empty base class that HealthyMsg, StudentHeaderMsg and StudentMsgInfo extend, giving them a
 * common type.
 */
package com.bravalio.school.model.growth_record.bean;

public class TeacherMsg {

}
