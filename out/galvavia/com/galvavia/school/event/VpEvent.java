/*
 * Holds a page index plus begin and end date strings; the dietary statistics fragments react only
 * when the index matches theirs.
 */
package com.galvavia.school.event;

public class VpEvent {
    public VpEvent(int index, String beginTimeStr, String endTimeStr) {
        this.index = index;
        this.beginTimeStr = beginTimeStr;
        this.endTimeStr = endTimeStr;
    }

    public int index;
    public String beginTimeStr;
    public String endTimeStr;
}
