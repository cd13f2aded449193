package com.bravalio.school.model.vacate.bean

/**
 * One row of informate/leave/queryStuLeaveByTeacherId. state: 0 and 2 waiting, 1 passed,
 * 3 rejected, 4 violated. isCheck and isRightArrow are the list's own edit-mode flags.
 */
class VacateItem {
    var id: String? = null
    var stuName: String = ""
    var content: String? = null
    var qtype: String? = null
    var beginTime: String? = null
    var endTime: String? = null
    var state: Int? = null
    var isCheck: Boolean = false
    var isRightArrow: Boolean = true
}
