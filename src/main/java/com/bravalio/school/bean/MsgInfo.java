/*
 * Plain holder for one message's title, content, time text and numeric type.
 */
package com.bravalio.school.bean;

public class MsgInfo {

    public String title;
    public String content;

    /**
     * 11:11
     */
    public String time;
    /**
     * 1是通知
     */
    public int type;
}
