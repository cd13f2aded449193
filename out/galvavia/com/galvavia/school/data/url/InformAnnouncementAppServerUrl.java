/*
 * Relative paths for school announcements (list, detail by id, publish and per-person detail) and
 * for the remaining SMS count.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class InformAnnouncementAppServerUrl extends BaseAppServerUrl {
    /**
     * Public and not final, so any code can reassign it; the getters below always return fixed
     * literals.
     */
    public static String MSG_COUNT = "contactsmessage/querySchoolSmsCount";//短信剩余条数
    public static String getINFORMANNOUNCEMENT() {
        return "announcementsController/queryAnnouncements";
    }
    public static String getANNOUNCEMENTDETAILS() {
        return "announcementsController/queryAnnouncementsById";
    }
    public static String getANNOUNCEMENTPUBLISH() {
        return "announcementsController/insertAnnouncements";
    }
    public static String getQUERY_PERSON_DETAIL() {
        return "announcementsController/queryPersonDetail";
    }
}
