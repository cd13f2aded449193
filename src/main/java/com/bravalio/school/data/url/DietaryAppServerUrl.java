/*
 * Relative paths for the canteen menu, all under "dishes/": dishes, dish types, combo meals,
 * publishing, and per-date statistics and history.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class DietaryAppServerUrl extends BaseAppServerUrl {
    //菜品相关
    public static String queryFood() {
        return "dishes/queryFoodBySchId";
    }

    public static String queryFoodType() {
        return "dishes/queryFoodTypeBySchId";
    }

    public static String createFood() {
        return "dishes/createFood";
    }

    public static String queryFoodStatis() {
        return "dishes/queryStatisFoodByDate";
    }


    //套餐相关
    public static String queryComboFood() {
        return "dishes/queryComboFoodBySchId";
    }

    /**
     * Returns the same "queryComboFoodBySchId" path as queryComboFood. The two getters are
     * separate, so a change to one does not carry over to the other.
     */
    public static String querySetMeal() {
        return "dishes/queryComboFoodBySchId";
    }

    public static String createComboFood() {
        return "dishes/createComboFood";
    }

    public static String queryComboFoodStatis() {
        return "dishes/queryStatisComboFoodByDate";
    }

    /**
     * History is looked up by date for combo meals only.
     */
    public static String queryHistory() {
        return "dishes/queryHistoryComboFoodByDate";
    }

    public static String publishComboFood(){
        return "dishes/publishComboFood";
    }

}
