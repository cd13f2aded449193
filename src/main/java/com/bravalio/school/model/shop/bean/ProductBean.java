/*
 * The one shop bean with setters as well as getters, so pages can fill it step by step; it
 * implements Serializable so it can travel whole between screens.
 */
package com.bravalio.school.model.shop.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The chosen product, handed from the product page through the popup to the order page.
 */
public class ProductBean implements Serializable {
    private String productId;
    private String productName;
    private String imgSrc;
    private String label;
    /**
     * label and value carry the chosen attribute's text as strings and are not checked against
     * anything here.
     */
    private String value;
    private String orgPrice;
    /**
     * Identifies the chosen SKU; it stays null until set.
     */
    private String skuId;
    /**
     * integral and myIntegral are BigDecimal while totalIntegral is an int, so moving a BigDecimal
     * result into totalIntegral needs a conversion such as intValueExact, which throws when the
     * value has a fraction or lies outside int range.
     */
    private BigDecimal integral;
    private BigDecimal myIntegral;
    /**
     * A primitive int, so it starts at 0 until setNum is called.
     */
    private int num;
    /**
     * Limited to int range, with 2147483647 as the largest value.
     */
    private int totalIntegral;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(String orgPrice) {
        this.orgPrice = orgPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getIntegral() {
        return integral;
    }

    public void setIntegral(BigDecimal integral) {
        this.integral = integral;
    }

    public BigDecimal getMyIntegral() {
        return myIntegral;
    }

    public void setMyIntegral(BigDecimal myIntegral) {
        this.myIntegral = myIntegral;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }
}
