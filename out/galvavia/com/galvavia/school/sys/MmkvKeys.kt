/*
 * Constant key strings, including the user-agreement acceptance flag, for values stored under
 * these names.
 */
package com.galvavia.school.sys

object MmkvKeys {
    //同意了用户协议
    const val isAgreement = "isAgreement"
    const val showPhoneNum = "showPhoneNum"
    const val homePageDisplay = "homePageDisplay"
    const val qs1Data = "qs1Data"
    const val kq1Data = "kq1Data"

}
