/*
 * Wraps one row of the shop home list, carrying its item type, its grid span, and either a header
 * icon and title or a ProductList. getItemType lets the multi-type adapter choose the layout. The
 * three constructors match the three content kinds and leave the unused fields at 0 or null.
 */
package com.galvavia.school.model.shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeMultipleItem implements MultiItemEntity {
    /**
     * Type codes returned by getItemType; HomeAdapter registers layouts for HEAD, RECOMMEND and
     * HOT.
     */
    public static final int HEAD = 1;
    public static final int RECOMMEND = 2;
    public static final int HOT = 3;
    public static final int BANNER = 4;
    private int itemType;
    /**
     * Number of grid columns this row occupies.
     */
    private int spanSize;
    /**
     * Drawable resource id shown by header rows; 0 for other rows.
     */
    private int headIcon;
    private String headTitle;

    private ProductList productList;

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * For rows with no content: headIcon stays 0, and the title and product stay null.
     */
    public HomeMultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public HomeMultipleItem(int itemType, int spanSize,ProductList productList) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.productList = productList;
    }

    public HomeMultipleItem(int itemType, int spanSize,int headIcon,String headTitle) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.headIcon = headIcon;
        this.headTitle = headTitle;
    }

    public ProductList getProductList() {
        return productList;
    }

    public void setProductList(ProductList productList) {
        this.productList = productList;
    }

    public int getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(int headIcon) {
        this.headIcon = headIcon;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
