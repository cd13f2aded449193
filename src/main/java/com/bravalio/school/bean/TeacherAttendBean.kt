/*
 * Holds one date's teacher attendance figures: a total, three category counts defaulting to zero,
 * and a ratio kept as a nullable string.
 */
package com.bravalio.school.bean

class TeacherAttendBean : BaseModel {
    /**
     * 时间
     */
    var checkDate: String? = null
    var sumNum = 0
    /**
     * 在岗
     */
    var zxCount = 0
    var lxCount = 0
    /**
     * 待定
     */
    var wdCount = 0
    var zxCountRatio: String? = null
    override fun toString(): String {
        return "TeacherAttendBean(checkDate=$checkDate, sumNum=$sumNum, zxCount=$zxCount, lxCount=$lxCount, wdCount=$wdCount, zxCountRatio=$zxCountRatio)"
    }

}
