/*
 * Pairs a QsAttendHomes value with a leave count.
 */
package com.bravalio.school.model.qs_attendance.bean;

public class RxQsAttend {
    private QsAttendHomes qsAttendHomes;
    /**
     * Starts at 0, so getVacateNum returns 0 until a setter call, which may also store null.
     */
    private Integer vacateNum = 0;

    public QsAttendHomes getQsAttendHomes() {
        return qsAttendHomes;
    }

    public void setQsAttendHomes(QsAttendHomes qsAttendHomes) {
        this.qsAttendHomes = qsAttendHomes;
    }

    public Integer getVacateNum() {
        return vacateNum;
    }

    public void setVacateNum(Integer vacateNum) {
        this.vacateNum = vacateNum;
    }
}
