/*
 * Holds app-wide constants: a preferences name, flag strings, status labels, inspection scopes,
 * document directions and time-of-day codes. Comparisons with server or stored values go through
 * these string and int values.
 */
package com.galvavia.school.sys;

public class AppConstans {

    /**
     * Not final, but SEND_NOTICE_SUCCEED and SEND_MSG_SUCCEED copy it when the class loads.
     * Reassigning it later leaves them as "com_bravalio_JGS_School_send_notice_succeed" and
     * "com_bravalio_JGS_School_send_msg_succeed".
     */
    public static String SP_NAME = "com_bravalio_JGS_School";

    // 其他配置文件
    public static final String CONFIG_TYPE_USER = "1";

    // -------------------------- SharedPreferences中使用的key(开始) --------------------------
    /**
     * 上传使用的token
     */
    public static final String UPLOAD_TOKEN = "token";

    // -------------------------- SharedPreferences中使用的key(结束) --------------------------

    // 布尔标识
    public static final String YES = "Y";
    /**
     * Single-letter flags "Y" and "N". They sit beside the separate "true"/"false" strings below,
     * so a field must be compared against the pair it actually uses.
     */
    public static final String NO = "N";

    /**
     * 在caller界面通过这个key重新设置这个页面是否刷新
     */
    public static final String REFRESH_CALLER_HOME = "refresh_caller_home";
    /**
     * One second, in milliseconds, for delaying a page refresh.
     */
    public static final int REFRESH_HIDE_DELAYMILLIS = 1000; // 页面请求刷新是否需要延迟
    /**
     * 刚发送短信后无法发送下一条的间隔时间
     */
    public static final int SEND_MSG_DELAYMILLIS = 60 * 1000;

    public static String SEND_NOTICE_SUCCEED = SP_NAME + "_send_notice_succeed";
    public static String SEND_MSG_SUCCEED = SP_NAME + "_send_msg_succeed";

    /**
     * ANNOUNCEMENT/NOTICE and UNREAD/READ use the same "0"/"1" values. For example,
     * NOTICE.equals(READ) is true, so a value only has meaning against the field it came from.
     */
    public static final String ANNOUNCEMENT = "0";
    public static final String NOTICE = "1";
    public static final String READ = "1";
    public static final String UNREAD = "0";

    /**
     * These are strings, not booleans, so they are compared with equals. "True" with a capital
     * letter would not match.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";

    public static final String TYPE_IN = "in";
    public static final String TYPE_OUT = "out";

    /**
     * 正式文
     */
    public static final String FORMAL_DOC = "正式文";
    /**
     * 转办
     */
    public static final String TURN_DO = "转办";

    /**
     * 待处理
     */
    public static final String WAIT_DISPOSE = "待处理";
    /**
     * 已处理
     */
    public static final String HAVEDISPOSE = "已处理";

    /**
     * 待评价
     */
    public static final String WAIT_EVALUATE = "待评价";
    /**
     * 已评价
     */
    public static final String HAVE_EVALUATE = "已评价";

    /**
     * Holds the same text as HAVENODISPOSE, so a status that matches one always matches the other.
     */
    public static final String EXECUTING = "未处理";
    /**
     * 已完成
     */
    public static final String HAVEDONE = "已完成";

    public static final String HAVENODISPOSE = "未处理";

    /**
     * 已终止
     */
    public static final String HAVESTOP = "已终止";

    /**
     * 晨检-班级
     */
    public static final String CHECK_TYPE_CLAZZ="clazz";
    /**
     * 晨检-年级
     */
    public static final String CHECK_TYPE_GRADE="grade";
    /**
     * 晨检-全校
     */
    public static final String CHECK_TYPE_SCH="sch";
    /**
     * 晨检-室
     */
    public static final String CHECK_TYPE_ROOM="room";
    /**
     * 收文：内部
     */
    public static final String INTERIOR="interior";
    /**
     * 收文：外部
     */
    public static final String EXTERNAL="external";

    /**
     * Day periods numbered 1 to 4 in time order. No period uses 0.
     */
    public static final int MORNING=1;
    public static final int NOON=2;
    public static final int AFTERNOON=3;
    public static final int NIGHT=4;
}
