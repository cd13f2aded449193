/*
 * Holds a class's deduction, bonus and total scores as nullable text.
 */
package com.bravalio.school.model.moral_education.bean

data class MarkRuleInfoClassScoreBean(
    var deductScore: String? = null,
    var bonusScore: String? = null,
    var sumScore:String? = null
)
