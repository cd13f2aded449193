/*
 * One content row of the attendance home list: a period code, a display time, a title and four
 * counts kept as strings, read by AttendHomeAdapter for each non-header entry.
 */
package com.bravalio.school.model.qs_attendance.bean;

import java.io.Serializable;

public class QsAttendHome implements Serializable {

    /**
     * AttendHomeAdapter colors the time text green, red, orange or blue for 1 to 4; the field is 0
     * until set, which matches no color.
     */
    private int timeFrame;//1上午、2中午、3下午、4晚上
    private String timeStr;
    private String title;
    /**
     * The four counts are strings stored and shown as given, so their formatting comes from
     * whatever sets them.
     */
    private String inQsNum;
    private String noClockQsNumIn;
    private String outQsNum;
    private String noClockQsNumOut;

    public int getTimeFrame() {
        return timeFrame;
    }

    public void setTimeFrame(int timeFrame) {
        this.timeFrame = timeFrame;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInQsNum() {
        return inQsNum;
    }

    public void setInQsNum(String inQsNum) {
        this.inQsNum = inQsNum;
    }

    public String getNoClockQsNumIn() {
        return noClockQsNumIn;
    }

    public void setNoClockQsNumIn(String noClockQsNumIn) {
        this.noClockQsNumIn = noClockQsNumIn;
    }

    public String getOutQsNum() {
        return outQsNum;
    }

    public void setOutQsNum(String outQsNum) {
        this.outQsNum = outQsNum;
    }

    public String getNoClockQsNumOut() {
        return noClockQsNumOut;
    }

    public void setNoClockQsNumOut(String noClockQsNumOut) {
        this.noClockQsNumOut = noClockQsNumOut;
    }
}
