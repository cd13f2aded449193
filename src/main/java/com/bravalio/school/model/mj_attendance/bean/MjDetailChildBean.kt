/*
 * Describes one section of detail results: a total, a type and title, and an optional list of
 * per-student ListBean rows.
 */
package com.bravalio.school.model.mj_attendance.bean

import java.io.Serializable

class MjDetailChildBean : Serializable {
    var total = 0
    var type = ""
    var title = ""
    /**
     * total is stored separately and is not kept equal to the list's size, and list may be null as
     * well as empty.
     */
    var list: MutableList<ListBean>? = null

    override fun toString(): String {
        // type and title are left out of this string.
        return "MjDetailChildBean(total=$total, list=$list)"
    }


    class ListBean : Serializable {
        var stuId: String? = null
        var stuName: String? = null
        var checkTime: String? = null
        var checkFmTime: String? = null
        /**
         * isLate, inOrOut and walkstate are plain ints that default to 0, and no values are
         * checked here.
         */
        var isLate = 0
        var gradeClazzName: String? = null
        var ruleTime: String? = null
        var inOrOut = 0
        var walkstate = 0

        override fun toString(): String {
            return "ListBean(stuId=$stuId, stuName=$stuName, checkTime=$checkTime, checkFmTime=$checkFmTime, isLate=$isLate, gradeClazzName=$gradeClazzName, ruleTime=$ruleTime, inOrOut=$inOrOut, walkstate=$walkstate)"
        }


    }
}
