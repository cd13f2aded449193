/*
 * Relative paths for the store, all under "pd/". The product group covers help, hot, new and
 * recommended lists and product info. The order group covers physical and virtual orders, user
 * addresses, order lists and detail, and using virtual products.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

/**
 * 商城相关接口定义
 */

public class ShopServerUrl extends BaseAppServerUrl {
    public static String getHelp() {
        return "pd/product/helpIndex";
    }
    /**
     * The path segment reads "getHitProductList" and does not match the method name; keep the
     * literal exactly as written.
     */
    public static String getHotProductList() {
        return "pd/product/getHitProductList";
    }
    public static String getNewProductList() {
        return "pd/product/getNewProductList";
    }
    public static String getRecommendProductList() {
        return "pd/product/getRecommendProductList";
    }
    public static String getProductInfo() {
        return "pd/product/getProductInfo";
    }
    public static String createOrder() {
        return "pd/order/createOrder";
    }
    public static String getUserDefaultAddr() {
        return "pd/order/getUserDefaultAddr";
    }
    public static String queryOrderList() {
        return "pd/order/queryOrderList";
    }
    public static String orderInfo() {
        return "pd/order/orderInfo";
    }
    public static String createVirOrder() {
        return "pd/order/createVirOrder";
    }
    public static String saveUserAddr() {
        return "pd/order/saveUserAddr";
    }
    public static String useVirtualProduct() {
        return "pd/order/useVirtualProduct";
    }
}
