/*
 * Holds the shop home payload: the usable points balance, the points records, and the recommended
 * and hot product lists. It is a plain holder with getters and setters.
 */
package com.bravalio.school.model.shop.bean;

import com.bravalio.school.bean.CheckIntegralInfo;

import java.util.List;

/**
 * The list fields are null until set, and the getters return the stored lists themselves rather
 * than copies, so callers should check for null and know that changes show through.
 */
public class RxShopHome {
    private int integral;//可用积分
    //积分记录
    private List<CheckIntegralInfo> checkIntegralInfoList;
    //推荐商品
    private List<ProductList> recommendProductList;
    //热销商品
    private List<ProductList> hotProductList;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public List<CheckIntegralInfo> getCheckIntegralInfoList() {
        return checkIntegralInfoList;
    }

    public void setCheckIntegralInfoList(List<CheckIntegralInfo> checkIntegralInfoList) {
        this.checkIntegralInfoList = checkIntegralInfoList;
    }

    public List<ProductList> getRecommendProductList() {
        return recommendProductList;
    }

    public void setRecommendProductList(List<ProductList> recommendProductList) {
        this.recommendProductList = recommendProductList;
    }

    public List<ProductList> getHotProductList() {
        return hotProductList;
    }

    public void setHotProductList(List<ProductList> hotProductList) {
        this.hotProductList = hotProductList;
    }
}
