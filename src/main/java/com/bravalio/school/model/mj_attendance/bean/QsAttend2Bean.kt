/*
 * Holds one summary record shaped like DoorAttend2Bean but with a different set of count
 * categories. Most of its string fields are nullable instead of defaulting to empty.
 */
package com.bravalio.school.model.mj_attendance.bean

import com.bravalio.school.bean.BaseModel

class QsAttend2Bean : BaseModel {
    var id: String? = null
    var name: String? = null
    var schId: String? = null
    var dataType: String? = null
    var checkDate: String? = null
    /**
     * Counts default to 0 and are not checked against sumStuNum, and the ratios are not recomputed
     * from them.
     */
    var sumStuNum: Int = 0
    var wcCount: Int = 0//  未采集
    var wgCount: Int = 0//  未感知
    var wdCount: Int = 0
    var qjCount: Int = 0//  请假
    var zcCount: Int = 0//  正常
    var ycCount: Int = 0
    var zqCount: Int = 0
    var wcCountRatio: String? = null
    var wgCountRatio: String? = null
    var wdCountRatio: String? = null
    var qjCountRatio: String? = null
    var nowTime: String? = null
    var type: String? = null
    var gradeId: String? = null
    var classId: String? = null
    /**
     * zzdType is the one string field that defaults to "" rather than null.
     */
    var zzdType: String = ""
    /**
     * The two flags start as true and false, and this class never reads them.
     */
    var cb1Checked: Boolean = true
    var cb2Checked: Boolean = false

    /**
     * Nullable strings print as an unquoted null, while zzdType is quoted, so an unset zzdType
     * shows as ''.
     */
    override fun toString(): String {
        return "QsAttend2Bean(id=$id, name=$name, schId=$schId, dataType=$dataType, checkDate=$checkDate, sumStuNum=$sumStuNum, wcCount=$wcCount, wgCount=$wgCount, wdCount=$wdCount, qjCount=$qjCount, zcCount=$zcCount, ycCount=$ycCount, zqCount=$zqCount, wcCountRatio=$wcCountRatio, wgCountRatio=$wgCountRatio, wdCountRatio=$wdCountRatio, qjCountRatio=$qjCountRatio, nowTime=$nowTime, type=$type, gradeId=$gradeId, classId=$classId, zzdType='$zzdType', cb1Checked=$cb1Checked, cb2Checked=$cb2Checked)"
    }


}
