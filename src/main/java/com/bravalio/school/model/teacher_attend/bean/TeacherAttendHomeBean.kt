/*
 * Holds one page of teacher attendance summaries. It carries paging counters, the records bound by
 * TeacherAttendHomeAdapter and a list of orders entries.
 */
package com.bravalio.school.model.teacher_attend.bean

/**
 * @Description:  教师考勤 -------- 教师考勤 列表
 */
class TeacherAttendHomeBean {
    /**
     * The paging counters are kept as received. TeacherAttendHomeAdapter reads none of them.
     */
    var total = 0
    var size = 0
    var current = 0
    var isHitCount = false
    var isSearchCount = false
    var pages = 0
    var records: List<RecordsBean>? = null
    var orders: List<OrdersBean>? = null
    override fun toString(): String {
        return "TeacherAttendHomeBean(total=$total, size=$size, current=$current, isHitCount=$isHitCount, isSearchCount=$isSearchCount, pages=$pages, records=$records, orders=$orders)"
    }

    class RecordsBean {
        /**
         * These fields are nullable, and the adapter substitutes "" for a null name and "--:--"
         * for a null checkFmTime.
         */
        var userId: String? = null
        var name: String? = null
        var checkFmTime: String? = null
        /**
         * TeacherAttendHomeAdapter does not read this field. It picks each row's time block from
         * its current tab instead.
         */
        var userInOrOut = 0
        var checkRuleName = ""
        override fun toString(): String {
            return "RecordsBean(userId=" + userId + ", name=" + name + ", checkFmTime=" + checkFmTime + ", userInOrOut=" + userInOrOut + ", checkRuleName='" + checkRuleName + "')"
        }
    }

    /**
     * Each entry pairs a column with the isAsc flag. TeacherAttendHomeAdapter does not read them.
     */
    class OrdersBean {
        var column: String? = null
        var isAsc = false
        override fun toString(): String {
            return "OrdersBean(column=" + column + ", isAsc=" + isAsc + ")"
        }
    }
}
