package com.bravalio.school.model.moral_education.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * A grade and its classes, as markGradeClassList and myClassList return them; the picker shows
 * the names.
 */
data class MarkGradeClassBean(
    var id: String? = null,
    var name: String? = null,
    var classes: MutableList<Classes>? = null
) : IPickerViewData {
    override fun getPickerViewText(): String? = name

    data class Classes(
        var id: String? = null,
        var name: String? = null,
        var remark: String? = null
    ) : IPickerViewData {
        override fun getPickerViewText(): String? = name
    }
}
