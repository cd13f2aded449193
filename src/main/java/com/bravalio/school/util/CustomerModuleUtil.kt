/*
 * Turns module keys into drawable resource ids at two sizes, small and big, using two fixed lookup
 * tables built once when the object is first used. Both tables hold the same 21 keys, "module1"
 * through "module21", so any key that yields a small icon also yields a big one. The lookups never
 * throw: an unknown key returns 0. Java code can call the getters statically or through
 * getInstance().
 */
package com.bravalio.school.util

import com.bravalio.school.R

/**
 * 客户端模块图片工具类
 */
object CustomerModuleUtil {
    /**
     * Small icon for each module key; filled once when the object initializes and only read
     * afterwards.
     */
    private val moduleSmallMap = HashMap<String, Int>().apply {
        this["module1"] = R.mipmap.ic_module_message
        this["module2"] = R.mipmap.small_document_ico
        this["module3"] = R.mipmap.small_notice_ico
        this["module4"] = R.mipmap.small_send_notice
        this["module5"] = R.mipmap.small_money_ico
        this["module6"] = R.mipmap.small_attend_ico
        this["module7"] = R.mipmap.small_leave_ico
        this["module8"] = R.mipmap.small_food_ico
        this["module9"] = R.mipmap.small_visit_ico
        this["module10"] = R.mipmap.small_album_ico
        this["module11"] = R.mipmap.small_dorm_ico
        this["module12"] = R.mipmap.small_dormitory_score_ico
        this["module13"] = R.mipmap.small_check_dormitory_score_ico
        this["module14"] = R.mipmap.small_student_vacate_ico
        this["module15"] = R.mipmap.small_area_dormitory_ico
        this["module16"] = R.mipmap.small_repair_icon
        this["module17"] = R.mipmap.small_stu_zmdx_ico
        this["module18"] = R.mipmap.ic_order_data_small
        this["module19"] = R.mipmap.ic_search_person_small
        this["module20"] = R.mipmap.ic_behavior_small
        this["module21"] = R.mipmap.ic_dypf_small
    }
    /**
     * Big icon for each module key; it must keep the same key set as moduleSmallMap so that every
     * module has both sizes.
     */
    private val moduleBigMap = HashMap<String, Int>().apply {
        this["module1"] = R.mipmap.home_send_msg
        this["module2"] = R.mipmap.ic_module_document_max
        this["module3"] = R.mipmap.ic_module_notice_max
        this["module4"] = R.mipmap.home_send_notice
        this["module5"] = R.mipmap.ic_module_wage_max
        this["module6"] = R.mipmap.home_attend
        this["module7"] = R.mipmap.home_student_vacate_ico
        this["module8"] = R.mipmap.home_food_ico
        this["module9"] = R.mipmap.home_visit_ico
        this["module10"] = R.mipmap.home_photo_ico
        this["module11"] = R.mipmap.home_dorm_ico
        this["module12"] = R.mipmap.home_document
        this["module13"] = R.mipmap.home_check_dormitory_score_ico
        this["module14"] = R.mipmap.ic_module_leave_stu_max
        this["module15"] = R.mipmap.home_area_dormitory_ico
        this["module16"] = R.mipmap.home_repair_ico
        this["module17"] = R.mipmap.home_stu_zmdx_ico
        this["module18"] = R.mipmap.ic_order_data_big
        this["module19"] = R.mipmap.ic_search_person_big
        this["module20"] = R.mipmap.ic_behavior_big
        this["module21"] = R.mipmap.ic_dypf_big
    }

    @JvmStatic
    fun getModuleSmallImage(key: String): Int {
        // A key missing from the table, such as "module22", yields 0. Android never uses 0 as a
        // real resource id, so callers can test for 0 before loading.
        return moduleSmallMap[key] ?: 0
    }
    @JvmStatic
    fun getModuleBigImage(key: String): Int {
        // Uses the same fallback as the small lookup: "module6" gives R.mipmap.home_attend, and an
        // unknown key gives 0.
        return moduleBigMap[key] ?: 0
    }

    /** Java callers reach the object through getInstance(). */
    @JvmStatic
    fun getInstance(): CustomerModuleUtil = this
}
