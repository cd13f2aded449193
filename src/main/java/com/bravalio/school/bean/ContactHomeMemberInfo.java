package com.bravalio.school.bean;

public class ContactHomeMemberInfo {
    /**
     * These values are compared with type to tell group entries from employee entries.
     */
    public static final String GROUP_MEMBER = "group";
    public static final String COLLEAGUE_MEMBER = "emp";

    // id 组名或员工 id
    public String id;
    // type 用来分辨成员属于哪个组
    public String type;
    // name 成员姓名
    public String name;
    // 全拼
    public String pinyin;
    // 设置是否选取
    public boolean isSelected = false;
}
