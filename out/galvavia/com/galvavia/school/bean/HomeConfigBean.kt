/*
 * Home-page configuration: a nullable module list, in the comma-separated form of the sample, plus
 * a phone number and customer service number.
 */
package com.galvavia.school.bean

class HomeConfigBean {
    /**
     * homePageDisplay : image,pwzy,fy,tcdh
     */
    var homePageDisplay: String? = null//首页模块
    var showPhoneNum : String = ""//电话号码
    var csTel: String = "" //客服

    override fun toString(): String {
        return "HomeConfigBean(homePageDisplay=$homePageDisplay, csTel='$csTel', showPhoneNum='$showPhoneNum')"
    }

}
