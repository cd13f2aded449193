/*
 * Holds one page of records with its paging counters, all as mutable properties with defaults, so
 * an instance can start empty and be filled field by field. Both the outer class and RecordsBean
 * implement Serializable, so a whole page can be serialized only while every element of records is
 * a RecordsBean.
 */
package com.bravalio.school.bean

import java.io.Serializable

class InformAnnouncementInfo2Bean : BaseModel, Serializable {
    var total: Int = 0
    var size: Int = 0
    var current: Int = 0
    var hitCount: Boolean = false
    var searchCount: Boolean = false
    var pages: Int = 0
    /**
     * Starts as null, not an empty list, so callers must check for null before iterating.
     */
    var records: List<RecordsBean>? = null

    class RecordsBean : Serializable {
        /**
         * Every RecordsBean field is a non-null string that defaults to "", so unset values read
         * as empty text rather than null.
         */
        var id: String = ""
        var schId: String = ""
        var person: String = ""
        var title: String = ""
        var startTime: String = ""
        var species: String = ""
        var content: String = ""
        var personView: String = ""
        var atTop: String = ""
        var sendDate: String = ""
        var sendTime: String = ""
        var attachment : String =""
        var sendSms: String = ""
        var sendMe : String =""
        var isRead : String = ""
        var isMine : String =""
        var personName : String = ""

        override fun toString(): String {
            return "RecordsBean(id='$id', schId='$schId', person='$person', title='$title', startTime='$startTime', species='$species', content='$content', personView='$personView', atTop='$atTop', sendDate='$sendDate', sendTime='$sendTime', attachment='$attachment', sendSms='$sendSms', sendMe='$sendMe', isRead='$isRead', isMine='$isMine', personName='$personName')"
        }
    }

    override fun toString(): String {
        return "InformAnnouncementInfo2Bean(total=$total, size=$size, current=$current, hitCount=$hitCount, searchCount=$searchCount, pages=$pages, records=$records)"
    }
}
