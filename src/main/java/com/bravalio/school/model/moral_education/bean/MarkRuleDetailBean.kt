/*
 * Describes one rule detail with a list of child options, each with its own type, score and
 * selection flag.
 */
package com.bravalio.school.model.moral_education.bean

data class MarkRuleDetailBean(
    var id:String? = "",
    var type:String? = "",
    var content:String? = "",
    var scores:String? = ""
){

    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it.
     */
    var childList: MutableList<ChildBean>? = null
    /**
     * A plain class, so two instances compare by identity.
     */
    class ChildBean{
        var type:String? = ""
        var score:String? = ""
        var isSelected:Boolean = false

        override fun toString(): String {
            return "ChildBean(type=$type, score=$score, isSelected=$isSelected)"
        }
    }

    override fun toString(): String {
        return "MarkRuleDetailBean(id=$id, type=$type, content=$content, scores=$scores, childList=$childList)"
    }
}
