/*
 * Carries a tab index and a begin and end date string; the dietary statistics fragments subscribe
 * to it.
 */
package com.bravalio.school.event;

public class VpEvent {
    /**
     * The left statistics fragment reacts only to 0 and the right one only to 1, so the index
     * picks which list reloads.
     */
    public int index;
    public String beginTimeStr;
    public String endTimeStr;

    public VpEvent(int index, String beginTimeStr, String endTimeStr) {
        this.index = index;
        this.beginTimeStr = beginTimeStr;
        this.endTimeStr = endTimeStr;
    }
}
