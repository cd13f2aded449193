/*
 * Holds string key constants; each value equals its constant's name, so changing a value makes any
 * lookup by that constant use a different key.
 */
package com.bravalio.school.sys

object MmkvKeys {
    const val kq1Data = "kq1Data"//员工打卡二级数据
    const val qs1Data = "qs1Data"//员工缺失二级数据
    const val isAgreement = "isAgreement"
    const val homePageDisplay = "homePageDisplay"//首页左右显示状态
    const val querySchoolDataType = "querySchoolDataType"
    const val showPhoneNum = "showPhoneNum"//显示手机号码
    const val comTel = "comTel"//单位电话
    const val csTel = "csTel"//客服电话
    const val config_zzd = "config_zzd"//自助服务设置数据
}
