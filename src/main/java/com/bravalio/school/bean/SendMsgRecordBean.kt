/*
 * Holds one page of sent-message records: paging counters and flags plus a nullable list of
 * RecordsBean items. Both classes are Serializable, and each toString prints all of its fields.
 */
package com.bravalio.school.bean

import java.io.Serializable

class SendMsgRecordBean : Serializable {
    var total = 0
    var size = 0
    var current = 0
    var hitCount = false
    var searchCount = false
    var pages = 0
    var orders: List<*>? = null
    var records: MutableList<RecordsBean>? = null

    override fun toString(): String {
        // Prints records before orders, the reverse of their declaration order.
        return "SendMsgRecordBean(total=$total, size=$size, current=$current, hitCount=$hitCount, searchCount=$searchCount, pages=$pages, records=$records, orders=$orders)"
    }


    class RecordsBean : Serializable {
        /**
         * All five record fields default to empty strings, never null.
         */
        var id: String = ""
        var content: String = ""
        var attachUrl = ""
        var viewUrl = ""
        var sendTime: String = ""
        override fun toString(): String {
            return "RecordsBean(id='$id', content='$content', attachUrl='$attachUrl', viewUrl='$viewUrl', sendTime='$sendTime')"
        }
    }
}
