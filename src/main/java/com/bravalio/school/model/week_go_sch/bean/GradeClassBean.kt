/*
 * Two-level grade and class data for a picker. Both the grade and each nested class implement
 * IPickerViewData and return their name, or an empty string when it is null, as the label. classes
 * holds the second level.
 */
package com.bravalio.school.model.week_go_sch.bean

import com.contrarywind.interfaces.IPickerViewData

class GradeClassBean: IPickerViewData {
    var id: String? = null
    var name: String? = null
    var schoolId: String? = null
    var classes: MutableList<ChildBean>? = null

    override fun toString(): String {
        return "GradeClassBean(id=$id, name=$name, schoolId=$schoolId, classes=$classes)"
    }

    class ChildBean :IPickerViewData{
        
        var id: String? = null
        var name: String? = null
        /**
         * gradeId links a class back to its parent grade's id.
         */
        var gradeId: String? = null

        override fun toString(): String {
            return "ChildBean(id=$id, name=$name, gradeId=$gradeId)"
        }

        override fun getPickerViewText(): String? {
            return name?:""
        }
    }

    override fun getPickerViewText(): String? {
        return name?:""

    }

}
