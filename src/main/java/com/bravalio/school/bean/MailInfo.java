package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The two samples differ: type 1 fills recEmp and recState and type 2 fills employees, so one of
 * them is null.
 */
public class MailInfo implements Serializable {

//    recEmp = {"id":"ea369321-fd21-4b6c-a853-b0e97be99056","name":"","pinyin":"","roleIds":"2"}
//    type = 1
//    content =
//    title = 测试收件箱
//    avatar =
//    name =
//    id = line0
//    createDate = 2016-05-31 16:14:50
//    empId =
//    recState = F
//    fileCount = 0

//    employees = {"id":"87863a44-5246-4091-846b-f6e974de7748","name":"测试","pinyin":"cs","roleIds":"11"}
//    type = 2
//    content = <p>你们</p>
//    title = ryt
//    avatar =
//    name = 测试
//    id = f56e1ccc-be38-4bf3-b167-433370b32c01
//    createDate = 2016-08-29 20:28:00
//    empId =
//    fileCount = 0

    public String avatar;
    public String name;
    /**
     * content may arrive as HTML markup, as in the type 2 sample.
     */
    public String content;
    public String title;
    public String type;
    public String id;
    public String createDate;
    public String recState;
    public String fileCount;
    public String empId;
    public Employess employees;
    public Employess recEmp;
    public List<NoticeFileInfo> mailFiles;
}
