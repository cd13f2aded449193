/*
 * Holds one set meal from a history list as private fields with plain getters and setters: name,
 * foods, images, title, school id, week setting, price, state, and how many students have ordered
 * and may order. Only maxStuNum is a boxed Integer, so it can be null when unset, while the int
 * fields read 0 when never set.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 套餐列表里面
 */

public class DietaryHistoryList implements Serializable {

    /**
     * Nullable, unlike the int fields below.
     */
    private Integer maxStuNum;
    private String createTime;
    private String foods;
    private String id;
    private String imgs;
    private String meatTitle;
    private String name;
    private int orderStuNum;
    /**
     * A whole int here, while ComboFoodInfo keeps price as a String.
     */
    private int price;
    private String schId;
    private int state;
    private String weekAccord;


    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * when null.
     */
    public Integer getMaxStuNum() {
        return maxStuNum;
    }

    public void setMaxStuNum(Integer maxStuNum) {
        this.maxStuNum = maxStuNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFoods() {
        return foods;
    }

    public void setFoods(String foods) {
        this.foods = foods;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getMeatTitle() {
        return meatTitle;
    }

    public void setMeatTitle(String meatTitle) {
        this.meatTitle = meatTitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderStuNum() {
        return orderStuNum;
    }

    public void setOrderStuNum(int orderStuNum) {
        this.orderStuNum = orderStuNum;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getSchId() {
        return schId;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getWeekAccord() {
        return weekAccord;
    }

    public void setWeekAccord(String weekAccord) {
        this.weekAccord = weekAccord;
    }
}
