/*
 * Serializable entry in the period attendance history for one student. It holds the student
 * number, a nested set of six begin-time strings, that day's check results as a
 * QsAttendHistoryList, and a week label. Every field is nullable and starts as null, and the
 * toString methods print each field.
 */
package com.bravalio.school.model.qs_attendance.bean

import java.io.Serializable

// 期数考勤 历史记录 列表实体类
class QsAttendHistoryBean : Serializable {

    var stuNum: String? = null

    var ruleTimeMap: RuleTimeMapBean? = null

    var checkData: QsAttendHistoryList? = null

    var dataWeek: String? = null

    class RuleTimeMapBean : Serializable {
        var begin3: String? = null
        var begin4: String? = null
        var begin1: String? = null
        var begin2: String? = null
        var begin5: String? = null
        var begin6: String? = null

        override fun toString(): String {
            return "RuleTimeMapBean(begin3=$begin3, begin4=$begin4, begin1=$begin1, begin2=$begin2, begin5=$begin5, begin6=$begin6)"
        }
    }

    override fun toString(): String {
        return "QsAttendHistoryBean(stuNum=$stuNum, ruleTimeMap=$ruleTimeMap, checkData=$checkData, dataWeek=$dataWeek)"
    }


}
