/*
 * Serializable duty slot: a time, plus duty and watch person lists each paired with display text.
 * It also has a copyStatus int whose named values are COPY (0) and PASTE (1); its default of 0
 * equals COPY.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WatchInfo implements Serializable {
    //时间
    public String time;
    //值班人
    public String dutyPersonShowContent;
    public ArrayList<ChooseReceiverInfo> dutyPersons;
    //值班人员
    public String watchPersonShowContent;
    public ArrayList<WatchPersonDutyInfo> watchPersons;

    //是否是复制状态
    public final static int COPY = 0;
    public final static int PASTE = 1;
    public int copyStatus;
}
