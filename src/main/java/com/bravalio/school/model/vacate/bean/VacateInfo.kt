/*
 * Plain holder with nullable fields and no logic, filled by deserialization: one leave note, its
 * pictures, and a list of approver or copy-to entries, each carrying its own state, check time,
 * content and pictures.
 */
package com.bravalio.school.model.vacate.bean

/**
 * informate/leave/queryStuLeaveById: the note, its pictures and its approvers / copy-to people.
 */
class VacateInfo {
    var leave: LeaveBean? = null
    var leavePictures: List<String>? = null
    var leaveCopyto: List<LeaveCopytoBean>? = null

    class LeaveCopytoBean {
        var userName: String? = null
        var userObjectName: String? = null
        var userPhone: String? = null
        var state: String? = null
        var checkTime: String? = null
        var spContent: String? = null
        var pictures: List<String>? = null
        var readsUsers: String? = null
    }
}
