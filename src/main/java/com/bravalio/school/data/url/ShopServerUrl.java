/*
 * Gives relative pd/ paths for the shop: product lists and product details under pd/product, and
 * addresses, orders and virtual goods under pd/order. No base address is added. In this class each
 * trailing comment describes the method that follows it, not the one it closes.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class ShopServerUrl extends BaseAppServerUrl {

    //首页推荐商品
    public static String getRecommendProductList() {
        return "pd/product/getRecommendProductList";
    }//首页热卖商品
    public static String getHotProductList() {
        // The path segment is getHitProductList, which differs from the method name
        // getHotProductList.
        return "pd/product/getHitProductList";
    }//获取商品详情
    public static String getProductInfo() {
        return "pd/product/getProductInfo";
    }//获取用户的默认收货地址
    public static String getUserDefaultAddr() {
        return "pd/order/getUserDefaultAddr";
    }//保存收货地址
    public static String saveUserAddr() {
        return "pd/order/saveUserAddr";
    }//创建订单
    public static String createOrder() {
        return "pd/order/createOrder";
    }//购买虚拟商品
    public static String createVirOrder() {
        // Virtual goods use their own createVirOrder path, separate from createOrder.
        return "pd/order/createVirOrder";
    }//使用虚拟商品
    public static String useVirtualProduct() {
        return "pd/order/useVirtualProduct";
    }//我的商品订单
    public static String queryOrderList() {
        return "pd/order/queryOrderList";
    }//我的商品订单详情
    public static String orderInfo() {
        return "pd/order/orderInfo";
    }//新品推荐
    public static String getNewProductList() {
        return "pd/product/getNewProductList";
    }//商城帮助
    public static String getHelp() {
        return "pd/product/helpIndex";
    }

}
