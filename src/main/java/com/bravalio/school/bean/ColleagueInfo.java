package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 同事信息
 */

public class ColleagueInfo implements Serializable {
    /**
     * isSelected starts false for each new instance.
     */
    public String id;
    public String name;
    public String avatar;
    public String phone;
    public boolean isSelected;
}
