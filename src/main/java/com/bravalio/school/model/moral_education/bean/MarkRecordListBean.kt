/*
 * Holds a list of mark records, each tying a user and class to a rule detail, score, remark,
 * picture, date and time.
 */
package com.bravalio.school.model.moral_education.bean

/**
 * The list has no default, so callers must pass it, even if only as null.
 */
data class MarkRecordListBean(
    var markRuleInfoList: MutableList<MarkRecordListItemBean>?
){
    /**
     * Every field defaults to null except revoke, which starts false; score is text, so totals
     * need parsing.
     */
    data class MarkRecordListItemBean(
        var id:String?=null,
        var userId:String?=null,
        var userName:String?=null,
        var classId:String?=null,
        var className:String?=null,
        var ruleId:String?=null,
        var ruleName:String?=null,
        var ruleDetailId:String?=null,
        var ruleDetailType:String?=null,
        var ruleDetailContent:String?=null,
        var score:String?=null,
        var remark:String?=null,
        var picture:String?=null,
        var scoreDate:String?=null,
        var scoreTime:String?=null,
        var revoke: Boolean = false
    )
}
