/*
 * Holds the three home page lists, announcements, score records and guestbook entries, as public
 * fields that also have getters and setters. The getters return the stored list objects
 * themselves, so changes made through a returned list change this Home too, and a list never set
 * comes back as null.
 */
package com.bravalio.school.bean;

import java.util.List;

/**
 * 首页的BasicInformationSection 的Item信息，SucessHistorySection Item信息
 */

public class Home {
    //AnnouncementsLists 公告的列表信息,公共的title和content只是为了识别
    public List<AnnouncementsList> announcementsLists;
    //RecordLists 成绩的列表信息
    public List<RecordList> recordLists;
    //recordLists 成绩的列表信息,recordList每个student
    public List<GuestBookList> guestBookLists;


    public List<AnnouncementsList> getAnnouncementsLists() {
        return announcementsLists;
    }

    public void setAnnouncementsLists(List<AnnouncementsList> announcementsLists) {
        this.announcementsLists = announcementsLists;
    }

    public List<RecordList> getRecordLists() {
        return recordLists;
    }

    public void setRecordLists(List<RecordList> recordLists) {
        this.recordLists = recordLists;
    }

    public List<GuestBookList> getGuestBookLists() {
        return guestBookLists;
    }

    public void setGuestBookLists(List<GuestBookList> guestBookLists) {
        this.guestBookLists = guestBookLists;
    }
}
