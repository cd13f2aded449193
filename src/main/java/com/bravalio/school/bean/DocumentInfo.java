package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * viewState is a string code while state and termination are ints, so compare viewState with the
 * text "1" or "0".
 */
public class DocumentInfo implements Serializable {
    /*公文处理中心包括：待签收公文，待办理公文，待评阅公文，已办理公文等*/

    //查看状态 1：未阅，  0：已阅
    public String viewState;
    //公文uid
    public String uid;
    //公文id
    public String id;
    //公文标题
    public String title;
    //公文单位
    public String unit;
    //公文摘要
    public String text;
    //签收状态
    public int state;
    //操作状态
    public int termination;
    //公文创建时间
    public String documentTime;
    //意见
    public String contributions;
    //签收时间
    public String create;
    public String operating;
    //创建时间
    public String createTime;

    //父节点名称（收文类型）
    public String pName;

    /**
     * Starts false for each new instance.
     */
    public boolean hasNext;

    //办理人员意见
    public String opinion;
    //本文
    public String documentIntro;
    //本文标题
    public String documentTitle;

    public String checkId;

    //添加的附件列表
    public ArrayList<OfficeFileInfo> accessory;
}
