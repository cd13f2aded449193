package com.bravalio.school.model.growth_record.bean;

import java.util.List;

/**
 * One message in a pupil's growth file (a teacher's, a parent's, a classmate's or the pupil's
 * own): its text, the addresses of its pictures, and who wrote it when.
 */
public class Msg {
    private String id;
    private String message;
    private List<String> imgs;
    private String uname;
    private String createDate;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getUname() {
        return uname;
    }

    public String getCreateDate() {
        return createDate;
    }

}
