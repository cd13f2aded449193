package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * Person on duty and the name of the duty held.
 */
public class WatchPersonDutyInfo implements Serializable {

    /**
     * id : 8793d15b3888479fb35457f8a0b1deab
     * name : yy
     * duty : 夜值
     */

    public String id;
    public String name;
    public String duty;
}
