package com.bravalio.school.bean;

/**
 * One dish in the canteen statistics (dishes/queryStatisFoodByDate): how many students ordered it.
 */
public class DietaryStatisticsLeft {
    private String name;
    private String imgs;
    private String types;
    private int orderStuNum;

    public String getName() {
        return name;
    }

    public String getImgs() {
        return imgs;
    }

    public String getTypes() {
        return types;
    }

    public int getOrderStuNum() {
        return orderStuNum;
    }
}
