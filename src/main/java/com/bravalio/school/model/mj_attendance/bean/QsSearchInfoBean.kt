/*
 * Serializable holder for one student's check result: check and rule times, a lateness flag, type
 * strings and three image references, all nullable except isLate, which defaults to 0.
 */
package com.bravalio.school.model.mj_attendance.bean

import java.io.Serializable

class QsSearchInfoBean : Serializable {
    var stuId: String? = null
    var type: String? = null
    var dataType: String? = null
    var isLate = 0//是否迟到
    var checkTime: String? = null
    var ruleTime: String? = null//当前规则
    var checkImage: String? = null
    var checkTpImage: String? = null
    var checkGifImage: String? = null


    override fun toString(): String {
        return "QsSearchInfoBean(stuId=$stuId, type=$type, dataType=$dataType, isLate=$isLate, checkTime=$checkTime, ruleTime=$ruleTime, checkImage=$checkImage, checkTpImage=$checkTpImage, checkGifImage=$checkGifImage)"
    }


}
