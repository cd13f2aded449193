package com.bravalio.school.model.moral_education.bean

/**
 * A scoring rule from markRuleList; its id and name are sent with each mark.
 */
data class MarkRuleBean(
    var id: String = "",
    var name: String = ""
)
