/*
 * Form data for an incoming document record: title, issuing unit, number, summary, dates,
 * priority, type and secrecy codes, recipient and copy lists. Attachments are kept both as raw
 * fastjson arrays and as typed file entries.
 */
package com.bravalio.school.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class ReceivedInfo {

    /**
     * 添加人EmpId
     */
    public String empId;
    /**
     * 收文标题Title
     */
    public String title;
    /**
     * 发文单位：
     */
    public String unit;
    /**
     * 文号：
     */
    public String symbol;
    /**
     * 内容简述：
     */
    public String presentation;
    /**
     * 时间：
     */
    public String startDate;
    public String endDate;
    /**
     * 备注：
     */
    public String remark;
    public String content;
    public String address;

    /**
     * 1.普通 2.特急 3.加急
     */
    public String priority;
    /**
     * 文件类型：1.文件.2.会议 3.通知
     */
    public String receivedType;
    /**
     * 保密：0.不保密 1.保密
     */
    public String confidentiality;
    /**
     * Integer counterpart to the string priority field; because it is boxed, it stays null when
     * absent instead of reading as 0.
     */
    public Integer priorities;


    //收件人
    public List<ChooseReceiverInfo> personIds;
    //抄送人
    public List<ChooseReceiverInfo> choice_ids;

    public JSONArray accessory;    //":附件(曾经的)
    public JSONArray contributions; //":附件(现在的)

    //学校编辑返回的参数
    public String classId;
    public String className;

    public List<OfficeFileInfo> files;
    public String fileName;

}
