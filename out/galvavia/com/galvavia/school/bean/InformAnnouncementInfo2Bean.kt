/*
 * One page of announcement results: total, size, current and pages describe the paging, the two
 * flags come with the search, and records holds the entries. The page can go through Java
 * serialization as a whole only because RecordsBean is Serializable too.
 */
package com.galvavia.school.bean

import java.io.Serializable

class InformAnnouncementInfo2Bean : BaseModel,Serializable {
    override fun toString(): String {
        return "InformAnnouncementInfo2Bean(total=$total, size=$size, current=$current, hitCount=$hitCount, searchCount=$searchCount, pages=$pages, records=$records)"
    }


    var total:Int  = 0
    var size:Int  = 0
    var current:Int  = 0
    var hitCount = false
    var searchCount = false
    var pages:Int  = 0
    /**
     * records is null until it is assigned, so callers must check for null as well as for an empty
     * list.
     */
    var records: MutableList<RecordsBean>? = null


    /**
     * One announcement. Every field is a String that starts empty, including flag-like fields such
     * as atTop, sendSms, isRead and isMine, so these are compared as text.
     */
    class RecordsBean: Serializable {
        override fun toString(): String {
            return "RecordsBean(id='$id', schId='$schId', person='$person', title='$title', startTime='$startTime', species='$species', content='$content', personView='$personView', atTop='$atTop', sendDate='$sendDate', sendTime='$sendTime', attachment='$attachment', sendSms='$sendSms', sendMe='$sendMe', isRead='$isRead', isMine='$isMine', personName='$personName')"
        }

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
        var attachment: String = ""
        var sendSms: String = ""
        var sendMe: String = ""

        var isRead: String = ""
        var isMine: String = ""
        var personName: String = ""
    }
}
