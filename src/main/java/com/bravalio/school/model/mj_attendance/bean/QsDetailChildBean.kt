/*
 * Serializable holder for a titled batch of per-student check records; the nested ListBean carries
 * one student's check times, class, lateness flag and in/out flags, and both classes print their
 * fields through toString.
 */
package com.bravalio.school.model.mj_attendance.bean

import java.io.Serializable

class QsDetailChildBean:Serializable {

    var total:Int = 0
    /**
     * Stays null until assigned, so callers must null-check before iterating; total is a separate
     * field and is not computed from this list's size.
     */
    var list: MutableList<ListBean>? = null
    var type:String=""
    var title:String=""



    class ListBean : Serializable{
        var checkFmTime: String? = null
        var checkTime: String? = null
        var gradeClazzName: String? = null
        var inOrOut = 0
        var isLate = 0//是否迟到
        var stuId: String? = null
        var stuName: String? = null
        var ruleTime: String? = null//当前规则
        var walkstate = 0


        override fun toString(): String {
            return "ListBean(stuId=$stuId, stuName=$stuName, checkTime=$checkTime, checkFmTime=$checkFmTime, isLate=$isLate, gradeClazzName=$gradeClazzName, ruleTime=$ruleTime, inOrOut=$inOrOut, walkstate=$walkstate)"
        }
    }

    override fun toString(): String {
        // Prints only total and list, so type and title never appear in the text.
        return "MjDetailChildBean(total=$total, list=$list)"
    }


}
