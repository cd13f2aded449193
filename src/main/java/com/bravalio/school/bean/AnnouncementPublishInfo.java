/*
 * Minimal announcement record carrying only its uid and title.
 */
package com.bravalio.school.bean;

public class AnnouncementPublishInfo {
    public String uid;
    public String title;
}
