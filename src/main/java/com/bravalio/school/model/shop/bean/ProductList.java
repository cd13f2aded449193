package com.bravalio.school.model.shop.bean;

/**
 * One product of the shop's lists (recommended, hot, new). productType "01" is a real good,
 * "02" a virtual one.
 */
public class ProductList {
    private String id;
    private String mainImgSrc;
    private String productName;
    private String listPrice;
    private String productType;
    private String stock;

    public String getId() {
        return id;
    }

    public String getMainImgSrc() {
        return mainImgSrc;
    }

    public String getProductName() {
        return productName;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getProductType() {
        return productType;
    }

    public String getStock() {
        return stock;
    }
}
