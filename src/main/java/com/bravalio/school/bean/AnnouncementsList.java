package com.bravalio.school.bean;

/**
 * A notice as the home feed lists it: its title and when it was sent.
 */
public class AnnouncementsList {
    private String title;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
