/*
 * Holds shared constants: the preference file name, text flags, delays in milliseconds, status and
 * type labels that are compared as text, and numbered periods of the day. SEND_NOTICE_SUCCEED and
 * SEND_MSG_SUCCEED are built from SP_NAME when the class initialises; for example, the first
 * becomes "com_bravalio_JGS_School_send_notice_succeed". None of these three is final, so
 * reassigning SP_NAME later does not change the two derived keys.
 */
package com.bravalio.school.sys;

/**
 * 常量
 */

public class AppConstans {

    /** Sp文件名 */
    public static String SP_NAME = "com_bravalio_JGS_School";
    /** 上传用户token字段 */
    public  static final String UPLOAD_TOKEN = "token";
    /**
     * TRUE and FALSE are lowercase word flags, separate from the single-letter YES and NO pair
     * below. Each value matches only text in its own form.
     */
    public  static final String TRUE = "true";
    public  static final String FALSE = "false";
    public  static final String YES = "Y";
    public  static final String NO = "N";
    /**
     * 1000 ms is one second. SEND_MSG_DELAYMILLIS below is 60 times that, which is 60000 ms, or
     * one minute.
     */
    public static final int REFRESH_HIDE_DELAYMILLIS = 1000;
    /** 刷新系统消息发送条数 */
    public static final int SEND_MSG_DELAYMILLIS = 1000 * 60;
    public  static final String EXTERNAL = "external";
    public  static final String INTERIOR = "interior";
    public static final String REFRESH_CALLER_HOME = "refresh_caller_home";

    /** 子账号登陆APP */
    public static final String CONFIG_TYPE_USER = "1";

    /** 公告已读未读状态 */
    public static final String UNREAD = "0";
    /**
     * READ and NOTICE both hold "1", and UNREAD and ANNOUNCEMENT both hold "0". The raw value
     * alone doesn't tell which pair a field belongs to.
     */
    public static final String READ = "1";
    /** 公告类型 */
    public static final String ANNOUNCEMENT = "0";
    public static final String NOTICE = "1";

    /** --------------------------------------------公文信息---------------------------------------*/
    /** 流转 */
    public static final String HAVENODISPOSE = "未处理";
    public static final String HAVEDISPOSE = "已处理";
    public static final String HAVEDONE = "已完成";
    public static final String HAVESTOP = "已终止";
    /** 文件类型*/
    public static final String FORMAL_DOC = "正式文";
    /** 办理 */
    public static final String EXECUTING = "未处理";
    /**
     * EXECUTING above holds the same text as HAVENODISPOSE, so any status equal to that text
     * matches both constants.
     */
    public static final String WAIT_DISPOSE = "待处理";
    public static final String TURN_DO = "转办";
    /** 评价 */
    public static final String HAVE_EVALUATE = "已评价";
    public static final String WAIT_EVALUATE = "待评价";

    /** ----------------------------------检查方式----------------------------------*/
    public static final String CHECK_TYPE_CLAZZ = "clazz";
    public static final String CHECK_TYPE_ROOM = "room";
    public static final String CHECK_TYPE_GRADE = "grade";
    public static final String CHECK_TYPE_SCH = "sch";

    /***--------------------------------------请假-----------------------------------------------***/
    /** 出校 */
    public static final String TYPE_OUT = "out";
    /** 入校*/
    public static final String TYPE_IN = "in";
    /***上午***/
    public static final int MORNING = 1;
    /***下午***/
    public static final int NOON = 2;

    /***傍晚***/
    public static final int AFTERNOON = 3;

    /***晚上***/
    public static final int NIGHT = 4;


    /***
     *-------------------------------发送通知成功--------------------------------***
     */
    public static String SEND_NOTICE_SUCCEED = SP_NAME + "_send_notice_succeed";

    /***
     *-------------------------------发送消息成功--------------------------------***
     */
    public static String SEND_MSG_SUCCEED = SP_NAME + "_send_msg_succeed";

}
