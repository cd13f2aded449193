/*
 * One food item in a set meal: id, name, images, price, type code, remark, labels and a selection
 * flag; price and types are strings.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 套餐品种对应的id，name，price，图片，types为品种类型对应1/2/4,表示主食/辅食/荤菜
 */
public class FoodInfo implements BaseModel, Serializable {
    public String id;
    public String name;
    public String imgs;
    public String price;
    public String types;
    public String remark;
    public String labels;
    public boolean isSelected = false;
}
