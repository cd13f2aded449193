/*
 * Holds one step of a document handling flow: step name, reason, attachment url and file name,
 * reply text and time, and two separate parent id fields.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class DisposeFlowInfo implements Serializable {

    public String id;
    //原因
    public String content;
    //流程环节名称
    public String name;
    public String url;
    public String fileName;
    //回复更新时间
    public String checkDate;
    //回复内容
    public String receiveComment;
    public String parentId;
    public String pId;
    public String remark;
}
