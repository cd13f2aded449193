/*
 * Holds one attendance summary for a class, grade or school on one date. It carries the head
 * count, counts per status, the ratios as strings, and the ids used for filtering. Every field
 * defaults to an empty string or zero, never null, and toString prints all of them for logging.
 */
package com.galvavia.school.model.mj_attendance.bean

import com.galvavia.school.bean.BaseModel

class DoorAttend2Bean : BaseModel {
    var id = ""//编号 班级、年级或学校编号
    var name = ""//编号名称
    var schId = ""
    var dataType = ""//编码类型: 1班级; 14年级;  0学校
    var checkDate = ""//yyyy-MM-dd
    var sumStuNum = 0//总人数

    var cdCount = 0//迟到人数
    var ztCount = 0//准时人数
    var wdCount = 0//晚到人数
    var qjCount = 0//请假人数
    /**
     * Unlike its neighbours, this count has no label here, and it has no matching ratio field.
     */
    var zcCount = 0
    var ycCount = 0//异常人数

    var cdCountRatio = ""//迟到比例
    var ztCountRatio = ""//准时比例
    var qjCountRatio = ""//请假比例
    var wdCountRatio = ""//晚到比例
    var nowTime: String = ""

    var type = ""
    var gradeId = ""
    var classId =""

    override fun toString(): String {
        return "DoorAttend2Bean(id='$id', name='$name', schId='$schId', dataType='$dataType', checkDate='$checkDate', sumStuNum=$sumStuNum, cdCount=$cdCount, ztCount=$ztCount, wdCount=$wdCount, qjCount=$qjCount, zcCount=$zcCount, ycCount=$ycCount, cdCountRatio='$cdCountRatio', ztCountRatio='$ztCountRatio', qjCountRatio='$qjCountRatio', wdCountRatio='$wdCountRatio', nowTime='$nowTime', type='$type', gradeId='$gradeId', classId='$classId')"
    }

}
