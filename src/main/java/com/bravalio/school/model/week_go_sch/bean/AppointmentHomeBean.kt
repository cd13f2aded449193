/*
 * Holds the reservation home-page summary. It carries several integer counts that default to 0, a
 * rate kept as a nullable String, and a nullable list of reservation items. The class and its
 * nested items are Serializable, so the whole object can be put into an Intent or Bundle.
 */
package com.bravalio.school.model.week_go_sch.bean

import java.io.Serializable

class AppointmentHomeBean: Serializable {
    var yyCount = 0 // 学校预约人数
    var zdspCount = 0 // 总的待审批人数
    /**
     * This rate is kept as text, so it is shown exactly as the server sends it.
     */
    var qdlCountRatio: String? = null // 签到率
    var qdCount = 0 // 签到人数
    var cqyyCount = 0 // 常驻人数
    /**
     * This list is null when the JSON omits it, not empty.
     */
    var reserveList: List<ReserveListBean>? = null

    override fun toString(): String {
        return "AppointmentHomeBean(yyCount=$yyCount, zdspCount=$zdspCount, qdlCountRatio=$qdlCountRatio, qdCount=$qdCount, cqyyCount=$cqyyCount, reserveList=$reserveList)"
    }

    /**
     * Must be Serializable too, or serializing the parent with a non-null list would fail.
     */
    class ReserveListBean: Serializable{

        /**
         * id : 3333
         * name : 病假
         * type : 0
         * dataType : 1
         * userCount : 50
         * icon : /pic/reserve/111.png
         */
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var dataType: String? = null
        var userCount = 0
        var icon: String? = null

        override fun toString(): String {
            return "ReserveListBean(id=$id, name=$name, type=$type, dataType=$dataType, userCount=$userCount, icon=$icon)"
        }
    }
}
