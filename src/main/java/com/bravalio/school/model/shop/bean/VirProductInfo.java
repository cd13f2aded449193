/*
 * Holds the details of a virtual product: its id, name, image, rules text and two prices. Both
 * prices are kept as Strings, so they stay as text and nothing here parses them or does arithmetic
 * on them.
 */
package com.bravalio.school.model.shop.bean;

public class VirProductInfo {
    private String id;
    private String img;//活动规则标识
    /**
     * Held as text like orgPrice, so this class does no numeric checking.
     */
    private String listPrice;
    private String orgPrice;
    private String productName;
    private String rules;//活动规则

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(String orgPrice) {
        this.orgPrice = orgPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
