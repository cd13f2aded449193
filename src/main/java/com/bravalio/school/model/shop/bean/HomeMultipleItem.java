/*
 * A list entry for the shop home page that carries a fixed type code, a span size and either a
 * product or header data. The type is set only through a constructor and is returned by
 * getItemType, which the multi-type adapter uses to choose a layout. The constructor used decides
 * which fields are filled; the rest keep Java defaults, such as a null product or a zero icon.
 */
package com.bravalio.school.model.shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeMultipleItem implements MultiItemEntity {
    /**
     * These are the type codes returned by getItemType, and an adapter has to register a layout
     * for each one it shows.
     */
    public static final int HEAD = 1;
    public static final int RECOMMEND = 2;
    public static final int HOT = 3;
    public static final int BANNER = 4;
    private int itemType;
    /**
     * The span size is stored exactly as given; nothing in this class checks its range.
     */
    private int spanSize ;
    private ProductList productList;

    public int getSpanSize() {
        return spanSize ;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * This constructor sets only type and span, leaving product and header fields empty.
     */
    public HomeMultipleItem(int itemType,int spanSize ) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * This is for product rows; it leaves headIcon at 0 and headTitle null.
     */
    public HomeMultipleItem(int itemType,int spanSize,ProductList productList ) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.productList = productList;
    }

    /**
     * This is for header rows; headIcon is a drawable resource id, and productList stays null.
     */
    public HomeMultipleItem(int itemType,int spanSize,int headIcon,String headTitle) {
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
    // 头部需要
    private int headIcon;
    private String headTitle;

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

    /**
     * There is no setter for itemType, so the type chosen at construction never changes.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
