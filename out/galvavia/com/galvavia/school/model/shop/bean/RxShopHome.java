/*
 * Holds the shop home response: the user's points balance, a list of CheckIntegralInfo, and the
 * recommended and hot product lists. Only plain getters and setters are present, and any list
 * never set stays null.
 */
package com.galvavia.school.model.shop.bean;

import com.galvavia.school.bean.CheckIntegralInfo;

import java.util.List;

public class RxShopHome {

    /**
     * Balance as a whole number, unlike the BigDecimal balance the popup reads from ProductBean.
     */
    private int integral;

    private List<CheckIntegralInfo> checkIntegralInfoList;

    /**
     * Products for the recommended section, each of the type HomeMultipleItem can wrap.
     */
    private List<ProductList> recommendProductList;

    /**
     * Products for the hot section; same element type as the recommended list.
     */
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
