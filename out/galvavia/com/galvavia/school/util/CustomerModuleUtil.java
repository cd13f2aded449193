/*
 * Maps module name keys to big and small icon resource ids. Both static maps start empty and are
 * filled only inside the first getInstance call, which also creates the single instance; later
 * calls return that instance without refilling. The static lookup methods read the maps directly,
 * so getInstance must have run at least once before any lookup.
 */
package com.galvavia.school.util;

import com.galvavia.school.R;

import java.util.HashMap;

public class CustomerModuleUtil {
    /**
     * Stays null until the first getInstance call; this null check is what makes the map filling
     * run only once.
     */
    private static CustomerModuleUtil customerModuleUtil;
    private static HashMap<String, Integer> moduleBigMap = new HashMap<String, Integer>();
    private static HashMap<String, Integer> moduleSmallMap = new HashMap<String, Integer>();

    public static CustomerModuleUtil getInstance(){
        if (customerModuleUtil==null){
            //大模块图片
            moduleBigMap.put("sendMsg", R.mipmap.home_send_msg);
            moduleBigMap.put("document", R.mipmap.home_document);
            moduleBigMap.put("notice", R.mipmap.home_notice);
            moduleBigMap.put("money", R.mipmap.home_money_ico);
            moduleBigMap.put("sendNotice", R.mipmap.home_send_notice);
            moduleBigMap.put("attend", R.mipmap.home_attend);
            moduleBigMap.put("visit", R.mipmap.home_visit_ico);
            moduleBigMap.put("album", R.mipmap.home_photo_ico);
            moduleBigMap.put("food", R.mipmap.home_food_ico);
            moduleBigMap.put("dorm", R.mipmap.home_dorm_ico);
            moduleBigMap.put("dormitory_score", R.mipmap.home_dormitory_score_ico);
            moduleBigMap.put("check_dormitory_score", R.mipmap.home_check_dormitory_score_ico);
            moduleBigMap.put("student_vacate", R.mipmap.home_student_vacate_ico);
            moduleBigMap.put("area_dormitory", R.mipmap.home_area_dormitory_ico);
            moduleBigMap.put("repair", R.mipmap.home_repair_ico);
            moduleBigMap.put("stu_zmdx", R.mipmap.home_stu_zmdx_ico);
            //小模块图片
            moduleSmallMap.put("document", R.mipmap.small_document_ico);
            moduleSmallMap.put("notice", R.mipmap.small_notice_ico);
            moduleSmallMap.put("sendNotice", R.mipmap.small_send_notice);
            moduleSmallMap.put("money", R.mipmap.small_money_ico);
            moduleSmallMap.put("attend", R.mipmap.small_attend_ico);
            moduleSmallMap.put("leave", R.mipmap.small_leave_ico);
            moduleSmallMap.put("visit", R.mipmap.small_visit_ico);
            moduleSmallMap.put("album", R.mipmap.small_album_ico);
            moduleSmallMap.put("food", R.mipmap.small_food_ico);
            moduleSmallMap.put("dorm", R.mipmap.small_dorm_ico);
            moduleSmallMap.put("dormitory_score", R.mipmap.small_dormitory_score_ico);
            moduleSmallMap.put("check_dormitory_score", R.mipmap.small_check_dormitory_score_ico);
            moduleSmallMap.put("student_vacate", R.mipmap.small_student_vacate_ico);
            moduleSmallMap.put("area_dormitory", R.mipmap.small_area_dormitory_ico);
            moduleSmallMap.put("repair", R.mipmap.small_repair_icon);
            moduleSmallMap.put("stu_zmdx", R.mipmap.small_stu_zmdx_ico);

            // "more" exists only in the small map, as "leave" does, while "sendMsg" exists only in
            // the big map, so these keys fail in the other lookup.
            moduleSmallMap.put("more",R.mipmap.small_more_ico);

            customerModuleUtil = new CustomerModuleUtil();
        }
        return customerModuleUtil;
    }



    /**
     * @param moduleName 传入模块名称
     * @return 返回图片id
     */
    public static  int getModuleBigImage(String moduleName){
        // The boxed Integer is unboxed, so a name with no entry, or a call made before getInstance
        // has filled the map, throws NullPointerException instead of returning a default id.
        return (int) moduleBigMap.get(moduleName);
    }

    /**
     * Same unboxing rule as getModuleBigImage, applied to the small map.
     */
    public static  int getModuleSmallImage(String moduleName){
        return (int) moduleSmallMap.get(moduleName);
    }

}
