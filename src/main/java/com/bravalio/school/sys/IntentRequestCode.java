/*
 * Collects int codes as public static final fields; each is a compile-time constant, so code can
 * use them directly as switch case labels. All values are distinct except the two fields set to
 * 1003.
 */
package com.bravalio.school.sys;

public class IntentRequestCode {

	public static final int REQUEST_CODE_CHOOSE = 10086;
	public static final int REQUEST_UPDATE_NAME = 1001;
	public static final int REQUEST_IMAGE_CHOOSE = 1002;
	public static final int REQUEST_ATTEND_TEMPLET = 1003;
	/**
	 * Same value as REQUEST_ATTEND_TEMPLET above, so one switch cannot list both as case labels,
	 * and a received 1003 alone does not tell which was meant.
	 */
	public static final int REQUEST_ADDRESS_CHOOSE = 1003;
	public static final int REQUEST_NOTICE_LOOK = 1201;
	public static final int REQUEST_CHOOSE_PERSON = 2001;
	public static final int REQUEST_CHOOSE_QUN_COLLEAGUE = 2002;
	public static final int REQUEST_CHOOSE_WATCH = 2004;
	public static final int REQUEST_HOME_LIST = 2005;
	public static final int REQUEST_CHOOSE_VACATE_STUDENT = 2008;
	public static final int REQUEST_MODULE_CHOOSE_TOP = 1401; 
	public static final int REQUEST_HOMEWORK_CHOOSE_SUBJECT = 1301; 
	public static final int REQUEST_HOMEWORK_CHOOSE_CLASS = 1302; 
	/** 添加排班计划 */
	public static final int REQUEST_ADD_DUTY = 2003;
	/** 选择文件 */
	public static final int REQUEST_CHOOSE__FILES = 1005;
	/** 选择多个附件 */
	public static final int REQUEST_CHOOSE_MORE_FILES = 1006;
	public static final int REQUEST_CHOOSE_FOOD = 1501; 
	public static final int REQUEST_CHOOSE_COMBOFOOD = 1502; 
	public static final int REQUEST_CHOOSE_FOOD_TYPE = 1503; 
}
