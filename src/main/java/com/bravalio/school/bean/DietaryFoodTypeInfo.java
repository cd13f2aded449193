/*
 * One food variety with its school id and a check flag starting false.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 套餐里面的品种
 */

public class DietaryFoodTypeInfo implements Serializable {
    public String id;
    public String schId;
    public String name;
    public boolean isCheck = false;
}
