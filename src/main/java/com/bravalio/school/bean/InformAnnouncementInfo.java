/*
 * Public-field announcement record. islooked, isOur and isHasFile are Strings, so callers compare
 * text, not booleans.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class InformAnnouncementInfo implements Serializable {
    public String id;
    public String title;
    public String publishPerson;
    public String time;
    public String islooked;
    public String dept;
    public String type;
    public String uid;
    public String isOur;
    public String isHasFile;
}
