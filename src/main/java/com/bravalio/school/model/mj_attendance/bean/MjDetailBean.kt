/*
 * Groups up to six MjDetailChildBean sections plus a hasNext flag. Each section slot stays null
 * until it is assigned, so readers must handle missing sections.
 */
package com.bravalio.school.model.mj_attendance.bean

import java.io.Serializable

/**
 * The whole object can be serialized because MjDetailChildBean and its ListBean also implement
 * Serializable.
 */
class MjDetailBean : Serializable {
    var hasNext = false
    var am_r: MjDetailChildBean? = null
    var pm_r: MjDetailChildBean? = null
    var pm_c: MjDetailChildBean? = null
    var am_c: MjDetailChildBean? = null
    var ng_c: MjDetailChildBean? = null
    var ng_r: MjDetailChildBean? = null

    override fun toString(): String {
        return "MjDetailBean(hasNext=$hasNext, am_r=$am_r, pm_r=$pm_r, pm_c=$pm_c, am_c=$am_c, ng_c=$ng_c, ng_r=$ng_r)"
    }


}
