/*
 * Holds one set meal category for review statistics, with the same fields as DietaryHistoryList
 * behind plain getters and setters. Unlike that class, maxStuNum is a primitive int, so an unset
 * value reads 0 rather than null, and code copying values from DietaryHistoryList must handle a
 * null Integer before assigning.
 */
package com.bravalio.school.bean;

/**
 * 审查统计套餐品类别的bean
 */

public class DietraryStatisticsRight {

    private String createTime;
    private String foods;
    private String id;
    private String imgs;
    /**
     * Primitive int, defaulting to 0 when never set.
     */
    private int maxStuNum;
    private String meatTitle;
    private String name;
    /**
     * Count of students who ordered; 0 until set.
     */
    private int orderStuNum;
    /**
     * Stored as an int, so setPrice cannot hold fractions.
     */
    private int price;
    private String schId;
    /**
     * State code as an int; nothing here gives meaning to its values.
     */
    private int state;
    private String weekAccord;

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

    public int getMaxStuNum() {
        return maxStuNum;
    }

    public void setMaxStuNum(int maxStuNum) {
        this.maxStuNum = maxStuNum;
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
