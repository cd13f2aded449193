package com.bravalio.school.model.mj_attendance.bean;

import java.util.List;

/**
 * One group of records (走读, 半走读, 住读 or 未分组) with its title and head count.
 */
public class MjAttendInfoTypeGroupBean {

    private String name;
    private String num;
    private List<MjAttendInfoType> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<MjAttendInfoType> getList() {
        return list;
    }

    public void setList(List<MjAttendInfoType> list) {
        this.list = list;
    }
}
