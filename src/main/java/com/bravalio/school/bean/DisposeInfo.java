/*
 * Holds one document in the handling center: uid, type, title, unit, date and its DocumentFileInfo
 * attachments.
 */
package com.bravalio.school.bean;

import java.util.List;

public class DisposeInfo {
    /*公文处理中心包括：待签收公文，待办理公文，待评阅公文，已办理公文等*/
    //uid
    public String uid;
    //公文类型
    public String disposeIntro;
    //标题
    public String disposeTitle;
    //单位
    public String disposeUnit;
    public String disposeDate;
    //附件
    public List<DocumentFileInfo> files;
}
