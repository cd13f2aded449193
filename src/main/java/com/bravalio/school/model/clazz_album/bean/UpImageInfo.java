package com.bravalio.school.model.clazz_album.bean;

import java.io.Serializable;

/**
 * One picture on the server: its address, name and id. isDel is the selection mark that the
 * edit and batch-delete lists toggle.
 */
public class UpImageInfo implements Serializable {

    private String id;
    private String img;
    private String name;
    private boolean isDel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }
}
