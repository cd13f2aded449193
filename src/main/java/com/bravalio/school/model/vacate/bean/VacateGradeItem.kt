package com.bravalio.school.model.vacate.bean

/**
 * One grade or class of the leave statistics: its total and its count per leave type.
 */
class VacateGradeItem {
    var id: String? = null
    var name: String? = null
    var sumStuNum: Int = 0
    var typeList: List<TypeListBean>? = null

    class TypeListBean {
        var typeName: String? = null
        var stuNum: String? = null
    }
}
