/*
 * Groups a list of AdvertInfo entries with a play type string that says how they are played.
 */
package com.bravalio.school.bean;

import java.util.ArrayList;

public class AdvertColumnInfo {

    // 类型（队列、随机）
    private String playType;
    // 课间广告
    private ArrayList<AdvertInfo> adverts;

    public ArrayList<AdvertInfo> getAdverts() {
        return adverts;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getAdverts.
     */
    public void setAdverts(ArrayList<AdvertInfo> adverts) {
        this.adverts = adverts;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }
}
