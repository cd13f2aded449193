/*
 * One order in the exchange history, with getters only; prices and counts are strings and the date
 * is a boxed Long.
 */
package com.bravalio.school.model.shop.bean;

/**
 * One order of the exchange history (pd/order/queryOrderList). useStatus: 0 to use, 1 used,
 * -1 not used; createDate in milliseconds.
 */
public class ProductHistory {
    private String id;
    /**
     * A string code compared as text; the field carries no list of valid values.
     */
    private String productType;
    private String productName;
    private String imgSrc;
    private String unitPrice;
    private String num;
    private String totalPrice;
    private String useStatus;
    /**
     * A boxed Long that can be null; unboxing null throws NullPointerException, so check it before
     * formatting.
     */
    private Long createDate;

    public String getId() {
        return id;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getNum() {
        return num;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public Long getCreateDate() {
        return createDate;
    }
}
