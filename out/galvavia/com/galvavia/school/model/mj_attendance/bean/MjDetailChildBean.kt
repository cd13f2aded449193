/*
 * Describes one group of check records: a total, a type, a title and an optional list of
 * per-student ListBean entries. Both classes are Serializable, so a group can travel whole through
 * Java serialization.
 */
package com.galvavia.school.model.mj_attendance.bean

import java.io.Serializable

class MjDetailChildBean : Serializable {
     var total = 0
    var type=""
   var title=""
    var list: List<ListBean>? = null

    /**
     * Prints only total and list, leaving out type and title.
     */
    override fun toString(): String {
        return "MjDetailChildBean(total=$total, list=$list)"
    }

    /**
     * Describes one student's check record. Text fields may be null, while isLate, inOrOut and
     * walkstate are integer codes defaulting to 0.
     */
    class ListBean : Serializable {
        var stuId: String? = null
        var stuName: String? = null
        var checkTime: String? = null
        var checkFmTime: String? = null
         var isLate //是否迟到 0准时 1迟到 2请假 3早出
                 = 0
        var gradeClazzName: String? = null
        var ruleTime: String? = null
        var inOrOut //入校记录 1为是入校记录0为离校记录
                = 0

        /**
         * The default 0 is not one of the listed codes 1 to 3.
         */
        var walkstate  = 0//进出校门状态,1-全步行,2-全乘车,3-多次

        override fun toString(): String {
            return "ListBean(stuId=$stuId, stuName=$stuName, checkTime=$checkTime, checkFmTime=$checkFmTime, isLate=$isLate, gradeClazzName=$gradeClazzName, ruleTime=$ruleTime, inOrOut=$inOrOut, walkstate=$walkstate)"
        }


    }
}
