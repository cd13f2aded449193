/*
 * Holds day, week and month scores as text, each empty by default.
 */
package com.bravalio.school.model.moral_education.bean

data class MarkRuleInfoScoreBean(
    var dayScore: String? =  "",
    var weekScore: String? =  "",
    var monthScore: String? =  ""
)
