/*
 * Groups one day's per-student attendance: student and check counts as strings, a weekday label,
 * and the list of CheckDataInfoForStu records that AttendInfoForStuAdapter renders one per row.
 */
package com.bravalio.school.model.qs_attendance.bean;

import java.io.Serializable;
import java.util.List;

public class QsAttendInfoForStu implements Serializable {

    private String stuNum;
    private String checkNum;
    private String dataWeek;
    /**
     * Stays null until setCheckData is called.
     */
    private List<CheckDataInfoForStu> checkData;

    public String getStuNum() {
        return stuNum;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    public void setStuNum(String stuNum) {
        this.stuNum = stuNum;
    }

    public List<CheckDataInfoForStu> getCheckData() {
        return checkData;
    }

    public void setCheckData(List<CheckDataInfoForStu> checkData) {
        this.checkData = checkData;
    }

    public String getDataWeek() {
        return dataWeek;
    }

    public void setDataWeek(String dataWeek) {
        this.dataWeek = dataWeek;
    }
}
