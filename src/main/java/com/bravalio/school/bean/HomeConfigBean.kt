/*
 * Holds configuration values: the three phone strings default to empty, while homePageDisplay and
 * zzd stay null until set.
 */
package com.bravalio.school.bean

class HomeConfigBean {
    var homePageDisplay: String? = null
    var csTel: String = ""// 客服电话
    var comTel: String = ""// 报修电话
    var showPhoneNum: String = "" // 访客机手机号
    var zzd: List<HomeConfigZZDBean>? = null
    override fun toString(): String {
        return "HomeConfigBean(homePageDisplay=$homePageDisplay, csTel='$csTel', comTel='$comTel', showPhoneNum='$showPhoneNum', zzd=$zzd)"
    }


}
