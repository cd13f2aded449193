/*
 * Defines permission identifiers as public static final Strings. Most are two or more
 * colon-separated segments, while CHECK and LEAVE are single words.
 */
package com.bravalio.school.sys;

public class PermissionConstans {
	
	public final static String CHECK = "check";
	/**
	 * A single segment; as a whole string it does not equal any of the colon-separated LEAVE_*
	 * values further down.
	 */
	public final static String LEAVE = "leave";
	public final static String FOOD = "dishes:addFood";
	
	public final static String NEWS_CHECK = "news:messageInfo:audit";
	public final static String SCHOOL_CALENDAR_ADD = "schoolinfo:schoolcalendar:add";
	/**
	 * Holds the same string as SCHOOL_CALENDAR_ADD, so comparing against either constant gives the
	 * same result.
	 */
	public final static String SCHOOL_CALENDAR_MODIFY = "schoolinfo:schoolcalendar:add";
	
	public final static String INFORM_ADD = "message:announcements:addnotice";
	public final static String ANNOUNCEMENT_ADD = "message:announcements:addmessage";
	
	public final static String WATCH_PLAN_STATISTICS = "schoolinfo:arrangementDuty:count";
	public final static String WATCH_PLAN_ADD = "schoolinfo:arrangementDuty:add";
	
	/**
	   * 工作计划 权限
	   */
	public final static String WORK_PLAN_ADD = "job:manage:add";
	
	/**
	   * 是否有收件登记的权限
	   */
	public final static String RECEIVE_REGISTER = "document:received";

	/**
	 *校长推荐
	 */
	public final static String PRINCIPAL_RECOMMENDATION_ADD = "schoolinfo:schoolmasterrec:add";
	public final static String MSG_CLASSMASTER= "message:classmaster";
	public final static String MSG_GRADEMASTER= "message:grademaster";
	/**
	 * Unlike the two MSG_ values above, this one does not start with "message:", so a check by
	 * that prefix would group it apart from them.
	 */
	public final static String MSG_SCHOOLMASTER= "room:student:all";
	
	/**
	   * 请假
	   */
	   public final static String LEAVE_APPLY = "leave:apply";
	   public final static String LEAVE_ME = "leave:my";
	   public final static String LEAVE_ALL = "leave:all";
	   public final static String LEAVE_RECEIVE = "leave:receive";
	   
	/**
	 * 报修.
	 */
	public final static String REPAIRS_STATISTICS = "repairs:statistics:view";
	public final static String REPAIRS_ADD = "repairs:manager:add";
	/**
	 * 统计权限
	 */
	public final static String FK_SCHOOL_TJ = "apptj:fk:school:tj:all";

}
