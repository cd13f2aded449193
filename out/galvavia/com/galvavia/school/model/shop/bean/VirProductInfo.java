/*
 * Holds the details of one virtual product: id, name, list and original prices, rules text and
 * image, all stored as strings with plain getters and setters.
 */
package com.galvavia.school.model.shop.bean;

public class VirProductInfo {

    private String id;
    private String productName;
    /**
     * Prices are kept as text, so any arithmetic must parse them first; they are null until set.
     */
    private String listPrice;
    private String orgPrice;
    /**
     * Free-form rules text, stored without any parsing.
     */
    private String rules;
    private String img;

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
