package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * Generic id and name pair; isCheck starts false.
 */
public class CommonIdAndName implements Serializable {
    public String id;
    public boolean isCheck;
    public String name;
}
