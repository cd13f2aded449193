/*
 * Describes one reservation type. It is Serializable for passing between screens and implements
 * IPickerViewData so a picker can list it by name.
 */
package com.bravalio.school.model.week_go_sch.bean

import com.contrarywind.interfaces.IPickerViewData
import java.io.Serializable

class ReviewListBean : Serializable, IPickerViewData {

    var id: String? = null
    var schoolId: String? = null
    var name: String? = null
    var openGroup: String? = null
    var oftenType: String? = null
    /**
     * These three flags default to false when the JSON omits them.
     */
    var autoReviewed = false
    var blacklistReserve = false
    var signRequired = false
    var insertTime: String? = null
    var typeId: String? = null
    /**
     * The open start and end times are kept as raw strings, so no time parsing happens here.
     */
    var openStartTime: String? = null
    var openEndTime: String? = null

    override fun toString(): String {
        return "ReviewListBean(id=$id, schoolId=$schoolId, name=$name, openGroup=$openGroup, oftenType=$oftenType, autoReviewed=$autoReviewed, blacklistReserve=$blacklistReserve, signRequired=$signRequired, insertTime=$insertTime, typeId=$typeId, openStartTime=$openStartTime, openEndTime=$openEndTime)"
    }

    /**
     * A null name shows as an empty label instead of the text "null".
     */
    override fun getPickerViewText(): String {
        return name ?: ""
    }
}
