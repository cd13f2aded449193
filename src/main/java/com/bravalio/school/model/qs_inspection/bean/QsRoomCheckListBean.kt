/*
 * Holds one response as two nullable lists: area check rows and per-student room rows.
 */
package com.bravalio.school.model.qs_inspection.bean

/**
 * Both lists default to null, not empty, so callers must null-check before iterating.
 */
data class QsRoomCheckListBean(
    var checkList: MutableList<Check>? = null,
    var roomList: MutableList<Room>? = null
) {
    /**
     * Counts and rate are strings, so any arithmetic needs parsing that handles null or
     * non-numeric text.
     */
    data class Check(
        var areaId: String? = null,
        var floorNum: String? = null,
        var gqCount: String? = null,
        var lqCount: String? = null,
        var qjCount: String? = null,
        var rate: String? = null,
        var roomId: String? = null,
        var sumCount: String? = null,
        var typeName: String? = null
    )

    /**
     * isChecked is the only non-null field, defaulting to false; it takes part in equals and
     * hashCode, so toggling it changes equality.
     */
    data class Room(
        var gradeClassName: String? = null,
        var qjState: String? = null,
        var stuId: String? = null,
        var stuName: String? = null,
        var userInOrOut: String? = null,
        var isChecked: Boolean = false // 是否勾选
    )
}
