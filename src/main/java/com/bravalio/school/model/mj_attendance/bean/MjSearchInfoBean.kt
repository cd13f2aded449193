/*
 * Holds one search result record with nullable string fields, an int isLate flag and three image
 * fields stored as strings.
 */
package com.bravalio.school.model.mj_attendance.bean

import java.io.Serializable

class MjSearchInfoBean : Serializable {
    var stuId: String? = null
    var type: String? = null
    var dataType: String? = null
    /**
     * Starts at 0 when no value is set, and it is the only non-null field in the class.
     */
    var isLate = 0
    var checkTime: String? = null
    var ruleTime: String? = null
    var checkImage: String? = null
    var checkTpImage: String? = null
    var checkGifImage: String? = null

    override fun toString(): String {
        return "MjSearchInfoBean(stuId=$stuId, type=$type, dataType=$dataType, isLate=$isLate, checkTime=$checkTime, ruleTime=$ruleTime, checkImage=$checkImage, checkTpImage=$checkTpImage, checkGifImage=$checkGifImage)"
    }


}
