/*
 * Serializable holder for one student's attendance history: a student number, a week label, one
 * QsAttendHistoryList of per-period values and a RuleTimeMapBean of begin times. Every field is
 * nullable and starts null, so readers must handle missing parts.
 */
package com.galvavia.school.model.qs_attendance.bean

import java.io.Serializable

class QsAttendHistoryBean : Serializable {
    var stuNum: String? = null
    var ruleTimeMap: RuleTimeMapBean? = null
    var checkData: QsAttendHistoryList? = null
    var dataWeek: String? = null

    override fun toString(): String {
        return "QsAttendHistoryBean(stuNum=$stuNum, ruleTimeMap=$ruleTimeMap, checkData=$checkData, dataWeek=$dataWeek)"
    }

    /**
     * The six begin fields are independent nullable strings; nothing here orders or checks them,
     * and toString lists them in declaration order, not numeric order.
     */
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

}
