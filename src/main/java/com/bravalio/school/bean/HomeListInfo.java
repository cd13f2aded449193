/*
 * One home history entry: icon and image, name, summary, state, to-do type and id, content, and
 * for email an option id and read count.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 首页的History信息
 */

public class HomeListInfo implements Serializable {
    public int image;
    public String name;
    public String abstracts;
    public String state;
    //	待办编号类型
    public String identifier;
    //	待办编号id
    public String id;
    public String uid;
    public String content;
//	邮件id
    public String option;
    //	邮件已读人数
    public String count;

    public String icon;

}
