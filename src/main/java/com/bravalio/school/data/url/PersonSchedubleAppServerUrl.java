/*
 * Builds full addresses for personal agenda events, appending an /agenda/ segment to
 * getAppServerUrl() to add an event, list the events on a day, update an event and delete one.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class PersonSchedubleAppServerUrl extends BaseAppServerUrl {

    public static String getADD_CHEDUBLE() {
        // The address is concatenated afresh on each call; with base B this returns B followed by
        // /agenda/addEvent.
        String url = new StringBuffer().append(getAppServerUrl()).append("/agenda/addEvent").toString();

        return url;
    }

    public static String getCHEDUBLE_LIST() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/agenda/queryEventsOnDay").toString();

        return url;
    }

    public static String getUPDAT_EEVENT() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/agenda/updateEvent").toString();

        return url;
    }

    public static String getDELETE_EVENT() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/agenda/deleteEvent").toString();

        return url;
    }

}
