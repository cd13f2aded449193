/*
 * Holds one reservation application awaiting review. It is parsed from JSON and is Serializable so
 * it can be passed between screens. The detail screen sends id and segmentId in the review request
 * and displays stuName, reserveName, reserveTime and applyTime. All server fields are nullable
 * Strings, and only the two local flags are Boolean.
 */
package com.bravalio.school.model.week_go_sch.bean

import com.bravalio.school.bean.BaseModel
import java.io.Serializable

class WaitExaminationBean: Serializable ,BaseModel {
    /**
     * id : 18355
     * studentId : 491
     * applyTime : 2019-09-06 17:37:46
     * reserveId : 3
     * segmentId : 6
     * signAll : true
     * sign : false
     * signTime : 2019-09-06 17:43:19
     * signOut : false
     * signOutTime : 2019-09-06 17:43:19
     * status : 1
     * stuName :
     * reserveName : 夜校
     * reserveTime : 2019-09-06~2019-09-13
     * oftenType : 0
     * cancelTime :
     * reviewName : 校长
     * reviewTime :
     * reviewReply :
     * openStartTime : 00:00
     * openEndTime : 23:59
     * revokeTime :
     * revokeReply :
     * gradeClassName : 五年级 期望达 班
     * reserveStartDate : 2019-09-06 00:00:00
     * reserveEndDate : 2019-09-13 23:59:59
     * reserveSaturdayTime :
     * reserveSundayTime :
     * segmentName : 全天
     */
    var id: String? = null
    /**
     * The sample shows numeric ids, but they are stored as String. Compare them as text, not
     * numbers.
     */
    var studentId: String? = null
    var applyTime: String? = null//2019-09-06 17:37
    var reserveId: String? = null
    var segmentId: String? = null
    /**
     * signAll, sign and signOut hold "true" or "false" as strings per the sample, so a check must
     * compare text rather than use them as Boolean.
     */
    var signAll: String? = null
    var sign: String? = null
    var signTime: String? = null
    var signOut: String? = null
    var signOutTime: String? = null
    /**
     * status is a string code. In the sample it is "1".
     */
    var status: String? = null
    var stuName: String? = null
    var reserveName: String? = null
    /**
     * This is a single display range. The exact bounds come from reserveStartDate and
     * reserveEndDate.
     */
    var reserveTime: String? = null//2019-09-06~2019-09-13
    var oftenType: String? = null
    var cancelTime: String? = null
    var reviewName: String? = null
    var reviewTime: String? = null
    var reviewReply: String? = null
    /**
     * openStartTime and openEndTime hold only hours and minutes, such as 00:00 to 23:59 in the
     * sample.
     */
    var openStartTime: String? = null
    var openEndTime: String? = null
    var revokeTime: String? = null
    var revokeReply: String? = null
    var gradeClassName: String? = null
    var reserveStartDate: String? = null//2019-09-06 00:00:00
    var reserveEndDate: String? = null//2019-09-13 23:59:59
    /**
     * These Saturday and Sunday fields are empty in the sample. They stay null when the JSON
     * leaves them out.
     */
    var reserveSaturdayTime: String? = null
    var reserveSundayTime: String? = null
    var segmentName: String? = null
    /**
     * isEdit and isChecked do not appear in the sample payload. They default to false and are the
     * only Boolean fields.
     */
    var isEdit = false
    var isChecked = false

    /**
     * Prints every field, including the two local flags, for logging.
     */
    override fun toString(): String {
        return "WaitExaminationBean(id=$id, studentId=$studentId, applyTime=$applyTime, reserveId=$reserveId, segmentId=$segmentId, signAll=$signAll, sign=$sign, signTime=$signTime, signOut=$signOut, signOutTime=$signOutTime, status=$status, stuName=$stuName, reserveName=$reserveName, reserveTime=$reserveTime, oftenType=$oftenType, cancelTime=$cancelTime, reviewName=$reviewName, reviewTime=$reviewTime, reviewReply=$reviewReply, openStartTime=$openStartTime, openEndTime=$openEndTime, revokeTime=$revokeTime, revokeReply=$revokeReply, gradeClassName=$gradeClassName, reserveStartDate=$reserveStartDate, reserveEndDate=$reserveEndDate, reserveSaturdayTime=$reserveSaturdayTime, reserveSundayTime=$reserveSundayTime, segmentName=$segmentName, isEdit=$isEdit, isChecked=$isChecked)"
    }
}
