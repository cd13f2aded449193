/*
 * Maps module keys, such as "notice" or "repair", to drawable resource ids, with one map for large
 * home-screen icons and one for small icons. Both maps are static and start empty. getInstance
 * fills them the first time it runs, so it must be called before either lookup method.
 */
package com.bravalio.school.util;

import com.bravalio.school.R;

import java.util.HashMap;

public class CustomerModuleUtils {
    /**
     * Created lazily in getInstance. A non-null value means both maps have been filled.
     */
    private static CustomerModuleUtils customerModuleUtil;
    /**
     * Key to large icon id. It has "sendMsg", which the small map lacks.
     */
    private static HashMap<String,Integer> moduleBigMap = new HashMap<>();
    /**
     * Key to small icon id. It has "leave" and "more", which the large map lacks.
     */
    private static HashMap<String,Integer> moduleSmallMap = new HashMap<>();
    /**
     * Fills both maps and creates the instance on the first call only. Later calls return the same
     * object without touching the maps.
     */
    public static CustomerModuleUtils getInstance(){
        if (customerModuleUtil==null){
            moduleBigMap.put("sendMsg", R.mipmap.home_send_msg);//发送消息
            moduleBigMap.put("document", R.mipmap.home_document);//文档
            moduleBigMap.put("notice", R.mipmap.home_notice);//通知
            moduleBigMap.put("money", R.mipmap.home_money_ico);//缴费提醒
            moduleBigMap.put("sendNotice", R.mipmap.home_send_notice);//发送通知
            moduleBigMap.put("attend", R.mipmap.home_attend);//考勤
            moduleBigMap.put("visit", R.mipmap.home_visit_ico);//到访记录
            moduleBigMap.put("album", R.mipmap.home_photo_ico);//相册
            moduleBigMap.put("food", R.mipmap.home_food_ico);//订餐查询
            moduleBigMap.put("dorm", R.mipmap.home_dorm_ico);//查询床铺
            moduleBigMap.put("dormitory_score", R.mipmap.home_dormitory_score_ico);//宿舍评分
            moduleBigMap.put("check_dormitory_score", R.mipmap.home_check_dormitory_score_ico);//查询宿舍评分
            moduleBigMap.put("student_vacate", R.mipmap.home_student_vacate_ico);//学生请假
            moduleBigMap.put("area_dormitory", R.mipmap.home_area_dormitory_ico);//片区宿舍
            moduleBigMap.put("repair", R.mipmap.home_repair_ico);//故障报修
            moduleBigMap.put("stu_zmdx", R.mipmap.home_stu_zmdx_ico);//怎么到校
            moduleBigMap.put("order_data", R.mipmap.ic_order_data_big);//订单数据
            moduleBigMap.put("search_person", R.mipmap.ic_search_person_big);// 人员查询
            moduleBigMap.put("behavior_trajectory", R.mipmap.ic_behavior_big);//行为轨迹
            moduleBigMap.put("moral_education_score", R.mipmap.ic_dypf_big);//德育评分

            moduleSmallMap.put("document", R.mipmap.small_document_ico);//文档
            moduleSmallMap.put("notice", R.mipmap.small_notice_ico);//通知
            moduleSmallMap.put("sendNotice", R.mipmap.small_send_notice);//发送通知
            moduleSmallMap.put("money", R.mipmap.small_money_ico);//缴费提醒
            moduleSmallMap.put("attend", R.mipmap.small_attend_ico);//考勤
            moduleSmallMap.put("leave", R.mipmap.small_leave_ico);//请假
            moduleSmallMap.put("visit", R.mipmap.small_visit_ico);//到访记录
            moduleSmallMap.put("album", R.mipmap.small_album_ico);//相册
            moduleSmallMap.put("food", R.mipmap.small_food_ico);//订餐查询
            moduleSmallMap.put("dorm", R.mipmap.small_dorm_ico);//查询床铺
            moduleSmallMap.put("dormitory_score", R.mipmap.small_dormitory_score_ico);//宿舍评分
            moduleSmallMap.put("check_dormitory_score", R.mipmap.small_check_dormitory_score_ico);//查询宿舍评分
            moduleSmallMap.put("student_vacate", R.mipmap.small_student_vacate_ico);//学生请假
            moduleSmallMap.put("area_dormitory", R.mipmap.small_area_dormitory_ico);//片区宿舍
            moduleSmallMap.put("repair", R.mipmap.small_repair_icon);//故障报修
            moduleSmallMap.put("stu_zmdx", R.mipmap.small_stu_zmdx_ico);//怎么到校
            moduleSmallMap.put("more", R.mipmap.small_more_ico);
            moduleSmallMap.put("order_data", R.mipmap.ic_order_data_small);//订单数据
            moduleSmallMap.put("search_person", R.mipmap.ic_search_person_small);// 人员查询
            moduleSmallMap.put("behavior_trajectory", R.mipmap.ic_behavior_small);//行为轨迹
            moduleSmallMap.put("moral_education_score", R.mipmap.ic_dypf_small);//德育评分


            // Assigned only after both maps are filled, so the null check above skips the fill on
            // every later call.
            customerModuleUtil = new CustomerModuleUtils();
        }
        return customerModuleUtil;
    }

    /**
     * HashMap.get returns null for an unknown key, or for any key before getInstance has run.
     * Unboxing that null into the int return type throws NullPointerException.
     */
    public static int getModuleBigImage(String key){
        return moduleBigMap.get(key);
    }

    /**
     * Same lookup as getModuleBigImage, and the same NullPointerException on a missing key, but
     * against the small-icon map.
     */
    public static int getModuleSmallImage(String key){
        return moduleSmallMap.get(key);
    }

}
