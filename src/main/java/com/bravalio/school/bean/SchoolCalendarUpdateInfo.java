package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Payload for editing a calendar event; master uses ChooseReceiverInfo here, not Employess.
 */
public class SchoolCalendarUpdateInfo implements Serializable {

    /**
     * id : cc35d69a828f4b909669d9389638cc77
     * schId : dadafsa
     * date : 2018-10-01
     * title : sa
     * addr : da
     * content : dafas
     */

    public String id;
    public String schId;
    public String date;
    public String title;
    public String addr;
    public String content;

    public String timePoint;

    public List<ChooseReceiverInfo> master;
}
