/*
 * Carries one visitor record through getters only. No method here changes a field, so the values
 * stay exactly as parsed from the server's JSON. Screens decide what to show from status and
 * blackId.
 */
package com.bravalio.school.bean;

/**
 * One visitor request from guest/getMyGuest or guest/visitorHistory. status: "0" waiting, "1"
 * refused, "2" agreed; blackId is set once the guest is blacklisted.
 */
public class MyGuest {
    private String id;
    /**
     * Kept as a string, so compare it with equals against "0", "1" or "2" rather than as a number.
     */
    private String status;
    /**
     * Unset until the guest is blacklisted, so a non-empty value marks a blacklisted guest.
     */
    private String blackId;
    private String guestName;
    private String identify;
    private String guestType;
    private String guestRemarks;
    private String empName;
    private String imgUrl;
    private String remarks;
    private String createDate;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getBlackId() {
        return blackId;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getIdentify() {
        return identify;
    }

    public String getGuestType() {
        return guestType;
    }

    public String getGuestRemarks() {
        return guestRemarks;
    }

    public String getEmpName() {
        return empName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCreateDate() {
        return createDate;
    }
}
