/*
 * Groups up to six nullable QsDetailChildBean sections plus a hasNext flag. It mirrors
 * MjDetailBean but has noon_r and noon_c slots in place of am_r and ng_c.
 */
package com.bravalio.school.model.mj_attendance.bean

import java.io.Serializable

/**
 * Java serialization of an instance also needs every non-null slot's class to be serializable.
 */
class QsDetailBean : Serializable {
    var hasNext = false
    var am_c: QsDetailChildBean? = null
    var noon_r: QsDetailChildBean? = null
    var noon_c: QsDetailChildBean? = null
    var pm_r: QsDetailChildBean? = null
    var pm_c: QsDetailChildBean? = null
    var ng_r: QsDetailChildBean? = null

    override fun toString(): String {
        return "QsDetailBean(hasNext=$hasNext, am_c=$am_c, noon_r=$noon_r, noon_c=$noon_c, pm_r=$pm_r, pm_c=$pm_c, ng_r=$ng_r)"
    }


}
