/*
 * Plain nullable record of one student's attendance check: image, time, type and direction.
 */
package com.bravalio.school.bean

data class ClassAttendanceBean (
    var stuId:String? = null,
    var stuName:String? = null,
    var checkImage:String? = null,
    var checkFmTime:String? = null,
    var dataType:String? = null,
    var inOrOut:String? = null)
