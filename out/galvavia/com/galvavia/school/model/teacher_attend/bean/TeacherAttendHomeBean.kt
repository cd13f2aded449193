/*
 * Models one page of a paged attendance response. total, size, current and pages carry the paging
 * counters. records holds each teacher's RecordsBean summary, and orders holds the OrdersBean sort
 * columns with their ascending flags. Every field is mutable and has a default, so a parser can
 * fill it by name; records and orders stay null when they are absent.
 */
package com.galvavia.school.model.teacher_attend.bean

class TeacherAttendHomeBean {
    var total: Int = 0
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


    class OrdersBean {
        var column: String? = null
        var isAsc = false
        override fun toString(): String {
            return "OrdersBean(column=$column, isAsc=$isAsc)"
        }
    }

    class RecordsBean {
        var userId: String? = null
        var name: String? = null
        var checkFmTime: String? = null
        var userInOrOut = 0
        var checkRuleName = ""

        override fun toString(): String {
            return "RecordsBean(userId=$userId, name=$name, checkFmTime=$checkFmTime, userInOrOut=$userInOrOut, checkRuleName='$checkRuleName')"
        }


    }
}
