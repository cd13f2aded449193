/*
 * Holds an outgoing email: title, content, sender name, receivers and attachments. Receivers are
 * ChooseReceiverInfo lists whose equality uses id only, so two entries sharing an id count as one
 * receiver.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 邮件发件注册
 */

public class EmailPublishInfo implements Serializable {

    public String uid;
    public String title;
    /**
     * 主要内容
     */
    public String content;

    /**
     * 发件人
     */
    public String name;
    /**
     * 收件人uId
     */
    public List<ChooseReceiverInfo> person;
    /**
     * 群uid
     */
    public List<ChooseReceiverInfo> recEmpId;
    /**
     * 添加通知的附件查看器
     */
    public List<OfficeFileInfo> accessory;
    /**
     * A second attachment list of NoticeFileInfo, held apart from accessory.
     */
    public List<NoticeFileInfo> fileList;
    public String id;


}
