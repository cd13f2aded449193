package com.bravalio.school.model.vacate.bean

/**
 * A pupil's leave note as the server sends it (informate/leave/queryStuLeaveById's "leave",
 * and the rows of the class statistics). Times are "yyyy-MM-dd HH:mm:ss"; accessType "1" school
 * gate, "2" dormitory; state "0" waiting, "1" passed, "3" rejected, "4" violated.
 */
class LeaveBean {
    var id: String? = null
    var userId: String? = null
    var workUserId: String? = null
    var childId: String? = null
    var stuId: String? = null
    var stuName: String? = null
    var clazzId: String? = null
    var clazzName: String? = null
    var gradeName: String? = null
    var accessType: String? = null
    var qtype: String? = null
    var content: String? = null
    var beginTime: String? = null
    var endTime: String? = null
    var createTime: String? = null
    var days: Int = 0
    var hours: Int = 0
    var mins: Int = 0
    var state: String? = null
}
