package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Calendar event; timePoint is "0" for all day, "1" for morning and "2" for afternoon.
 */
public class SchoolCalendarInfo implements Serializable {

    /**
     * id : cc35d69a828f4b909669d9389638cc77
     * date : 2018-10-01
     * title : sa
     * addr : da
     * content : dafas
     */

    public String id;
    public String date;
    public String dateTime;
    public String week;
    public String title;
    public String addr;
    public String content;
    public String timePoint;//0 全天  1 上午  2 下午

    /**
     * masterShowContent holds the display text for this list.
     */
    public ArrayList<Employess> master;
    public String masterShowContent;
}
