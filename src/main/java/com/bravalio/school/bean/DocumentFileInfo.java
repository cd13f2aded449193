/*
 * Describes one document attachment by its description and added time.
 */
package com.bravalio.school.bean;

public class DocumentFileInfo {
    //公文内容描述
    public String documentFileName;
    //添加公文时间
    public String documentTime;
}
