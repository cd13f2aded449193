/*
 * Models a nullable list of mark records, each linking a user and class to a rule detail with a
 * score.
 */
package com.bravalio.school.model.moral_education.bean

/**
 * The list has no default, so it must be passed, even as null.
 */
data class MarkRecordClassListBean(
    var markRuleClassList: MutableList<MarkRecordListItemBean>?,
) {
    /**
     * Score, date and time stay strings; revoke defaults to false, all else to null.
     */
    data class MarkRecordListItemBean(
        var id: String? = null,
        var userId: String? = null,
        var userName: String? = null,
        var classId: String? = null,
        var className: String? = null,
        var ruleId: String? = null,
        var ruleName: String? = null,
        var ruleDetailId: String? = null,
        var ruleDetailType: String? = null,
        var ruleDetailContent: String? = null,
        var score: String? = null,
        var remark: String? = null,
        var picture: String? = null,
        var scoreDate: String? = null,
        var scoreTime: String? = null,
        var revoke: Boolean = false,
    )
}
