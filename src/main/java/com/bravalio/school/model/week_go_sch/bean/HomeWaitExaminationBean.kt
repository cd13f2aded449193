/*
 * Holds one page of pending-review items. total is a String defaulting to "0", and hasNext marks
 * further pages.
 */
package com.bravalio.school.model.week_go_sch.bean

import com.bravalio.school.bean.BaseModel

class HomeWaitExaminationBean: BaseModel {
    var total = "0"
    var hasNext = false
    var list: List<WaitExaminationBean>? = null

    override fun toString(): String {
        return "HomeWaitExaminationBean(total='$total', hasNext=$hasNext, list=$list)"
    }
}
