/*
 * One order's details with getters only; prices and counts are strings, and the three dates are
 * boxed Longs.
 */
package com.bravalio.school.model.shop.bean;

/**
 * One order's details (pd/order/orderInfo). expressStatus 1/2/3 for goods; useStatus 0/1/-1 and
 * ticketId for virtual goods; dates in milliseconds.
 */
public class OrderInfo {
    private String orderNum;
    private String productName;
    private String imgSrc;
    private String unitPrice;
    /**
     * num and totalPrice are strings; nothing here checks that totalPrice equals unitPrice times
     * num.
     */
    private String num;
    private String totalPrice;
    private String expressStatus;
    private String useStatus;
    private String rules;
    /**
     * Only filled for virtual goods, so it can be null for goods that ship.
     */
    private String ticketId;
    /**
     * Boxed Longs can be null; unboxing a null into a long throws NullPointerException, so check
     * each date before use.
     */
    private Long createDate;
    private Long availableDate;
    private Long useDate;

    public String getOrderNum() {
        return orderNum;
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

    public String getExpressStatus() {
        return expressStatus;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getRules() {
        return rules;
    }

    public String getTicketId() {
        return ticketId;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Long getAvailableDate() {
        return availableDate;
    }

    public Long getUseDate() {
        return useDate;
    }
}
