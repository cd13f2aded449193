/*
 * Holds the announcement endpoint paths as relative strings under announcementsController with no
 * base address, plus one message-count path exposed as a field.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class InformAnnouncementAppServerUrl extends BaseAppServerUrl{


    public static String getINFORMANNOUNCEMENT() {
        return "announcementsController/queryAnnouncements";
    }

    public static String getANNOUNCEMENTPUBLISH() {
        return "announcementsController/insertAnnouncements";
    }

    public static String getANNOUNCEMENTDETAILS() {
        return "announcementsController/queryAnnouncementsById";
    }

    public static String getQUERY_PERSON_DETAIL() {
        return "announcementsController/queryPersonDetail";
    }

    /**
     * Read directly as a field rather than through a getter, and it sits under contactsmessage
     * instead of announcementsController.
     */
    public static String MSG_COUNT = "contactsmessage/querySchoolSmsCount";

}
