/*
 * Holds one summary record as plain mutable properties, with identifiers and the date as strings,
 * per-category counts as integers and ratios as preformatted strings. Nothing in the class
 * computes or validates values; they stay as whoever fills the object sets them.
 */
package com.bravalio.school.model.mj_attendance.bean

import com.bravalio.school.bean.BaseModel

/**
 * 出入校考勤的bean
 */
class DoorAttend2Bean : BaseModel {
    var id: String = ""
    var name: String = ""
    var schId: String = ""
    var dataType: String = ""
    var checkDate: String = ""
    /**
     * Counts default to 0, and nothing here checks that the category counts add up to sumStuNum.
     */
    var sumStuNum: Int = 0
    var cdCount: Int = 0
    var ztCount: Int = 0
    var wdCount: Int = 0
    var qjCount: Int = 0// 请假
    var zcCount: Int = 0
    var ycCount: Int = 0
    /**
     * Ratios are stored as strings and are not derived from the counts, so changing cdCount leaves
     * cdCountRatio as it was.
     */
    var cdCountRatio: String = ""
    var ztCountRatio: String = ""
    var qjCountRatio: String = ""
    var wdCountRatio: String = ""
    var nowTime: String = ""
    var type: String = ""
    var gradeId: String = ""
    var classId: String = ""
    var zzdType: String = ""
    /**
     * The three flags start as true, false and true, and nothing in this class reads them.
     */
    var cb1Checked: Boolean = true
    var cb2Checked: Boolean = false
    var cb3Checked: Boolean = true
    /**
     * String fields are printed inside quotes, so an unset one shows as '' rather than
     * disappearing from the output.
     */
    override fun toString(): String {
        return "DoorAttend2Bean(id='$id', name='$name', schId='$schId', dataType='$dataType', checkDate='$checkDate', sumStuNum=$sumStuNum, cdCount=$cdCount, ztCount=$ztCount, wdCount=$wdCount, qjCount=$qjCount, zcCount=$zcCount, ycCount=$ycCount, cdCountRatio='$cdCountRatio', ztCountRatio='$ztCountRatio', qjCountRatio='$qjCountRatio', wdCountRatio='$wdCountRatio', nowTime='$nowTime', type='$type', gradeId='$gradeId', classId='$classId', zzdType='$zzdType', cb1Checked=$cb1Checked, cb2Checked=$cb2Checked, cb3Checked=$cb3Checked)"
    }


}
