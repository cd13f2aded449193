/*
 * Pairs an AttendAbnormalInfo with a vacateNum count. vacateNum starts at 0, so getVacateNum
 * returns 0, not null, unless setVacateNum is passed null.
 */
package com.bravalio.school.model.mj_attendance.bean;

public class RxMjAttend {

    private AttendAbnormalInfo attendAbnormalInfo;
    private Integer vacateNum = 0;

    public AttendAbnormalInfo getAttendAbnormalInfo() {
        return attendAbnormalInfo;
    }

    public void setAttendAbnormalInfo(AttendAbnormalInfo attendAbnormalInfo) {
        this.attendAbnormalInfo = attendAbnormalInfo;
    }

    public Integer getVacateNum() {
        return vacateNum;
    }

    public void setVacateNum(Integer vacateNum) {
        this.vacateNum = vacateNum;
    }
}
