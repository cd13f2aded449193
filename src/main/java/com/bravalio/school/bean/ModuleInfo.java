package com.bravalio.school.bean;

import org.litepal.crud.DataSupport;

/**
 * A module the user placed on the home screen, kept with LitePal: area 1 is the top row, area 2
 * the common grid, ordered by orderIndex.
 */
public class ModuleInfo extends DataSupport implements BaseModel {
    private String title;
    private String key;
    private int image;
    private int area;
    private int orderIndex;
    private int unReadNumber;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public int getUnReadNumber() {
        return unReadNumber;
    }

    public void setUnReadNumber(int unReadNumber) {
        this.unReadNumber = unReadNumber;
    }
}
