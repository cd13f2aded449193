/*
 * Holds one announcement for its detail view: sender ids and name, title, content, date,
 * attachment list, and the receivers split into all, read and unread strings.
 */
package com.bravalio.school.bean;

import java.util.List;

public class AnnouncementDetailsInfo {
    public String id;
    public String uid;
    public String name;
    /**
     * 通知标题
     */
    public String title;
    /**
     * 通知内容
     */
    public String content;
    /**
     * 通知时间
     */
    public String date;
    public String smsCount;
    /**
     * 添加附件
     */
    public List<NoticeFileInfo> fileList;
    /**
     * 所有接收人
     */
    public String allReceivePerson;
    /**
     * 已阅读接收人
     */
    public String lookedPerson;
    /**
     * 未阅读接收人
     */
    public String notLooked;
}
