package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 套餐Info
 */
public class ComboFoodInfo implements BaseModel, Serializable {
    //	id: 套餐ID
    public String id;
    //	name: 套餐名称
    public String name;
    //	price: 价格
    public String price;
    //	maxStuNum: 最大可订数量，-1为无限
    public String maxStuNum;
    //	labels: 标签，逗号分隔，暂定必有"早,中,晚"
    public String labels;
    //	foods: 菜品，逗号分隔
    public String foods;
    //	remark: 备注
    public String remark;
    //	meatTitle: 套餐头标题，逗号分隔
    public String meatTitle;
    //	imgs: 套餐图片，逗号分隔，用户上传
    public String imgs;
    //	orderStuNum: 套餐预定过的学生数量
    public String orderStuNum;

    /**
     * Price and maxStuNum come as strings, so parse them first. Selection starts false.
     */
    public boolean isSelected = false;
}
