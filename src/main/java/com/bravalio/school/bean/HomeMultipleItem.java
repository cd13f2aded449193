/*
 * Wraps one row of the home page list for BaseRecyclerViewAdapterHelper: getItemType returns the
 * constant the row was built with, and the adapter picks a layout from it. Each constructor sets
 * the type and at most one payload; the rest stay null. For example, new HomeMultipleItem(RECORD,
 * list) gives getItemType 3, getRecordList returns list and getHeadTitle returns null. The
 * constructors do not check that the type matches the payload.
 */
package com.bravalio.school.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeMultipleItem implements MultiItemEntity {
    public static final int HEAD = 1;
    public static final int ANNOUNCEMENTS = 2;
    public static final int RECORD = 3;
    public static final int GUESTBOOK = 4;
    public static final int EMPTYVIEW_HOMEWORK = 5;
    public static final int EMPTYVIEW_SCORE = 6;
    public static final int EMPTYVIEW_COST = 7;

    /**
     * No setter, so the row type is fixed once constructed.
     */
    private int itemType;
    private String headTitle;
    private List<AnnouncementsList> announcementsList;
    private RecordList recordList;
    private GuestBookList guestBookList;

    /**
     * Leaves every payload null.
     */
    public HomeMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * A bare null second argument fits several of these overloads and does not compile without a
     * cast.
     */
    public HomeMultipleItem(int itemType, String headTitle) {
        this.itemType = itemType;
        this.headTitle = headTitle;
    }

    public HomeMultipleItem(int itemType, List<AnnouncementsList> announcementsList) {
        this.itemType = itemType;
        this.announcementsList = announcementsList;
    }

    public HomeMultipleItem(int itemType, RecordList recordList) {
        this.itemType = itemType;
        this.recordList = recordList;
    }

    public HomeMultipleItem(int itemType, GuestBookList guestBookList) {
        this.itemType = itemType;
        this.guestBookList = guestBookList;
    }

    public List<AnnouncementsList> getAnnouncementsList() {
        return announcementsList;
    }

    public void setAnnouncementsList(List<AnnouncementsList> announcementsList) {
        this.announcementsList = announcementsList;
    }

    public RecordList getRecordList() {
        return recordList;
    }

    public void setRecordList(RecordList recordList) {
        this.recordList = recordList;
    }

    public GuestBookList getGuestBookList() {
        return guestBookList;
    }

    public void setGuestBookList(GuestBookList guestBookList) {
        this.guestBookList = guestBookList;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
